/*
 * Repairs saved entities whose stored position is not finite before the entity reads its save
 * data. If the "Pos" list has three entries and any of them is NaN or infinite, it is replaced
 * with (0, 256, 0). The entity is then added to CommonEvents.NAN_POISONED_ENTITIES so other code
 * can deal with it later.
 */
package ellania.rotariacore.mixin;

import ellania.rotariacore.events.CommonEvents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityLoadNaNMixin {

    /**
     * Injected at HEAD so the rewritten "Pos" is already in the tag when vanilla load reads the
     * position.
     */
    @Inject(method = "load", at = @At("HEAD"))
    private void fixNaNPosition(CompoundTag tag, CallbackInfo ci) {
        if (!tag.contains("Pos")) return;

        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE);
        // getList returns an empty list when "Pos" is not a list of doubles, so malformed data is
        // left alone here.
        if (pos.size() < 3) return;

        if (!Double.isFinite(pos.getDouble(0))
                || !Double.isFinite(pos.getDouble(1))
                || !Double.isFinite(pos.getDouble(2))) {

            ListTag safe = new ListTag();
            safe.add(DoubleTag.valueOf(0.0));
            safe.add(DoubleTag.valueOf(256.0));
            safe.add(DoubleTag.valueOf(0.0));

            tag.put("Pos", safe);

            // The double cast through Object is needed because the mixin class is not an Entity at
            // compile time.
            CommonEvents.NAN_POISONED_ENTITIES.add((Entity)(Object)this);
        }
    }
}
