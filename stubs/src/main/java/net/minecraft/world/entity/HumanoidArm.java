// Stand-in for Minecraft (not served here): a left or right arm.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
