// Stand-in for Minecraft (not served here): one world's saved data, each under <dataFolder>/<name>.dat.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final Path dataFolder;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(Path dataFolder, HolderLookup.Provider registries) {
        this.dataFolder = dataFolder;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            Path file = dataFolder.resolve(name + ".dat");
            try {
                // The file is read as is, with no data-version upgrade, whereas Minecraft runs the
                // saved tag through its data fixers before deserializing.
                data = Files.exists(file) ? factory.deserializer().apply(NbtIo.read(file).getCompound("data"), registries) : factory.constructor().get();
            } catch (IOException e) { throw new UncheckedIOException("Cannot read " + file, e); }
            cache.put(name, data);
        }
        return (T) data;
    }

    public void save() {
        cache.forEach((name, data) -> { if (data.isDirty()) data.save(dataFolder.resolve(name + ".dat"), registries); });
    }
}
