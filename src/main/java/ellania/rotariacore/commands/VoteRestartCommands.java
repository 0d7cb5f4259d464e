/*
 * Registers /restart with two subcommands that both go through the VoteRestartManager singleton.
 * vote records the calling player's vote, and info reports the current tally against the required
 * share of players, turning that share into a whole number of votes.
 */
package ellania.rotariacore.commands;

import ellania.rotariacore.voterestart.VoteRestartManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class VoteRestartCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("restart")
                .then(
                        Commands.literal("vote")
                                .executes(ctx -> {
                                    // getPlayer returns null for non-player sources such as the
                                    // console. Those sources get a failure message here instead of
                                    // an exception.
                                    ServerPlayer serverPlayer = ctx.getSource().getPlayer();
                                    if (serverPlayer == null) {
                                        ctx.getSource().sendFailure(Component.literal("Requires player."));
                                        return 0;
                                    }

                                    // registerVote returns false for a repeat vote, which is
                                    // reported as already voted. The command returns 1 in both
                                    // cases.
                                    boolean success = VoteRestartManager.getInstance().registerVote(serverPlayer);
                                    if (success) {
                                        ctx.getSource().sendSuccess(() -> Component.literal("Your vote has been registered."), false);
                                    } else {
                                        ctx.getSource().sendFailure(Component.literal("You've already voted."));
                                    }
                                    return 1;
                                })
                ).then(
                        Commands.literal("info")
                                .executes(ctx -> {
                                    VoteRestartManager vrm = VoteRestartManager.getInstance();
                                    int voteCount = vrm.getVoteCount();
                                    int playerCount = vrm.getPlayerCount();

                                    // Both ratios are fractions turned into percentages, so 0.5
                                    // becomes 50.0.
                                    float ratio = vrm.getRatio() * 100.0f;
                                    // For example, with 7 players and a required ratio of 0.5, the
                                    // percentage is 50.0 and rounds to 50, so (7 * 50 + 99) / 100
                                    // = 449 / 100 = 4 votes are needed. With a ratio of 0.667 the
                                    // percentage rounds to 67, so 3 players need (201 + 99) / 100
                                    // = 3 votes.
                                    float requiredRatio = vrm.getRequiredRatio() * 100.0f;

                                    // Votes needed = players * required whole percentage, rounded up
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("The vote currently stands at %s/%s (%.1f/%.1f%%)"
                                                    .formatted(voteCount, (playerCount * Math.round(requiredRatio) + 99) / 100, ratio, requiredRatio)),
                                            false
                                    );

                                    return 1;
                                })
                )
        );
    }
}
