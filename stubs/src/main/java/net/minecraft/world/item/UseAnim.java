// Stand-in for Minecraft (not served here): the pose a held item takes while used.
package net.minecraft.world.item;

public enum UseAnim { NONE, BLOCK }
