// Stand-in for Minecraft (not served here): data kept with a world and written to disk when dirty.
package net.minecraft.world.level.saveddata;

import java.io.*;
import java.nio.file.Path;
import java.util.function.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);

    public void setDirty() { setDirty(true); }

    public void setDirty(boolean dirty) { this.dirty = dirty; }

    public boolean isDirty() { return dirty; }

    public void save(Path file, HolderLookup.Provider registries) {
        // No data version is written next to the data here, unlike Minecraft, which stamps one
        // into the root tag.
        CompoundTag root = new CompoundTag();
        root.put("data", save(new CompoundTag(), registries));
        try { NbtIo.write(root, file); } catch (IOException e) { throw new UncheckedIOException("Cannot save " + file, e); }
        setDirty(false);
    }

    public record Factory<T extends SavedData>(Supplier<T> constructor, BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer) {}
}
