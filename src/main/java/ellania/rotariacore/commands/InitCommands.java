/*
 * Registers every command group with the server's dispatcher when NeoForge fires
 * RegisterCommandsEvent; this class is found through its event-bus annotation.
 */
package ellania.rotariacore.commands;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "rotariacore")
public class InitCommands {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        ScoreCommands.register(event.getDispatcher());
        PlotCommands.register(event.getDispatcher());
        CapeCommands.register(event.getDispatcher());
        VoteRestartCommands.register(event.getDispatcher());
    }
}
