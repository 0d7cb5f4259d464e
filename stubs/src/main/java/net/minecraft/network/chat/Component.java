// Stand-in for Minecraft (not served here): a chat/text component; getString gives its plain text, with
// translation keys resolved through assets/<ns>/lang/en_us.json on the classpath (see Language).
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** This component's own text (without siblings). */
    String getContentsString();

    Style getStyle();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder b = new StringBuilder(getContentsString());
        for (Component c : getSiblings()) b.append(c.getString());
        return b.toString();
    }

    default MutableComponent copy() {
        MutableComponent c = plainCopy().setStyle(getStyle());
        for (Component s : getSiblings()) c.append(s.copy());
        return c;
    }

    MutableComponent plainCopy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static Component nullToEmpty(String text) {
        return text == null ? empty() : literal(text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent translatableWithFallback(String key, String fallback) {
        return Language.has(key) ? translatable(key) : literal(fallback);
    }
}
