// Host launcher part (client side of the one process): the LocalPlayer, its menu screens and the client verbs.
package host;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import org.slf4j.*;

public final class ClientSide {
    private static final int KEY_PRESS = 1;
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientSide.class);
    private static final Map<Item, IClientItemExtensions> ITEM_EXTENSIONS = new HashMap<>();
    private static ServerPlayer serverPlayer;

    // Client start: every item is asked for its client extensions and renderer, every creative tab builds its contents.
    public static void start() {
        for (Item item : BuiltInRegistries.ITEM) {
            item.initializeClient(extensions -> ITEM_EXTENSIONS.put(item, extensions));
            IClientItemExtensions extensions = ITEM_EXTENSIONS.get(item);
            BlockEntityWithoutLevelRenderer renderer = extensions == null ? null : extensions.getCustomRenderer();
            if (renderer != null) LOGGER.info("item {} has renderer {}", item, renderer.getClass().getName());
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
            LOGGER.info("creative tab {} (icon {}) holds {} items", ((MutableComponent) tab.getDisplayName()).getKey(),
                    tab.getIconItem().getItem(), tab.getDisplayItems().size());
        }
    }

    public static IClientItemExtensions itemExtensions(Item item) { return ITEM_EXTENSIONS.get(item); }

    public static void login(ServerPlayer p) {
        Minecraft mc = Minecraft.getInstance();
        serverPlayer = p;
        mc.setUser(new User(p.getGameProfile().getName()));
        mc.player = new LocalPlayer(p);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(mc.player));
    }

    public static void logout() {
        if (serverPlayer == null) return;
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(null);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(mc.player));
        mc.player = null;
        serverPlayer = null;
    }

    public static boolean isClientPlayer(ServerPlayer p) { return p != null && p == serverPlayer; }

    public static void openMenu(ServerPlayer p, MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extra) {
        if (!isClientPlayer(p)) return;
        Minecraft mc = Minecraft.getInstance();
        AbstractContainerMenu menu = extra == null ? type.create(containerId, mc.player.getInventory())
                : type.create(containerId, mc.player.getInventory(), extra);
        Screen screen = MenuScreens.create(type, menu, mc.player.getInventory(), title);
        if (screen == null) {
            Console.line(prefix() + "no screen for menu " + title.getString());
            return;
        }
        mc.player.containerMenu = menu;
        mc.setScreen(screen);
    }

    public static void closeMenu(ServerPlayer p) {
        Minecraft mc = Minecraft.getInstance();
        if (!isClientPlayer(p) || !(mc.screen instanceof AbstractContainerScreen<?>)) return;
        mc.player.containerMenu = mc.player.inventoryMenu;
        mc.setScreen(null);
    }

    /**
     * Clicks go straight to the server player's menu, which then broadcasts its changes; the game
     * client instead sends a click packet and predicts the result locally.
     */
    public static void clickSlot(int slotId, int button, ClickType type) {
        serverPlayer.containerMenu.clicked(slotId, button, type, serverPlayer);
        serverPlayer.containerMenu.broadcastChanges();
    }

    public static void setSlot(ServerPlayer p, int containerId, int slot, ItemStack stack) {
        AbstractContainerMenu menu = clientMenu(p, containerId);
        // Slots backed by the player Inventory are skipped here, while the game client sets
        // whichever slot a matching packet names.
        if (menu != null && !(menu.getSlot(slot).container instanceof net.minecraft.world.entity.player.Inventory)) {
            menu.setItem(slot, 0, stack);
        }
    }

    public static void setCarried(ServerPlayer p, int containerId, ItemStack stack) {
        AbstractContainerMenu menu = clientMenu(p, containerId);
        if (menu != null) menu.setCarried(stack);
    }

    private static AbstractContainerMenu clientMenu(ServerPlayer p, int containerId) {
        LocalPlayer player = Minecraft.getInstance().player;
        return isClientPlayer(p) && player.containerMenu.containerId == containerId ? player.containerMenu : null;
    }

    /**
     * A key is pressed and released within one call: with no screen open, its mapping is down only
     * while InputEvent.Key handlers run, and no release event is posted, unlike the game's
     * separate press and release input.
     */
    public static void key(String key) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            Console.line("no client player");
            return;
        }
        int code = key.equalsIgnoreCase("ESC") || key.equalsIgnoreCase("ESCAPE") ? 256
                : key.length() == 1 ? Character.toUpperCase(key.charAt(0)) : Integer.parseInt(key);
        if (mc.screen != null) mc.screen.keyPressed(code, 0, 0);
        else KeyMapping.set(code, true);
        NeoForge.EVENT_BUS.post(new InputEvent.Key(code, 0, KEY_PRESS, 0));
        KeyMapping.set(code, false);
    }

    public static void screen() {
        Screen screen = openScreen();
        if (screen == null) return;
        Minecraft mc = Minecraft.getInstance();
        GuiGraphics g = new GuiGraphics();
        screen.render(g, (int) mc.mouseHandler.xpos(), (int) mc.mouseHandler.ypos(), 0.0F);
        Console.line(prefix() + "screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\" "
                + screen.width + "x" + screen.height);
        for (String op : g.drawn()) Console.line(prefix() + "  " + op);
    }

    public static void click(int x, int y) {
        Screen screen = openScreen();
        if (screen == null) return;
        Minecraft.getInstance().mouseHandler.setPos(x, y);
        screen.mouseClicked(x, y, 0);
        Screen now = Minecraft.getInstance().screen;
        if (now != null) now.mouseReleased(x, y, 0);
    }

    public static void drag(int x, int y, int dx, int dy) {
        Screen screen = openScreen();
        if (screen == null) return;
        Minecraft mc = Minecraft.getInstance();
        screen.mouseClicked(x, y, 0);
        mc.mouseHandler.setPos(x + dx, y + dy);
        // A drag arrives as one mouseDragged call carrying the whole offset, where the game sends
        // many small moves as the mouse travels.
        screen.mouseDragged(x + dx, y + dy, 0, dx, dy);
        screen.mouseReleased(x + dx, y + dy, 0);
    }

    public static void shift(int slot) {
        if (!(openScreen() instanceof AbstractContainerScreen<?>)) {
            Console.line(prefix() + "no menu open");
            return;
        }
        clickSlot(slot, 0, ClickType.QUICK_MOVE);
    }

    public static void close() {
        Screen screen = openScreen();
        if (screen != null) screen.onClose();
    }

    private static Screen openScreen() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) Console.line("no client player");
        else if (mc.screen == null) Console.line(prefix() + "no screen open");
        return mc.player == null ? null : mc.screen;
    }

    private static String prefix() { return "[" + Minecraft.getInstance().getUser().getName() + "] "; }
}
