package ellania.rotariacore.items;

import ellania.rotariacore.client.renderer.ShippingFormRenderer;
import ellania.rotariacore.menus.ItemMenu;
import ellania.rotariacore.network.ServerPayloadhandler;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The shipping form. Its nine slots live in the stack's custom data through the item handler
 * capability registered in CommonEvents; using it opens them in an ItemMenu.
 */
public class InventoryItem extends Item implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public InventoryItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player instanceof ServerPlayer serverPlayer) {
            // The menu shows the accepted items from the client's copy of the config, so the
            // config goes first.
            ServerPayloadhandler.sendConfigSync(serverPlayer);
            // The hand travels in the extra data, so the client menu reads the same form.
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (id, inv, p) -> new ItemMenu(id, inv, hand),
                    stack.getHoverName()
            ), buf -> buf.writeEnum(hand));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    //Animation Controllers, none registered for this item
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private ShippingFormRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new ShippingFormRenderer();
                }
                return renderer;
            }
        });
    }
}
