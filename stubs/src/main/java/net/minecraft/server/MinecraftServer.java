// Stand-in for Minecraft (not served here): the server: worlds, players, commands, advancements, tasks.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import host.Console;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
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

    /**
     * Any op gets level 4 here and anyone else 0, while Minecraft gives an op the level stored
     * with their op-list entry.
     */
    public int getProfilePermissions(GameProfile profile) { return playerList.isOp(profile) ? 4 : 0; }

    public Commands getCommands() { return commands; }

    public ServerAdvancementManager getAdvancements() { return advancements; }

    public void tickServer() {
        runAllTasks();
        for (ServerLevel level : levels.values()) level.tick(1);
    }

    public void execute(Runnable task) { tasks.add(task); }

    public void runAllTasks() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }

    public void saveEverything() { for (ServerLevel level : levels.values()) level.save(); }

    /**
     * Here this only runs the handler set by setHaltHandler, or prints a line, and it ignores
     * waitForShutdown; Minecraft stops the running server.
     */
    public void halt(boolean waitForShutdown) {
        if (haltHandler != null) haltHandler.run();
        else Console.line("[server] halted");
    }

    public void setHaltHandler(Runnable handler) { haltHandler = handler; }
}
