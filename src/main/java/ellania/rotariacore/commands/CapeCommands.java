/*
 * Registers four Brigadier commands: operators grant capes, players view their own or another
 * player's unlocked capes, admins reload definitions and list every registered ID. Cape IDs are
 * checked against CapeRegistry, while per-player unlocked and equipped state goes through the
 * CapeManager singleton, which can be null and then makes the command fail. Handlers return 1 on
 * success and 0 on failure.
 */
package ellania.rotariacore.commands;

import ellania.rotariacore.capes.CapeManager;
import ellania.rotariacore.capes.CapeRegistry;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CapeCommands {

    /**
     * The registry is queried each time suggestions are requested, so IDs added by /reloadcapes
     * are offered without re-registering the command.
     */
    private static final SuggestionProvider<CommandSourceStack> CAPE_SUGGESTIONS = (context, builder) -> {
        return SharedSuggestionProvider.suggest(CapeRegistry.getAllCapeIds(), builder);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // /unlockcape <player> <capeId> - Unlock a specific cape for a player
        dispatcher.register(Commands.literal("unlockcape")
                .requires(source -> source.hasPermission(3))
                .then(Commands.argument("player", EntityArgument.player())
                        .then(Commands.argument("capeId", StringArgumentType.string())
                                .suggests(CAPE_SUGGESTIONS)
                                .executes(ctx -> {
                                    ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
                                    String capeId = StringArgumentType.getString(ctx, "capeId");

                                    // The ID is validated before the manager is touched, so an
                                    // unknown ID is never stored as unlocked.
                                    if (!CapeRegistry.isValidCape(capeId)) {
                                        ctx.getSource().sendFailure(Component.literal("Cape not found: " + capeId));
                                        return 0;
                                    }

                                    CapeManager manager = CapeManager.getInstance();
                                    // getInstance can return null, so the command reports failure
                                    // with result 0 instead of throwing.
                                    if (manager == null) {
                                        ctx.getSource().sendFailure(Component.literal("Cape system not initialized"));
                                        return 0;
                                    }

                                    // The unlock is stored before the sync, so the list sent to
                                    // the client already contains the new cape.
                                    manager.unlockCape(target.getUUID(), capeId);
                                    manager.syncUnlockedCapesToPlayer(target);
                                    // Passing true also broadcasts the feedback to other
                                    // operators.
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("Unlocked cape '" + capeId + "' for " + target.getName().getString()),
                                            true
                                    );
                                    // The § sequences are Minecraft chat colour codes.
                                    target.sendSystemMessage(Component.literal("§aYou unlocked the cape: §e" + capeId));
                                    return 1;
                                }))));

        // /listcapes [player] - List a player's unlocked capes
        dispatcher.register(Commands.literal("listcapes")
                .executes(ctx -> {
                    // The form without an argument needs a player as the source; from the console
                    // getPlayerOrException throws and Brigadier reports the error.
                    ServerPlayer player = ctx.getSource().getPlayerOrException();
                    return listCapes(ctx.getSource(), player);
                })
                .then(Commands.argument("player", EntityArgument.player())
                        .requires(source -> source.hasPermission(2))
                        .executes(ctx -> {
                            ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
                            return listCapes(ctx.getSource(), target);
                        })));

        // /reloadcapes - Reload all cape definitions
        dispatcher.register(Commands.literal("reloadcapes")
                .requires(source -> source.hasPermission(4))
                .executes(ctx -> {
                    // The count is read after the reload, so it shows the new number of
                    // definitions.
                    CapeRegistry.reload();
                    ctx.getSource().sendSuccess(
                            () -> Component.literal("§aReloaded " + CapeRegistry.getAllCapeIds().size() + " capes"),
                            true
                    );
                    return 1;
                }));

        // /allcapes - List all registered capes (admin only)
        dispatcher.register(Commands.literal("allcapes")
                .requires(source -> source.hasPermission(2))
                .executes(ctx -> {
                    List<String> allCapes = CapeRegistry.getAllCapeIdsSorted();

                    if (allCapes.isEmpty()) {
                        ctx.getSource().sendFailure(Component.literal("No capes registered"));
                        return 0;
                    }

                    // Passing false shows this output only to the caller.
                    ctx.getSource().sendSuccess(() -> Component.literal("§6=== All Available Capes ==="), false);
                    for (String capeId : allCapes) {
                        ctx.getSource().sendSuccess(() -> Component.literal("§e" + capeId), false);
                    }
                    return 1;
                }));
    }

    /**
     * Shared by both /listcapes forms. It returns 0 both when the manager is missing and when the
     * player has no capes, although the empty case is sent as a normal message rather than a
     * failure.
     */
    private static int listCapes(CommandSourceStack source, ServerPlayer player) {
        CapeManager manager = CapeManager.getInstance();
        if (manager == null) {
            source.sendFailure(Component.literal("Cape system not initialized"));
            return 0;
        }

        List<String> unlockedCapes = manager.getUnlockedCapes(player.getUUID());
        String equipped = manager.getEquippedCape(player.getUUID());

        if (unlockedCapes.isEmpty()) {
            source.sendSuccess(() -> Component.literal(player.getName().getString() + " has no capes unlocked."), false);
            return 0;
        }

        source.sendSuccess(() -> Component.literal("§6=== " + player.getName().getString() + "'s Capes ==="), false);
        for (String capeId : unlockedCapes) {
            // If nothing is equipped, equipped may be null; capeId.equals(null) is then false, so
            // no entry is marked.
            String marker = capeId.equals(equipped) ? "§a[EQUIPPED] " : "";
            source.sendSuccess(() -> Component.literal(marker + "§e" + capeId), false);
        }
        return 1;
    }
}
