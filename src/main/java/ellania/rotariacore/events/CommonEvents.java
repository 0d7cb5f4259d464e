/*
 * Game-bus handlers for server-side behaviour. A server tick drives periodic plot upkeep and a
 * particle preview of the plot being marked. Other handlers cancel joins of entities flagged in a
 * weak set, give crops on rich soil extra growth, reflect blocked damage through a mirror shield,
 * play a sound for staff hits and stop right-clicks on fully grown Rotaria crops. The two tick
 * counters are static state advanced only by onServerTick. registerCapabilities has no
 * SubscribeEvent annotation, so this class's automatic subscription does not pick it up.
 */
package ellania.rotariacore.events;

import ellania.rotariacore.Rotariacore;
import ellania.rotariacore.blocks.RichSoilBlock;
import ellania.rotariacore.blocks.RotariaCropBlock;
import ellania.rotariacore.items.MirrorShieldItem;
import ellania.rotariacore.plots.Plot;
import ellania.rotariacore.plots.PlotManager;
import ellania.rotariacore.plots.PlotRentSystem;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.items.ItemStackHandler;

@EventBusSubscriber(modid = "rotariacore")
public class CommonEvents {
    /**
     * Entities in this set are cancelled the next time they join a level. Weak keys let collected
     * entities drop out with no explicit remove, and the synchronized wrapper makes each single
     * add, remove or contains call atomic across threads.
     */
    public static final Set<Entity> NAN_POISONED_ENTITIES =
            Collections.newSetFromMap(Collections.synchronizedMap(new WeakHashMap<>()));

    /**
     * Counts server ticks toward the next upkeep run and is reset to 0 on each run.
     */
    private static int tickCounter = 0;
    /**
     * 1,200 ticks is one minute at the standard 20 ticks per second.
     */
    private static final int CHECK_INTERVAL = 1_200;

    /** Separate, faster counter for particle rendering. */
    private static int particleTickCounter = 0;
    /** How often to emit border particles (every N server ticks). */
    private static final int PARTICLE_INTERVAL = 15;

    /**
     * Attaches a nine-slot item handler to each shipping form stack. The handler loads its
     * contents from the stack's custom data when it is built and writes them back after every slot
     * change, so the stack itself is the storage.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerItem(Capabilities.ItemHandler.ITEM,
                (stack, context) -> new ItemStackHandler(9) {
                    {
                        // This instance initializer runs once per handler, after the superclass
                        // has made nine empty slots, so any saved contents replace those empty
                        // slots.
                        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                        if (data != null) {
                            deserializeNBT(RegistryAccess.EMPTY, data.copyTag());
                        }
                    }

                    @Override
                    protected void onContentsChanged(int slot) {
                        super.onContentsChanged(slot);
                        // Rewrites the whole inventory into custom data after each change. Each
                        // capability lookup builds a new handler, so without this an edit would be
                        // lost along with the handler object.
                        stack.set(DataComponents.CUSTOM_DATA,
                                CustomData.of(serializeNBT(RegistryAccess.EMPTY)));
                    }
                },
                Rotariacore.SHIPPING_FORM.get());
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Pre event) {
        // ── Upkeep ────────────────────────────────────────────────────────────
        tickCounter++;
        // Example: on the 1,200th call the counter reaches 1,200, is reset to 0, and upkeep runs
        // once against the overworld only.
        if (tickCounter >= CHECK_INTERVAL) {
            tickCounter = 0;
            ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);
            // If the overworld lookup yields null, this interval's upkeep is skipped. The counter
            // has already been reset, so the next attempt comes a full 1,200 ticks later.
            if (overworld != null) {
                PlotRentSystem.processUpkeepCollection(overworld);
            }
        }

        // ── Live plot border preview ──────────────────────────────────────────
        if (++particleTickCounter >= PARTICLE_INTERVAL) {
            // Border particles go out every 15 ticks (0.75 s at 20 ticks per second), on a counter
            // separate from the upkeep counter.
            particleTickCounter = 0;
            renderInProgressPlotBorder(event);
        }
    }

    // ── Plot border renderer ──────────────────────────────────────────────────

    /**
     * Renders END_ROD particles along the border of every block the player has
     * marked so far in the current (unfinalised) plot.  The particles sit at
     * the plot's average Y so they float just above the ground.
     */
    private static void renderInProgressPlotBorder(ServerTickEvent.Pre event) {
        // The preview covers only the single plot the manager reports as current, and nothing is
        // sent when there is none.
        Plot currentPlot = PlotManager.getInstance().getCurrentPlot();
        if (currentPlot == null) return;

        // Need a level — use the plot's own dimension.
        ServerLevel level = event.getServer().getLevel(currentPlot.getDimension());
        if (level == null) return;

        Set<BlockPos> border = currentPlot.getBorderPositions();
        if (border.isEmpty()) return;

        // Use the plot's average Y + 1 so particles float just above the surface.
        int y = currentPlot.getAverageY() + 1;

        // Sends one particle per border block with zero spread and speed, centred on the block (x
        // + 0.5, z + 0.5) and 0.1 above the chosen Y. The packet count grows linearly with border
        // size every 15 ticks.
        for (BlockPos pos : border) {
            // sendParticles broadcasts to all nearby players on the server side.
            level.sendParticles(
                    ParticleTypes.END_ROD,
                    pos.getX() + 0.5,
                    y + 0.1,
                    pos.getZ() + 0.5,
                    1,   // count
                    0.0, 0.0, 0.0,  // offset spread
                    0.0  // speed
            );
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // remove both tests membership and clears the flag, so each flagged entity is cancelled on
        // one join only.
        if (NAN_POISONED_ENTITIES.remove(event.getEntity())) {
            Rotariacore.LOGGER.warn("Discarding {} (id {}) that was loaded with a NaN position",
                    event.getEntity().getType(), event.getEntity().getId());
            // Cancelling the join keeps the entity from being added to the level.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onCropGrow(CropGrowEvent.Post event) {
        // Bonus growth applies only to crop blocks sitting on RichSoilBlock, and only in a server
        // level.
        if (!(event.getState().getBlock() instanceof CropBlock)) return;
        if (!(event.getLevel().getBlockState(event.getPos().below())
                .getBlock() instanceof RichSoilBlock)) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        // nextFloat is uniform in [0, 1), so only values below 0.5 pass. That gives a 50% chance
        // of one extra age step per growth event.
        if (serverLevel.getRandom().nextFloat() >= 0.5f) return;

        BlockState current = serverLevel.getBlockState(event.getPos());
        // The current state is read again instead of reusing the event's state, and crops already
        // at max age are skipped, so getStateForAge never receives an age past the maximum.
        // Example: age 6 becomes 7 when the max is 7, while age 7 is left alone.
        if (!(current.getBlock() instanceof CropBlock crop) || crop.isMaxAge(current)) return;

        // UPDATE_ALL updates neighbours and sends the change to clients.
        serverLevel.setBlock(event.getPos(),
                crop.getStateForAge(crop.getAge(current) + 1), Block.UPDATE_ALL);
    }

    @SubscribeEvent
    public static void onMirrorShieldBlock(LivingShieldBlockEvent event) {
        // Acts only when a block actually happened and a player holds a MirrorShieldItem. The main
        // hand is checked first, so its stack wins when both hands qualify.
        if (!event.getBlocked()) return;
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack mirrorStack = null;
        if      (player.getMainHandItem().getItem() instanceof MirrorShieldItem) mirrorStack = player.getMainHandItem();
        else if (player.getOffhandItem().getItem() instanceof MirrorShieldItem)  mirrorStack = player.getOffhandItem();
        if (mirrorStack == null) return;

        // While the shield item is cooling down, the block is undone and the damage goes through
        // as unblocked.
        if (player.getCooldowns().isOnCooldown(mirrorStack.getItem())) {
            event.setBlocked(false);
            return;
        }
        // Only a direct living attacker is reflected. Projectiles, or damage with no direct
        // entity, keep the block but trigger no reflection and no cooldown.
        if (!(event.getDamageSource().getDirectEntity() instanceof LivingEntity attacker)) return;
        // Skips the player's own hits, so reflection never loops back onto the holder.
        if (attacker == player) return;

        float blocked = event.getBlockedDamage();
        if (blocked <= 0) return;

        // Reflects exactly the blocked amount as player-attack damage, so 6.0 blocked means 6.0
        // dealt back. It then starts a 40-tick (2 s) cooldown, and during that time a block on
        // this shield is undone.
        attacker.hurt(player.level().damageSources().playerAttack(player), blocked);
        player.getCooldowns().addCooldown(mirrorStack.getItem(), 40);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                Rotariacore.MIRROR_SHIELD_BLOCK.get(), SoundSource.PLAYERS, 0.5f, 1.0f);
    }

    @SubscribeEvent
    public static void onStaffAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        // The sound plays only when the staff is in the main hand. Passing null as the player
        // sends the sound to everyone nearby, the attacker included.
        if (!player.getMainHandItem().getItem().equals(Rotariacore.AURARITE_STAFF.get())) return;
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.AMETHYST_BLOCK_PLACE, SoundSource.PLAYERS, 0.6f, 1.0f);
    }

    /**
     * Highest priority lets the cancel happen before lower-priority handlers react to the click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickRotariaCrop(PlayerInteractEvent.RightClickBlock event) {
        BlockState state = event.getLevel().getBlockState(event.getPos());
        if (!(state.getBlock() instanceof RotariaCropBlock crop)) return;
        // Right-clicks on fully grown Rotaria crops are cancelled, while younger crops pass
        // through untouched.
        if (crop.isMaxAge(state)) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onStaffLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // The server-side guard keeps the sound from being played a second time by the client's
        // own copy of this event.
        if (event.getLevel().isClientSide()) return;
        Player player = event.getEntity();
        if (!player.getMainHandItem().getItem().equals(Rotariacore.AURARITE_STAFF.get())) return;
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.AMETHYST_BLOCK_PLACE, SoundSource.PLAYERS, 0.6f, 1.0f);
    }
}
