// Stand-in for GeckoLib (a renderer library, not served here): what a controller is asked to decide on.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    public PlayState setAndContinue(RawAnimation animation) { return PlayState.CONTINUE; }
}
