/*
 * Block entity for the lecturn map block, drawn by GeckoLib as a model. Its type comes from the
 * mod's registered LECTURN_MAP_BLOCK_ENTITY. It registers no animation controllers, so the model
 * shows no animations.
 */
package ellania.rotariacore.blocks;

import ellania.rotariacore.Rotariacore;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LecturnMapBlockEntity extends BlockEntity implements GeoBlockEntity {

	/**
	 * Made once per block entity, because GeckoLib expects the same cache back on every
	 * getAnimatableInstanceCache call.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public LecturnMapBlockEntity(BlockPos pos, BlockState blockState) {
		super(Rotariacore.LECTURN_MAP_BLOCK_ENTITY.get(), pos, blockState);
	}

    @Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
    	return cache;
    }
}
