// Stand-in for Minecraft (not served here): how a block is drawn (nothing is drawn here).
package net.minecraft.world.level.block;

public enum RenderShape { ENTITYBLOCK_ANIMATED, MODEL }
