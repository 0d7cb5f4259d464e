// Stand-in for Minecraft (not served here): a set of equipment slots an attribute modifier applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND;

    public boolean test(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND; }
}
