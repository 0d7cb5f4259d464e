// Stand-in for Minecraft (not served here): a kind of particle, a registry entry.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {}
}
