// Stand-in for NeoForge (not served here): a crop's growth step, fired on the game bus before (Pre, may forbid or force it) and after (Post) it grows.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public abstract class CropGrowEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    protected CropGrowEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }

    public static class Pre extends CropGrowEvent {
        private Result result = Result.DEFAULT;

        public Pre(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }

        public Result getResult() { return result; }

        public enum Result { GROW, DEFAULT, DO_NOT_GROW }
    }

    public static class Post extends CropGrowEvent {
        public Post(Level level, BlockPos pos, BlockState original, BlockState state) { super(level, pos, state); }
    }
}
