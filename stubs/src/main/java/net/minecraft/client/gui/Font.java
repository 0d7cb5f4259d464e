// Stand-in for Minecraft's font (not served here): every character is 6 pixels wide, lines 9 high.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return 6 * text.length(); }
    public int width(Component text) { return width(text.getString()); }
}
