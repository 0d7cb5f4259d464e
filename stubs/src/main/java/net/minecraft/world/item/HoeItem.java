// Stand-in for Minecraft (not served here): a hoe; used on dirt or grass with air above, it tills farmland.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, Properties properties) { super(tier, tag("mineable/hoe"), properties); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Block block = level.getBlockState(pos).getBlock();
        // Only dirt and grass till here; Minecraft also tills dirt paths to farmland and turns
        // coarse dirt into dirt.
        if (context.getClickedFace() == Direction.DOWN || !level.getBlockState(pos.above()).isAir()
                || (block != Blocks.DIRT && block != Blocks.GRASS_BLOCK)) return InteractionResult.PASS;
        level.setBlock(pos, Blocks.FARMLAND.defaultBlockState(), 11);
        if (context.getPlayer() != null) context.getItemInHand().hurtAndBreak(1, context.getPlayer(), EquipmentSlot.MAINHAND);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
