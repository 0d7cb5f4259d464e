// Stand-in for Minecraft (not served here): the kinds of clicks on a menu slot.
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE }
