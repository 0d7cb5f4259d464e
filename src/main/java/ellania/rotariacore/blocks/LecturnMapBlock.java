package ellania.rotariacore.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Carries a LecturnMapBlockEntity, which GeckoLib draws through LecturnMapBlockRenderer.
 */
public class LecturnMapBlock extends Block implements EntityBlock {

    public LecturnMapBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LecturnMapBlockEntity(pos, state);
    }

    /**
     * Only the block entity renderer draws this block; there is no baked block model.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
