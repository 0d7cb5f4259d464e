// Stand-in for Minecraft's client-side player (not served here); the mod's client mixin targets getSkin and getPlayerInfo.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player {
    private final PlayerInfo playerInfo;

    public AbstractClientPlayer(Level level, GameProfile profile) {
        super(level, BlockPos.ZERO, 0.0F, profile);
        this.playerInfo = new PlayerInfo(profile);
    }

    /**
     * In this class the result is never null, because it is built once in the constructor.
     * Minecraft's version looks the entry up from the connection's player list and can return
     * null.
     */
    @Nullable
    protected PlayerInfo getPlayerInfo() { return playerInfo; }

    public PlayerSkin getSkin() { return getPlayerInfo().getSkin(); }
}
