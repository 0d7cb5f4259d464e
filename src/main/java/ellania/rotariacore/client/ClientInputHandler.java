/*
 * Turns key presses into actions on the client: once a local player exists, the shop key sends an
 * open-shop packet and the capes key opens the cape selection screen.
 */
package ellania.rotariacore.client;

import ellania.rotariacore.capes.client.gui.CapeSelectionScreen;
import ellania.rotariacore.events.ClientEvents;
import ellania.rotariacore.network.NetworkSender;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;

@EventBusSubscriber(modid = "rotariacore", value = Dist.CLIENT)
public class ClientInputHandler {
    @SubscribeEvent
    public static void onKeyPressed(InputEvent.Key event) {
        if (Minecraft.getInstance().player == null) {
            return;
        }

        // consumeClick uses up one queued press, so each press triggers its action only once.
        if (ClientEvents.OPEN_SHOP_KEY.consumeClick()) {
            NetworkSender.sendOpenShopPacket();
        }

        if (ClientEvents.OPEN_CAPES_KEY.consumeClick()) {
            Minecraft.getInstance().setScreen(new CapeSelectionScreen(Minecraft.getInstance().screen));
        }
    }
}
