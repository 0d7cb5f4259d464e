// Stand-in for Minecraft (not served here): a axe, a mining tool for the blocks tagged mineable/axe.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, Properties properties) { super(tier, tag("mineable/axe"), properties); }
}
