// Stand-in for Minecraft (not served here): a pickaxe, a mining tool for the blocks tagged mineable/pickaxe.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, Properties properties) { super(tier, tag("mineable/pickaxe"), properties); }
}
