// Stand-in for NeoForge's mod loader (not served here): one config file of a mod; load() reads or creates it with night-config.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.*;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.*;
import java.nio.file.*;
import java.util.LinkedHashMap;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final ModConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container, String fileName) {
        this.spec = spec;
        this.fileName = fileName;
    }

    /**
     * Loading here fires no ModConfigEvent and does not watch the file, whereas NeoForge fires a
     * loading event and reloads when the file changes.
     */
    public void load(Path configDir) {
        Path file = configDir.resolve(fileName);
        try {
            CommentedConfig data = TomlFormat.newConfig(LinkedHashMap::new);
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    TomlFormat.instance().createParser().parse(reader, data, ParsingMode.REPLACE);
                }
            }
            spec.correct(data);
            Files.createDirectories(configDir);
            TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
            spec.acceptConfig(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
