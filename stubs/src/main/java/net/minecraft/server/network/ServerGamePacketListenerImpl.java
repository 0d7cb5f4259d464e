// Stand-in for Minecraft (not served here): a player's connection on the server; payloads go through host.Net.
package net.minecraft.server.network;

import host.Net;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final MinecraftServer server;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** Sends a payload to this player's client (dropped unless it is this machine's client player). */
    public void send(CustomPacketPayload payload) { Net.sendToClient(player, payload); }

    public MinecraftServer getServer() { return server; }
}
