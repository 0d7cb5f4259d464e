/*
 * Renders the shipping form item with GeckoLib and swaps textures according to where the item is
 * shown. renderByItem records the display context in a field before delegating.
 * getTextureLocation, which the base renderer consults during that same render, reads the field:
 * inventory, dropped and item-frame views get the flat icon texture, and every other view gets the
 * held texture.
 */
package ellania.rotariacore.client.renderer;

import ellania.rotariacore.items.InventoryItem;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ShippingFormRenderer extends GeoItemRenderer<InventoryItem> {
    private static final ResourceLocation HELD_TEXTURE = ResourceLocation.fromNamespaceAndPath("rotariacore", "textures/item/shipping_form.png");
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("rotariacore", "textures/item/shipping_form_icon.png");
    
    /**
     * Starts at NONE, which selects the held texture until the first renderByItem call sets a real
     * context.
     */
    private ItemDisplayContext currentContext = ItemDisplayContext.NONE;

    public ShippingFormRenderer() {
        super(new DefaultedItemGeoModel(ResourceLocation.fromNamespaceAndPath("rotariacore", "shipping_form")));
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        // Must be set before super.renderByItem, because the texture lookup happens inside that
        // call.
        this.currentContext = transformType;
        super.renderByItem(stack, transformType, poseStack, bufferSource, combinedLight, combinedOverlay);
    }

    @Override
    public ResourceLocation getTextureLocation(InventoryItem animatable) {
        if (this.currentContext == ItemDisplayContext.GUI || 
            this.currentContext == ItemDisplayContext.GROUND ||
            this.currentContext == ItemDisplayContext.FIXED) {
            return GUI_TEXTURE;
        }
        return HELD_TEXTURE;
    }
}
