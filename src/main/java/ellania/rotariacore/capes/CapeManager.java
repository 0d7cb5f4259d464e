/*
 * Server-side cape state, kept as one static instance between server start and reset. Unlock and
 * equip requests are checked against CapeRegistry and the player's ownership, then written to the
 * CapeSavedData of the bound level. Equips and departures go out to all online players as a
 * CapeSyncPacket, where an empty id means no cape. A joining player is sent each registered cape
 * file as raw bytes, their unlocked list, and a map of capes equipped by online players.
 */
package ellania.rotariacore.capes;

import ellania.rotariacore.nbt.capes.CapeSavedData;
import ellania.rotariacore.network.CapePackets;
import ellania.rotariacore.network.CapeTexturePayload;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;

public class CapeManager {

  private static final Logger LOGGER = LogUtils.getLogger();
  @Nullable
  private static CapeManager instance;

  private final ServerLevel serverLevel;

  private CapeManager(ServerLevel level) {
    this.serverLevel = level;
  }

  public static void initialize(ServerLevel level) {
    instance = new CapeManager(level);
    LOGGER.info("CapeManager initialized");
  }

  public static void reset() {
    instance = null;
    LOGGER.info("CapeManager reset");
  }

  @Nullable
  public static CapeManager getInstance() {
    return instance;
  }

  /**
   * For callers that cannot proceed without cape state; the event handlers use getInstance and
   * check for null instead.
   */
  public static CapeManager require() {
    if (instance == null) {
      throw new IllegalStateException("CapeManager not initialized! Server may not be running.");
    }
    return instance;
  }

  // save

  private CapeSavedData getSaveData() {
    // Fetched on every call rather than held in a field.
    return CapeSavedData.get(serverLevel);
  }

  // broadcasting 

  public void broadcastCapeChange(UUID playerUUID, String capeId) {
    // Returns quietly when the level has no server, so no packet is built.
    if (serverLevel.getServer() == null) return;

    CapePackets.CapeSyncPacket packet = new CapePackets.CapeSyncPacket(playerUUID, capeId);

    for (ServerPlayer player : serverLevel.getServer().getPlayerList().getPlayers()) {
      player.connection.send(packet);
    }
  }

  public void broadcastPlayerLeft(UUID playerUUID) {
    if (serverLevel.getServer() == null) return;

    // The empty cape id is the same signal an unequip sends, so clients treat a departed player as
    // wearing nothing.
    CapePackets.CapeSyncPacket packet = new CapePackets.CapeSyncPacket(playerUUID, "");

    for (ServerPlayer player : serverLevel.getServer().getPlayerList().getPlayers()) {
      player.connection.send(packet);
    }
  }

  // texture

  private void sendCapeTextureToPlayer(ServerPlayer player, String capeId) {
    // The id maps to <id>.png in the capes directory; a missing file is logged and skipped, and
    // the player gets no texture for it.
    Path capeFile = CapeRegistry.getCapeFile(capeId);

    if (!Files.exists(capeFile)) {
      LOGGER.warn("Cape file not found: {}", capeFile);
      return;
    }

    try {
      // The file's bytes go unchanged into one payload, together with the receiver's UUID and the
      // cape id.
      byte[] textureData = Files.readAllBytes(capeFile);
      CapeTexturePayload payload = new CapeTexturePayload(player.getUUID(), capeId, textureData);
      player.connection.send(payload);
      LOGGER.debug("Sent cape texture '{}' to player {}", capeId, player.getName().getString());
    } catch (IOException e) {
      // A read failure only skips this cape; the caller's loop moves on to the remaining ids.
      LOGGER.error("Failed to send cape texture: {}", capeId, e);
    }
  }

  private void sendAllCapeTexturesToPlayer(ServerPlayer player) {
    // Sends every registered cape, not only the player's unlocked ones, so capes worn by others
    // can be shown too.
    for (String capeId : CapeRegistry.getAllCapeIds()) {
      sendCapeTextureToPlayer(player, capeId);
    }
  }

  public void syncUnlockedCapesToPlayer(ServerPlayer player) {
    List<String> unlockedCapes = getUnlockedCapes(player.getUUID());
    CapePackets.UnlockedCapesPacket packet = new CapePackets.UnlockedCapesPacket(unlockedCapes);
    player.connection.send(packet);
  }

  public void syncAllCapesToPlayer(ServerPlayer player) {
    if (serverLevel.getServer() == null) {
      return;
    }

    // Order: textures first, then this player's unlocked list, then the equipped map of online
    // players.
    sendAllCapeTexturesToPlayer(player);
    syncUnlockedCapesToPlayer(player);

    Map<UUID, String> allCapes = new HashMap<>();
    for (ServerPlayer onlinePlayer : serverLevel.getServer().getPlayerList().getPlayers()) {
      String equipped = getEquippedCape(onlinePlayer.getUUID());
      // Null or empty values mean no cape, so those players are left out of the map rather than
      // sent with an empty id.
      if (equipped != null && !equipped.isEmpty()) {
        allCapes.put(onlinePlayer.getUUID(), equipped);
      }
    }

    CapePackets.CapeFullSyncPacket packet = new CapePackets.CapeFullSyncPacket(allCapes);
    player.connection.send(packet);
  }

  // cape access/equip

  public void unlockCape(UUID playerUUID, String capeId) {
    if (!CapeRegistry.isValidCape(capeId)) {
      LOGGER.warn("Attempted to unlock invalid cape: {}", capeId);
      return;
    }
    getSaveData().unlockCape(playerUUID, capeId);
    LOGGER.debug("Unlocked cape '{}' for player {}", capeId, playerUUID);
  }

  public void equipCape(UUID playerUUID, String capeId) {
    // empty is valid for unequip
    if (!capeId.isEmpty() && !hasCape(playerUUID, capeId)) {
      LOGGER.warn("Player {} tried to equip cape '{}' they don't own", playerUUID, capeId);
      return;
    }

    if (!capeId.isEmpty() && !CapeRegistry.isValidCape(capeId)) {
      LOGGER.warn("Attempted to equip invalid cape: {}", capeId);
      return;
    }

    // Saved only after both checks pass; the broadcast then reaches every online player, including
    // the one who equipped it.
    getSaveData().equipCape(playerUUID, capeId);
    broadcastCapeChange(playerUUID, capeId);
    LOGGER.debug("Player {} equipped cape '{}'", playerUUID, capeId.isEmpty() ? "(none)" : capeId);
  }

  public String getEquippedCape(UUID playerUUID) {
    return getSaveData().getEquippedCape(playerUUID);
  }

  public List<String> getUnlockedCapes(UUID playerUUID) {
    return getSaveData().getUnlockedCapes(playerUUID);
  }

  public boolean hasCape(UUID playerUUID, String capeId) {
    return getSaveData().hasCape(playerUUID, capeId);
  }
}
