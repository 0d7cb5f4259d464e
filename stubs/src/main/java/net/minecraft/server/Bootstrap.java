// Stand-in for Minecraft (not served here): loads the classes whose static init registers the vanilla entries.
package net.minecraft.server;

public final class Bootstrap {
    private static final String[] VANILLA = {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.item.ArmorMaterials", "net.minecraft.core.component.DataComponents"};
    private static boolean done;

    public static void bootStrap() {
        if (done) return;
        done = true;
        for (String name : VANILLA) {
            try { Class.forName(name, true, Bootstrap.class.getClassLoader()); } catch (ClassNotFoundException absent) {}
        }
    }
}
