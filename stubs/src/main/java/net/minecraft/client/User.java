// Stand-in for Minecraft's logged-in account (not served here): just the name.
package net.minecraft.client;

public class User {
    private final String name;

    public User(String name) { this.name = name; }

    public String getName() { return name; }
}
