package ellania.rotariacore.items;

import net.minecraft.world.item.Item;

/**
 * Plain item with no behaviour of its own.
 */
public class CannedNoodlesItem extends Item {

    public CannedNoodlesItem(Item.Properties properties) {
        super(properties);
    }
}
