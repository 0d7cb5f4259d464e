// Host launcher (stand-in for the game's launcher and mod loader): loads the mod, runs the server, plays the verbs.
package host;

import com.mojang.authlib.GameProfile;
import ellania.rotariacore.Rotariacore;
import dev.ithundxr.createnumismatics.Numismatics;
import dev.ithundxr.createnumismatics.content.backend.BankAccount;
import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class HostLauncher {
    private static IEventBus modBus;
    private static ModContainer container;

    private final Path gameDir;
    private MinecraftServer server;
    private ServerPlayer clientPlayer;
    private int light = 15;

    public HostLauncher(Path gameDir) { this.gameDir = gameDir.toAbsolutePath(); }

    public static void main(String[] args) throws Exception {
        HostLauncher host = new HostLauncher(Path.of(args.length > 0 ? args[0] : "run"));
        host.boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) host.exec(line);
        host.shutdown();
    }

    public void boot() {
        FMLPaths.setGameDir(gameDir);
        if (modBus == null) loadMod();
        else loadConfigs();
        startServer();
    }

    public void shutdown() {
        settle();
        stopServer();
    }

    private static void loadMod() {
        Bootstrap.bootStrap();
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(Rotariacore.MODID);
        new Rotariacore(modBus, container);
        registerSubscribers(Rotariacore.class);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry.key(), registry));
        loadConfigs();
        modBus.post(new RegisterCapabilitiesEvent());
        // Common and client setup both run here in one process; NeoForge on a dedicated server
        // never posts the client events.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        ClientSide.start();
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    private static void loadConfigs() {
        for (ModConfig config : container.getConfigs()) {
            config.load(FMLPaths.CONFIGDIR.get());
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }

    private static void registerSubscribers(Class<?> modClass) {
        String modId = Rotariacore.MODID;
        for (String name : classNames(modClass)) {
            Class<?> type;
            try {
                type = Class.forName(name, false, modClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            EventBusSubscriber sub = type.getAnnotation(EventBusSubscriber.class);
            // The annotation's sides are not checked, so client-only subscribers register too,
            // unlike NeoForge, which skips subscribers whose Dist does not match.
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            Method[] methods = type.getDeclaredMethods();
            Arrays.sort(methods, Comparator.comparing(Method::getName));
            for (Method m : methods) {
                SubscribeEvent se = m.getAnnotation(SubscribeEvent.class);
                if (se == null || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) continue;
                Class<?> event = m.getParameterTypes()[0];
                listen(IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS, se, event, m);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> void listen(IEventBus bus, SubscribeEvent se, Class<?> event, Method m) {
        m.setAccessible(true);
        bus.addListener(se.priority(), se.receiveCanceled(), (Class<T>) event, e -> {
            try {
                m.invoke(null, e);
            } catch (InvocationTargetException ex) {
                if (ex.getCause() instanceof RuntimeException re) throw re;
                if (ex.getCause() instanceof Error err) throw err;
                throw new IllegalStateException(ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    private static List<String> classNames(Class<?> modClass) {
        // Only classes in the mod class's own package and below are scanned, whereas NeoForge
        // scans every class in the mod file.
        String prefix = modClass.getPackageName().replace('.', '/') + "/";
        List<String> files = new ArrayList<>();
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isDirectory(root)) {
                try (Stream<Path> walk = Files.walk(root.resolve(prefix))) {
                    walk.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(files::add);
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    jar.stream().map(JarEntry::getName).filter(n -> n.startsWith(prefix)).forEach(files::add);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list the mod's classes", e);
        }
        return files.stream().filter(n -> n.endsWith(".class") && !n.endsWith("module-info.class"))
                .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
    }

    private void startServer() {
        server = new MinecraftServer(gameDir);
        server.setHaltHandler(this::restart);
        ServerLifecycleHooks.setCurrentServer(server);
        for (ServerLevel level : server.getAllLevels()) level.setLight(light);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        // Only RegisterCommandsEvent and ServerStartingEvent are posted; NeoForge also posts
        // ServerAboutToStartEvent before and ServerStartedEvent after.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    private void stopServer() {
        server.saveEverything();
        // No ServerStoppedEvent follows, unlike NeoForge, which posts it once the server has
        // stopped.
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        for (ServerPlayer p : new ArrayList<>(server.getPlayerList().getPlayers())) leave(p);
        server.saveEverything();
        ServerLifecycleHooks.setCurrentServer(null);
    }

    private void restart() {
        stopServer();
        startServer();
        Console.line("[host] server restarted");
    }

    public void exec(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) return;
        try {
            if (a[0].startsWith("/")) {
                server.getCommands().performPrefixedCommand(CommandSourceStack.forConsole(server), line.trim());
            } else if (!global(a)) {
                ServerPlayer p = player(a[0]);
                if (a.length < 2) throw new IllegalArgumentException("what should " + a[0] + " do?");
                if (a[1].startsWith("/")) {
                    String command = line.trim().substring(a[0].length()).trim();
                    server.getCommands().performPrefixedCommand(CommandSourceStack.forPlayer(p, permissions(p)), command);
                } else {
                    playerVerb(p, a);
                }
            }
            settle();
        } catch (ArrayIndexOutOfBoundsException e) {
            Console.line("error: missing argument in: " + line.trim());
        } catch (NumberFormatException e) {
            Console.line("error: not a number: " + e.getMessage());
        } catch (RuntimeException e) {
            Console.line("error: " + (e.getMessage() != null ? e.getMessage() : e.toString()));
        }
    }

    private boolean global(String[] a) {
        switch (a[0]) {
            case "join" -> join(a[1], a.length > 2 && a[2].equals("op"));
            case "leave" -> leave(player(a[1]));
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "light" -> {
                light = Integer.parseInt(a[1]);
                for (ServerLevel level : server.getAllLevels()) level.setLight(light);
                Console.line("[host] light " + light);
            }
            case "bank" -> {
                BankAccount account = Numismatics.BANK.getOrCreateAccount(uuidOf(a[1]));
                account.deposit(Integer.parseInt(a[2]));
                Console.line("[bank] " + a[1] + " balance " + account.getBalance());
            }
            case "restart" -> restart();
            case "datagen" -> datagen(Path.of(a[1]).toAbsolutePath());
            case "key" -> ClientSide.key(a[1]);
            case "screen" -> ClientSide.screen();
            case "click" -> ClientSide.click(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            case "drag" -> ClientSide.drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
            case "shift" -> ClientSide.shift(Integer.parseInt(a[1]));
            case "close" -> ClientSide.close();
            default -> {
                return false;
            }
        }
        return true;
    }

    private void playerVerb(ServerPlayer p, String[] a) {
        String who = "[" + p.getGameProfile().getName() + "] ";
        switch (a[1]) {
            case "tp" -> p.teleportTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
            case "give" -> {
                Item item = entry(BuiltInRegistries.ITEM, "item", a[2]);
                int count = a.length > 3 ? Integer.parseInt(a[3]) : 1;
                ItemStack stack = new ItemStack(item, count);
                p.getInventory().add(stack);
                Console.line(who + "got " + (count - stack.getCount()) + " " + BuiltInRegistries.ITEM.getKey(item));
                if (!stack.isEmpty()) Console.line(who + "inventory full: " + stack.getCount() + " left over");
            }
            case "hold" -> {
                int slot = Integer.parseInt(a[2]);
                if (slot < 0 || slot > 8) throw new IllegalArgumentException("hotbar slot must be 0-8");
                p.getInventory().selected = slot;
                Console.line(who + "holds " + describe(p.getMainHandItem()));
            }
            case "place" -> place(p, who, entry(BuiltInRegistries.BLOCK, "block", a[2]), pos(a, 3));
            case "break" -> breakBlock(p, who, pos(a, 2));
            case "use" -> {
                // The RightClickItem event that NeoForge posts before an item is used is not
                // posted here.
                InteractionResultHolder<ItemStack> r = p.getMainHandItem().use(p.level(), p, InteractionHand.MAIN_HAND);
                p.setItemInHand(InteractionHand.MAIN_HAND, r.getObject());
                Console.line(who + "use " + describe(p.getMainHandItem()) + ": " + name(r.getResult()));
            }
            case "useon" -> useOn(p, who, pos(a, 2));
            case "leftclick" -> {
                BlockPos pos = pos(a, 2);
                // Only the event is posted; no breaking progress starts, unlike a left click in
                // the game.
                boolean cancelled = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, pos)).isCanceled();
                Console.line(who + "leftclick " + at(pos) + (cancelled ? ": cancelled" : ""));
            }
            case "attack" -> attack(p, who, player(a[2]));
            case "block" -> shieldBlock(p, who, player(a[2]), Float.parseFloat(a[3]));
            default -> throw new IllegalArgumentException("unknown verb: " + a[1]);
        }
    }

    private void join(String name, boolean op) {
        if (server.getPlayerList().getPlayerByName(name) != null) throw new IllegalArgumentException(name + " is already online");
        GameProfile profile = new GameProfile(uuidOf(name), name);
        ServerPlayer p = new ServerPlayer(server, server.overworld(), profile);
        if (op) server.getPlayerList().op(profile);
        server.getPlayerList().placeNewPlayer(p);
        Console.line("[" + name + "] joined" + (op ? " (op)" : ""));
        if (clientPlayer == null) {
            clientPlayer = p;
            ClientSide.login(p);
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
    }

    private void leave(ServerPlayer p) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        server.getPlayerList().remove(p);
        if (p == clientPlayer) {
            ClientSide.logout();
            clientPlayer = null;
        }
        Console.line("[" + p.getGameProfile().getName() + "] left");
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(server));
            server.tickServer();
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
            settle();
        }
    }

    private void settle() {
        server.runAllTasks();
        Net.flush();
        server.runAllTasks();
    }

    private void datagen(Path dir) {
        DataGenerator generator = new DataGenerator(dir);
        modBus.post(new GatherDataEvent(container, generator));
        generator.run();
    }

    private void place(ServerPlayer p, String who, Block block, BlockPos pos) {
        BlockState state = block.defaultBlockState();
        if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(p.level(), pos, state, p)).isCanceled()) {
            Console.line(who + "place " + at(pos) + ": cancelled");
            return;
        }
        // The default state goes in directly, with no item used or consumed and no placement-state
        // or replaceability checks, unlike placing a BlockItem in the game.
        p.level().setBlock(pos, state, Block.UPDATE_ALL);
        p.level().playSound(null, pos, state.getSoundType().getPlaceSound(), SoundSource.BLOCKS, 1.0F, 1.0F);
        Console.line(who + "placed " + BuiltInRegistries.BLOCK.getKey(block) + " at " + at(pos));
    }

    private void breakBlock(ServerPlayer p, String who, BlockPos pos) {
        ServerLevel level = p.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) throw new IllegalArgumentException("no block at " + at(pos));
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, p)).isCanceled()) {
            Console.line(who + "break " + at(pos) + ": cancelled");
            return;
        }
        ItemStack tool = p.getMainHandItem();
        boolean drops = !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
        // Drops go straight into the inventory instead of spawning as item entities, and the held
        // tool takes no mining damage, unlike breaking in the game.
        List<ItemStack> loot = drops ? state.getDrops(new LootParams.Builder(level)) : List.of();
        level.destroyBlock(pos, false);
        Console.line(who + "broke " + BuiltInRegistries.BLOCK.getKey(state.getBlock()) + " at " + at(pos));
        for (ItemStack stack : loot) {
            String got = describe(stack);
            p.getInventory().add(stack);
            Console.line(who + "got " + got);
        }
    }

    private void useOn(ServerPlayer p, String who, BlockPos pos) {
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, pos)).isCanceled()) {
            Console.line(who + "useon " + at(pos) + ": cancelled");
            return;
        }
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        // The block's useItemOn with the held item is never tried, only useWithoutItem and then
        // the item's useOn, where the game tries useItemOn first; the hit is always the block's
        // top face at its centre.
        InteractionResult r = p.level().getBlockState(pos).useWithoutItem(p.level(), p, hit);
        if (!r.consumesAction()) r = p.getMainHandItem().useOn(new UseOnContext(p, InteractionHand.MAIN_HAND, hit));
        Console.line(who + "useon " + at(pos) + ": " + name(r));
    }

    private void attack(ServerPlayer p, String who, ServerPlayer target) {
        String other = target.getGameProfile().getName();
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(p, target)).isCanceled()) {
            Console.line(who + "attack " + other + ": cancelled");
            return;
        }
        ItemStack stack = p.getMainHandItem();
        if (stack.getItem().onLeftClickEntity(stack, p, target)) return;
        // Damage is the bare attack-damage attribute: the game's cooldown scaling, critical hits,
        // enchantment bonus, knockback and sweep are left out.
        float damage = (float) p.getAttributeValue(Attributes.ATTACK_DAMAGE);
        p.resetAttackStrengthTicker();
        if (target.hurt(p.damageSources().playerAttack(p), damage) && stack.getItem().hurtEnemy(stack, target, p)) {
            stack.hurtAndBreak(1, p, EquipmentSlot.MAINHAND);
        }
        Console.line(who + "attacked " + other + " for " + damage + " (health " + target.getHealth() + ")");
    }

    private void shieldBlock(ServerPlayer p, String who, ServerPlayer attacker, float amount) {
        // A shield need only be held in either hand, while in the game the player must be raising
        // it and facing the attacker.
        InteractionHand hand = p.getMainHandItem().getItem() instanceof ShieldItem ? InteractionHand.MAIN_HAND
                : p.getOffhandItem().getItem() instanceof ShieldItem ? InteractionHand.OFF_HAND : null;
        DamageSource source = attacker.damageSources().playerAttack(attacker);
        String other = attacker.getGameProfile().getName();
        if (NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(p, source, amount, hand != null)).getBlocked()) {
            if (amount >= 3) p.getItemInHand(hand).hurtAndBreak(1 + (int) amount, p,
                    hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
            Console.line(who + "blocked " + amount + " from " + other);
        } else {
            p.hurt(source, amount);
            Console.line(who + "took " + amount + " from " + other + " (health " + p.getHealth() + ")");
        }
    }

    private int permissions(ServerPlayer p) { return server.getProfilePermissions(p.getGameProfile()); }

    private ServerPlayer player(String name) {
        ServerPlayer p = server.getPlayerList().getPlayerByName(name);
        if (p == null) throw new IllegalArgumentException("no player online named " + name);
        return p;
    }

    private static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private static <T> T entry(Registry<T> registry, String kind, String id) {
        ResourceLocation rl = ResourceLocation.parse(id);
        if (!registry.containsKey(rl)) throw new IllegalArgumentException("unknown " + kind + ": " + id);
        return registry.get(rl);
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static String at(BlockPos pos) { return pos.getX() + " " + pos.getY() + " " + pos.getZ(); }

    private static String describe(ItemStack stack) {
        return stack.isEmpty() ? "nothing" : stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    private static String name(InteractionResult r) { return r.name().toLowerCase(Locale.ROOT); }
}
