package ellania.rotariacore.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

/**
 * A shield. Reflecting blocked melee damage is handled in CommonEvents.onMirrorShieldBlock.
 */
public class MirrorShieldItem extends ShieldItem {

    public MirrorShieldItem(Item.Properties properties) {
        super(properties);
    }
}
