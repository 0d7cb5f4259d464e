// Stand-in for Minecraft (not served here): runs the data providers added to it into one output folder.
package net.minecraft.data;

import host.Console;
import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.packOutput = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void run() {
        for (DataProvider p : providers) {
            p.run(CachedOutput.NO_CACHE).join();
            Console.line("[datagen] " + p.getName() + " written to " + packOutput.getOutputFolder());
        }
    }
}
