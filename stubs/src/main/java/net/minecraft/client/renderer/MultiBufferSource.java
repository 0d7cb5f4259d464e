// Stand-in for Minecraft's vertex buffer source (not served here): nothing is drawn, so it holds nothing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
