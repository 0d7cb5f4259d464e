// Stand-in for Minecraft (not served here): one player's advancement progress, saved under <gameDir>/world/advancements.
package net.minecraft.server;

import com.google.gson.*;
import host.Console;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Path file;
    private final ServerPlayer player;
    private final Map<ResourceLocation, AdvancementProgress> progress = new LinkedHashMap<>();
    private final Map<ResourceLocation, Set<String>> saved = new LinkedHashMap<>();

    public PlayerAdvancements(Path file, ServerPlayer player) {
        this.file = file;
        this.player = player;
        if (Files.exists(file)) {
            try {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // Only criterion names are kept here, and the date Minecraft stores with each one
                // is dropped, so save writes the word done in its place.
                for (var e : json.entrySet()) saved.put(ResourceLocation.parse(e.getKey()), e.getValue().getAsJsonObject().getAsJsonObject("criteria").keySet());
            } catch (IOException e) { throw new UncheckedIOException("Cannot read " + file, e); }
        }
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        AdvancementProgress p = progress.get(advancement.id());
        if (p != null) return p;
        AdvancementProgress fresh = new AdvancementProgress();
        fresh.update(advancement.value().criteria().keySet());
        for (String c : saved.getOrDefault(advancement.id(), Set.of())) fresh.grantProgress(c);
        progress.put(advancement.id(), fresh);
        return fresh;
    }

    /** Grants a criterion, saves, and announces the advancement when this completes it. */
    public boolean award(AdvancementHolder advancement, String criterion) {
        // This writes the file on every award and prints the title to the console, while Minecraft
        // saves with the player data, grants rewards and announces in chat.
        AdvancementProgress p = getOrStartProgress(advancement);
        boolean wasDone = p.isDone();
        if (!p.grantProgress(criterion)) return false;
        save();
        if (p.isDone() && !wasDone) advancement.value().display().ifPresent(d ->
                Console.line("[" + player.getGameProfile().getName() + "] advancement made: " + d.getTitle().getString()));
        return true;
    }

    public void save() {
        JsonObject json = new JsonObject();
        Set<ResourceLocation> ids = new HashSet<>(saved.keySet());
        ids.addAll(progress.keySet());
        for (ResourceLocation id : ids) {
            AdvancementProgress p = progress.get(id);
            JsonObject entry = new JsonObject();
            JsonObject criteria = new JsonObject();
            (p == null ? saved.get(id) : p.getCompletedCriteria()).forEach(c -> criteria.addProperty(c, "done"));
            if (p != null) entry.addProperty("done", p.isDone());
            if (criteria.size() == 0) continue;
            entry.add("criteria", criteria);
            json.add(id.toString(), entry);
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json.toString());
        } catch (IOException e) { throw new UncheckedIOException("Cannot write " + file, e); }
    }
}
