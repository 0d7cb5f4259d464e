package ellania.rotariacore.blocks;

import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Farmland that crops accept as their soil. Crops on it get an extra growth chance, handled in
 * CommonEvents.onCropGrow, and crystal crops grow on it through the crystal_farmland block tag.
 */
public class RichSoilBlock extends FarmBlock {

    public RichSoilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
