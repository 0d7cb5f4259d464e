/*
 * Pickaxe-type tool rendered by GeckoLib that puts the player into a continuous use action on
 * right-click. Its single animation controller checks the local attack key on each update. While
 * the key is held, a windup plays into a drilling loop; otherwise a wind-down plays into an idle
 * loop. The client extension places the first-person model itself and turns off the re-equip dip,
 * both on the item and in the extension.
 */
package ellania.rotariacore.items;

import ellania.rotariacore.client.renderer.GenericRenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DrillItem extends PickaxeItem implements GeoItem {
    public static final String ID = "whisk_drill";
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("whisk_drill_idle");
    private static final RawAnimation WINDUP = RawAnimation.begin().thenPlay("whisk_drill_windup");
    private static final RawAnimation DRILLING = RawAnimation.begin().thenLoop("whisk_drill_drilling");
    private static final RawAnimation WIND_DOWN = RawAnimation.begin().thenPlay("whisk_drill_wind_down");
    /**
     * Chained sequences: DRILL_START plays the windup once and then loops drilling, and STOP_IDLE
     * plays the wind-down once and then loops idle.
     */
    private static final RawAnimation DRILL_START = RawAnimation.begin().thenPlay("whisk_drill_windup").thenLoop("whisk_drill_drilling");
    private static final RawAnimation STOP_IDLE = RawAnimation.begin().thenPlay("whisk_drill_wind_down").thenLoop("whisk_drill_idle");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DrillItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    /**
     * Returning false stops the held model from dipping and rising again when the stack changes,
     * for example when durability drops while mining.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Starting use each time the item is right-clicked puts the player in the item-use state
        // that the hand transform checks through getUseItem. sidedSuccess reports success on the
        // client, so the hand swings there, and consume on the server.
        player.startUsingItem(hand);
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 makes each switch between the two sequences happen at once,
        // with no blending.
        controllers.add(new AnimationController<DrillItem>(this, "controller", 0, state -> {
            RawAnimation currentAnim;

            // The choice depends only on the local client's attack key, not on any data from the
            // entity holding the drill.
            if (Minecraft.getInstance().options.keyAttack.isDown()) currentAnim = DRILL_START;
            else currentAnim = STOP_IDLE;

            // Always return setAndContinue with the current animation
            return state.setAndContinue(currentAnim);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GenericRenderer<DrillItem> renderer;

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
                // Mirrors the X offset by arm: the right hand gives +0.56 and the left gives
                // -0.56.
                int i = (arm == HumanoidArm.RIGHT) ? 1: -1;
                poseStack.translate(i * 0.56f, -0.52f, -0.72f);
                // While the player is using this exact stack (a reference comparison), the model
                // shifts another 0.05 on each axis. Returning true tells the game this transform
                // replaces the default hand placement.
                if (player.getUseItem() == itemInHand) poseStack.translate(0.05, 0.05, 0.05);
                return true;
            }

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    // The renderer is built on the first request and then reused. The string
                    // matches ID.
                    renderer = new GenericRenderer<>("whisk_drill");
                }
                return renderer;
            }

            // Also returns false here in the client extension, so the re-equip dip is off there
            // too.
            @Override
            public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
                return false;
            }
        });
    }
}
