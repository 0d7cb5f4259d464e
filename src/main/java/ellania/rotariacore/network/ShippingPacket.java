/*
 * Turns the accepted items in an open ItemMenu's form slots into score, one point per item, then
 * empties the form and tells the player the total. The record carries no data, so encode writes
 * nothing and decode only builds a new instance. handle does the work for the player passed in,
 * and does nothing when the open container is not an ItemMenu.
 */
package ellania.rotariacore.network;

import ellania.rotariacore.Config;
import ellania.rotariacore.ScoreboardSavedData;
import ellania.rotariacore.menus.ItemMenu;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ShippingPacket() {

    public static ShippingPacket decode(FriendlyByteBuf buf) {
        return new ShippingPacket();
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(ServerPlayer player) {
        if (player.containerMenu instanceof ItemMenu menu) {
            long totalItems = 0;
            List<Item> acceptedItems = Config.shippingItems;

            // Slots 0-8 are the input items (first 9 slots)
            for (int i = 0; i < ItemMenu.FORM_SLOTS; i++) {
                ItemStack stack = menu.getSlot(i).getItem();
                if (!stack.isEmpty() && isAccepted(stack, acceptedItems)) {
                    totalItems += stack.getCount();
                }
            }

            // Add to score
            ScoreboardSavedData data = ScoreboardSavedData.get(player.serverLevel());
            // addScore adds the count to the stored score in one call and records the profile
            // name; a total of 0 still goes through this call.
            data.addScore(player.getUUID(), totalItems, player.getGameProfile().getName());

            // Remove items
            for (int i = 0; i < ItemMenu.FORM_SLOTS; i++) {
                menu.getSlot(i).set(ItemStack.EMPTY);
            }
            menu.broadcastChanges();
            player.sendSystemMessage(Component.literal("Shipped items worth " + totalItems + " points!"));
        }
    }

    /**
     * Returns true at the first configured item the stack matches; an empty list matches nothing.
     */
    private static boolean isAccepted(ItemStack stack, List<Item> acceptedItems) {
        for (Item item : acceptedItems) {
            if (stack.is(item)) {
                return true;
            }
        }
        return false;
    }
}
