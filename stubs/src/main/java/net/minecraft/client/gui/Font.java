// Stand-in for Minecraft's font (not served here): every character is 6 pixels wide, lines 9 high.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return 6 * text.length(); }
}
