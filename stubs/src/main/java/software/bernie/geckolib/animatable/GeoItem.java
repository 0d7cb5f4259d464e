// Stand-in for GeckoLib (a renderer library, not served here): an item drawn with a GeckoLib model.
package software.bernie.geckolib.animatable;

public interface GeoItem extends GeoAnimatable {
}
