// Stand-in for Minecraft's texture manager (not served here): textures registered under an id.
package net.minecraft.client.renderer.texture;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    public void register(ResourceLocation id, AbstractTexture texture) {
        AbstractTexture old = textures.put(id, texture);
        if (old != null && old != texture) old.close();
    }

    public void release(ResourceLocation id) {
        AbstractTexture old = textures.remove(id);
        if (old != null) old.close();
    }

    /**
     * An unknown id gives null in this class. Minecraft's manager loads the texture from resources
     * the first time it is asked for.
     */
    @Nullable
    public AbstractTexture getTexture(ResourceLocation id) { return textures.get(id); }
}
