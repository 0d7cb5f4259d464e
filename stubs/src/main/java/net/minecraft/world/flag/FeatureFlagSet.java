// Stand-in for Minecraft (not served here): a set of feature flags; only the vanilla set exists here.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {}
}
