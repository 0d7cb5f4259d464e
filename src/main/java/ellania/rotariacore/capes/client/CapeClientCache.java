package ellania.rotariacore.capes.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-side cape cache storing equipped capes for each player
 */
@OnlyIn(Dist.CLIENT)
public class CapeClientCache {
    
    // Map of player UUID to equipped cape ID
    private static final Map<UUID, String> equippedCapes = new ConcurrentHashMap<>();
    
    // Map of player UUID to list of unlocked capes for that player
    private static final Map<UUID, List<String>> unlockedCapes = new ConcurrentHashMap<>();
    
    /**
     * Sets a player's equipped cape
     */
    public static void setEquippedCape(UUID playerUUID, @Nullable String capeId) {
        // A null or empty cape ID removes the entry. After that, getEquippedCape returns null,
        // just as it does for a player who never equipped one.
        if (capeId == null || capeId.isEmpty()) {
            equippedCapes.remove(playerUUID);
        } else {
            equippedCapes.put(playerUUID, capeId);
        }
    }
    
    /**
     * Gets a player's equipped cape ID
     */
    @Nullable
    public static String getEquippedCape(UUID playerUUID) {
        return equippedCapes.get(playerUUID);
    }
    
    /**
     * Sets unlocked capes for a player
     */
    public static void setUnlockedCapes(UUID playerUUID, List<String> capes) {
        if (capes == null || capes.isEmpty()) {
            unlockedCapes.remove(playerUUID);
        } else {
            // Stores a copy, so later changes to the caller's list do not reach the cache. An
            // empty or null list removes the player instead.
            unlockedCapes.put(playerUUID, new ArrayList<>(capes));
        }
    }
    
    /**
     * Gets unlocked capes for a player
     */
    public static List<String> getUnlockedCapes(UUID playerUUID) {
        List<String> capes = unlockedCapes.get(playerUUID);
        // Always returns a fresh list, never null, so callers may modify it without touching the
        // cache.
        return capes != null ? new ArrayList<>(capes) : new ArrayList<>();
    }
    
    /**
     * Removes a player from the cache
     */
    public static void removePlayer(UUID playerUUID) {
        equippedCapes.remove(playerUUID);
        unlockedCapes.remove(playerUUID);
    }
    
    /**
     * Clears the entire cache
     */
    public static void clear() {
        equippedCapes.clear();
        unlockedCapes.clear();
    }
}
