// Stand-in for Minecraft's client connection (not served here): payloads go to the server in this process.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final ServerPlayer sender;

    public ClientPacketListener(ServerPlayer sender) { this.sender = sender; }

    public void send(CustomPacketPayload payload) { host.Net.sendToServer(sender, payload); }
}
