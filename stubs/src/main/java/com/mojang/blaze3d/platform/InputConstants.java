// Stand-in for Minecraft's input constants (not served here): key codes, equal to GLFW's.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_C = 67;
    public static final int KEY_E = 69;
    public static final int KEY_V = 86;
    public static final int KEY_ESCAPE = 256;
    public static final int MOUSE_BUTTON_LEFT = 0;
}
