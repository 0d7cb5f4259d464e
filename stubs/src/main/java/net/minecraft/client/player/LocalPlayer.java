// Stand-in for Minecraft's local player (not served here): mirrors its ServerPlayer (same UUID, name, Inventory).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.level(), serverPlayer.getGameProfile());
        this.serverPlayer = serverPlayer;
        this.connection = new ClientPacketListener(serverPlayer);
    }

    /**
     * This returns the server player's own Inventory object, so a change shows on both sides at
     * once. Minecraft keeps a separate client copy that packets keep in step.
     */
    @Override
    public Inventory getInventory() { return serverPlayer.getInventory(); }

    @Override
    public void sendSystemMessage(Component message) {
        // The message only goes to the console log here, not to a chat display as in Minecraft.
        host.Console.line("[" + getGameProfile().getName() + "] chat: " + message.getString());
    }

    @Override
    public void closeContainer() {
        serverPlayer.closeContainer();
        containerMenu = inventoryMenu;
        Minecraft.getInstance().setScreen(null);
    }
}
