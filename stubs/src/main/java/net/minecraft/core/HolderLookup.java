// Stand-in for Minecraft (not served here): lookup of registry entries; only the Provider type is used.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
