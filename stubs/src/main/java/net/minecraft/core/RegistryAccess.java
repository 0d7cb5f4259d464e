// Stand-in for Minecraft (not served here): access to the game's registries (all of them built in here).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
