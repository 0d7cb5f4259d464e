// Stand-in for Minecraft (not served here): a shovel, a mining tool for the blocks tagged mineable/shovel.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, Properties properties) { super(tier, tag("mineable/shovel"), properties); }
}
