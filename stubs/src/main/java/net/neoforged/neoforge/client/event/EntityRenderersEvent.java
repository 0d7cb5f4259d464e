// Stand-in for NeoForge's renderer registration events (not served here): keeps the block-entity renderer factories.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> BLOCK_ENTITY_RENDERERS = new HashMap<>();

    /**
     * A lookup only this stub has; NeoForge's event hands renderers to vanilla
     * BlockEntityRenderers instead of keeping them.
     */
    public static BlockEntityRendererProvider<?> rendererFor(BlockEntityType<?> type) { return BLOCK_ENTITY_RENDERERS.get(type); }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            BLOCK_ENTITY_RENDERERS.put(type, provider);
        }
    }
}
