// Stand-in for Minecraft (not served here): a trigger that never fires; its criteria are granted by code or command.
package net.minecraft.advancements.critereon;

import net.minecraft.advancements.*;

public class ImpossibleTrigger implements CriterionTrigger<ImpossibleTrigger.TriggerInstance> {
    @Override public TriggerInstance createInstance() { return new TriggerInstance(); }

    public record TriggerInstance() implements CriterionTriggerInstance {}
}
