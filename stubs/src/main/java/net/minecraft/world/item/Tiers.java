// Stand-in for Minecraft (not served here): the vanilla tool materials.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Lacks Minecraft's wood, stone and gold tiers and each tier's mining speed and enchantability.
 */
public enum Tiers implements Tier {
    IRON("iron", 250, 2.0F),
    DIAMOND("diamond", 1561, 3.0F),
    NETHERITE("netherite", 2031, 4.0F);

    private final TagKey<Block> incorrect;
    private final int uses;
    private final float damage;

    Tiers(String name, int uses, float damage) {
        this.incorrect = DiggerItem.tag("incorrect_for_" + name + "_tool");
        this.uses = uses;
        this.damage = damage;
    }

    @Override public int getUses() { return uses; }
    @Override public float getAttackDamageBonus() { return damage; }
    @Override public TagKey<Block> getIncorrectBlocksForDrops() { return incorrect; }
}
