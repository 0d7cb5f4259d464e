package ellania.rotariacore;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The global bank that plot purchases and upkeep are paid into. One balance for the whole server,
 * kept in the overworld's data storage whichever level is passed to get.
 */
public class BankSavedData extends SavedData {
    private static final String DATA_NAME = "rotariacore_bank";

    private int amount;

    public static BankSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        BankSavedData data = new BankSavedData();
        data.amount = tag.getInt("amount");
        return data;
    }

    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putInt("amount", amount);
        return tag;
    }

    public static BankSavedData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(BankSavedData::new, BankSavedData::load), DATA_NAME);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        setDirty();
    }

    public void addAmount(int amount) {
        setAmount(this.amount + amount);
    }
}
