/*
 * Connects the plot system to server events. On server start the overworld is handed to
 * PlotManager, which every plot lookup needs. Breaking or placing a plot boundary block is checked
 * against the owned plot covering that position in the player's dimension, and a non-owner's
 * attempt is cancelled with a message. Other blocks pass untouched.
 */
package ellania.rotariacore.plots;

import ellania.rotariacore.Rotariacore;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(modid = "rotariacore")
public class PlotEvents {
    
    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        ServerLevel overworld = event.getServer().getLevel(Level.OVERWORLD);
        if (overworld != null) {
            // Plot save data for all dimensions comes from this overworld level. Before this runs,
            // any PlotManager lookup throws IllegalStateException.
            PlotManager.getInstance().initialize(overworld);
        }
    }
    
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockState state = event.getState();
        if (!state.is(Rotariacore.PLOT_BOUNDARY.get())) return;
        
        Player player = event.getPlayer();
        BlockPos pos = event.getPos();
        
        // Check if this is part of an owned plot
        Plot plot = PlotManager.getInstance().getPlotAt(pos, player.level().dimension());
        if (plot != null && plot.getStatus() == PlotStatus.OWNED) {
            // Owners and players at permission level 2 or higher may break it, and the message
            // appears above the hotbar.
            if (!plot.isOwner(player.getUUID()) && !player.hasPermissions(2)) {
                event.setCanceled(true);
                player.displayClientMessage(Component.literal("§cYou don't own this plot!"), true);
            }
        }
    }
    
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        BlockState state = event.getPlacedBlock();
        if (!state.is(Rotariacore.PLOT_BOUNDARY.get())) return;
        
        // Placements by non-player entities are never checked.
        if (!(event.getEntity() instanceof Player player)) return;

        BlockPos pos = event.getPos();

        Plot plot = PlotManager.getInstance().getPlotAt(pos, player.level().dimension());
        if (plot != null && plot.getStatus() == PlotStatus.OWNED) {
            // Unlike breaking, placement gives no permission-level bypass.
            if (!plot.isOwner(player.getUUID())) {
                event.setCanceled(true);
                player.displayClientMessage(Component.literal("§cYou don't own this plot!"), true);
            }
        }
    }
}
