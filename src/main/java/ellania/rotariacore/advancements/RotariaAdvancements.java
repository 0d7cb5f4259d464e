/*
 * Feeds the mod's advancements to NeoForge's advancement data provider: generate passes the
 * consumer and file helper to RootAdvancement, which builds and saves the root advancement.
 */
package ellania.rotariacore.advancements;

import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class RotariaAdvancements implements AdvancementProvider.AdvancementGenerator {

    /**
     * Same text as RootAdvancement.ID but a separate constant, so changing one leaves the other
     * unchanged.
     */
    public static final String ROOT_ID = "main/root";

    @Override
    public void generate(HolderLookup.Provider provider, Consumer<AdvancementHolder> consumer, ExistingFileHelper existingFileHelper) {
        RootAdvancement.getHolder(consumer, existingFileHelper);
    }
}
