package ellania.rotariacore.menus;

import ellania.rotariacore.ClientConfig;
import ellania.rotariacore.Rotariacore;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The shipping form's menu. Slots 0-8 are the form's nine slots, backed by the item handler
 * capability of the form in the given hand; slots 9-35 are the player's main inventory and 36-44
 * the hotbar. Positions match ItemScreen's drawing.
 */
public class ItemMenu extends AbstractContainerMenu {
    public static final int FORM_SLOTS = 9;

    private final InteractionHand hand;

    /**
     * Client side: the server wrote the hand holding the form into the extra data.
     */
    public ItemMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory, extraData.readEnum(InteractionHand.class));
    }

    public ItemMenu(int containerId, Inventory playerInventory, InteractionHand hand) {
        super(Rotariacore.SHIPPING_MENU.get(), containerId);
        this.hand = hand;

        // One handler for the menu's lifetime; it writes every change back to the form's data.
        ItemStack form = playerInventory.player.getItemInHand(hand);
        IItemHandler handler = form.getCapability(Capabilities.ItemHandler.ITEM);

        // 3x3 grid: ItemScreen draws the slot frames from 62,29 at 18 px spacing, items sit 1 px in.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int index = row * 3 + col;
                addSlot(new SlotItemHandler(handler, index, 63 + col * 18, 30 + row * 18) {
                    // A stack grown in place (merged onto) is set again, so the handler saves it.
                    @Override
                    public void setChanged() { ((IItemHandlerModifiable) handler).setStackInSlot(index, getItem()); }

                    // Like any item-backed container, the form cannot hold itself.
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return !stack.is(Rotariacore.SHIPPING_FORM.get()) && super.mayPlace(stack);
                    }
                });
            }
        }

        // The inventory panel starts at y 150: a 7 px strip, then the texture's inventory part
        // (v 83 onwards) at y 157, so its slot rows land at 158 and the hotbar at 216.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 158 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 216));
        }
    }

    /**
     * The client's synced list of accepted items, shown cycling in the screen.
     */
    public List<Item> getShippingItems() {
        return ClientConfig.shippingItems;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index < FORM_SLOTS) {
            if (!moveItemStackTo(stack, FORM_SLOTS, this.slots.size(), true)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 0, FORM_SLOTS, false)) {
            return ItemStack.EMPTY;
        }
        // Setting the slot again makes the form's handler save the changed stack.
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return player.getItemInHand(hand).is(Rotariacore.SHIPPING_FORM.get());
    }
}
