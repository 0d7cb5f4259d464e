// Host launcher part (stand-in for the game's network connection): encodes, decodes and hands over payloads.
package host;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;

public final class Net {
    private record Channel<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> toServer, IPayloadHandler<T> toClient) {}

    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            // Runs the work at once on the caller's thread and returns a finished future, while
            // NeoForge's enqueueWork hands it to the main game thread and completes the future
            // later.
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }

    private static final Map<ResourceLocation, Channel<?>> CHANNELS = new HashMap<>();
    private static final Queue<Runnable> IN_FLIGHT = new ArrayDeque<>();

    public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> toServer, IPayloadHandler<T> toClient) {
        CHANNELS.put(type.id(), new Channel<>(codec, toServer, toClient));
    }

    public static void sendToServer(ServerPlayer sender, CustomPacketPayload payload) {
        send(payload, PacketFlow.SERVERBOUND, sender);
    }

    public static void sendToClient(ServerPlayer target, CustomPacketPayload payload) {
        if (ClientSide.isClientPlayer(target)) send(payload, PacketFlow.CLIENTBOUND, target);
    }

    public static void flush() { for (Runnable delivery; (delivery = IN_FLIGHT.poll()) != null; ) delivery.run(); }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(CustomPacketPayload payload, PacketFlow flow, ServerPlayer player) {
        ResourceLocation id = payload.type().id();
        Channel<T> channel = (Channel<T>) CHANNELS.get(id);
        IPayloadHandler<T> handler = channel == null ? null : flow == PacketFlow.SERVERBOUND ? channel.toServer() : channel.toClient();
        if (handler == null) throw new IllegalStateException("No " + flow + " payload registered as " + id);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
        channel.codec().encode(buf, (T) payload);
        Runnable delivery = () -> {
            boolean toClient = flow == PacketFlow.CLIENTBOUND;
            if (toClient && !ClientSide.isClientPlayer(player)) return;
            T received = channel.codec().decode(buf);
            if (buf.readableBytes() > 0) throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
            handler.handle(received, new Context(flow, toClient ? Minecraft.getInstance().player : player));
        };
        // Serverbound payloads are decoded and handled within this call, while clientbound ones
        // wait in IN_FLIGHT until flush runs them; nothing crosses a real connection.
        if (flow == PacketFlow.SERVERBOUND) delivery.run();
        else IN_FLIGHT.add(delivery);
    }
}
