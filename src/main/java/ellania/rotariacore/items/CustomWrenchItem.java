package ellania.rotariacore.items;

import net.minecraft.world.item.Item;

/**
 * Plain item with no behaviour of its own.
 */
public class CustomWrenchItem extends Item {

    public CustomWrenchItem(Item.Properties properties) {
        super(properties);
    }
}
