/*
 * World-saved store mapping each player UUID to a CapeData. It is written by hand as a "capes"
 * list of compound tags. get fetches or creates the instance from the level's data storage.
 * unlockCape and equipCape create a player's entry if needed and call setDirty only when they
 * change something. The read accessors never create entries and return defaults for unknown
 * players.
 */
package ellania.rotariacore.nbt.capes;

import com.lowdragmc.lowdraglib2.syncdata.IPersistedSerializable;
import com.lowdragmc.lowdraglib2.utils.PersistedParser;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * SavedData for server-side cape persistence
 */
public class CapeSavedData extends SavedData implements IPersistedSerializable {
    public static final Codec<CapeSavedData> CODEC = PersistedParser.createCodec(CapeSavedData::new);
    private static final String DATA_NAME = "rotariacore_capes";

    // Manual serialization instead of @Persisted annotation
    private Map<UUID, CapeData> playerCapes = new HashMap<>();

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        ListTag capesList = new ListTag();
        for (CapeData capeData : playerCapes.values()) {
            capesList.add(capeData.serializeNBT(provider));
        }
        tag.put("capes", capesList);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        // Cleared first so loading replaces the contents rather than merging with what is in
        // memory.
        playerCapes.clear();
        if (tag.contains("capes")) {
            // Entries of any other type produce an empty list.
            ListTag capesList = tag.getList("capes", Tag.TAG_COMPOUND);
            for (int i = 0; i < capesList.size(); i++) {
                CapeData capeData = new CapeData();
                capeData.deserializeNBT(provider, capesList.getCompound(i));
                // Entries saved without a UUID cannot be keyed and are dropped.
                if (capeData.playerUUID != null) {
                    playerCapes.put(capeData.playerUUID, capeData);
                }
            }
        }
    }

    // Standard NBT methods for SavedData
    public static CapeSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        CapeSavedData data = new CapeSavedData();
        data.deserializeNBT(provider, tag);
        return data;
    }

    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        CompoundTag serialized = serializeNBT(provider);
        // Copies the "capes" list into the tag supplied by the caller and returns that same tag.
        tag.merge(serialized);
        return tag;
    }

    public static CapeSavedData get(ServerLevel level) {
        DimensionDataStorage storage = level.getDataStorage();
        // Returns the instance cached in this level's storage, loading it from disk or creating an
        // empty one on first access. Levels with separate storage therefore hold separate cape
        // data.
        return storage.computeIfAbsent(
                new SavedData.Factory<>(CapeSavedData::new, CapeSavedData::load),
                DATA_NAME
        );
    }

    public CapeData getPlayerCapeData(UUID playerUUID) {
        // Creates and stores an empty entry for an unknown player without marking the data dirty.
        return playerCapes.computeIfAbsent(playerUUID, CapeData::new);
    }

    public void unlockCape(UUID playerUUID, String capeId) {
        CapeData data = getPlayerCapeData(playerUUID);
        // Only a new id is appended and marked dirty, so the list never holds duplicates.
        if (!data.unlockedCapes.contains(capeId)) {
            data.unlockedCapes.add(capeId);
            setDirty();
        }
    }

    public void equipCape(UUID playerUUID, String capeId) {
        CapeData data = getPlayerCapeData(playerUUID);
        // Equips only unlocked ids; an empty id always passes and unequips. For example, equipping
        // "gold" when only "red" is unlocked changes nothing.
        if (data.unlockedCapes.contains(capeId) || capeId.isEmpty()) {
            data.equippedCape = capeId;
            setDirty();
        }
    }

    public String getEquippedCape(UUID playerUUID) {
        CapeData data = playerCapes.get(playerUUID);
        return data != null ? data.equippedCape : "";
    }

    public List<String> getUnlockedCapes(UUID playerUUID) {
        CapeData data = playerCapes.get(playerUUID);
        // Returns a copy, so callers cannot change the stored list without going through
        // unlockCape.
        return data != null ? new ArrayList<>(data.unlockedCapes) : new ArrayList<>();
    }

    public boolean hasCape(UUID playerUUID, String capeId) {
        CapeData data = playerCapes.get(playerUUID);
        return data != null && data.unlockedCapes.contains(capeId);
    }
}
