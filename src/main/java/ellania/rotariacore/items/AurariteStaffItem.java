package ellania.rotariacore.items;

import net.minecraft.world.item.Item;

/**
 * Plain item with no behaviour of its own. Its attack and left-click sounds are played in CommonEvents.
 */
public class AurariteStaffItem extends Item {

    public AurariteStaffItem(Item.Properties properties) {
        super(properties);
    }
}
