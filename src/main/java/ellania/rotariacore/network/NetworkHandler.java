/*
 * Declares the mod's custom network payloads and registers each one with its wire codec and
 * handler when NeoForge fires the payload registration event. Each payload is a record with a
 * fixed Type id under the "rotariacore" namespace and a StreamCodec that writes its fields in a
 * set order; decoding reads them back in that same order. Requests from the client go to
 * ServerPayloadhandler. Syncs from the server go to ClientPayloadhandler, to CapePackets, or to an
 * inline lambda that hands texture bytes to CapeTextureManager.
 */
package ellania.rotariacore.network;

import ellania.rotariacore.capes.client.CapeTextureManager;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Listens on the mod event bus because RegisterPayloadHandlersEvent is posted there; on the game
 * bus, register would never run and no payload type would be known.
 */
@EventBusSubscriber(modid = "rotariacore", bus = EventBusSubscriber.Bus.MOD)
public class NetworkHandler {

    /**
     * Every payload that either side sends or receives must be registered here, since a type
     * without a registered codec cannot be encoded or decoded.
     */
    @SubscribeEvent 
    public static void register(final RegisterPayloadHandlersEvent event) {
        // The "1" is the protocol version for this registrar; client and server must register the
        // same version for these payloads to be accepted.
        final PayloadRegistrar registrar = event.registrar("1");

        // Registered in both directions, but the client half of the DirectionalPayloadHandler is
        // empty, so only a copy arriving at the server triggers any work.
        registrar.playBidirectional(
            ShippingRequest.TYPE,
            ShippingRequest.STREAM_CODEC,
            new DirectionalPayloadHandler<>(
                (payload, context) -> {}, // Client side: no handling
                (payload, context) -> ServerPayloadhandler.handleShipping(payload, context)
            )
        );
        // Load-time trace to standard output, printing for example "REGISTERED PACKET:
        // rotariacore:shipping_request".
        System.out.println("REGISTERED PACKET: " + ShippingRequest.TYPE.id());

        // Same bidirectional pattern as the shipping request: an empty client half, and the server
        // half opens the shop.
        registrar.playBidirectional(
            OpenShopRequest.TYPE,
            OpenShopRequest.STREAM_CODEC,
            new DirectionalPayloadHandler<>(
                (payload, context) -> {}, // Client side: no handling
                (payload, context) -> ServerPayloadhandler.handleOpenShop(payload, context)
            )
        );

        // Same pattern again; only the server half acts, by opening the leaderboard.
        registrar.playBidirectional(
            OpenLeaderboardRequest.TYPE,
            OpenLeaderboardRequest.STREAM_CODEC,
            new DirectionalPayloadHandler<>(
                (payload, context) -> {}, // Client side: no handling
                (payload, context) -> ServerPayloadhandler.handleOpenLeaderboard(payload, context)
            )
        );

        // Leaderboard Packets
        registrar.playToServer(
            LeaderboardRequest.TYPE,
            LeaderboardRequest.STREAM_CODEC,
            ServerPayloadhandler::handleLeaderboardRequest
        );

        // Only the client gets a handler for the response; the request above is registered
        // server-side only, so the pair forms one round trip.
        registrar.playToClient(
            LeaderboardResponse.TYPE,
            LeaderboardResponse.STREAM_CODEC,
            ClientPayloadhandler::handleLeaderboardResponse
        );

        // Purchase Packet
        registrar.playToServer(
            PurchaseRequest.TYPE,
            PurchaseRequest.STREAM_CODEC,
            ServerPayloadhandler::handlePurchase
        );

        // Player Score Sync Packet
        registrar.playToClient(
            PlayerScoreSync.TYPE,
            PlayerScoreSync.STREAM_CODEC,
            ClientPayloadhandler::handlePlayerScoreSync
        );

        // Config Sync Packet (Server to Client)
        registrar.playToClient(
            ConfigSync.TYPE,
            ConfigSync.STREAM_CODEC,
            ClientPayloadhandler::handleConfigSync
        );

        // Cape Sync Packet (Server to Client)
        registrar.playToClient(
            CapePackets.CapeSyncPacket.TYPE,
            CapePackets.CapeSyncPacket.STREAM_CODEC,
            CapePackets::handleCapeSync
        );

        // Cape Full Sync Packet (Server to Client)
        registrar.playToClient(
            CapePackets.CapeFullSyncPacket.TYPE,
            CapePackets.CapeFullSyncPacket.STREAM_CODEC,
            CapePackets::handleFullCapeSync
        );

        // Equip Cape Request Packet (Client to Server)
        registrar.playToServer(
            EquipCapeRequest.TYPE,
            EquipCapeRequest.STREAM_CODEC,
            ServerPayloadhandler::handleEquipCape
        );

        // Cape Texture Payload (Server to Client) - Sends cape texture data
        registrar.playToClient(
            CapeTexturePayload.TYPE,
            CapeTexturePayload.STREAM_CODEC,
            (payload, context) -> {
                // Queues the texture load through the payload context as deferred work instead of
                // running it inside the packet callback; the capeId and bytes are passed on
                // exactly as decoded.
                context.enqueueWork(() -> {
                    // Load the cape texture from the received bytes
                    CapeTextureManager.loadCapeFromBytes(payload.capeId(), payload.textureData());
                });
            }
        );

        // Unlocked Capes Sync (Server to Client) - Which capes player has
        registrar.playToClient(
            CapePackets.UnlockedCapesPacket.TYPE,
            CapePackets.UnlockedCapesPacket.STREAM_CODEC,
            CapePackets::handleUnlockedCapesSync
        );

    }
    
    /**
     * Carries only the sender's UUID as text; NetworkSender fills it from the local player.
     */
    public record OpenLeaderboardRequest(String senderId) implements CustomPacketPayload {
        public static final Type<OpenLeaderboardRequest> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "open_leaderboard"));

        /**
         * One-field codec: the UUID string is written as a length-prefixed UTF-8 string and read
         * back into the constructor.
         */
        public static final StreamCodec<ByteBuf, OpenLeaderboardRequest> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            OpenLeaderboardRequest::senderId,
            OpenLeaderboardRequest::new
        );

        /**
         * The registrar matches an outgoing payload to its codec through this TYPE, so it must
         * return the same instance that was registered.
         */
        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
    
    /**
     * Same single-string shape as the leaderboard opener, under a different Type id.
     */
    public record ShippingRequest(String senderId) implements CustomPacketPayload {
        public static final Type<ShippingRequest> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "shipping_request"));

        public static final StreamCodec<ByteBuf, ShippingRequest> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            ShippingRequest::senderId,
            ShippingRequest::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Same single-string shape, under a different Type id.
     */
    public record OpenShopRequest(String senderId) implements CustomPacketPayload {
        public static final Type<OpenShopRequest> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "open_shop"));

        public static final StreamCodec<ByteBuf, OpenShopRequest> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            OpenShopRequest::senderId,
            OpenShopRequest::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // Leaderboard Request: Client asks for the top players
    public record LeaderboardRequest(String senderId, int fetchCount) implements CustomPacketPayload {
        /**
         * The id "rotariacore:leaderboard_request" must be unique among registered payloads.
         */
        public static final Type<LeaderboardRequest> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "leaderboard_request"));

        /**
         * Fields go on the wire in this order: the string first, then fetchCount as a VarInt; a
         * value such as 10 takes one byte.
         */
        public static final StreamCodec<ByteBuf, LeaderboardRequest> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            LeaderboardRequest::senderId,
            ByteBufCodecs.VAR_INT,
            LeaderboardRequest::fetchCount,
            LeaderboardRequest::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // Leaderboard Response: Server sends top player data back to client
    public record LeaderboardResponse(List<String> names, List<Long> scores) implements CustomPacketPayload {
        public static final Type<LeaderboardResponse> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "leaderboard_response"));

        /**
         * Each list is written with its own length prefix and decoded into a new ArrayList. Scores
         * use VarLong, so 300 takes two bytes, while any negative value takes the maximum ten.
         */
        public static final StreamCodec<ByteBuf, LeaderboardResponse> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.collection(ArrayList::new)),
            LeaderboardResponse::names,
            ByteBufCodecs.VAR_LONG.apply(ByteBufCodecs.collection(ArrayList::new)),
            LeaderboardResponse::scores,
            LeaderboardResponse::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // Purchase Request: Client asks to buy an item
    public record PurchaseRequest(String senderId, int itemSlot) implements CustomPacketPayload {
        /**
         * The id is "rotariacore:purchase_request"; the server half of the registration reads it
         * through handlePurchase.
         */
        public static final Type<PurchaseRequest> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "purchase_request"));

        /**
         * Writes the UUID string first, then itemSlot as a VarInt; decoding passes them to the
         * constructor in that order.
         */
        public static final StreamCodec<ByteBuf, PurchaseRequest> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            PurchaseRequest::senderId,
            ByteBufCodecs.VAR_INT,
            PurchaseRequest::itemSlot,
            PurchaseRequest::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // Player Score Sync: Server sends player's current score to client
    public record PlayerScoreSync(long score) implements CustomPacketPayload {
        /**
         * Carries only a score; no sender is needed because this payload goes from server to
         * client.
         */
        public static final Type<PlayerScoreSync> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "player_score_sync"));

        /**
         * A single VarLong field, so small non-negative scores stay short on the wire.
         */
        public static final StreamCodec<ByteBuf, PlayerScoreSync> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_LONG,
            PlayerScoreSync::score,
            PlayerScoreSync::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Pairs the sender's UUID with the id of the cape to equip.
     */
    public record EquipCapeRequest(String senderId, String capeId) implements CustomPacketPayload {
        public static final Type<EquipCapeRequest> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "equip_cape_request"));

        /**
         * Two strings in a row; senderId must be written before capeId, because both use the same
         * codec and decoding tells them apart only by position.
         */
        public static final StreamCodec<ByteBuf, EquipCapeRequest> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            EquipCapeRequest::senderId,
            ByteBufCodecs.STRING_UTF8,
            EquipCapeRequest::capeId,
            EquipCapeRequest::new
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // Config Sync Packet: Server sends config values to client
    public record ConfigSync(
        List<String> shippingItems,
        String storeItem1,
        String storeItem2,
        String storeItem3,
        String storeItem4,
        String storeItem5,
        int price1,
        int price2,
        int price3,
        int price4,
        int price5
    ) implements CustomPacketPayload {
        /**
         * The id "rotariacore:config_sync" is what the client-side registration matches on.
         */
        public static final Type<ConfigSync> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "config_sync"));

        /**
         * Written by hand instead of with StreamCodec.composite. The wire order is: shipping
         * count, the shipping ids, the five store strings, then the five prices. encode and decode
         * must change together.
         */
        public static final StreamCodec<ByteBuf, ConfigSync> STREAM_CODEC = new StreamCodec<ByteBuf, ConfigSync>() {
            @Override
            public ConfigSync decode(ByteBuf buf) {
                // Wraps the raw buffer to reach the VarInt and UTF helpers; the reads advance the
                // same underlying buffer.
                FriendlyByteBuf friendlyBuf = new FriendlyByteBuf(buf);
                // The count read first tells the loop how many strings belong to the list. With a
                // count of 2, two readUtf calls run before the first store item.
                int shippingCount = friendlyBuf.readVarInt();
                List<String> shippingItems = new ArrayList<>(shippingCount);
                for (int i = 0; i < shippingCount; i++) {
                    shippingItems.add(friendlyBuf.readUtf());
                }
                // Java evaluates constructor arguments left to right, so the five readUtf and then
                // five readVarInt calls consume fields in the order encode wrote them.
                return new ConfigSync(
                    shippingItems,
                    friendlyBuf.readUtf(),
                    friendlyBuf.readUtf(),
                    friendlyBuf.readUtf(),
                    friendlyBuf.readUtf(),
                    friendlyBuf.readUtf(),
                    friendlyBuf.readVarInt(),
                    friendlyBuf.readVarInt(),
                    friendlyBuf.readVarInt(),
                    friendlyBuf.readVarInt(),
                    friendlyBuf.readVarInt()
                );
            }

            @Override
            public void encode(ByteBuf buf, ConfigSync packet) {
                FriendlyByteBuf friendlyBuf = new FriendlyByteBuf(buf);
                // The list size goes out first so the decoder knows where the list ends; an empty
                // list writes only a zero count.
                friendlyBuf.writeVarInt(packet.shippingItems.size());
                for (String id : packet.shippingItems) {
                    friendlyBuf.writeUtf(id);
                }
                // Store strings are written with no separator between them, so their order alone
                // decides which slot each one fills on decode.
                friendlyBuf.writeUtf(packet.storeItem1);
                friendlyBuf.writeUtf(packet.storeItem2);
                friendlyBuf.writeUtf(packet.storeItem3);
                friendlyBuf.writeUtf(packet.storeItem4);
                friendlyBuf.writeUtf(packet.storeItem5);
                // Prices are VarInts: 100 takes one byte, and a negative price takes five.
                friendlyBuf.writeVarInt(packet.price1);
                friendlyBuf.writeVarInt(packet.price2);
                friendlyBuf.writeVarInt(packet.price3);
                friendlyBuf.writeVarInt(packet.price4);
                friendlyBuf.writeVarInt(packet.price5);
            }
        };

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

}
