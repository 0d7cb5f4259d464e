// Stand-in for Minecraft's block render-layer table (not served here): nothing is drawn, so no layer is kept.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    public static void setRenderLayer(Block block, RenderType type) {}
}
