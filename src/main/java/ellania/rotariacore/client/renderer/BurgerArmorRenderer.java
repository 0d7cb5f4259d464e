/*
 * Renders the burger crown helmet as GeckoLib armor, using a defaulted item model that derives its
 * geometry, texture and animation paths from the single rotariacore:burger_crown_helmet id.
 */
package ellania.rotariacore.client.renderer;

import ellania.rotariacore.items.BurgerCrownHelmet;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class BurgerArmorRenderer extends GeoArmorRenderer<BurgerCrownHelmet> {
    public BurgerArmorRenderer() {
        super(new DefaultedItemGeoModel(ResourceLocation.fromNamespaceAndPath("rotariacore", "burger_crown_helmet")));
    }
}
