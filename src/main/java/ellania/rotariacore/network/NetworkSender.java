/*
 * Client-side helpers that build request payloads for the local player and send them over its
 * connection. Each sender returns without sending when no local player exists, and fills senderId
 * with the player's UUID string. The shop and leaderboard openers also save the mouse position
 * while a screen is open, so restoreCursorPosition can later move the cursor back there once.
 */
package ellania.rotariacore.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.lwjgl.glfw.GLFW;

public class NetworkSender {
    
    /**
     * -1 means nothing is saved; GLFW cursor positions inside the window are non-negative, so the
     * sentinel cannot clash with a real position.
     */
    private static double lastMouseX = -1, lastMouseY = -1;

    public static void sendShippingRequest() {
        LocalPlayer player = Minecraft.getInstance().player;
        // The player is null when no world is loaded, so nothing is sent then.
        if (player == null) return;
        
        NetworkHandler.ShippingRequest packet = new NetworkHandler.ShippingRequest(player.getUUID().toString());
        player.connection.send(packet);
    }

    public static void sendOpenShopPacket() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        
            // Save cursor position before opening shop
            Minecraft mc = Minecraft.getInstance();
            // The position is saved only while a screen is open; otherwise any earlier saved value
            // stays in place.
            if (mc.screen != null) {
                lastMouseX = mc.mouseHandler.xpos();
                lastMouseY = mc.mouseHandler.ypos();
            }
            
            player.connection.send(new NetworkHandler.OpenShopRequest(player.getUUID().toString()));
    }

    public static void sendOpenLeaderboardPacket() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        
            // Save cursor position before opening leaderboard
            Minecraft mc = Minecraft.getInstance();
            if (mc.screen != null) {
                lastMouseX = mc.mouseHandler.xpos();
                lastMouseY = mc.mouseHandler.ypos();
            }
            
            player.connection.send(new NetworkHandler.OpenLeaderboardRequest(player.getUUID().toString()));
    }
    
    /**
     * count is passed as given, and the server decides how many entries to return.
     */
    public static void sendLeaderboardRequest(int count) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        
        NetworkHandler.LeaderboardRequest packet = new NetworkHandler.LeaderboardRequest(player.getUUID().toString(), count);
        player.connection.send(packet);
    }
    
    public static void sendPurchaseRequest(int itemSlot) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        
        NetworkHandler.PurchaseRequest packet = new NetworkHandler.PurchaseRequest(player.getUUID().toString(), itemSlot);
        player.connection.send(packet);
    }
    
    // Restore cursor position
    public static void restoreCursorPosition() {
            // Both coordinates must have been saved before the cursor is moved.
            if (lastMouseX >= 0 && lastMouseY >= 0) {
                Minecraft mc = Minecraft.getInstance();
                GLFW.glfwSetCursorPos(mc.getWindow().getWindow(), lastMouseX, lastMouseY);
                // Clearing the saved values makes restoring a one-shot: a second call does nothing
                // until an opener saves again.
                lastMouseX = -1;
                lastMouseY = -1;
            }
    }

    public static void sendEquipCapeRequest(String capeId) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        
        NetworkHandler.EquipCapeRequest packet = new NetworkHandler.EquipCapeRequest(player.getUUID().toString(), capeId);
        player.connection.send(packet);
    }
}
