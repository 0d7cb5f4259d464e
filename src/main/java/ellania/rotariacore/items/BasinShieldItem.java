package ellania.rotariacore.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

/**
 * A shield. Blocks like the vanilla shield.
 */
public class BasinShieldItem extends ShieldItem {

    public BasinShieldItem(Item.Properties properties) {
        super(properties);
    }
}
