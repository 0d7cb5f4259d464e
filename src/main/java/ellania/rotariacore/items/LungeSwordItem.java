package ellania.rotariacore.items;

import ellania.rotariacore.Rotariacore;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Sword that, when used, throws its holder forward along where they look.
 */
public class LungeSwordItem extends SwordItem {

    /**
     * Blocks per tick added along the look direction.
     */
    private static final double LUNGE_SPEED = 1.5;

    public LungeSwordItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            Vec3 look = player.getLookAngle();
            // A small lift keeps a level lunge from scraping along the ground.
            player.setDeltaMovement(player.getDeltaMovement().add(look.x * LUNGE_SPEED, look.y * LUNGE_SPEED + 0.2, look.z * LUNGE_SPEED));
            // The server owns the motion here, so it has to be sent to the player's client.
            player.hurtMarked = true;
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    Rotariacore.LUNGE_SWORD_USE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
