/*
 * Tests the mod's world content on the running host: a crystal crop that needs rich soil and
 * light, rich soil speeding up vanilla wheat, a mirror shield that reflects blocked melee and then
 * cools down, the reach and lunge swords, and the discard of entities marked for a NaN position.
 * Text commands set up each case, and world() gives the current overworld so checks can read block
 * states and entities directly.
 */
package ellania.rotariacore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ellania.rotariacore.events.CommonEvents;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

class WorldJobsTest extends HostTestBase {
    static ServerLevel world() { return ServerLifecycleHooks.getCurrentServer().overworld(); }

    @Test
    void crystalCropGrowsOnRichSoilInLightAndDropsItsGemWhenMature() {
        run("join Alice", "Alice place rotariacore:rich_soil 0 63 0", "Alice place minecraft:farmland 2 63 0",
                "Alice give rotariacore:aurarite_nugget 3");
        // The nugget cannot be planted on farmland; only the rich soil at 0 63 0 takes it.
        find(run("Alice useon 2 63 0"), "useon 2 63 0: fail");
        run("Alice useon 0 63 0", "light 8", "tick 300");
        // At light 8 the crop is still unripe after 300 ticks: using it is not cancelled and
        // breaking it drops no gem. At light 9 the same time ripens it.
        List<String> out = run("Alice useon 0 64 0", "Alice break 0 64 0");
        absent(out, "cancelled");
        find(out, "broke rotariacore:aurarite at 0 64 0");
        absent(out, "got");
        run("Alice useon 0 63 0", "light 9", "tick 300");
        out = run("Alice useon 0 64 0", "Alice break 0 64 0");
        find(out, "useon 0 64 0: cancelled");
        find(out, "[Alice] got 1 rotariacore:aurarite_gem");
        run("Alice useon 0 63 0", "Alice break 0 63 0");
        find(run("Alice break 0 64 0"), "no block at 0 64 0");
    }

    @Test
    void richSoilGivesVanillaCropsExtraGrowth() {
        run("join Alice");
        // Places 1000 wheat on rich soil in a 50 by 20 grid at z 0 to 19, and 1000 on farmland at
        // z 100 to 119, with x = i % 50, so the two fields stay apart.
        int n = 1000;
        for (int i = 0; i < n; i++) {
            run("Alice place rotariacore:rich_soil " + i % 50 + " 63 " + i / 50,
                    "Alice place minecraft:wheat " + i % 50 + " 64 " + i / 50,
                    "Alice place minecraft:farmland " + i % 50 + " 63 " + (100 + i / 50),
                    "Alice place minecraft:wheat " + i % 50 + " 64 " + (100 + i / 50));
        }
        run("tick 5");
        // Sums the ages of every crop after 5 ticks. At 5/3 per crop the farmland total should be
        // near 1667, so 1300 is a floor below that, and the rich soil sum must beat the farmland
        // sum by a quarter.
        int rich = 0, farm = 0;
        for (int i = 0; i < n; i++) {
            rich += age(new BlockPos(i % 50, 64, i / 50));
            farm += age(new BlockPos(i % 50, 64, 100 + i / 50));
        }
        // expected: farmland 5/3 per crop, rich soil 1.5 times that (ratio far from 1.25 in sd)
        assertTrue(farm > 1300 && rich > 1.25 * farm, "rich " + rich + " farmland " + farm);
    }

    static int age(BlockPos pos) {
        BlockState s = world().getBlockState(pos);
        return ((CropBlock) s.getBlock()).getAge(s);
    }

    @Test
    void mirrorShieldReflectsBlockedMeleeThenCoolsDown() {
        run("join Alice", "join Bob", "join Carol", "Alice give rotariacore:mirror_shield", "Carol give minecraft:shield");
        List<String> out = run("Alice block Bob 6");
        find(out, "[Alice] blocked 6.0 from Bob");
        find(out, "[Bob] took 6.0 damage, health 14.0");
        find(out, "[Alice] sound rotariacore:item.shield_block");
        // Bob's earlier 6 took him from 20 to 14. After 39 ticks the shield is still cooling down,
        // so Alice takes the hit; one more tick, 40 in all, reflects again and Bob drops to 10.
        out = run("tick 39", "Alice block Bob 4");
        find(out, "[Alice] took 4.0 from Bob");
        absent(out, "[Bob] took");
        find(run("tick", "Alice block Bob 4"), "[Bob] took 4.0 damage, health 10.0");
        out = run("Carol block Bob 5");
        find(out, "[Carol] blocked 5.0");
        absent(out, "[Bob] took");
    }

    @Test
    void reachSwordSweepsNearbyAndLungeSwordThrowsForward() {
        // Dave is moved to 50 64 50, out of the sweep's reach, so he must take no damage.
        run("join Alice", "join Bob", "join Carol", "join Dave", "Dave tp 50 64 50", "Bob give rotariacore:reach_sword", "tick 13");
        List<String> out = run("Bob attack Alice");
        find(out, "[Carol] took 5.25 damage");
        assertEquals(1, out.stream().filter(l -> l.startsWith("[Alice] took")).count(), String.join("\n", out));
        find(out, "[Alice] took 7.0 damage");
        absent(out, "[Dave] took");
        absent(out, "[Bob] took");
        // Attacking again with no ticks in between cuts Carol's sweep damage from 5.25 to about
        // 0.21, written as float rounding leaves it.
        find(run("Bob attack Alice"), "[Carol] took 0.20999998 damage");
        run("Bob give rotariacore:lunge_sword", "Bob hold 1");
        find(run("Bob use"), "[Bob] sound rotariacore:item.lunge_sword.use");
        run("tick");
        ServerPlayer bob = player("Bob");
        assertEquals(0.5, bob.getX(), 1e-6);
        assertEquals(64.2, bob.getY(), 1e-6);
        assertEquals(2.0, bob.getZ(), 1e-6);
    }

    @Test
    void entityMarkedWithNanPositionIsDiscardedOnceOnJoin() {
        run("join Alice");
        ItemEntity poisoned = new ItemEntity(world(), 0, 256, 0, new ItemStack(Items.DIAMOND));
        ItemEntity plain = new ItemEntity(world(), 0, 256, 0, new ItemStack(Items.STICK));
        CommonEvents.NAN_POISONED_ENTITIES.add(poisoned);
        // The marked entity is refused and only the stick ends up in the box around 0 256 0.
        // Adding the marked one again succeeds, so the discard happens once.
        assertFalse(world().addFreshEntity(poisoned));
        assertTrue(world().addFreshEntity(plain));
        assertEquals(List.of(plain), world().getEntitiesOfClass(ItemEntity.class, new AABB(-5, 250, -5, 5, 260, 5), e -> true));
        assertTrue(world().addFreshEntity(poisoned));
    }
}
