// Stand-in for NeoForge's input events (not served here): a key went down or up (GLFW key codes).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        public Key(int key, int scanCode, int action, int modifiers) {}
    }
}
