package ellania.rotariacore.items;

import net.minecraft.world.item.Item;

/**
 * Plain item with no behaviour of its own.
 */
public class BreezeLanternItem extends Item {

    public BreezeLanternItem(Item.Properties properties) {
        super(properties);
    }
}
