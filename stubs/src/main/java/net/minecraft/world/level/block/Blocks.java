// Stand-in for Minecraft (not served here): the vanilla blocks the mod and the host name, registered when this class loads.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().instabreak().noOcclusion()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F).sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block FARMLAND = register("farmland", new FarmBlock(Properties.of().strength(0.6F).sound(SoundType.GRAVEL)));
    /**
     * Crops get noOcclusion here where Minecraft gives wheat noCollission.
     */
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().noOcclusion().randomTicks().instabreak().sound(SoundType.CROP)));
    /**
     * A plain age 0-7 crop here; Minecraft uses its own torchflower crop block with fewer stages.
     */
    public static final Block TORCHFLOWER_CROP = register("torchflower_crop", new CropBlock(Properties.of().noOcclusion().randomTicks().instabreak().sound(SoundType.CROP)));

    private static Block register(String path, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(path), block);
    }
}
