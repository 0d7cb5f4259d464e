/*
 * Keeps the restart vote tally in step with the server. A player who logs out loses their vote,
 * and when the server stops, the shared manager is reset.
 */
package ellania.rotariacore.voterestart;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

@EventBusSubscriber(modid = "rotariacore")
public class VoteRestartListener {

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        // Dropping the vote lowers the count that the ratio check compares against online players.
        VoteRestartManager.getInstance().removeVote(player.getUUID());
    }

    @SubscribeEvent
    public static void onServerShutdown(ServerStoppingEvent event) {
        VoteRestartManager.getInstance().cleanup();
    }
}
