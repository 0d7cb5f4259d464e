/*
 * Wraps the client player's getSkin result to swap in a custom cape. After vanilla returns the
 * skin, it looks up the player's equipped cape id in CapeClientCache. It asks CapeTextureManager
 * to load that texture if it is not loaded yet. When a texture location is available, it returns a
 * copy of the skin using that texture for both the cape and the elytra. Every early return leaves
 * the vanilla skin unchanged.
 */
package ellania.rotariacore.mixin.client;

import ellania.rotariacore.capes.client.CapeClientCache;
import ellania.rotariacore.capes.client.CapeTextureManager;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerNeoForgeMixin extends Player {

    /**
     * Java needs this only because the mixin extends Player, which has no no-argument constructor.
     */
    public AbstractClientPlayerNeoForgeMixin(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(level, pos, yRot, gameProfile);
    }

    // Shadow getPlayerInfo()
    @Shadow
    @Nullable
    protected abstract PlayerInfo getPlayerInfo();

    // Inject AFTER getSkin returns
    @Inject(method = "getSkin", at = @At("RETURN"), cancellable = true)
    private void rotariacore$overrideCapeTexture(CallbackInfoReturnable<PlayerSkin> cir) {
        PlayerInfo playerInfo = this.getPlayerInfo();
        // A player without tab-list info has no profile to key a cape on, so the vanilla skin is
        // kept.
        if (playerInfo == null) return;

        UUID playerUUID = playerInfo.getProfile().getId();
        String equippedCape = CapeClientCache.getEquippedCape(playerUUID);

        // Null and empty both mean no cape; the empty string is also the server-side default for
        // equippedCape.
        if (equippedCape == null || equippedCape.isEmpty()) return;

        // Ensure texture is loaded
        if (!CapeTextureManager.isTextureLoaded(equippedCape)) {
            CapeTextureManager.loadCapeTexture(equippedCape);
        }

        // If loading has not produced a location yet, this is null and the vanilla cape stays; the
        // check runs again on the next getSkin call.
        ResourceLocation capeTexture = CapeTextureManager.getTextureLocation(equippedCape);
        if (capeTexture == null) return;

        // Replace the cape in returned PlayerSkin
        PlayerSkin originalSkin = cir.getReturnValue();
        // PlayerSkin is a record, so a new instance is built, keeping body texture, URL, model and
        // secure flag and reusing the cape texture for the elytra.
        cir.setReturnValue(new PlayerSkin(
                originalSkin.texture(),
                originalSkin.textureUrl(),
                capeTexture,    // custom cape
                capeTexture,    // elytra
                originalSkin.model(),
                originalSkin.secure()
        ));
    }
}
