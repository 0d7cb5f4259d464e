// Stand-in for Minecraft (not served here): a reference to a registry value, plain state.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/**
 * Minecraft's Holder also has tags and kinds, and makes references through static factories rather
 * than through this public constructor.
 */
public interface Holder<T> {
    T value();

    boolean isBound();

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override public boolean isBound() { return true; }
    }

    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        void bindValue(T value) { this.value = value; }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Unbound holder: " + key);
            return value;
        }

        @Override public boolean isBound() { return value != null; }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
