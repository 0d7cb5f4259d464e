// Stand-in for LowDragLib2 (not served here): marks a field saved by IPersistedSerializable under its key.
package com.lowdragmc.lowdraglib2.syncdata.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Persisted {
    String key() default "";
}
