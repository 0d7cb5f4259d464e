package ellania.rotariacore.commands;

import ellania.rotariacore.ScoreboardSavedData;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /score tells the calling player their shipping score. It needs a player source, so from the
 * console it fails with Brigadier's error.
 */
public class ScoreCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("score")
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                    long score = ScoreboardSavedData.get(player.serverLevel()).getScore(player.getUUID());
                    ctx.getSource().sendSuccess(() -> Component.literal("§aYour shipping score: §e" + score), false);
                    return 1;
                }));
    }
}
