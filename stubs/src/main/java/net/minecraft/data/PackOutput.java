// Stand-in for Minecraft (not served here): the folder data generation writes a pack into.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }

    public Path getOutputFolder() { return outputFolder; }

    /**
     * Ignores target and always uses data; Minecraft uses the target's own folder.
     */
    public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(outputFolder.resolve("data"), kind); }

    public enum Target { DATA_PACK }

    public record PathProvider(Path root, String kind) {
        public Path json(ResourceLocation id) { return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json"); }
    }
}
