/*
 * An axe that animates through GeckoLib. registerControllers attaches one controller that keeps
 * the IDLE loop playing. getAnimatableInstanceCache gives GeckoLib the cache built when the item
 * object is created. initializeClient supplies a custom renderer that is built on the first
 * request and reused afterwards. Right-clicking starts the use action with the item in hand.
 */
package ellania.rotariacore.items;

import ellania.rotariacore.client.renderer.GenericRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PizzaCutterItem extends AxeItem implements GeoItem {

    public static final String ID = "pizza_cutter_axe";

    /**
     * Built once per item object from this, and returned unchanged by getAnimatableInstanceCache,
     * so every render of this item shares one animation state store.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public PizzaCutterItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    /**
     * thenLoop repeats the named animation indefinitely once it finishes.
     */
    private static final RawAnimation IDLE = RawAnimation.begin()
            .thenLoop("cutter.animation.idle");

    //Makes the item able to be held
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Starts the use action with the stack in the given hand; the returned holder then reports
        // the outcome for that stack.
        player.startUsingItem(hand);
        // sidedSuccess yields SUCCESS on the client, which swings the arm, and CONSUME on the
        // server, so the action is handled once per side.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }

    //Animation Controllers, registers the constant looping animations
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transition length 0 switches to the animation at once. The handler returns
        // setAndContinue(IDLE) on every evaluation, so the idle loop never stops.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(IDLE)));
    }

    //Returns cache instance
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    //Client stuff
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GenericRenderer<PizzaCutterItem> renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Created lazily on first use and kept in the field, so each later call returns
                // the same renderer; the string matches the item's ID.
                if (renderer == null)
                    renderer = new GenericRenderer<>("pizza_cutter_axe");
                return renderer;
            }
        });
    }
}
