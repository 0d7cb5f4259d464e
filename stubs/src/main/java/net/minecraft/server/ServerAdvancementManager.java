// Stand-in for Minecraft (not served here): the server's advancements, read from data/<ns>/advancement/ when asked.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> loaded = new HashMap<>();

    /**
     * This loads lazily from the classpath and caches a missing file as null, while Minecraft
     * loads every advancement when data packs reload.
     */
    public AdvancementHolder get(ResourceLocation id) {
        if (loaded.containsKey(id)) return loaded.get(id);
        String file = "data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json";
        AdvancementHolder holder = null;
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(file)) {
            if (in != null) {
                var json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                holder = new AdvancementHolder(id, Advancement.fromJson(json));
            }
        } catch (IOException e) { throw new UncheckedIOException("Cannot read " + file, e); }
        loaded.put(id, holder);
        return holder;
    }
}
