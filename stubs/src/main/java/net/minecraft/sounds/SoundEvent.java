// Stand-in for Minecraft (not served here): a sound event, named by its id; playing one prints a line.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location, float range) { this.location = location; }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, 16f);
    }

    public ResourceLocation getLocation() { return location; }

    @Override public String toString() { return location.toString(); }
}
