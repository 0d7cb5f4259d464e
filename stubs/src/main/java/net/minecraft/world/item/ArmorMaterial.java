// Stand-in for Minecraft (not served here): an armour material (its numbers are not used here).
package net.minecraft.world.item;

public record ArmorMaterial() {}
