// Stand-in for Minecraft (not served here): how an advancement is shown.
package net.minecraft.advancements;

import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record DisplayInfo(ItemStack getIcon, Component getTitle, Component getDescription, Optional<ResourceLocation> getBackground,
                          AdvancementType getType, boolean shouldShowToast, boolean shouldAnnounceChat, boolean isHidden) {}
