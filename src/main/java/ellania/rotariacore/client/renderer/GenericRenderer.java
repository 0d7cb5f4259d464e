/*
 * GeckoLib item renderer shared by any animatable item: the item id passed to the constructor,
 * under the rotariacore namespace, names the defaulted model from which geometry, texture and
 * animation paths are derived.
 */
package ellania.rotariacore.client.renderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class GenericRenderer<T extends Item & GeoAnimatable> extends GeoItemRenderer<T> {
    public GenericRenderer(String itemId) {
        super(new DefaultedItemGeoModel(ResourceLocation.fromNamespaceAndPath("rotariacore", itemId)));
    }
}
