package ellania.rotariacore.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * A crystal nugget; placing it plants its crystal crop, which survives only on crystal farmland.
 */
public class CrystalSeedItem extends BlockItem {

    public CrystalSeedItem(Block crop, Item.Properties properties) {
        super(crop, properties);
    }

    /**
     * Named as the nugget it is, not as the crop block it plants.
     */
    @Override
    public String getDescriptionId() {
        return this.getOrCreateDescriptionId();
    }
}
