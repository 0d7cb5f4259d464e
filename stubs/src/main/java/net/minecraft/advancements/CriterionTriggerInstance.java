// Stand-in for Minecraft (not served here): the conditions of one criterion.
package net.minecraft.advancements;

public interface CriterionTriggerInstance {
}
