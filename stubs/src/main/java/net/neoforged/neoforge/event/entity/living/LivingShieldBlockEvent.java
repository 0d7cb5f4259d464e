// Stand-in for NeoForge (not served here): fired on the game bus when a living entity's raised shield meets a hit; listeners may unblock it.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingShieldBlockEvent extends Event {
    private final LivingEntity entity;
    private final DamageSource source;
    private final float blockedDamage;
    private boolean blocked;

    public LivingShieldBlockEvent(LivingEntity entity, DamageSource source, float blockedDamage, boolean blocked) {
        this.entity = entity;
        this.source = source;
        this.blockedDamage = blockedDamage;
        this.blocked = blocked;
    }

    public LivingEntity getEntity() { return entity; }

    public DamageSource getDamageSource() { return source; }

    public float getBlockedDamage() { return blockedDamage; }

    public boolean getBlocked() { return blocked; }

    public void setBlocked(boolean blocked) { this.blocked = blocked; }
}
