// Stand-in for Minecraft (not served here): the vanilla attributes the mod names, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    private Attributes() {}

    public static final Holder<Attribute> MAX_HEALTH = make("max_health", 20.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = make("attack_damage", 1.0);
    public static final Holder<Attribute> ATTACK_SPEED = make("attack_speed", 4.0);
    public static final Holder<Attribute> ARMOR = make("armor", 0.0);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = make("entity_interaction_range", 3.0);
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = make("block_interaction_range", 4.5);

    private static Holder<Attribute> make(String name, double base) {
        return Holder.direct(new Attribute("attribute.name.generic." + name, base));
    }
}
