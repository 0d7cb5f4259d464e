/*
 * Registers the /plot command tree with Brigadier. Each subcommand reads its arguments, finds
 * plots through the PlotManager singleton and replies to the calling player in chat. Creating a
 * plot takes two steps that share the manager's current plot: start opens it, boundary blocks mark
 * it, and finalize measures it, prices it and hands it to the manager, while cancel drops it.
 * Buying takes currency items from the buyer's inventory and adds the same amount to
 * BankSavedData, which the bank subcommand pays out as items. Handlers return 0 when they stop
 * early on a missing plot or a failed check, and 1 otherwise.
 */
package ellania.rotariacore.commands;

import ellania.rotariacore.BankSavedData;
import ellania.rotariacore.Config;
import ellania.rotariacore.plots.Plot;
import ellania.rotariacore.plots.PlotManager;
import ellania.rotariacore.plots.PlotRentSystem;
import ellania.rotariacore.plots.PlotStatus;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class PlotCommands {
     /**
      * Turns minutes into whole days by dividing by 24 and then by 60, dropping any remainder. For
      * example, 4320 minutes gives 180 and then "3", while 1000 minutes gives 41 and then "0". The
      * start, info and upkeep messages use this for the rent interval they show.
      */
     private static String timeConvert(int time) {
          int convertedTime = (time / 24) / 60; // From minutes to days
          return Integer.toString(convertedTime);
     }

     /**
      * Builds the whole /plot literal with every subcommand chained onto it and registers it once.
      * Where a branch has .requires, sources below that permission level cannot see or run it:
      * level 3 for most admin branches and level 2 for cancel.
      */
     public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
          dispatcher.register(Commands.literal("plot")
                  // /plot start <name>
                  .then(Commands.literal("start")
                          .requires(source -> source.hasPermission(3))
                          .then(Commands.argument("name", StringArgumentType.string())
                                  .then(Commands.argument("upkeep", IntegerArgumentType.integer(0))
                                          .executes(context -> {
                                               // getPlayerOrException throws a command error when
                                               // the source is not a player, such as the console,
                                               // so the rest of the handler only runs for players.
                                               ServerPlayer player = context.getSource().getPlayerOrException();
                                               String name = StringArgumentType.getString(context, "name");
                                               // The executes block hangs under the upkeep
                                               // argument, so both name and upkeep must be given,
                                               // and integer(0) rejects a negative upkeep before
                                               // this code runs.
                                               int upkeep = IntegerArgumentType.getInteger(context, "upkeep");

                                               // The plot is created in the dimension the player is
                                               // standing in; its area is only fixed later by
                                               // finalize.
                                               Plot plot = PlotManager.getInstance().startNewPlot(
                                                       name, player.level().dimension(), upkeep
                                               );
                                               // The § codes set chat colours. The upkeep period
                                               // goes through timeConvert, so an interval shorter
                                               // than a day prints as 0 days.
                                               player.sendSystemMessage(Component.literal(
                                                       "§aStarted plot: §e" + plot.getDisplayName() +
                                                               "\n§aUpkeep: §6" + upkeep + Config.plotCurrencyName +
                                                               " §aevery §6" + timeConvert(Config.plotRentIntervalMinutes) + " §adays" +
                                                               "\n§7Place boundary blocks to mark the area!"
                                               ));
                                               return 1;
                                          })
                                  ))
                  )

                  // /plot finalize
                  .then(Commands.literal("finalize")
                          .requires(source -> source.hasPermission(3))
                          .executes(context -> {
                               ServerPlayer player = context.getSource().getPlayerOrException();
                               PlotManager manager = PlotManager.getInstance();
                               // finalize only works on the manager's current plot; null means
                               // there is nothing to finalize.
                               Plot currentPlot = manager.getCurrentPlot();
                               if (currentPlot == null) {
                                    player.sendSystemMessage(Component.literal("No plot is being traced! Use /plot start <name> first."));
                                    return 0;
                               }
                               // calculateArea must run before getAreaSize so the size reflects
                               // the boundary blocks placed since start. An area of 0 counts as a
                               // failed trace, and nothing is priced or stored.
                               currentPlot.calculateArea();
                               int area = currentPlot.getAreaSize();
                               if (area == 0) {
                                    player.sendSystemMessage(Component.literal("Failed to finalize plot! Check logs"));
                                    return 0;
                               }
                               // Price is half the area times the configured base price, rounded
                               // down: 50 blocks at a base of 3 gives 75, and 7 blocks at 3 gives
                               // 10.5, floored to 10. It is set before finalizePlot so the plot
                               // already carries it when the manager takes it.
                               double price = Math.floor(area / 2.0 * Config.basePlotPrice);
                               currentPlot.setPrice(price);

                               // finalizePlot reports its outcome as a boolean. The price is shown
                               // cast to int, which matches the floored value.
                               if (manager.finalizePlot()) {
                                    player.sendSystemMessage(Component.literal(
                                            "Plot finalized! Area: " + area + " blocks. Price: " + (int) price + Config.plotCurrencyName
                                    ));
                                    return 1;
                               } else {
                                    player.sendSystemMessage(Component.literal("Failed to finalize plot!"));
                                    return 0;
                               }
                          })
                  )

                  // /plot cancel
                  .then(Commands.literal("cancel")
                          .requires(source -> source.hasPermission(2))
                          .executes(context -> {
                               ServerPlayer player = context.getSource().getPlayerOrException();
                               PlotManager manager = PlotManager.getInstance();

                               // The current plot is checked first so the player gets a separate
                               // message when there is nothing to cancel.
                               if (manager.getCurrentPlot() != null) {
                                    manager.cancelCurrentPlot();
                                    player.sendSystemMessage(Component.literal("Cancelled plot tracing."));
                                    return 1;
                               }

                               player.sendSystemMessage(Component.literal("No plot is being traced."));
                               return 0;
                          })
                  )
                  //plot buy
                  .then(Commands.literal("buy")
                          .executes(context -> {
                               ServerPlayer player = context.getSource().getPlayerOrException();

                               PlotManager manager = PlotManager.getInstance();
                               // The plot is found from the block the player stands on in their
                               // own dimension, so the buyer must be inside the plot.
                               Plot plot = manager.getPlotAt(
                                       player.blockPosition(),
                                       player.level().dimension()
                               );

                               if (plot == null) {
                                    player.sendSystemMessage(Component.literal("You're not standing in a plot!"));
                                    return 0;
                               }

                               // Only plots with FOR_SALE status can be bought, and every other
                               // status is rejected before any currency is counted.
                               if (plot.getStatus() != PlotStatus.FOR_SALE) {
                                    player.sendSystemMessage(Component.literal("This plot is not for sale!"));
                                    return 0;
                               }
                               // The currency is a configured item compared by identity. Only the
                               // main inventory list is counted, so armour and offhand slots do
                               // not count toward the price.
                               Item configItem = Config.plotCurrency;

                               // Check if player has enough currency
                               int totalAmount = player.getInventory().items.stream()
                                       .filter(itemStack -> itemStack.getItem() == configItem)
                                       .mapToInt(ItemStack::getCount)
                                       .sum();

                               // The stored price is a double. It is truncated to int here, and
                               // that int is used for the comparison, the removal and the bank
                               // deposit.
                               int plotPrice = (int) plot.getPrice();

                               if (totalAmount >= plotPrice) {
                                    // Remove currency from inventory
                                    // Stacks are shrunk in inventory order until exactly the price
                                    // has been taken. A price of 100 with stacks of 64 and 64
                                    // leaves the second stack at 28.
                                    int removed = 0;
                                    for (ItemStack stack : player.getInventory().items) {
                                         // The break stops as soon as the price is reached, so
                                         // later stacks are left untouched. With a price of 0,
                                         // nothing is taken at all.
                                         if (removed >= plotPrice) break;
                                         if (stack.getItem() == configItem) {
                                              int stackCount = stack.getCount();
                                              int amountToTake = Math.min(stackCount, plotPrice - removed);
                                              stack.shrink(amountToTake);
                                              removed += amountToTake;
                                         }
                                    }

                                    // Transfer to player
                                    if (plot.purchase(player.getUUID(), plot.getPrice())) {
                                         // Money goes into the server-wide bank only after
                                         // purchase accepts the buyer. The bank is read from saved
                                         // data on the player's server level, and the bank
                                         // subcommand pays it out.
                                         BankSavedData bankData = BankSavedData.get(player.serverLevel());
                                         bankData.addAmount(plotPrice);

                                         player.sendSystemMessage(Component.literal(
                                                 "§aYou purchased plot: " + plot.getName() + " for " + plotPrice + Config.plotCurrencyName
                                         ));
                                         return 1;
                                    } else {
                                         // When purchase refuses, the removed amount is given back
                                         // as one new stack of the currency item, and the command
                                         // returns 0 without a chat message.
                                         player.getInventory().add(new ItemStack(configItem, removed));
                                         return 0;
                                    }
                               } else {
                                    // The message shows both the needed and the held amounts so
                                    // the player can see the shortfall.
                                    player.sendSystemMessage(Component.literal(
                                            "§cYou don't have enough " + Config.plotCurrencyName +
                                                    "! Need: " + plotPrice +
                                                    ", Have: " + totalAmount
                                    ));
                                    return 0;
                               }
                          })
                  )


                  .then(Commands.literal("bank")
                          .requires(source -> source.hasPermission(3)) // OP only
                          .executes(ctx -> {
                               ServerPlayer admin = ctx.getSource().getPlayerOrException();
                               // The bank is a single integer balance kept in saved data on the
                               // admin's server level.
                               BankSavedData bankData = BankSavedData.get(admin.serverLevel());

                               int bankAmount = bankData.getAmount();
                               // A balance of 0 or less stops the withdrawal before any items are
                               // created.
                               if (bankAmount <= 0) {
                                    admin.sendSystemMessage(Component.literal("§cThe global bank is empty!"));
                                    return 0;
                               }

                               // Convert amount to item stacks
                               Item currency = Config.plotCurrency;

                               int remaining = bankAmount;
                               while (remaining > 0) {
                                    // The balance is paid out in stacks no larger than the item's
                                    // default max stack size: 150 with a max of 64 gives stacks of
                                    // 64, 64 and 22.
                                    int stackSize = Math.min(remaining, currency.getDefaultMaxStackSize());
                                    ItemStack stack = new ItemStack(currency, stackSize);

                                    // Try to add to inventory, drop if full
                                    if (!admin.getInventory().add(stack)) {
                                         admin.drop(stack, false);
                                    }
                                    remaining -= stackSize;
                               }

                               // The balance is set to zero only after every stack has been handed
                               // out, so the whole amount read at the start is withdrawn in one
                               // command.
                               bankData.setAmount(0);
                               admin.sendSystemMessage(Component.literal("§aWithdrew " + bankAmount + Config.plotCurrencyName+ " from the global bank!"));
                               return 1;
                          })
                  )

                  //plot evict OPERATOR ONLY
                  .then(Commands.literal("evict")
                          .requires(source -> source.hasPermission(3))
                          .executes(context -> {
                               ServerPlayer player = context.getSource().getPlayerOrException();
                               PlotManager manager = PlotManager.getInstance();
                               // Like buy and info, the plot is found from the operator's own
                               // block position and dimension.
                               Plot plot = PlotManager.getInstance().getPlotAt(
                                       player.blockPosition(),
                                       player.level().dimension()
                               );

                               if (plot == null) {
                                    player.sendSystemMessage(Component.literal("You're not in a plot!"));
                                    return 0;
                               }
                               // Ownership is cleared when the plot has an owner, online or not.
                               // The command still returns 1 when nothing was removed.
                               if (plot.getOwner() != null && player.getServer() != null) {
                                    UUID plotId = plot.getPlotId();
                                    // removeOwner is given the plot id rather than the Plot
                                    // object, and this handler does not change the plot's status
                                    // itself.
                                    manager.removeOwner(plotId);
                                    player.sendSystemMessage(Component.literal("Owner removed"));
                               }
                               return 1;
                          })
                  )
                  //plot info command
                  .then(Commands.literal("info")
                          .executes(context -> {
                               ServerPlayer player = context.getSource().getPlayerOrException();

                               Plot plot = PlotManager.getInstance().getPlotAt(
                                       player.blockPosition(),
                                       player.level().dimension()
                               );

                               if (plot == null) {
                                    player.sendSystemMessage(Component.literal("You're not in a plot!"));
                                    return 0;
                               }

                               // Defaults to None for an unowned plot. Only the online player list
                               // is searched, so an online owner is shown by name and any other
                               // owner as a UUID string.
                               String ownerName = "None";
                               if (plot.getOwner() != null) {
                                    if (player.getServer() != null) {
                                         ServerPlayer owner = player.getServer().getPlayerList().getPlayer(plot.getOwner());
                                         ownerName = owner != null ? owner.getName().getString() : plot.getOwner().toString();
                                    }
                               }

                               // Underscores in the stored name are shown as spaces, the price is
                               // cast to int, and the upkeep period is shown in whole days via
                               // timeConvert.
                               player.sendSystemMessage(Component.literal(
                                       "§6=== Plot Info ===" +
                                               "\n§eName: §a" + plot.getName().replace('_', ' ') +
                                               "\n§eStatus: §a" + plot.getStatus().getFriendlyName() +
                                               "\n§eArea: §a" + plot.getAreaSize() + " blocks" +
                                               "\n§ePrice: §a" + (int)plot.getPrice() + Config.plotCurrencyName +
                                               "\n§eUpkeep: §a" + plot.getUpkeep()+ Config.plotCurrencyName +" per " + timeConvert(Config.plotRentIntervalMinutes) + " §adays" +
                                               "\n§eOwner: §a" + ownerName +
                                               "\n§eUnpaid Upkeep: §c" + plot.getUnpaidUpkeep() +
                                               "\n§4§l THIS MOD IS EARLY IN DEVELOPMENT - IF ANY ERRORS OCCUR CONTACT AND ADMIN"
                               ));

                               return 1;
                          })
                  )


                  //plot list command
                  .then(Commands.literal("list")
                          .executes(context -> {
                               ServerPlayer player = context.getSource().getPlayerOrException();
                               PlotManager manager = PlotManager.getInstance();
                               // Plots are matched by the caller's UUID, and an empty list ends
                               // the command with 0.
                               List<Plot> ownedPlots = manager.getPlotsByOwner(player.getUUID());

                               if (ownedPlots.isEmpty()) {
                                    player.sendSystemMessage(Component.literal("You don't own any plots."));
                                    return 0;
                               }

                               player.sendSystemMessage(Component.literal("Your plots:"));
                               for (Plot plot : ownedPlots) {
                                    player.sendSystemMessage(Component.literal(
                                            "- " + plot.getName() + " (" + plot.getAreaSize() + " blocks)"
                                    ));
                               }
                               return 1;
                          })
                  )
                  //plot remove OPERATOR ONLY
                  .then(Commands.literal("remove")
                          .requires(source -> source.hasPermission(3))
                          .then(Commands.argument("Plot name", StringArgumentType.string())
                                  .executes(ctx -> {
                                       ServerPlayer player = ctx.getSource().getPlayerOrException();
                                       PlotManager manager = PlotManager.getInstance();

                                       String plotName = StringArgumentType.getString(ctx, "Plot name");
                                       // StringArgumentType.string() reads one word or a quoted
                                       // string, so a plot name that contains spaces must be typed
                                       // in quotes.
                                       Plot selectedPlot = manager.getPlotFromName(plotName);

                                       if (selectedPlot == null) {
                                            player.sendSystemMessage(Component.literal("No plot with that name: " + plotName));
                                            return 0;
                                       }

                                       // The display name is read before removePlot so the reply
                                       // can still name the plot after it is gone.
                                       String removedName = selectedPlot.getDisplayName();
                                       manager.removePlot(selectedPlot.getPlotId());

                                       player.sendSystemMessage(Component.literal("Removed plot: " + removedName));
                                       return 1;
                                  })
                          )
                  )
                  //plot sell (owner transfers a plot to another player)
                  .then(Commands.literal("sell")
                          .then(Commands.argument("Plot name", StringArgumentType.string())
                                  .then(Commands.argument("New owner", EntityArgument.player())
                                          .executes(ctx -> {
                                               ServerPlayer player = ctx.getSource().getPlayerOrException();
                                               // EntityArgument.getPlayer resolves the argument to
                                               // one online player, so the new owner must be online
                                               // for the command to run.
                                               ServerPlayer newOwner = EntityArgument.getPlayer(ctx, "New owner");
                                               PlotManager manager = PlotManager.getInstance();

                                               String plotName = StringArgumentType.getString(ctx, "Plot name");
                                               Plot selectedPlot = manager.getPlotFromName(plotName);

                                               if (selectedPlot == null) {
                                                    player.sendSystemMessage(Component.literal("No plot with that name: " + plotName));
                                                    return 0;
                                               }

                                               // Only the current owner may transfer the plot. This
                                               // branch has no permission requirement, and
                                               // operators get no bypass here.
                                               if (!selectedPlot.isOwner(player.getUUID())) {
                                                    player.sendSystemMessage(Component.literal("You don't own this plot!"));
                                                    return 0;
                                               }

                                               // The status is set to OWNED and the owner field is
                                               // written straight into the plot's data, and then
                                               // updatePlot is called with the changed plot. No
                                               // currency changes hands and nothing goes to the
                                               // bank.
                                               selectedPlot.setStatus(PlotStatus.OWNED);
                                               selectedPlot.getData().owner = newOwner.getUUID();
                                               manager.updatePlot(selectedPlot);

                                               player.sendSystemMessage(Component.literal(
                                                       "Transferred plot '" + selectedPlot.getName() + "' to " +
                                                               newOwner.getName().getString()
                                               ));
                                               // The new owner is messaged as well; they are
                                               // online, since the player argument only resolves
                                               // for online players.
                                               newOwner.sendSystemMessage(Component.literal(
                                                       player.getName().getString() + " transferred plot '" +
                                                               selectedPlot.getName() + "' to you!"
                                               ));
                                               return 1;
                                          })
                                  )
                          )
                  )
                  //plot setPrice OPERATOR ONLY
                  .then(Commands.literal("setPrice")
                          .requires(source -> source.hasPermission(3))
                          .then(Commands.argument("Plot name", StringArgumentType.string())
                                  .then(Commands.argument("Price", IntegerArgumentType.integer())
                                          .executes(ctx -> {
                                               ServerPlayer player = ctx.getSource().getPlayerOrException();
                                               // The Price argument has no bounds, so any int,
                                               // including 0 or a negative number, is accepted and
                                               // passed to setPrice.
                                               Integer newPrice = IntegerArgumentType.getInteger(ctx, "Price");
                                               PlotManager manager = PlotManager.getInstance();
                                               String plotName = StringArgumentType.getString(ctx, "Plot name");
                                               Plot selectedPlot = manager.getPlotFromName(plotName);
                                               if (selectedPlot == null) {
                                                    player.sendSystemMessage(Component.literal("No plot with that name: " + plotName));
                                                    return 0;
                                               }
                                               selectedPlot.setPrice(newPrice);
                                               manager.updatePlot(selectedPlot);
                                               player.sendSystemMessage(Component.literal("Set price to: " + newPrice));
                                               return 1;
                                          })
                                  )
                          )
                  )
                  //plot getBoundaryBlock OPERATOR ONLY
                  .then(Commands.literal("getBlock")
                          .requires(source -> source.hasPermission(3))
                          .then(Commands.argument("stackSize", IntegerArgumentType.integer())
                                  .executes(ctx -> {
                                       // stackSize has no bounds and is used directly as the
                                       // ItemStack count.
                                       Integer stackSize = IntegerArgumentType.getInteger(ctx, "stackSize");
                                       ServerPlayer player = ctx.getSource().getPlayerOrException();
                                       // The boundary block is looked up in the block registry by
                                       // the rotariacore:plot_boundary id, and the stack is built
                                       // from that block's item.
                                       Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("rotariacore","plot_boundary"));
                                       ItemStack stack = new ItemStack(block, stackSize);

                                       // Whatever does not fit in the inventory is dropped near
                                       // the player, the same way the bank payout handles it.
                                       if (!player.getInventory().add(stack)) {
                                            player.drop(stack, false);
                                       }
                                       return 1;
                                  })

                          )
                  )
                  .then(Commands.literal("upkeep")
                          //plot upkeep info
                          .then(Commands.literal("info")
                                  .executes(ctx -> {
                                       ServerPlayer player = ctx.getSource().getPlayerOrException();
                                       // An empty list ends the command with 0 before the rent
                                       // system is asked for anything.
                                       List<Plot> ownedPlots = PlotManager.getInstance().getPlotsByOwner(player.getUUID());

                                       if (ownedPlots.isEmpty()) {
                                            player.sendSystemMessage(Component.literal("§cYou don't own any plots!"));
                                            return 0;
                                       }

                                       // The totals come from PlotRentSystem by owner UUID, while
                                       // the per-plot lines below read each plot directly.
                                       int totalUpkeep = PlotRentSystem.getTotalUpkeepForPlayer(player.getUUID());
                                       int totalUnpaid = PlotRentSystem.getTotalUnpaidUpkeepForPlayer(player.getUUID());

                                       StringBuilder message = new StringBuilder("§6=== Your Plot Upkeep ===\n");
                                       message.append("§eTotal Upkeep per Interval: §a").append(totalUpkeep).append(Config.plotCurrencyName).append("\n");
                                       message.append("§eInterval: §a").append(timeConvert(Config.plotRentIntervalMinutes)).append(" days\n");
                                       message.append("§eTotal Unpaid: §c").append(totalUnpaid).append("\n\n");

                                       for (Plot plot : ownedPlots) {
                                            message.append("§7- §e").append(plot.getDisplayName())
                                                    .append(" §7(Upkeep: §a").append(plot.getUpkeep()).append(Config.plotCurrencyName);
                                            // A debt part is added only for plots whose unpaid
                                            // upkeep is above 0, so settled plots show just their
                                            // upkeep.
                                            if (plot.getUnpaidUpkeep() > 0) {
                                                 message.append(" §7| Debt: §c").append(plot.getUnpaidUpkeep());
                                            }
                                            message.append("§7)\n");
                                       }

                                       player.sendSystemMessage(Component.literal(message.toString()));
                                       return 1;
                                  })
                          )
                          //ADMIN ONLY COMMAND: plot upkeep set OPERATOR ONLY
                          .then(Commands.literal("set")
                                  .requires(source -> source.hasPermission(3))
                                  .then(Commands.argument("plotName", StringArgumentType.string())
                                          .then(Commands.argument("upkeep", IntegerArgumentType.integer(0))
                                                  .executes(ctx -> {
                                                       ServerPlayer player = ctx.getSource().getPlayerOrException();
                                                       String plotName = StringArgumentType.getString(ctx, "plotName");
                                                       // integer(0) keeps upkeep at 0 or above, and 0
                                                       // itself is allowed.
                                                       int upkeep = IntegerArgumentType.getInteger(ctx, "upkeep");
                                                       Plot plot = PlotManager.getInstance().getPlotFromName(plotName);
                                                       if (plot == null) {
                                                            player.sendSystemMessage(Component.literal("§cNo plot found with name: " + plotName));
                                                            return 0;
                                                       }
                                                       // The new amount is set on the plot object, and then
                                                       // the plot is handed to updatePlot.
                                                       plot.setUpkeep(upkeep);
                                                       PlotManager.getInstance().updatePlot(plot);
                                                       player.sendSystemMessage(Component.literal(
                                                               "§aSet upkeep for §e'" + plot.getDisplayName() + "' §ato §6" + upkeep + Config.plotCurrencyName
                                                       ));
                                                       return 1;
                                                  })
                                          )
                                  )
                          )
                  )
                  //plot debug OPERATOR ONLY
                  .then(Commands.literal("debug")
                          .requires(source -> source.hasPermission(3))
                          .executes(ctx -> {
                               ServerPlayer player = ctx.getSource().getPlayerOrException();
                               Plot plot = PlotManager.getInstance().getPlotAt(player.blockPosition(), player.level().dimension());

                               if (plot == null) {
                                    player.sendSystemMessage(Component.literal("§cNot in a plot!"));
                                    return 0;
                               }

                               // This calculation treats lastUpkeepTime as epoch milliseconds, on
                               // the same clock as System.currentTimeMillis.
                               long currentTime = System.currentTimeMillis();
                               long lastUpkeep = plot.getLastUpkeepTime();
                               long timeSinceMs = currentTime - lastUpkeep;
                               // With a 60-minute interval this is 3,600,000 ms. If 4,000,000 ms
                               // have passed, the time until the next charge is -400,000 ms, which
                               // prints as -6m -40s because Java division and remainder both
                               // truncate toward zero.
                               long intervalMs = Config.plotRentIntervalMinutes * 60 * 1000L;
                               long timeUntilNextMs = intervalMs - timeSinceMs;

                               long secondsSince = timeSinceMs / 1000;
                               long secondsUntilNext = timeUntilNextMs / 1000;
                               // The owner's name is looked up only among online players, and an
                               // owner who is not online is shown by UUID.
                               ServerPlayer owner = plot.getOwner() != null ? player.getServer().getPlayerList().getPlayer(plot.getOwner()) : null;

                               player.sendSystemMessage(Component.literal(
                                       "§6=== Plot Debug Info ===" +
                                               "\n§ePlot: §a" + plot.getName() + " (" + plot.getDisplayName() + ")" +
                                               "\n§eOwner: §a" + (plot.getOwner() == null ? "None" : owner != null ? owner.getName().getString() : plot.getOwner().toString()) +
                                               "\n§eUpkeep Amount: §a" + plot.getUpkeep()+ Config.plotCurrencyName +
                                               "\n§eInterval: §a" + Config.plotRentIntervalMinutes + " minute(s)" +
                                               "\n§eTime Since Last Charge: §a" + (secondsSince / 60) + "m " + (secondsSince % 60) + "s" +
                                               "\n§eTime Until Next Charge: §a" + (secondsUntilNext / 60) + "m " + (secondsUntilNext % 60) + "s" +
                                               "\n§eSystem Check Interval: §7Every 1 in-game minute (60 seconds)"
                               ));
                               return 1;
                          })
                  )
          );
     }
}
