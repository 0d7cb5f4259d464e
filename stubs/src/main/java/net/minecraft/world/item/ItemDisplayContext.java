// Stand-in for Minecraft (not served here): where an item is being drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, GUI, GROUND, FIXED }
