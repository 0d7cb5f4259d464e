/*
 * Builds the mod's root advancement and saves it under rotariacore:main/root through the given
 * saver. Its display uses the shipping form item as icon, a translated title with an empty
 * description, and a cardboard texture from the create namespace as the tab background. The three
 * flags show a toast, announce in chat and do not hide it. Its single criterion uses the
 * impossible trigger, which never fires by itself, so only a command or code can grant it.
 */
package ellania.rotariacore.advancements;

import ellania.rotariacore.Rotariacore;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class RootAdvancement {

    /**
     * A path inside the rotariacore namespace, not a full resource location.
     */
    public static final String ID = "main/root";

    public static AdvancementHolder getHolder(Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper) {
        return Advancement.Builder.advancement()
                .display(
                        Rotariacore.SHIPPING_FORM.get(),
                        Component.translatable("advancement.rotariacore.welcome"),
                        Component.empty(),
                        ResourceLocation.fromNamespaceAndPath(
                                "create",
                                "textures/block/cardboard_block_side.png"
                                ),
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                        )
                .addCriterion("manual", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .save(saver, ResourceLocation.fromNamespaceAndPath("rotariacore", ID), existingFileHelper);
    }
}
