// Stand-in for Brigadier (not served here): a string argument: one word, a word or quoted text, or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private enum Kind { WORD, STRING, GREEDY }

    private final Kind kind;

    private StringArgumentType(Kind kind) { this.kind = kind; }

    public static StringArgumentType string() { return new StringArgumentType(Kind.STRING); }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (kind == Kind.GREEDY) {
            String rest = reader.getRemaining();
            reader.setCursor(reader.getString().length());
            if (rest.isEmpty()) throw reader.error("Expected string", start);
            return rest;
        }
        boolean quoted = reader.canRead() && (reader.peek() == '"' || reader.peek() == '\'');
        String value = kind == Kind.STRING ? reader.readString() : reader.readUnquotedString();
        // Rejects an empty unquoted value, while Brigadier's StringArgumentType returns the empty
        // string without throwing.
        if (value.isEmpty() && !quoted) throw reader.error("Expected string", start);
        return value;
    }
}
