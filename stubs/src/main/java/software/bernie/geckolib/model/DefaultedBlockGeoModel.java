// Stand-in for GeckoLib (a renderer library, not served here): a block model whose asset paths follow its id.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedBlockGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation assetId;

    public DefaultedBlockGeoModel(ResourceLocation assetId) { this.assetId = assetId; }

    @Override
    public ResourceLocation getTextureResource(T animatable) { return assetId.withPath("textures/block/" + assetId.getPath() + ".png"); }
}
