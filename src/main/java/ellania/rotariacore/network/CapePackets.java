/*
 * Defines three payloads that carry cape state, each pairing a Type id in the rotariacore
 * namespace with a StreamCodec. The handlers apply received payloads to CapeClientCache on the
 * client. Single and bulk syncs record which cape each player has equipped. The unlocked list is
 * filed under the local player's id. Every handler defers its work through the context's
 * enqueueWork instead of touching the cache directly on the network thread.
 */
package ellania.rotariacore.network;

import ellania.rotariacore.capes.client.CapeClientCache;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class CapePackets {

    // Single player cape sync
    public record CapeSyncPacket(UUID playerUUID, String capeId) implements CustomPacketPayload {
        public static final Type<CapeSyncPacket> TYPE = new Type<>(
                ResourceLocation.fromNamespaceAndPath("rotariacore", "cape_sync")
        );

        /**
         * The UUID travels as its UTF-8 string form, not as the 16 raw bytes the bulk codec
         * writes. A malformed string makes UUID.fromString throw while decoding.
         */
        public static final StreamCodec<ByteBuf, CapeSyncPacket> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8.map(UUID::fromString, UUID::toString),
                CapeSyncPacket::playerUUID,
                ByteBufCodecs.STRING_UTF8,
                CapeSyncPacket::capeId,
                CapeSyncPacket::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // Bulk cape sync
    public record CapeFullSyncPacket(Map<UUID, String> capeData) implements CustomPacketPayload {
        public static final Type<CapeFullSyncPacket> TYPE = new Type<>(
                ResourceLocation.fromNamespaceAndPath("rotariacore", "cape_full_sync")
        );

        // Custom stream codec for the map
        public static final StreamCodec<ByteBuf, CapeFullSyncPacket> STREAM_CODEC = new StreamCodec<ByteBuf, CapeFullSyncPacket>() {
            @Override
            public CapeFullSyncPacket decode(ByteBuf buf) {
                FriendlyByteBuf friendlyBuf = new FriendlyByteBuf(buf);
                // The layout is a VarInt entry count, then that many UUID and string pairs, in the
                // same order encode writes them.
                int size = friendlyBuf.readVarInt();
                Map<UUID, String> data = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    UUID uuid = friendlyBuf.readUUID();
                    String cape = friendlyBuf.readUtf();
                    // If the stream repeats a UUID, the later cape id replaces the earlier one in
                    // the map.
                    data.put(uuid, cape);
                }
                return new CapeFullSyncPacket(data);
            }

            @Override
            public void encode(ByteBuf buf, CapeFullSyncPacket packet) {
                FriendlyByteBuf friendlyBuf = new FriendlyByteBuf(buf);
                // For example, two entries are written as VarInt 2, then uuid, string, uuid,
                // string. HashMap iteration order does not matter because decode rebuilds a map.
                friendlyBuf.writeVarInt(packet.capeData.size());
                for (Map.Entry<UUID, String> entry : packet.capeData.entrySet()) {
                    friendlyBuf.writeUUID(entry.getKey());
                    friendlyBuf.writeUtf(entry.getValue());
                }
            }
        };

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public record UnlockedCapesPacket(List<String> unlockedCapes) implements CustomPacketPayload {
        public static final Type<UnlockedCapesPacket> TYPE = new Type<>(
                ResourceLocation.fromNamespaceAndPath("rotariacore", "unlocked_capes")
        );

        /**
         * The cape ids are sent as a length-prefixed list of UTF-8 strings.
         */
        public static final StreamCodec<ByteBuf, UnlockedCapesPacket> STREAM_CODEC =
                StreamCodec.composite(
                        ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()),
                        UnlockedCapesPacket::unlockedCapes,
                        UnlockedCapesPacket::new
                );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // ===== HANDLERS =====

    public static void handleCapeSync(CapeSyncPacket packet, IPayloadContext ctx) {
        // The cache is updated only inside enqueued work, after the handler itself has returned.
        ctx.enqueueWork(() -> {
            CapeClientCache.setEquippedCape(packet.playerUUID, packet.capeId);
        });
    }

    public static void handleFullCapeSync(CapeFullSyncPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Only the players listed in the packet are overwritten; players absent from it keep
            // whatever cape is already cached.
            for (Map.Entry<UUID, String> entry : packet.capeData.entrySet()) {
                CapeClientCache.setEquippedCape(entry.getKey(), entry.getValue());
            }
        });
    }

    public static void handleUnlockedCapesSync(UnlockedCapesPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Store the unlocked capes for the local player
            Minecraft mc = Minecraft.getInstance();
            // If the local player does not exist yet, the unlocked list is dropped rather than
            // stored.
            if (mc.player != null) {
                // The packet carries no player id, so the list is always filed under the local
                // player's UUID.
                CapeClientCache.setUnlockedCapes(mc.player.getUUID(), packet.unlockedCapes);
            }
        });
    }
}
