// Stand-in for Minecraft (not served here): what a particle is (its type and options).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
