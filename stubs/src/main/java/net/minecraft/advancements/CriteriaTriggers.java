// Stand-in for Minecraft (not served here): the criterion triggers, by id.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.resources.ResourceLocation;

public final class CriteriaTriggers {
    private static final Map<ResourceLocation, CriterionTrigger<?>> BY_ID = new LinkedHashMap<>();

    /**
     * Only the impossible trigger is registered here; Minecraft's CriteriaTriggers registers many
     * more.
     */
    public static final ImpossibleTrigger IMPOSSIBLE = register("impossible", new ImpossibleTrigger());

    private static <T extends CriterionTrigger<?>> T register(String name, T trigger) {
        BY_ID.put(ResourceLocation.withDefaultNamespace(name), trigger);
        return trigger;
    }

    public static CriterionTrigger<?> get(ResourceLocation id) { return BY_ID.get(id); }

    public static ResourceLocation getKey(CriterionTrigger<?> trigger) {
        for (var e : BY_ID.entrySet()) if (e.getValue() == trigger) return e.getKey();
        return null;
    }
}
