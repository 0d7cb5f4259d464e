// Stand-in for NeoForge (not served here): marks code present on one physical side only (not enforced here).
package net.neoforged.api.distmarker;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
