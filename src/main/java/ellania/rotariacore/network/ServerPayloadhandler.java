/*
 * Server-side handlers for client requests in a points shop and shipping system, where points live
 * in ScoreboardSavedData keyed by player UUID. Each handler defers its body with enqueueWork and
 * takes the sending player from the context, doing nothing when there is none. Shipping turns
 * accepted items in an open ItemMenu into points, a purchase spends points on one of five
 * configured store items, and the leaderboard reads the same saved scores. Score changes go back
 * to the client as PlayerScoreSync, and config values go out through sendConfigSync before the
 * shop or leaderboard menu opens.
 */
package ellania.rotariacore.network;

import ellania.rotariacore.Config;
import ellania.rotariacore.ScoreboardSavedData;
import ellania.rotariacore.capes.CapeManager;
import ellania.rotariacore.menus.ItemMenu;
import ellania.rotariacore.menus.LeaderboardMenu;
import ellania.rotariacore.menus.ShopMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadhandler {
    /**
     * Counts every item in the form slots of the player's open ItemMenu that matches the
     * configured shipping list, adds that count to the saved score, then empties only the slots
     * that were counted.
     */
    public static void handleShipping(NetworkHandler.ShippingRequest request, IPayloadContext ctx) {
        // enqueueWork runs the lambda on the main server thread, so the menu and the saved data
        // are touched on the thread that owns them rather than on the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) ctx.player();
            if (player == null) return;

            AbstractContainerMenu container = player.containerMenu;
            if (container instanceof ItemMenu menu) {
                long total = 0;
                boolean hasValidItems = false;
                // Records which slots were counted, so the clearing pass below removes exactly
                // those stacks and leaves any unaccepted stack in the form.
                boolean[] shipped = new boolean[ItemMenu.FORM_SLOTS];
                List<Item> acceptedItems = Config.shippingItems;

                // Calculate total items from slots 0-8
                for (int i = 0; i < ItemMenu.FORM_SLOTS; i++) {
                    ItemStack stack = menu.getSlot(i).getItem();
                    if (!stack.isEmpty()) {
                        // Check if item is in the accepted list
                        boolean accepted = false;
                        // Linear scan of the configured list; an empty list accepts nothing, so
                        // every shipment then ends in the rejection branch below.
                        for (Item item : acceptedItems) {
                            if (stack.is(item)) {
                                accepted = true;
                                break;
                            }
                        }

                        if (accepted) {
                            // Counts items, not stacks: 64 accepted items in slot 0 plus 10 in
                            // slot 3 give a total of 74 points, and both slots are marked for
                            // clearing.
                            total += stack.getCount();
                            hasValidItems = true;
                            shipped[i] = true;
                        }
                    }
                }

                // Returns before touching the score when nothing matched, so an empty form or one
                // holding only unaccepted items changes no data.
                if (!hasValidItems) {
                    player.playNotifySound(SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 1, 1);
                    player.sendSystemMessage(Component.literal("No valid items to ship!"));
                    return;
                }

                // Add to player's score
                ScoreboardSavedData data = ScoreboardSavedData.get(player.serverLevel());
                // Read-modify-write through getScore and setScore; setScore also stores the
                // current profile name, which is the name the leaderboard later sends.
                long current = data.getScore(player.getUUID());
                data.setScore(player.getUUID(), current + total, player.getGameProfile().getName());

                // Clear the shipped input slots; other items stay in the form
                for (int i = 0; i < ItemMenu.FORM_SLOTS; i++) {
                    if (shipped[i]) menu.getSlot(i).set(ItemStack.EMPTY);
                }

                // Pushes the emptied slots to the client; without it the client would still show
                // the shipped stacks.
                menu.broadcastChanges();

                player.playNotifySound(SoundEvents.UI_CARTOGRAPHY_TABLE_TAKE_RESULT, SoundSource.PLAYERS, 1, 1.2f);
                player.sendSystemMessage(Component.literal("Shipped " + total + " items! Score updated."));
            } else {
                // Reached when the player's open container is not an ItemMenu, so nothing is
                // counted or cleared.
                player.sendSystemMessage(Component.literal("You are not shipping items."));
            }
        });
    }

    /**
     * Sends config, opens a ShopMenu titled "Shop", then sends the player's current score as a
     * PlayerScoreSync.
     */
    public static void handleOpenShop(NetworkHandler.OpenShopRequest req, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) ctx.player();
            if (player == null) return;

            // Send config first
            sendConfigSync(player);

            // Open the shop GUI
            player.openMenu(new SimpleMenuProvider(
                    (id, inv, p) -> new ShopMenu(id, inv),
                    Component.literal("Shop")
            ));

            // Sync player's score to the client
            ScoreboardSavedData data = ScoreboardSavedData.get(player.serverLevel());
            // The score is sent after openMenu, so it follows the menu-open packet on the same
            // connection.
            long score = data.getScore(player.getUUID());
            player.connection.send(new NetworkHandler.PlayerScoreSync(score));
        });
    }

    /**
     * Same config-then-open sequence as the shop but with no score sync; the rankings are sent
     * only when a separate LeaderboardRequest arrives.
     */
    public static void handleOpenLeaderboard(NetworkHandler.OpenLeaderboardRequest req, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) ctx.player();
            if (player == null) return;

            // Send config first
            sendConfigSync(player);

            // Open the leaderboard GUI
            player.openMenu(new SimpleMenuProvider(
                    (id, inv, p) -> new LeaderboardMenu(id, inv),
                    Component.literal("Leaderboard")
            ));
        });
    }

    public static void handleLeaderboardRequest(NetworkHandler.LeaderboardRequest req, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) ctx.player();
            if (player == null) return;

            ScoreboardSavedData data = ScoreboardSavedData.get(player.serverLevel());

            // Get all player data and sort by score
            Map<UUID, ScoreboardSavedData.PlayerScore> allPlayerData = data.getAllPlayerData();
            // Copies the entries into a list so they can be sorted without changing the saved map;
            // the reversed Long.compare orders highest score first, and because List.sort is
            // stable, tied scores keep the map's iteration order.
            List<Map.Entry<UUID, ScoreboardSavedData.PlayerScore>> sortedPlayers =
                    new ArrayList<>(allPlayerData.entrySet());

            // Sort by score descending (highest first)
            sortedPlayers.sort((a, b) -> Long.compare(b.getValue().score, a.getValue().score));

            // Get top players up to the requested count
            int limit = req.fetchCount();
            List<String> topNames = new ArrayList<>();
            List<Long> topScores = new ArrayList<>();

            // Capped by both the requested count and the number of players: a fetchCount of 10
            // with 3 stored players sends 3 entries, and a count of zero or less sends two empty
            // lists.
            for (int i = 0; i < Math.min(limit, sortedPlayers.size()); i++) {
                Map.Entry<UUID, ScoreboardSavedData.PlayerScore> entry = sortedPlayers.get(i);
                // Names and scores go into two parallel lists of equal length, where index i in
                // one matches index i in the other.
                topNames.add(entry.getValue().name);
                topScores.add(entry.getValue().score);
            }

            // Send leaderboard data to client
            player.connection.send(new NetworkHandler.LeaderboardResponse(topNames, topScores));
        });
    }

    /**
     * Checks the slot number, looks up that slot's item and price in Config, checks the balance,
     * deducts the price and gives one of the item.
     */
    public static void handlePurchase(NetworkHandler.PurchaseRequest req, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) ctx.player();
            if (player == null) return;

            int itemSlot = req.itemSlot();
            // Only slots 1 to 5 map to store entries, and anything else is rejected before the
            // switch.
            if (itemSlot < 1 || itemSlot > 5) {
                player.sendSystemMessage(Component.literal("Invalid item!"));
                return;
            }

            // Get the item and price based on slot
            Item item = null;
            int price = 0;

            switch (itemSlot) {
                case 1: item = Config.storeItem1; price = Config.price1; break;
                case 2: item = Config.storeItem2; price = Config.price2; break;
                case 3: item = Config.storeItem3; price = Config.price3; break;
                case 4: item = Config.storeItem4; price = Config.price4; break;
                case 5: item = Config.storeItem5; price = Config.price5; break;
            }

            // An unset or air store entry counts as not for sale, and this check runs before any
            // points are read or spent.
            if (item == null || item == Items.AIR) {
                player.sendSystemMessage(Component.literal("This item is not available!"));
                player.playNotifySound(SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 1, 1);
                return;
            }

            ScoreboardSavedData data = ScoreboardSavedData.get(player.serverLevel());
            long currentScore = data.getScore(player.getUUID());

            // A balance equal to the price is enough: a score of 30 and a price of 30 buys the
            // item and leaves 0.
            if (currentScore < price) {
                player.sendSystemMessage(Component.literal("Not enough points! Need " + price + ", you have " + currentScore));
                player.playNotifySound(SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 1, 1);
                return;
            }

            // Deduct points
            data.setScore(player.getUUID(), currentScore - price, player.getGameProfile().getName());

            // Give item
            ItemStack stack = new ItemStack(item, 1);
            // When Inventory.add returns false, the stack is dropped at the player instead, so a
            // full inventory does not block the purchase after the points are taken.
            boolean added = player.getInventory().add(stack);
            if (!added) {
                player.drop(stack, false);
            }

            player.sendSystemMessage(Component.literal("Purchased " + new ItemStack(item).getHoverName().getString() + " for " + price + " points!"));
            player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1, 1);

            // Sync updated score back to client
            long newScore = currentScore - price;
            // Computed from the values read earlier rather than read again from storage: a score
            // of 50 and a price of 30 sends 20, the same value setScore wrote.
            player.connection.send(new NetworkHandler.PlayerScoreSync(newScore));
        });
    }

    /**
     * An empty cape id unequips, and any other id is equipped only if CapeManager reports that the
     * player owns it; otherwise the player gets a chat message and nothing changes. With no
     * manager instance, the request is dropped without a message.
     */
    public static void handleEquipCape(NetworkHandler.EquipCapeRequest req, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) ctx.player();
            if (player == null) return;

            CapeManager manager = CapeManager.getInstance();
            if (manager == null) return;

            String capeId = req.capeId();

            if (capeId.isEmpty()) {
                // Unequip cape
                manager.equipCape(player.getUUID(), "");
            } else {
                // Check if player owns this cape
                if (!manager.hasCape(player.getUUID(), capeId)) {
                    player.sendSystemMessage(Component.literal("§cYou don't have this cape unlocked!"));
                    return;
                }

                // Equip the cape
                manager.equipCape(player.getUUID(), capeId);
            }
        });
    }

    /**
     * Reads every value from Config.CONFIG at call time, so the player gets the values current
     * when the menu opens; the shipping item list is copied into a new ArrayList before it goes
     * into the packet.
     */
    public static void sendConfigSync(ServerPlayer player) {
        NetworkHandler.ConfigSync packet = new NetworkHandler.ConfigSync(
                new ArrayList<>(Config.CONFIG.SHIPPING_ITEMS.get()),
                Config.CONFIG.STORE_ITEM_1.get(),
                Config.CONFIG.STORE_ITEM_2.get(),
                Config.CONFIG.STORE_ITEM_3.get(),
                Config.CONFIG.STORE_ITEM_4.get(),
                Config.CONFIG.STORE_ITEM_5.get(),
                Config.CONFIG.STORE_PRICE_1.get(),
                Config.CONFIG.STORE_PRICE_2.get(),
                Config.CONFIG.STORE_PRICE_3.get(),
                Config.CONFIG.STORE_PRICE_4.get(),
                Config.CONFIG.STORE_PRICE_5.get()
        );
        player.connection.send(packet);
    }
}
