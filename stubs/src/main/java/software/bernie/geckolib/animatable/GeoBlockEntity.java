// Stand-in for GeckoLib (a renderer library, not served here): a block entity drawn with a GeckoLib model.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
}
