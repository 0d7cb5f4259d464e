// Stand-in for Minecraft's client (not served here): the one client of this process, plain state, no window drawn.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public Screen screen;
    public final MouseHandler mouseHandler = new MouseHandler();
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    private User user = new User("Player");

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen newScreen) {
        Screen old = screen;
        if (old != null) old.removed();
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        if (player == null || (old == null && newScreen == null)) return;
        // Prints the screen change to the host console, which Minecraft's setScreen does not do.
        host.Console.line("[" + user.getName() + "] " + (newScreen == null ? "screen closed"
                : "screen opened: " + newScreen.getClass().getSimpleName() + " \"" + newScreen.getTitle().getString() + "\""));
    }

    public void execute(Runnable task) { task.run(); }

    public Window getWindow() { return window; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public TextureManager getTextureManager() { return textureManager; }
}
