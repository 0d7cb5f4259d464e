/*
 * On each login of a server player, checks the rotariacore main/root advancement. If it is not yet
 * done, awards its "manual" criterion and teleports the player to the configured onboarding
 * position and angle in their current level. That advancement's progress is the only record used
 * to decide whether onboarding runs.
 */
package ellania.rotariacore.onboarding;

import ellania.rotariacore.Config;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "rotariacore")
public class OnboardingListener {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        AdvancementHolder advancement = player.getServer().getAdvancements()
            .get(ResourceLocation.fromNamespaceAndPath("rotariacore", "main/root"));
        assert advancement != null;
        AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
        // A player whose root advancement is already complete is left where they logged in.
        if (progress.isDone()) return;
        player.getAdvancements().award(advancement, "manual");
        ServerLevel level = player.serverLevel();
        Vec3 pos = Config.onboardingSpawnPosition;
        Vec2 rot = Config.onboardingSpawnAngle;
        // The Vec2 x component is passed as yaw and the y component as pitch.
        player.teleportTo(level, pos.x, pos.y, pos.z, rot.x, rot.y);
    }
}
