// Stand-in for Minecraft (not served here): what dealt some damage, and through what.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;

    public DamageSource(String msgId, Entity directEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
    }

    public Entity getDirectEntity() { return directEntity; }

    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
