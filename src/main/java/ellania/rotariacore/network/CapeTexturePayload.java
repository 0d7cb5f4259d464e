/*
 * Carries one player's cape texture as raw bytes, along with the player id and the cape id. It
 * uses a FriendlyByteBuf codec built from a write lambda and a read lambda.
 */
package ellania.rotariacore.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CapeTexturePayload(UUID playerId, String capeId, byte[] textureData) implements CustomPacketPayload {
    public static final Type<CapeTexturePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("rotariacore", "cape_texture"));

    public static final StreamCodec<FriendlyByteBuf, CapeTexturePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> {
                        // The write order is UUID, then cape id string, then byte array, and it
                        // must match the read order in the decoder below.
                        buf.writeUUID(payload.playerId);
                        buf.writeUtf(payload.capeId);
                        // writeByteArray puts the array length in front of the bytes, so
                        // readByteArray knows how many bytes to read.
                        buf.writeByteArray(payload.textureData);
                    },
                    buf -> new CapeTexturePayload(
                            buf.readUUID(),
                            buf.readUtf(),
                            buf.readByteArray()
                    )
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
