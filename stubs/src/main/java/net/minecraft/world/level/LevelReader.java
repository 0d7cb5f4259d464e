// Stand-in for Minecraft (not served here): read access to a world's blocks and light.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelReader {
    BlockState getBlockState(BlockPos pos);

    BlockEntity getBlockEntity(BlockPos pos);

    /** The light at pos, less amount, never below 0. */
    int getRawBrightness(BlockPos pos, int amount);

    boolean isClientSide();
}
