/*
 * Checks the mod's setup paths on a booted host: first-login onboarding, data generation of the
 * root advancement, and reading the common TOML config with defaults and edits. It also checks
 * that key bindings, screens, renderers and the creative tab are registered. Config is read at
 * boot, so the config test restarts the launcher itself after editing the file.
 */
package ellania.rotariacore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ellania.rotariacore.blocks.LecturnMapBlockRenderer;
import ellania.rotariacore.client.renderer.ShippingFormRenderer;
import host.ClientSide;
import host.Console;
import host.HostLauncher;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SetupJobsTest extends HostTestBase {
    @Test
    void firstLoginIsOnboardedOnlyOnce() {
        List<String> out = run("join Alice");
        find(out, "[Alice] advancement made: Welcome to Rotaria");
        find(out, "[Alice] teleported to 0.5 64.0 0.5");
        run("Alice tp 5 70 5", "leave Alice", "restart");
        out = run("join Alice");
        absent(out, "advancement made");
        absent(out, "teleported");
        find(run("join Bob"), "[Bob] teleported to 0.5 64.0 0.5");
    }

    @Test
    void dataGenerationWritesTheRootAdvancementTheBuildShips(@TempDir Path dir) throws Exception {
        // Data generation writes into a temporary folder, and its root advancement is compared
        // with the copy on the test classpath, so generated and shipped data must match. The
        // impossible trigger means the advancement is granted only by code or commands.
        run("datagen " + dir);
        JsonObject json = JsonParser.parseString(
                Files.readString(dir.resolve("data/rotariacore/advancement/main/root.json"))).getAsJsonObject();
        assertEquals("advancement.rotariacore.welcome",
                json.getAsJsonObject("display").getAsJsonObject("title").get("translate").getAsString());
        assertEquals("minecraft:impossible",
                json.getAsJsonObject("criteria").getAsJsonObject("manual").get("trigger").getAsString());
        assertEquals(json, JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/data/rotariacore/advancement/main/root.json"))));
    }

    @Test
    void configFileIsWrittenWithDefaultsAndEditsAreReadOnNextBoot() throws Exception {
        Path toml = GAME_DIR.resolve("config/rotariacore-common.toml");
        String text = Files.readString(toml);
        // Each expected default is found as a line of the split file text.
        for (String line : List.of("storePrice1 = 100", "storeItem2 = \"minecraft:emerald\"", "spawnPosition = [0.5, 64.0, 0.5]"))
            find(List.of(text.split("\n")), line);
        assertEquals(100, Config.price1);
        Files.writeString(toml, text.replace("storePrice1 = 100", "storePrice1 = 7")
                .replace("\"minecraft:emerald\"", "\"nosuch:item\"")
                .replace("\"minecraft:carrot\"", "\"bogus:thing\"")
                .replace("[0.5, 64.0, 0.5]", "[10.5, 70.0, 2.5]"));
        // A new launcher is booted on the same folder so the edited file is read at startup. The
        // drain keeps its boot output out of the next run().
        host.shutdown();
        host = new HostLauncher(GAME_DIR);
        host.boot();
        Console.drain();
        assertEquals(7, Config.price1);
        // An unknown item id in a store slot becomes AIR. An unknown id in the shipping list is
        // dropped, leaving wheat and potato.
        assertEquals(Items.AIR, Config.storeItem2);
        assertEquals(List.of(Items.WHEAT, Items.POTATO), Config.shippingItems);
        find(run("join Alice"), "[Alice] teleported to 10.5 70.0 2.5");
    }

    @Test
    void clientKeysScreensAndRenderersAreRegistered() {
        run("join Alice", "Alice give rotariacore:shipping_form");
        find(run("key C"), "[Alice] screen opened: ShopScreen");
        run("close");
        find(run("key V"), "[Alice] screen opened: CapeSelectionScreen");
        run("close");
        find(run("Alice use"), "[Alice] screen opened: ItemScreen \"Shipping Form\"");
        // The renderer registered for the lectern map block entity and the shipping form's custom
        // item renderer are looked up through the host and checked by type.
        assertInstanceOf(LecturnMapBlockRenderer.class,
                EntityRenderersEvent.rendererFor(Rotariacore.LECTURN_MAP_BLOCK_ENTITY.get()).create(null));
        assertInstanceOf(ShippingFormRenderer.class, ClientSide.itemExtensions(Rotariacore.SHIPPING_FORM.get()).getCustomRenderer());
        assertTrue(Rotariacore.ROTARIA_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList()
                .containsAll(List.of(Rotariacore.PIZZA_CUTTER_AXE.get(), Rotariacore.SHIPPING_FORM.get())));
    }
}
