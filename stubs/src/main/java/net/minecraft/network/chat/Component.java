// Stand-in for Minecraft (not served here): a chat/text component; getString gives its plain (translated) text.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getContentsString();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder b = new StringBuilder(getContentsString());
        for (Component c : getSiblings()) b.append(c.getString());
        return b.toString();
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }
}
