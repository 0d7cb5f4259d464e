// Stand-in for NeoForge's mod loader (not served here): one config file of a mod; load() reads or creates it with night-config.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final ModContainer container;
    private final String fileName;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container, String fileName) {
        this.type = type;
        this.spec = spec;
        this.container = container;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    public String getModId() {
        return container.getModId();
    }

    public String getFileName() {
        return fileName;
    }

    /** Reads configDir/fileName (created when missing), puts defaults in for missing or invalid values, writes it back and hands it to the spec. */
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
