// Stand-in for Minecraft (not served here): the server: its worlds (overworld, nether, end, each with
// its saved data under <gameDir>/world), players, commands, advancements, tick count and a task queue
// run on the host's one thread.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import host.Console;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int tickCount;
    private boolean stopped;
    private Runnable haltHandler;

    public MinecraftServer(Path gameDir) {
        Path world = gameDir.resolve("world");
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, world.resolve("data")));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, world.resolve("DIM-1").resolve("data")));
        levels.put(Level.END, new ServerLevel(this, Level.END, world.resolve("DIM1").resolve("data")));
    }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }


    public PlayerList getPlayerList() { return playerList; }

    public int getPlayerCount() { return playerList.getPlayerCount(); }

    public int getMaxPlayers() { return playerList.getMaxPlayers(); }

    /** 4 for operators, else 0. */
    public int getProfilePermissions(GameProfile profile) { return playerList.isOp(profile) ? 4 : 0; }

    public Commands getCommands() { return commands; }

    public ServerAdvancementManager getAdvancements() { return advancements; }

    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public int getTickCount() { return tickCount; }

    /** One server tick: queued tasks run, then every world ticks once (the host fires the tick events around it). */
    public void tickServer() {
        tickCount++;
        runAllTasks();
        for (ServerLevel level : levels.values()) level.tick(1);
    }

    /** Queues a task (from any thread) for the server's thread: it runs at the next tick or runAllTasks. */
    public void execute(Runnable task) { tasks.add(task); }

    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** Writes every world's dirty saved data. */
    public void saveEverything() {
        for (ServerLevel level : levels.values()) level.save();
    }

    public boolean isStopped() { return stopped; }

    /** Stands for stopping the process: the host's handler runs (e.g. a restart), else a line is printed. */
    public void halt(boolean waitForShutdown) {
        stopped = true;
        if (haltHandler != null) haltHandler.run();
        else Console.line("[server] halted");
    }

    /** Stand-in only: what the host does when the mod halts the server. */
    public void setHaltHandler(Runnable handler) { haltHandler = handler; }
}
