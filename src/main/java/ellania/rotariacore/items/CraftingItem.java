/*
 * Plain item with default properties and no behaviour of its own.
 */
package ellania.rotariacore.items;

import net.minecraft.world.item.Item;

public class CraftingItem extends Item {

	public CraftingItem() {
		super(new Item.Properties());
	}
}
