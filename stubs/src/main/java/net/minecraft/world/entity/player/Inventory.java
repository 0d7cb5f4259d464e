// Stand-in for Minecraft (not served here): a player's inventory: 36 slots (0-8 hotbar), armour 36-39, offhand 40.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final List<ItemStack> items = slots(INVENTORY_SIZE);
    public final List<ItemStack> armor = slots(4);
    public final List<ItemStack> offhand = slots(1);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    private static List<ItemStack> slots(int n) {
        ItemStack[] a = new ItemStack[n];
        // These lists accept null, unlike Minecraft's NonNullList, which rejects it.
        Arrays.fill(a, ItemStack.EMPTY);
        return Arrays.asList(a);
    }

    public ItemStack getSelected() { return items.get(selected); }

    private List<ItemStack> listFor(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }

    private int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override public int getContainerSize() { return 41; }

    /**
     * A slot above 40 throws here, unlike Minecraft, where getItem gives an empty stack and
     * setItem does nothing.
     */
    @Override public ItemStack getItem(int slot) { return listFor(slot).get(indexIn(slot)); }

    @Override public void setItem(int slot, ItemStack stack) { listFor(slot).set(indexIn(slot), stack); }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack here = getItem(slot);
        if (here.isEmpty()) return ItemStack.EMPTY;
        ItemStack out = here.split(amount);
        if (here.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return out;
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int[] order = new int[38];
        order[0] = selected;
        order[1] = 40;
        for (int i = 0; i < 36; i++) order[i + 2] = i;
        for (int slot : order) {
            ItemStack here = getItem(slot);
            if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
                int n = Math.min(stack.getCount(), Math.min(here.getMaxStackSize(), getMaxStackSize()) - here.getCount());
                if (n > 0) {
                    here.grow(n);
                    stack.shrink(n);
                }
            }
            if (stack.isEmpty()) return true;
        }
        for (int free; !stack.isEmpty() && (free = getFreeSlot()) >= 0; ) {
            items.set(free, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
        }
        return stack.isEmpty();
    }

    public int countItem(net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < 41; i++) if (getItem(i).is(item)) n += getItem(i).getCount();
        return n;
    }
}
