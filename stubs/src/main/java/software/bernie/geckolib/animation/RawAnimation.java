// Stand-in for GeckoLib (a renderer library, not served here): a chain of named animation stages.
package software.bernie.geckolib.animation;

import java.util.*;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String animation) {
        stages.add("play " + animation);
        return this;
    }

    public RawAnimation thenLoop(String animation) {
        stages.add("loop " + animation);
        return this;
    }

    @Override
    public String toString() { return String.join(", ", stages); }
}
