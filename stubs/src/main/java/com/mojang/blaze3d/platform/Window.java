// Stand-in for Minecraft's game window (not served here): a fixed 854x480 window, GUI scale 1, no real GLFW window.
package com.mojang.blaze3d.platform;

public class Window {
    public long getWindow() { return 1L; }
    public int getGuiScaledWidth() { return 854; }
    public int getGuiScaledHeight() { return 480; }
}
