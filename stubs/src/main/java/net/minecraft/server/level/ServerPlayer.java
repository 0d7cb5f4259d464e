// Stand-in for Minecraft (not served here): a player on the server: connection, permissions, advancements, menus.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import host.ClientSide;
import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLPaths;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerGamePacketListenerImpl connection;
    private final MinecraftServer server;
    private final PlayerAdvancements advancements;
    private int containerCounter;
    private final ContainerSynchronizer synchronizer = new ContainerSynchronizer() {
        @Override
        public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) {
            ClientSide.setSlot(ServerPlayer.this, menu.containerId, slot, stack);
        }

        @Override
        public void sendCarriedChange(AbstractContainerMenu menu, ItemStack stack) {
            ClientSide.setCarried(ServerPlayer.this, menu.containerId, stack);
        }
    };

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, new BlockPos(0, 64, 0), 0.0F, profile);
        this.server = server;
        this.connection = new ServerGamePacketListenerImpl(this);
        this.advancements = new PlayerAdvancements(
                FMLPaths.GAMEDIR.get().resolve("world").resolve("advancements").resolve(profile.getId() + ".json"), this);
    }

    @Override public MinecraftServer getServer() { return server; }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public PlayerAdvancements getAdvancements() { return advancements; }

    @Override public boolean hasPermissions(int level) { return server.getProfilePermissions(getGameProfile()) >= level; }

    public void sendSystemMessage(Component message, boolean overlay) { displayClientMessage(message, overlay); }

    /**
     * This ignores source, volume and pitch and only prints the id, while Minecraft sends the
     * sound to this player's client.
     */
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) { say("sound " + sound.getLocation()); }

    @Override
    public void teleportTo(double x, double y, double z) {
        super.teleportTo(x, y, z);
        say("teleported to " + x + " " + y + " " + z);
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        // A change of level here only moves the player between the two levels' player lists, while
        // Minecraft also sends the client the new dimension.
        if (level != level()) {
            serverLevel().removePlayer(this);
            setLevel(level);
            level.addNewPlayer(this);
        }
        moveTo(x, y, z, yaw, pitch);
        say("teleported to " + x + " " + y + " " + z);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
        extraData.accept(buf);
        menu.setSynchronizer(synchronizer);
        containerMenu = menu;
        say("opened menu " + provider.getDisplayName().getString());
        ClientSide.openMenu(this, menu.getType(), containerCounter, provider.getDisplayName(), buf);
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        if (containerMenu == inventoryMenu) return;
        super.closeContainer();
        ClientSide.closeMenu(this);
    }
}
