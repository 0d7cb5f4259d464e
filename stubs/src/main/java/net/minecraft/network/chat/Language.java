// Stand-in for Minecraft (not served here): the en_us translations from every assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.jar.*;

/**
 * Only ever holds en_us, read once from the classpath; Minecraft's client switches language and
 * reloads it with resource packs.
 */
public final class Language {
    private static Map<String, String> table;

    public static String get(String key) { return load().getOrDefault(key, key); }

    private static synchronized Map<String, String> load() {
        if (table != null) return table;
        table = new HashMap<>();
        try {
            ClassLoader cl = Language.class.getClassLoader();
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] dirs = new File(url.toURI()).listFiles(File::isDirectory);
                    if (dirs == null) continue;
                    for (File d : dirs) {
                        File f = new File(d, "lang/en_us.json");
                        if (f.isFile()) try (InputStream in = f.toURI().toURL().openStream()) { read(in); }
                    }
                } else if (url.openConnection() instanceof JarURLConnection jc) {
                    JarFile jar = jc.getJarFile();
                    for (Enumeration<JarEntry> es = jar.entries(); es.hasMoreElements(); ) {
                        String n = es.nextElement().getName();
                        if (n.startsWith("assets/") && n.endsWith("/lang/en_us.json") && n.split("/").length == 4) {
                            try (InputStream in = jar.getInputStream(jar.getEntry(n))) { read(in); }
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("Could not read translations: " + e);
        }
        return table;
    }

    private static void read(InputStream in) {
        JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // Stores values as written; Minecraft's loader rewrites %d and %f placeholders to %s.
        for (Map.Entry<String, JsonElement> e : o.entrySet()) table.put(e.getKey(), e.getValue().getAsString());
    }
}
