/*
 * Ties server and client lifecycle events to the cape system. Server start creates the CapeManager
 * for the overworld and server stop clears it; the player handlers do nothing while no manager
 * exists. On login, the joiner gets every cape texture, their unlocked list and the online
 * players' equipped capes, and then all online players get the joiner's equipped cape. On logout,
 * players are sent an empty cape id for the leaver. On the client, logging out clears cached cape
 * data and unloads cape textures.
 */
package ellania.rotariacore.capes;

import ellania.rotariacore.capes.client.CapeClientCache;
import ellania.rotariacore.capes.client.CapeTextureManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

@EventBusSubscriber(modid = "rotariacore")
public class CapeEvents {

  // server events

  @SubscribeEvent
  public static void onServerStarting(ServerStartingEvent event) {
    ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);
    if (overworld != null) {
      // The manager is bound to the overworld, whose saved data holds all cape state.
      CapeManager.initialize(overworld);
    }
  }

  @SubscribeEvent
  public static void onServerStopping(ServerStoppingEvent event) {
    CapeManager.reset();
  }

  @SubscribeEvent
  public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
    if (event.getEntity() instanceof ServerPlayer player) {
      CapeManager manager = CapeManager.getInstance();
      if (manager != null) {
        manager.syncAllCapesToPlayer(player);
        // The players already online learn the joiner's saved cape.
        manager.broadcastCapeChange(player.getUUID(), manager.getEquippedCape(player.getUUID()));
      }
    }
  }

  @SubscribeEvent
  public static void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
    if (event.getEntity() instanceof ServerPlayer player) {
      CapeManager manager = CapeManager.getInstance();
      if (manager != null) {
        manager.broadcastPlayerLeft(player.getUUID());
      }
    }
  }

  // client events

  @EventBusSubscriber(modid = "rotariacore", value = Dist.CLIENT)
  public static class ClientEvents {
    
    @SubscribeEvent
    public static void onClientDisconnect(ClientPlayerNetworkEvent.LoggingOut event) {
      CapeClientCache.clear();
      CapeTextureManager.unloadAll();
    }
  }
}
