// Stand-in for Minecraft (not served here): a player: profile, inventory, menus, cooldowns.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import host.Console;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final GameProfile gameProfile;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private int attackStrengthTicker;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
        inventoryMenu = new InventoryMenu(inventory, true, this);
        containerMenu = inventoryMenu;
    }

    public Inventory getInventory() { return inventory; }

    public GameProfile getGameProfile() { return gameProfile; }

    @Override public Component getName() { return Component.literal(gameProfile.getName()); }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    /**
     * Always false here, unlike Minecraft, where the answer depends on the player's operator
     * permission level.
     */
    public boolean hasPermissions(int level) { return false; }

    protected void say(String what) { Console.line("[" + gameProfile.getName() + "] " + what); }

    @Override public void sendSystemMessage(Component message) { say("chat: " + message.getString()); }

    public void displayClientMessage(Component message, boolean actionBar) { say((actionBar ? "action bar: " : "chat: ") + message.getString()); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        say("dropped " + stack);
        ItemEntity entity = new ItemEntity(level(), getX(), getY() + 1.32, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, buf -> {}); }

    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) { return OptionalInt.empty(); }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // Heals to full health at once, unlike Minecraft, where a dead player stays dead until it
        // respawns.
        setHealth(getMaxHealth());
        say("respawned");
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        // The charge keeps growing when the main-hand item changes, unlike Minecraft, which resets
        // it when a different item is taken into the main hand.
        attackStrengthTicker++;
    }

    /** The attack's charge, 0 to 1: ticks since the last attack over the ticks one attack takes at this attack speed. */
    public float getAttackStrengthScale(float adjustTicks) {
        float delay = (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
        return Math.max(0.0F, Math.min(1.0F, (attackStrengthTicker + adjustTicks) / delay));
    }

    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }
}
