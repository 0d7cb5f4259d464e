/*
 * A sword that adds 2 blocks of entity reach while held in the main hand and spreads part of each
 * hit to nearby enemies. createAttributes stacks the reach modifier onto the normal sword
 * modifiers. onLeftClickEntity plays a swing sound. On the server it also damages and knocks back
 * living entities around the struck target, then shows the vanilla sweep particle and sound. No
 * animation controllers are registered, but a custom renderer is supplied lazily, the same way as
 * the other GeckoLib items.
 */
package ellania.rotariacore.items;

import ellania.rotariacore.Rotariacore;
import ellania.rotariacore.client.renderer.GenericRenderer;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ReachSwordItem extends SwordItem implements GeoItem {

    public static final String ID = "reach_sword";

    /**
     * Added flat to the player's entity interaction range, e.g. the player base of 3.0 becomes 5.0
     * while the sword is in the main hand.
     */
    private static final double EXTRA_REACH = 2.0;

    /**
     * Fixed identifier for the reach modifier, so the attribute system treats it as one modifier
     * rather than stacking copies.
     */
    private static final ResourceLocation REACH_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("rotariacore", "reach_sword_entity_reach");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Inflates each side of the target's bounding box, so a 0.6-wide box grows to 0.6 + 2 × 3.5 =
     * 7.6 blocks across.
     */
    private static final double SWEEP_RADIUS = 3.5;

    public ReachSwordItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    /**
     * Takes the standard sword damage and speed modifiers and adds the reach modifier, limited to
     * the MAINHAND slot group so an off-hand sword gives no reach.
     */
    public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
        return SwordItem.createAttributes(tier, attackDamage, attackSpeed)
                .withModifierAdded(
                        Attributes.ENTITY_INTERACTION_RANGE,
                        new AttributeModifier(REACH_MODIFIER_ID, EXTRA_REACH, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND
                );
    }

    /**
     * Runs on both sides when the player left-clicks an entity. The swing sound is requested on
     * both, while the sweep, which needs entity queries and real damage, runs only on the server
     * and only if the target is a LivingEntity. The filter leaves out the player, the target, dead
     * entities and anything allied to the player.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {

        // plays the sound
        player.level().playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                Rotariacore.SCYTHE_SWING.get(),
                SoundSource.PLAYERS,
                0.5f,
                1.0f
        );

        // sweep damage
        if (!player.level().isClientSide() && entity instanceof LivingEntity primary) {

            // calc sweep dmg
            float sweepDamage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.75f * player.getAttackStrengthScale(0.5f);

            // make hitbox area
            AABB sweepBox = primary.getBoundingBox().inflate(SWEEP_RADIUS);

            // get all of the entitys
            List<LivingEntity> others = player.level().getEntitiesOfClass(
                    LivingEntity.class,
                    sweepBox,
                    e -> e != player && e != primary && e.isAlive() && !e.isAlliedTo(player)
            );

            // applies damage and knockback
            others.forEach(hit -> {
                // Every other entity in the box takes 75% of the player's current attack damage,
                // scaled by the attack's charge, e.g. 8.0 becomes 6.0 when fully charged; the
                // primary target is excluded because the normal attack hits it.
                hit.hurt(player.damageSources().playerAttack(player), sweepDamage);
                // Strength 0.4, with the direction taken as player minus target on X and Z, pushes
                // each hit entity away from the player.
                hit.knockback(0.4, player.getX() - hit.getX(), player.getZ() - hit.getZ());
            });

            // plays the effects
            ServerLevel serverLevel = (ServerLevel) player.level();
            // The cast holds because this branch only runs when isClientSide() is false. One
            // particle with zero spread and speed is placed at half the target's height.
            serverLevel.sendParticles(
                    ParticleTypes.SWEEP_ATTACK,
                    primary.getX(), primary.getY() + primary.getBbHeight() * 0.5, primary.getZ(),
                    1, 0, 0, 0, 0
            );
            // A null player argument means every nearby player, the attacker included, hears the
            // sweep sound.
            serverLevel.playSound(
                    null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.0f, 1.0f
            );
        }

        // Returning false lets the normal attack go on against the primary target, which is why it
        // was left out of the sweep list.
        return false;
    }

    //Animation Controllers, none registered for this item
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    //Returns cache instance
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Shared instance built at field initialisation; GeckoLib needs it even with no
        // controllers registered.
        return cache;
    }

    //Client stuff
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GenericRenderer<ReachSwordItem> renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on the first request and reused, so only one renderer exists for this item
                // on the client.
                if (renderer == null) {
                    renderer = new GenericRenderer<>("reach_sword");
                }
                return renderer;
            }
        });
    }
}
