// Stand-in for Minecraft (not served here): an entity with health, equipment, attributes and item use.
package net.minecraft.world.entity;

import host.Console;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

public abstract class LivingEntity extends Entity {
    private float health;
    protected ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) Attributes.MAX_HEALTH.value().getDefaultValue();
    }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    /**
     * Adds every equipped ADD_VALUE modifier to the attribute's default on each call, without
     * clamping, unlike Minecraft, which reads the entity's attribute map with per-type base values
     * and clamps to the attribute's range.
     */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double v = attribute.value().getDefaultValue();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemAttributeModifiers mods = getItemBySlot(slot).get(DataComponents.ATTRIBUTE_MODIFIERS);
            if (mods != null) for (ItemAttributeModifiers.Entry e : mods.modifiers())
                if (e.attribute().value() == attribute.value() && e.slot().test(slot)) v += e.modifier().amount();
        }
        return v;
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public boolean isDeadOrDying() { return health <= 0; }

    @Override public boolean isAlive() { return !isDeadOrDying(); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    /**
     * Counts as blocking from the first tick of use, unlike Minecraft, which needs five ticks of
     * use before a shield blocks.
     */
    public boolean isBlocking() { return isUsingItem() && useItem.getUseAnimation() == UseAnim.BLOCK; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying() || amount <= 0) return false;
        // Blocks any direct attacker whatever its direction, with no armour or invulnerability
        // ticks, unlike Minecraft, which blocks only attacks from in front.
        if (isBlocking() && source.getDirectEntity() != null) {
            LivingShieldBlockEvent event = NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, source, amount, true));
            if (event.getBlocked()) {
                useItem.hurtAndBreak(1 + (int) Math.floor(amount), this, slot(usedHand));
                Console.line("[" + getName().getString() + "] blocked " + event.getBlockedDamage() + " damage with a shield");
                amount -= event.getBlockedDamage();
                if (amount <= 0) return false;
            }
        }
        setHealth(health - amount);
        Console.line("[" + getName().getString() + "] took " + amount + " damage, health " + health);
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) { Console.line("[" + getName().getString() + "] died"); }

    public void knockback(double strength, double x, double z) {
        if (strength <= 0) return;
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
        Vec3 m = getDeltaMovement();
        setDeltaMovement(m.x / 2 - push.x, Math.min(0.4, m.y / 2 + strength), m.z / 2 - push.z);
        hurtMarked = true;
    }

    @Override
    public void tick() {
        super.tick();
        if (isUsingItem() && useItemRemaining > 0 && --useItemRemaining == 0) {
            InteractionHand hand = usedHand;
            ItemStack result = useItem.finishUsingItem(level(), this);
            stopUsingItem();
            setItemInHand(hand, result);
        }
    }
}
