/*
 * Applies server responses on the client's main thread. Leaderboard and score packets only update
 * a matching screen if it is open when the work runs, and nothing is kept for later. The config
 * packet pushes the synced shipping items, five store items and five prices into ClientConfig.
 */
package ellania.rotariacore.network;

import ellania.rotariacore.ClientConfig;
import ellania.rotariacore.client.screens.LeaderboardScreen;
import ellania.rotariacore.client.screens.ShopScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientPayloadhandler {
    public static void handleLeaderboardResponse(NetworkHandler.LeaderboardResponse response, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Screen currentScreen = Minecraft.getInstance().screen;

            // A LeaderboardScreen takes priority; if neither screen type is open, the response is
            // discarded.
            if (currentScreen instanceof LeaderboardScreen leaderboardScreen) {
                // Update the leaderboard screen with the received data
                leaderboardScreen.updateScores(response.names(), response.scores());
            } else if (currentScreen instanceof ShopScreen shopScreen) {
                // Update the shop screen's leaderboard data
                shopScreen.updateLeaderboardData(response.names(), response.scores());
            }
        });
    }

    public static void handlePlayerScoreSync(NetworkHandler.PlayerScoreSync response, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Screen currentScreen = Minecraft.getInstance().screen;

            // A score sync only has an effect while a ShopScreen is the current screen.
            if (currentScreen instanceof ShopScreen shopScreen) {
                shopScreen.updatePlayerScore(response.score());
            }
        });
    }

    public static void handleConfigSync(NetworkHandler.ConfigSync packet, IPayloadContext ctx) {
        // The store items and prices are passed by position, so their order must match the
        // parameter order of ClientConfig.updateFromServer.
        ctx.enqueueWork(() -> {
            // Update client config with server values
            ClientConfig.updateFromServer(
                    packet.shippingItems(),
                    packet.storeItem1(), packet.storeItem2(), packet.storeItem3(),
                    packet.storeItem4(), packet.storeItem5(),
                    packet.price1(), packet.price2(), packet.price3(),
                    packet.price4(), packet.price5()
            );

            // The message goes to standard output, not to a logger.
            System.out.println("Client config synced from server!");
        });
    }
}
