// Stand-in for GeckoLib (a renderer library, not served here): whether a controller keeps playing.
package software.bernie.geckolib.animation;

public enum PlayState { CONTINUE, STOP }
