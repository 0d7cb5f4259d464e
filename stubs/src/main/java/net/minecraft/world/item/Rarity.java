// Stand-in for Minecraft (not served here): how rare an item is (name colour).
package net.minecraft.world.item;

public enum Rarity { RARE, EPIC }
