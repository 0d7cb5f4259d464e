// Stand-in for Minecraft's key binding (not served here): a named key code that counts presses.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) { this.key = keyCode; }

    public static void add(KeyMapping mapping) { ALL.add(mapping); }

    public static void set(int keyCode, boolean down) {
        for (KeyMapping m : ALL) {
            if (m.key != keyCode) continue;
            m.down = down;
            // Each press is counted here, whereas Minecraft's KeyMapping.set changes only the held
            // state and counts presses in its separate click method.
            if (down) m.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() { return down; }
    public int getKey() { return key; }
}
