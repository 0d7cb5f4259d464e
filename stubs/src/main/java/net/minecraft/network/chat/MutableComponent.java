// Stand-in for Minecraft (not served here): a text component (literal or translated) with a style and siblings.
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private TextColor color;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    @Override
    public String getContentsString() {
        if (key == null) return text;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        String pattern = Language.get(key);
        try {
            // Formats with String.format; Minecraft itself parses only %s, %1$s-style and %%
            // placeholders.
            return args.length == 0 ? pattern : String.format(pattern, plain);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override public List<Component> getSiblings() { return siblings; }

    public MutableComponent withColor(int rgb) {
        color = TextColor.fromRgb(rgb);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key)
                && Arrays.equals(c.args, args) && c.siblings.equals(siblings) && Objects.equals(c.color, color);
    }

    @Override public int hashCode() { return Objects.hash(text, key, siblings); }

    @Override public String toString() { return getString(); }
}
