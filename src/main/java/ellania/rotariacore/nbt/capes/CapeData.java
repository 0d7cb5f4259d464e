/*
 * Holds one player's cape state: the owner's UUID, the list of unlocked cape ids, and the equipped
 * id, where "" means none. The @Persisted keys name the saved fields, and CODEC is built from the
 * no-argument constructor, which leaves playerUUID null until loading fills it in.
 */
package ellania.rotariacore.nbt.capes;

import com.lowdragmc.lowdraglib2.syncdata.IPersistedSerializable;
import com.lowdragmc.lowdraglib2.syncdata.annotation.Persisted;
import com.lowdragmc.lowdraglib2.utils.PersistedParser;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Per-player cape data structure
 */
public class CapeData implements IPersistedSerializable {
    public static final Codec<CapeData> CODEC = PersistedParser.createCodec(CapeData::new);

    @Persisted(key = "player_uuid")
    public UUID playerUUID;

    @Persisted(key = "unlocked_capes")
    public List<String> unlockedCapes = new ArrayList<>();

    @Persisted(key = "equipped_cape")
    public String equippedCape = "";

    public CapeData() {
    }

    public CapeData(UUID playerUUID) {
        this.playerUUID = playerUUID;
    }
}
