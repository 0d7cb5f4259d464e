// Stand-in for Minecraft's key binding (not served here): a named key code that counts presses.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final int key;
    private final String category;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = keyCode;
        this.category = category;
    }

    /** Registered mappings take key presses. */
    public static void add(KeyMapping mapping) { ALL.add(mapping); }

    /** Presses (down = true) or releases every mapping bound to this key code; a press counts one click. */
    public static void set(int keyCode, boolean down) {
        for (KeyMapping m : ALL) {
            if (m.key != keyCode) continue;
            m.down = down;
            if (down) m.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() { return down; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public int getKey() { return key; }
}
