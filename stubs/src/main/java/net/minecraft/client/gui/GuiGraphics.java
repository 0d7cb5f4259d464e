// Stand-in for Minecraft's GUI drawing (not served here): records what is drawn, so the host can print it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Nothing is rendered; each call appends a line of text to drawn, while Minecraft's GuiGraphics
 * draws to the screen.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> drawn = new ArrayList<>();

    public PoseStack pose() { return pose; }

    public List<String> drawn() { return drawn; }

    private String at(int x, int y) { return "at " + (int) Math.floor(pose.x(x)) + " " + (int) Math.floor(pose.y(y)); }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + at(x1, y1) + " to " + (int) Math.floor(pose.x(x2)) + " " + (int) Math.floor(pose.y(y2))
                + String.format(" #%08X", color));
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, (float) u, (float) v, width, height, 256, 256);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight,
                     int textureWidth, int textureHeight) {
        // A texture that cannot be found is only marked MISSING TEXTURE in the recorded line,
        // where Minecraft would draw its missing-texture pattern.
        boolean present = Minecraft.getInstance().getTextureManager().getTexture(texture) != null
                || GuiGraphics.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
        drawn.add("blit " + texture + " " + at(x, y) + " size " + width + "x" + height + " from uv " + (int) u + " " + (int) v
                + (uWidth == width && vHeight == height ? "" : " region " + uWidth + "x" + vHeight) + (present ? "" : " MISSING TEXTURE"));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored.
        drawn.add("text \"" + text + "\" " + at(x, y) + String.format(" #%06X", color & 0xFFFFFF));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        drawn.add("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + " " + at(x, y));
    }

    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        // Only the item's name is recorded, while Minecraft renders the stack's full tooltip
        // lines.
        drawn.add("tooltip \"" + stack.getHoverName().getString() + "\" " + at(x, y));
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite + " " + at(x, y) + " size " + width + "x" + height);
    }
}
