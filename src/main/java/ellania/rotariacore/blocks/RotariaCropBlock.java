/*
 * A four-stage crop block that can only stand on blocks in the rotariacore:crystal_farmland tag
 * and turns into air when that support changes away. Random ticks raise the growth stage by one,
 * with a 1-in-7 chance when raw light is at least 9. Ticking stops at stage 3. Only a fully grown
 * crop drops its item and powers a comparator at 15. The seed item is only reachable through
 * getBaseSeedId and is never part of the drops.
 */
package ellania.rotariacore.blocks;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;

public class RotariaCropBlock extends Block {

    private static final TagKey<Block> CRYSTAL_FARMLAND =
            TagKey.create(Registries.BLOCK,
                    ResourceLocation.fromNamespaceAndPath("rotariacore", "crystal_farmland"));

    /**
     * Saved in block states under the name "growth", with values 0 to 3; isMaxAge treats 3 as
     * mature.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("growth", 0, 3);

    private final Supplier<Item> dropItem;
    private final Supplier<Item> seedItem;

    public RotariaCropBlock(Supplier<Item> dropItem, Supplier<Item> seedItem, BlockBehaviour.Properties properties) {
        super(properties);
        this.dropItem = dropItem;
        this.seedItem = seedItem;
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(AGE) >= 3;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        // Only the block directly below counts; light and other neighbours play no part in
        // survival.
        return below.is(CRYSTAL_FARMLAND);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Runs on each neighbour shape update, so trampling or replacing the block below swaps the
        // crop for air.
        return !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() :
                super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Mature crops are dropped from random ticking, so the game stops calling randomTick for
        // them.
        return !isMaxAge(state);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!isMaxAge(state)) {
            int light = level.getRawBrightness(pos, 0);
            // Example: at light 12, each random tick has a 1/7 chance, so going from stage 0 to 3
            // takes three successful ticks; at light 8 the crop never grows.
            if (light >= 9 && random.nextInt(7) == 0) {
                // UPDATE_ALL notifies neighbours and clients, so the new stage is rendered and
                // updateShape checks run around it.
                level.setBlock(pos, state.setValue(AGE, state.getValue(AGE) + 1), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    /**
     * Loot tables and params are ignored: a mature crop yields exactly one drop item, and younger
     * stages yield nothing.
     */
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        if (isMaxAge(state)) {
            return List.of(new ItemStack(dropItem.get()));
        }
        return List.of();
    }

    @Override
    public boolean hasAnalogOutputSignal(BlockState state) {
        return isMaxAge(state);
    }

    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // Constant, because hasAnalogOutputSignal already limits the comparator signal to mature
        // crops.
        return 15;
    }

    public ItemLike getBaseSeedId() {
        return seedItem.get();
    }
}
