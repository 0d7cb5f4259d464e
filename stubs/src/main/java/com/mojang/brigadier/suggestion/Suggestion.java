// Stand-in for Brigadier (not served here): one suggested completion.
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final String text;

    public Suggestion(String text) { this.text = text; }

    @Override public String toString() { return text; }
}
