// Stand-in for Minecraft (not served here): a player's connection on the server; payloads go through host.Net.
package net.minecraft.server.network;

import host.Net;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void send(CustomPacketPayload payload) { Net.sendToClient(player, payload); }
}
