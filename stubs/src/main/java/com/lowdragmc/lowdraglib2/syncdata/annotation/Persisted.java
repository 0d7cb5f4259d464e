// Stand-in for LowDragLib2 (not served here): marks a field saved by IPersistedSerializable under its key.
package com.lowdragmc.lowdraglib2.syncdata.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Persisted {
    /** The NBT key; empty means the field's name. */
    String key() default "";
}
