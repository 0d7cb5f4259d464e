// Stand-in for Minecraft's render layer (not served here): a named layer, nothing drawn.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");

    private final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType cutout() { return CUTOUT; }

    @Override
    public String toString() { return name; }
}
