// Stand-in for Minecraft (not served here): the frame of an advancement.
package net.minecraft.advancements;

import java.util.Locale;

public enum AdvancementType {
    TASK,
    CHALLENGE,
    GOAL;

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
