/*
 * Hoe-type tool rendered by GeckoLib through a GenericRenderer instead of a standard item model.
 * Because no animation controllers are registered, it shows no animation. The client extension
 * constructs the renderer on its first request and reuses it for every later call.
 */
package ellania.rotariacore.items;

import ellania.rotariacore.client.renderer.GenericRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BrassWhiskItem extends HoeItem implements GeoItem {
    public static final String ID = "brass_whisk";
    /**
     * Per-item GeckoLib cache holding animation state. getAnimatableInstanceCache returns this
     * same object every time.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BrassWhiskItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animations registered — item stays static
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Installs a client extension that sends this tool's drawing to the custom renderer.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GenericRenderer<BrassWhiskItem> renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is constructed only on first demand and then kept. The string
                // argument matches ID.
                if (renderer == null) {
                    renderer = new GenericRenderer<>("brass_whisk");
                }
                return renderer;
            }
        });
    }
}
