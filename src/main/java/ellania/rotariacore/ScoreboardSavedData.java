package ellania.rotariacore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Shipping scores for the whole server. Always kept in the overworld's data storage, whichever
 * level is passed to get, so every dimension sees the same scores.
 */
public class ScoreboardSavedData extends SavedData {
    private static final String DATA_NAME = "rotariacore_scoreboard";

    private final Map<UUID, PlayerScore> scores = new HashMap<>();

    /**
     * The name is the player's name at their last update, kept so the leaderboard can show
     * players who are offline.
     */
    public static class PlayerScore {
        public long score;
        public String name;

        public PlayerScore(long score, String name) {
            this.score = score;
            this.name = name;
        }
    }

    public static ScoreboardSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        ScoreboardSavedData data = new ScoreboardSavedData();
        ListTag list = tag.getList("scores", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            data.scores.put(entry.getUUID("uuid"), new PlayerScore(entry.getLong("score"), entry.getString("name")));
        }
        return data;
    }

    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag list = new ListTag();
        for (Map.Entry<UUID, PlayerScore> e : scores.entrySet()) {
            CompoundTag entry = new CompoundTag();
            entry.putUUID("uuid", e.getKey());
            entry.putLong("score", e.getValue().score);
            entry.putString("name", e.getValue().name == null ? "" : e.getValue().name);
            list.add(entry);
        }
        tag.put("scores", list);
        return tag;
    }

    public static ScoreboardSavedData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(ScoreboardSavedData::new, ScoreboardSavedData::load), DATA_NAME);
    }

    /**
     * 0 for a player who never shipped anything.
     */
    public long getScore(UUID player) {
        PlayerScore entry = scores.get(player);
        return entry == null ? 0 : entry.score;
    }

    public void setScore(UUID player, long score, String name) {
        scores.put(player, new PlayerScore(score, name));
        setDirty();
    }

    public void addScore(UUID player, long amount, String name) {
        setScore(player, getScore(player) + amount, name);
    }

    /**
     * The live map; callers only read it.
     */
    public Map<UUID, PlayerScore> getAllPlayerData() {
        return scores;
    }
}
