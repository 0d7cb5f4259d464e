/*
 * GeckoLib model for the lecturn map block entity; DefaultedBlockGeoModel derives its model,
 * texture and animation paths from rotariacore:lecturn_map.
 */
package ellania.rotariacore.blocks;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class LecturnMapBlockModel extends DefaultedBlockGeoModel<LecturnMapBlockEntity> {

  public LecturnMapBlockModel() {
    super(ResourceLocation.fromNamespaceAndPath("rotariacore", "lecturn_map"));
  }
}
