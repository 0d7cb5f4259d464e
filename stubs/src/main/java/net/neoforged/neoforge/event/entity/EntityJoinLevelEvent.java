// Stand-in for NeoForge (not served here): fired on the game bus when an entity is added to a level; cancelled, it is not added.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public class EntityJoinLevelEvent extends Event implements ICancellableEvent {
    private final Entity entity;

    public EntityJoinLevelEvent(Entity entity, Level level) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
