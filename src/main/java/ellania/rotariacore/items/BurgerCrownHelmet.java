/*
 * Defines a helmet that GeckoLib renders. The vanilla armor layer draws the model returned by
 * initializeClient's extension instead of the standard armor model. GeckoLib needs
 * getAnimatableInstanceCache to hand back one per-item cache, which the cache field provides. No
 * animation controllers are registered, so the cache holds no animation state.
 */
package ellania.rotariacore.items;

import ellania.rotariacore.client.renderer.BurgerArmorRenderer;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Helmet drawn on the wearer by BurgerArmorRenderer instead of the vanilla armor layer.
 */
public class BurgerCrownHelmet extends ArmorItem implements GeoItem {

    /**
     * Made once per item instance, at construction, because GeckoLib expects the same cache back
     * on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BurgerCrownHelmet(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    //Animation Controllers, none registered for this item
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * NeoForge calls this once for the item on the client. The single extension object it
     * registers holds one renderer that all wearers of this helmet share.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Shared by every entity wearing the helmet, so it carries no per-wearer state between
            // frames.
            private BurgerArmorRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Built lazily, then prepared for this wearer and slot on every call.
                if (renderer == null) {
                    renderer = new BurgerArmorRenderer();
                }
                // The vanilla model is passed along as original, so the renderer is posed for this
                // wearer's current frame before use.
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                // Returned in place of the original model, so the armor layer draws
                // BurgerArmorRenderer for the head slot.
                return renderer;
            }
        });
    }
}
