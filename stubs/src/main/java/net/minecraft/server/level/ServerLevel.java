// Stand-in for Minecraft (not served here): a server world: players, saved data, particles and ticks.
package net.minecraft.server.level;

import host.Console;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path dataFolder) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder, registryAccess());
    }

    @Override public MinecraftServer getServer() { return server; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    @Override public List<ServerPlayer> players() { return players; }

    public void addNewPlayer(ServerPlayer player) {
        if (!NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, this)).isCanceled()) players.add(player);
    }

    public void removePlayer(ServerPlayer player) { players.remove(player); }

    /**
     * This prints for every player in the level and counts them all, whatever the distance, while
     * Minecraft sends only to players near the point.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        String line = String.format(Locale.ROOT, "particle %s %.1f %.1f %.1f x%d", BuiltInRegistries.PARTICLE_TYPE.getKey(type.getType()), x, y, z, count);
        for (ServerPlayer p : players) Console.line("[" + p.getGameProfile().getName() + "] " + line);
        return players.size();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            for (ServerPlayer p : new ArrayList<>(players)) p.tick();
            for (Entity e : new ArrayList<>(entities)) e.tick();
            for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
                BlockState state = getBlockState(pos);
                // Every randomly ticking block ticks on each pass here, while Minecraft picks only
                // a few random positions per chunk section.
                if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
            }
        }
    }

    public void save() { dataStorage.save(); }
}
