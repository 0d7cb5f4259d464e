// Stand-in for Minecraft (not served here): makes the common damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSources(RegistryAccess registries) {}

    public DamageSource playerAttack(Player player) { return new DamageSource("player", player); }
}
