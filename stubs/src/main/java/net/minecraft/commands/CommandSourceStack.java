// Stand-in for Minecraft (not served here): who runs a command (a player or the console), with its permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Console;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack implements SharedSuggestionProvider {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    /** A player's source when {@code player} is set, else the console's. */
    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public static CommandSourceStack forPlayer(ServerPlayer player, int permissionLevel) {
        return new CommandSourceStack(player.getServer(), player, permissionLevel);
    }

    public static CommandSourceStack forConsole(MinecraftServer server) {
        return new CommandSourceStack(server, null, 4);
    }

    public MinecraftServer getServer() { return server; }
    public ServerPlayer getPlayer() { return player; }
    public Entity getEntity() { return player; }
    public boolean isPlayer() { return player != null; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public ServerLevel getLevel() { return player != null ? player.serverLevel() : server.overworld(); }
    public String getTextName() { return player != null ? player.getName().getString() : "Server"; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** Prints {@code [NAME] chat: TEXT} (NAME is CONSOLE for the console). */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        Console.line("[" + who() + "] chat: " + message.get().getString());
    }

    /** Prints {@code [NAME] error: TEXT}. */
    public void sendFailure(Component message) {
        Console.line("[" + who() + "] error: " + message.getString());
    }

    private String who() { return player != null ? player.getName().getString() : "CONSOLE"; }
}
