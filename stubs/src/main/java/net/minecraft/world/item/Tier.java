// Stand-in for Minecraft (not served here): a tool material's numbers.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int getUses();

    float getAttackDamageBonus();

    TagKey<Block> getIncorrectBlocksForDrops();
}
