/*
 * Menu type behind the leaderboard screen, created from the registered LEADERBOARD_MENU type.
 * Shift-click moving has nowhere to go, so it returns the empty stack. stillValid returns true, so
 * the validity check never closes the menu.
 */
package ellania.rotariacore.menus;

import ellania.rotariacore.Rotariacore;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The leaderboard has no slots; its rows arrive as LeaderboardResponse packets.
 */
public class LeaderboardMenu extends AbstractContainerMenu {

    public LeaderboardMenu(int containerId, Inventory playerInventory) {
        super(Rotariacore.LEADERBOARD_MENU.get(), containerId);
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
