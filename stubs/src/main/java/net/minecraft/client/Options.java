// Stand-in for Minecraft's client options (not served here): the key bindings the mod reads.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", InputConstants.KEY_E, "key.categories.inventory");

    public Options() {
        KeyMapping.add(keyAttack);
        KeyMapping.add(keyInventory);
    }
}
