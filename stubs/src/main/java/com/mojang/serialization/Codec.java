// Stand-in for DataFixerUpper's Codec (not served here): the type only; nothing calls its members.
package com.mojang.serialization;

public interface Codec<A> {
}
