// Stand-in for Minecraft (not served here): the sounds a block makes, with volume and pitch.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = vanilla("stone");
    public static final SoundType WOOD = vanilla("wood");
    public static final SoundType GRAVEL = vanilla("gravel");
    public static final SoundType GRASS = vanilla("grass");
    public static final SoundType CROP = vanilla("crop");
    public static final SoundType AMETHYST_CLUSTER = vanilla("amethyst_cluster");

    private final SoundEvent breakSound, placeSound;

    /**
     * Only the break and place sounds are kept; unlike Minecraft's SoundType, the volume, pitch
     * and step, hit and fall sounds are dropped, and there are no getters for them.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.breakSound = breakSound;
        this.placeSound = placeSound;
    }

    private static SoundType vanilla(String name) { return new SoundType(1.0F, 1.0F, sound(name, "break"), null, sound(name, "place"), null, null); }

    private static SoundEvent sound(String name, String what) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + "." + what));
    }

    public SoundEvent getBreakSound() { return breakSound; }
    public SoundEvent getPlaceSound() { return placeSound; }
}
