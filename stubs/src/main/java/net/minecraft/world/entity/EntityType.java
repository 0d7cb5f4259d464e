// Stand-in for Minecraft (not served here): a kind of entity, with its box size.
package net.minecraft.world.entity;

/**
 * Only the player and item types exist here, unlike Minecraft, which defines every vanilla entity
 * type.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F);
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = new EntityType<>("item", 0.25F, 0.25F);

    private final String id;
    private final float width;
    private final float height;

    public EntityType(String id, float width, float height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public String getDescriptionId() { return "entity.minecraft." + id; }

    @Override public String toString() { return "minecraft:" + id; }
}
