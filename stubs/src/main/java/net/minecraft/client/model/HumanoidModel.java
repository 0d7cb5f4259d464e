// Stand-in for Minecraft's humanoid body model (not served here): nothing is drawn, so it holds no parts.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
