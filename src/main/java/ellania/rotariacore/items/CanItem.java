package ellania.rotariacore.items;

import net.minecraft.world.item.Item;

/**
 * Plain item with no behaviour of its own.
 */
public class CanItem extends Item {

    public CanItem(Item.Properties properties) {
        super(properties);
    }
}
