/*
 * End-to-end tests of capes on a booted host. Cape PNGs are written into the game's config folder
 * and commands are run as players or the console. Assertions read both the server-side CapeManager
 * and the client's CapeClientCache and texture manager. The local client sends through
 * NetworkSender, while another player's request goes through Net.sendToServer, and Net.flush
 * delivers queued packets before checks. A separate test round-trips each listed payload through
 * its stream codec.
 */
package ellania.rotariacore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ellania.rotariacore.capes.CapeManager;
import ellania.rotariacore.capes.client.CapeClientCache;
import ellania.rotariacore.capes.client.CapeTextureManager;
import ellania.rotariacore.network.CapePackets;
import ellania.rotariacore.network.CapeTexturePayload;
import ellania.rotariacore.network.NetworkHandler;
import ellania.rotariacore.network.NetworkSender;

import host.Net;
import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class CapeJobsTest extends HostTestBase {
    /**
     * Writes a blank 64x32 ARGB image as <id>.png into the capes config folder, creating the
     * folder first. It returns the path so a test can delete the file later.
     */
    static Path png(String id) throws Exception {
        Path dir = Files.createDirectories(GAME_DIR.resolve("config/rotariacore/capes"));
        Path file = dir.resolve(id + ".png");
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", file.toFile());
        return file;
    }

    /**
     * True only when the client cape manager reports the texture loaded and the game's texture
     * manager also holds it under rotariacore:capes/<id>, so a stale flag alone does not pass.
     */
    static boolean textureRegistered(String id) {
        return CapeTextureManager.isTextureLoaded(id) && Minecraft.getInstance().getTextureManager()
                .getTexture(ResourceLocation.fromNamespaceAndPath("rotariacore", "capes/" + id)) != null;
    }

    @Test
    void capeCommandsReloadListAndUnlockPngCapes() throws Exception {
        png("gold");
        Path red = png("red");
        // A non-PNG file and a PNG whose name contains a space sit beside the two valid capes, so
        // the expected count of 2 shows both are passed over.
        Files.writeString(red.resolveSibling("notes.txt"), "not a cape");
        png("Bad Name");
        // Alice joins as an operator, which reloading, listing all capes and unlocking require, as
        // the permission test below shows.
        run("join Alice op");
        find(run("Alice /reloadcapes"), "[Alice] chat: §aReloaded 2 capes");
        List<String> all = run("Alice /allcapes");
        find(all, "§egold");
        find(all, "§ered");
        List<String> out = run("Alice /unlockcape Alice gold");
        find(out, "[Alice] chat: Unlocked cape 'gold' for Alice");
        find(out, "[Alice] chat: §aYou unlocked the cape: §egold");
        out = run("Alice /listcapes");
        find(out, "=== Alice's Capes ===");
        find(out, "[Alice] chat: §egold");
        // Only unlocked capes are listed, so red, registered but never unlocked for Alice, must
        // not appear.
        absent(out, "red");
        // Deleting the file and reloading must shrink the registry to 1 and drop red from the full
        // list.
        Files.delete(red);
        find(run("Alice /reloadcapes"), "Reloaded 1 capes");
        absent(run("Alice /allcapes"), "red");
    }

    @Test
    void capesSyncOnJoinAndLeaveAndEquipIsBroadcast() throws Exception {
        png("gold");
        png("red");
        // Verbs without a player prefix run from the console.
        run("/reloadcapes", "join Alice", "join Bob", "/unlockcape Alice gold", "/unlockcape Bob red");
        UUID alice = player("Alice").getUUID(), bob = player("Bob").getUUID();
        // Both registered textures are already on the client here, before any cape has been
        // equipped.
        assertTrue(textureRegistered("gold") && textureRegistered("red"), "textures sent on join");
        assertEquals(List.of("gold"), CapeClientCache.getUnlockedCapes(alice));

        // Alice equips through the local client's sender, while Bob's request is injected on the
        // server as if his client sent it. The flush delivers both before the cache is read.
        NetworkSender.sendEquipCapeRequest("gold");
        Net.sendToServer(player("Bob"), new NetworkHandler.EquipCapeRequest(bob.toString(), "red"));
        Net.flush();
        assertEquals("gold", CapeClientCache.getEquippedCape(alice));
        assertEquals("red", CapeClientCache.getEquippedCape(bob));

        // Leaving must clear Bob's entry on the remaining client, and rejoining must send it out
        // again.
        run("leave Bob");
        assertNull(CapeClientCache.getEquippedCape(bob), "leaving drops the cape on other clients");
        run("join Bob");
        assertEquals("red", CapeClientCache.getEquippedCape(bob), "a rejoining player's cape reaches the others");
        // Alice is the player behind the local client, so her leaving logs the client out and
        // unloads the textures. Rejoining must restore both players' capes, her unlocked list and
        // the gold texture.
        run("leave Alice");
        assertNull(CapeClientCache.getEquippedCape(alice));
        assertFalse(textureRegistered("gold"), "client logout unloads textures");
        run("join Alice");
        assertEquals("gold", CapeClientCache.getEquippedCape(alice));
        assertEquals("red", CapeClientCache.getEquippedCape(bob));
        assertEquals(List.of("gold"), CapeClientCache.getUnlockedCapes(alice));
        assertTrue(textureRegistered("gold"));
    }

    @Test
    void capeScreenBrowsesEquipsAndUnequips() throws Exception {
        png("gold");
        png("red");
        run("/reloadcapes", "join Alice");
        UUID alice = player("Alice").getUUID();
        // V opens the cape screen. With nothing unlocked, a click at the equip button position
        // (380,380) must not send an equip.
        List<String> out = run("key V", "screen", "click 380 380");
        find(out, "screen opened: CapeSelectionScreen");
        find(out, "\"No capes unlocked\"");
        absent(out, "Equipping");
        run("close", "/unlockcape Alice gold", "/unlockcape Alice red");

        out = run("key V", "screen");
        // The title shows page / total and the cape id, and the texture is blitted. A MISSING
        // marker on the blit line would mean the texture never loaded.
        find(out, "\"1 / 2: gold\"");
        assertFalse(find(out, "blit rotariacore:capes/gold").contains("MISSING"));
        // With two capes, either arrow toggles between them. The click at 260,205 moves from gold
        // to red, 590,205 goes back to gold, and a second 590 click lands on red again before
        // 380,380 equips it.
        find(run("click 260 205", "screen"), "\"2 / 2: red\"");
        find(run("click 590 205", "screen"), "\"1 / 2: gold\"");
        find(run("click 590 205", "click 380 380"), "[Alice] chat: §aEquipping cape: §ered");
        // The equip is checked on the server manager and in the client cache, so both sides must
        // agree.
        assertEquals("red", CapeManager.require().getEquippedCape(alice));
        assertEquals("red", CapeClientCache.getEquippedCape(alice));

        // Reopening the screen starts on the equipped cape and marks it as equipped.
        out = run("close", "key V", "screen");
        find(out, "\"2 / 2: red\"");
        find(out, "\"(Equipped)\"");
        // The button at 460,380 unequips. The server then stores an empty string, while the client
        // cache drops the entry and returns null.
        find(run("click 460 380"), "[Alice] chat: §aUnequipped cape");
        assertEquals("", CapeManager.require().getEquippedCape(alice));
        assertNull(CapeClientCache.getEquippedCape(alice));
    }

    @Test
    void unlockedAndEquippedCapesSurviveRestart() throws Exception {
        png("gold");
        png("red");
        run("/reloadcapes", "join Alice", "/unlockcape Alice gold", "/unlockcape Alice red");
        // The [EQUIPPED] marker after the restart shows this client equip was applied and saved
        // along with both unlocks.
        NetworkSender.sendEquipCapeRequest("gold");
        run("restart", "join Alice");
        List<String> out = run("Alice /listcapes");
        find(out, "[Alice] chat: §a[EQUIPPED] §egold");
        find(out, "[Alice] chat: §ered");
        assertEquals("gold", CapeClientCache.getEquippedCape(player("Alice").getUUID()));
    }

    /**
     * Encodes the value into a fresh buffer with empty registry access and decodes it back. The
     * zero-readable-bytes check fails any codec whose decode reads less than its encode wrote.
     */
    static <T> T trip(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, T value) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
        codec.encode(buf, value);
        T back = codec.decode(buf);
        assertEquals(0, buf.readableBytes(), "bytes left by " + value);
        return back;
    }

    /**
     * Asserts the round-tripped value equals the original, relying on the type's equals.
     */
    static <T> void same(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, T value) {
        assertEquals(value, trip(codec, value));
    }

    @Test
    void everyDeclaredPayloadSurvivesItsStreamCodec() {
        // One fixed and one random UUID give the map packet two distinct keys.
        UUID a = UUID.fromString("0f1e2d3c-4b5a-6978-8796-a5b4c3d2e1f0"), b = UUID.randomUUID();
        same(NetworkHandler.ShippingRequest.STREAM_CODEC, new NetworkHandler.ShippingRequest(a.toString()));
        // Values are picked to stress encodings: a non-ASCII string, 300 above one byte,
        // 5_000_000_000L above the int range, a negative long and an empty cape id.
        same(NetworkHandler.OpenShopRequest.STREAM_CODEC, new NetworkHandler.OpenShopRequest("shop é"));
        same(NetworkHandler.OpenLeaderboardRequest.STREAM_CODEC, new NetworkHandler.OpenLeaderboardRequest("lb"));
        same(NetworkHandler.LeaderboardRequest.STREAM_CODEC, new NetworkHandler.LeaderboardRequest("x", 300));
        same(NetworkHandler.LeaderboardResponse.STREAM_CODEC,
                new NetworkHandler.LeaderboardResponse(List.of("Alice", "Bob"), List.of(5_000_000_000L, 0L)));
        same(NetworkHandler.PurchaseRequest.STREAM_CODEC, new NetworkHandler.PurchaseRequest("y", 4));
        same(NetworkHandler.PlayerScoreSync.STREAM_CODEC, new NetworkHandler.PlayerScoreSync(-7L));
        same(NetworkHandler.EquipCapeRequest.STREAM_CODEC, new NetworkHandler.EquipCapeRequest("z", "gold"));
        same(NetworkHandler.ConfigSync.STREAM_CODEC, new NetworkHandler.ConfigSync(List.of("minecraft:wheat", "minecraft:carrot"),
                "s1", "s2", "s3", "s4", "s5", 1, 2, 300, 4, 5));
        same(CapePackets.CapeSyncPacket.STREAM_CODEC, new CapePackets.CapeSyncPacket(a, ""));
        same(CapePackets.CapeFullSyncPacket.STREAM_CODEC, new CapePackets.CapeFullSyncPacket(Map.of(a, "gold", b, "red")));
        same(CapePackets.UnlockedCapesPacket.STREAM_CODEC, new CapePackets.UnlockedCapesPacket(List.of("gold", "red")));
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, -1};
        // The texture payload goes through trip rather than same and is checked field by field,
        // with the byte array compared by content.
        CapeTexturePayload tex = trip(CapeTexturePayload.STREAM_CODEC, new CapeTexturePayload(b, "gold", bytes));
        assertEquals(b, tex.playerId());
        assertEquals("gold", tex.capeId());
        assertArrayEquals(bytes, tex.textureData());
    }

    @Test
    void capeCommandsCheckPermissionsAndArguments() throws Exception {
        // The capes folder exists but is empty, so the first reload reports 0 and listing all
        // capes is an error.
        Files.createDirectories(GAME_DIR.resolve("config/rotariacore/capes"));
        run("join Alice", "join Bob op");
        find(run("Bob /reloadcapes"), "Reloaded 0 capes");
        find(run("Bob /allcapes"), "[Bob] error: No capes registered");
        png("gold");
        run("Bob /reloadcapes");
        find(run("Bob /unlockcape Alice nope"), "[Bob] error: Cape not found: nope");
        // Alice is not an operator here, so each of these commands, including listing another
        // player's capes, must answer with an error.
        for (String cmd : List.of("/unlockcape Alice gold", "/reloadcapes", "/allcapes", "/listcapes Bob"))
            find(run("Alice " + cmd), "[Alice] error:");
        find(run("Alice /listcapes"), "[Alice] chat: Alice has no capes unlocked.");
        // The console has no player whose capes could be listed, so the bare command fails.
        find(run("/listcapes"), "[CONSOLE] error:");

        // A client equip of a cape Alice never unlocked is refused in chat. Her server-side
        // equipped cape stays the empty string.
        NetworkSender.sendEquipCapeRequest("gold");
        find(run(), "[Alice] chat: §cYou don't have this cape unlocked!");
        assertEquals("", CapeManager.require().getEquippedCape(player("Alice").getUUID()));
    }
}
