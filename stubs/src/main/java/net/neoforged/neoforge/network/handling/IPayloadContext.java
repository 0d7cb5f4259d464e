// Stand-in for NeoForge (not served here): what a payload handler knows of the payload's arrival; host.Net implements it.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    CompletableFuture<Void> enqueueWork(Runnable task);

    PacketFlow flow();
}
