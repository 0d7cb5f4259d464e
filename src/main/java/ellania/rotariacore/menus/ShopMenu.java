package ellania.rotariacore.menus;

import ellania.rotariacore.ClientConfig;
import ellania.rotariacore.Rotariacore;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The shop has no slots: purchases go through PurchaseRequest packets, and the menu only hands the
 * screen the synced store items.
 */
public class ShopMenu extends AbstractContainerMenu {

    public ShopMenu(int containerId, Inventory playerInventory) {
        super(Rotariacore.SHOP_MENU.get(), containerId);
    }

    /**
     * Index 0 to 4; AIR where the store slot has no item.
     */
    public Item getStoreItem(int index) {
        return ClientConfig.storeItem(index);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
