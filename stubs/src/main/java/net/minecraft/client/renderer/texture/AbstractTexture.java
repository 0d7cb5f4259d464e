// Stand-in for Minecraft's texture (not served here): plain state, nothing uploaded.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    public void setFilter(boolean blur, boolean mipmap) {}

    @Override
    public void close() {}
}
