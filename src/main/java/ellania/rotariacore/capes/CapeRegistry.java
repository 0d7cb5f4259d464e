/*
 * Keeps a static map from cape id to a rotariacore:capes/<id> resource location, built from the
 * .png files directly inside the config folder rotariacore/capes. initialize creates that folder
 * when needed and then loads it; reload rebuilds the map from scratch. An id is the file name
 * without its last extension, and the manager uses ids to check validity, list capes and find the
 * file to send.
 */
package ellania.rotariacore.capes;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

public class CapeRegistry {

  private static final Logger LOGGER = LogUtils.getLogger();
  private static final Map<String, ResourceLocation> registeredCapes = new HashMap<>();
  private static final Path CAPES_DIRECTORY = FMLPaths.CONFIGDIR.get().resolve("rotariacore/capes");

  public static void initialize() {
    try {
      if (!Files.exists(CAPES_DIRECTORY)) {
        Files.createDirectories(CAPES_DIRECTORY);
        LOGGER.info("Created capes directory at: {}", CAPES_DIRECTORY);
      }
      loadCapesFromDirectory();
    } catch (IOException e) {
      LOGGER.error("Failed to initialize cape directory", e);
    }
  }

  private static void loadCapesFromDirectory() {
    // Cleared first, so capes whose files were removed drop out on reload; if the walk then fails,
    // the map stays empty.
    registeredCapes.clear();

    // Depth 1 scans only the folder itself, not subfolders; isRegularFile then drops the folder
    // entry and any directories.
    try (Stream<Path> paths = Files.walk(CAPES_DIRECTORY, 1)) {
      paths
      .filter(Files::isRegularFile)
      .filter(path -> path.toString().toLowerCase(Locale.ROOT).endsWith(".png"))
      .forEach(path -> {
        String fileName = path.getFileName().toString();
        String capeId = fileName.substring(0, fileName.lastIndexOf('.'));

        // File names must use only characters allowed in resource paths, such as lowercase
        // letters, digits, _ - and .; any other file is skipped.
        ResourceLocation resourceLocation = ResourceLocation.tryParse(
            "rotariacore:capes/" + capeId
            );
        if (resourceLocation == null) return;

        registeredCapes.put(capeId, resourceLocation);
        LOGGER.debug("Registered cape: {} -> {}", capeId, resourceLocation);
      });

      LOGGER.info("Loaded {} capes from config directory", registeredCapes.size());

    } catch (IOException e) {
      LOGGER.error("Failed to load capes from directory", e);
    }
  }

  public static void reload() {
    LOGGER.info("Reloading capes...");
    loadCapesFromDirectory();
  }

  public static boolean isValidCape(String capeId) {
    return registeredCapes.containsKey(capeId);
  }

  public static Set<String> getAllCapeIds() {
    // A read-only view backed by the map, so it reflects later reloads.
    return Collections.unmodifiableSet(registeredCapes.keySet());
  }

  public static List<String> getAllCapeIdsSorted() {
    // A sorted copy that callers may change without touching the registry.
    List<String> capeIds = new ArrayList<>(registeredCapes.keySet());
    Collections.sort(capeIds);
    return capeIds;
  }

  public static Path getCapeFile(String capeId) {
    return CAPES_DIRECTORY.resolve(capeId + ".png");
  }
}
