// Stand-in for Minecraft (not served here): something in the game that can meet criteria.
package net.minecraft.advancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    T createInstance();

    default Criterion<T> createCriterion(T instance) { return new Criterion<>(this, instance); }
}
