package ellania.rotariacore.blocks;

import ellania.rotariacore.plots.Plot;
import ellania.rotariacore.plots.PlotManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Marks the outline of the plot being traced. Placing one on the server adds its position to that
 * plot; removing it takes the position out again. Finalised plots keep their saved boundary.
 */
public class PlotBoundaryBlock extends Block {

    public PlotBoundaryBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // A state change of the same block is not a new placement.
        if (level.isClientSide() || oldState.is(this)) return;
        PlotManager.getInstance().addBoundaryBlock(pos);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!level.isClientSide() && !newState.is(this)) {
            Plot currentPlot = PlotManager.getInstance().getCurrentPlot();
            if (currentPlot != null) currentPlot.removeBoundaryBlock(pos);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
