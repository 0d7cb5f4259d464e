/*
 * Client-only mod-bus subscriber that links the shop, leaderboard and shipping menu types to their
 * screen classes and builds two key mappings when key registration fires. The key fields stay null
 * until registerKeys runs, so any client code that reads them must run after that event.
 */
package ellania.rotariacore.events;

import ellania.rotariacore.Rotariacore;
import ellania.rotariacore.client.screens.ItemScreen;
import ellania.rotariacore.client.screens.LeaderboardScreen;
import ellania.rotariacore.client.screens.ShopScreen;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "rotariacore", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientEvents {
    /**
     * Assigned only inside registerKeys, and null before the key registration event has fired.
     */
    public static KeyMapping OPEN_SHOP_KEY;
    public static KeyMapping OPEN_CAPES_KEY;

    @SubscribeEvent
    public static void registerMenuScreens(RegisterMenuScreensEvent event) {
        event.register(Rotariacore.SHOP_MENU.get(), ShopScreen::new);
        event.register(Rotariacore.LEADERBOARD_MENU.get(), LeaderboardScreen::new);
        event.register(Rotariacore.SHIPPING_MENU.get(), ItemScreen::new);
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // The defaults are C for the shop key and V for the capes key, both in one shared
        // category; players can rebind them in the controls menu.
        OPEN_SHOP_KEY = new KeyMapping("key.rotariacore.openshop", InputConstants.KEY_C, "key.categories.rotariacore");
        OPEN_CAPES_KEY = new KeyMapping("key.rotariacore.opencapes", InputConstants.KEY_V, "key.categories.rotariacore");
        event.register(OPEN_SHOP_KEY);
        event.register(OPEN_CAPES_KEY);
    }
}
