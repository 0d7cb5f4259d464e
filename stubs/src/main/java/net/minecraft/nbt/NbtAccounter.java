// Stand-in for Minecraft (not served here): the size budget of an NBT read; no limit is kept here.
package net.minecraft.nbt;

public final class NbtAccounter {
    private NbtAccounter() {}

    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
