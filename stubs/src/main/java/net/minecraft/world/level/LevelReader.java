// Stand-in for Minecraft (not served here): read access to a world's blocks and light.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelReader {
    BlockState getBlockState(BlockPos pos);

    int getRawBrightness(BlockPos pos, int amount);

    boolean isClientSide();
}
