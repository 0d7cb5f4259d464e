// Stand-in for LowDragLib2 (not served here): codecs for IPersistedSerializable types (the mod only holds them).
package com.lowdragmc.lowdraglib2.utils;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public final class PersistedParser {
    public static <T> Codec<T> createCodec(Supplier<T> factory) { return new Codec<T>() {}; }
}
