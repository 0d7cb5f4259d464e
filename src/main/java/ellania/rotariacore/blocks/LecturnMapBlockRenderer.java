/*
 * GeckoLib renderer that draws lecturn map block entities with a new LecturnMapBlockModel.
 */
package ellania.rotariacore.blocks;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class LecturnMapBlockRenderer extends GeoBlockRenderer<LecturnMapBlockEntity> {

  public LecturnMapBlockRenderer() {
    super(new LecturnMapBlockModel());
  }
}
