package ellania.rotariacore.capes.client;

import ellania.rotariacore.capes.CapeRegistry;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.slf4j.Logger;

/**
 * Manages loading and caching of cape textures on the client side
 */
@OnlyIn(Dist.CLIENT)
public class CapeTextureManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Map of cape ID to loaded texture
    private static final Map<String, ResourceLocation> loadedTextures = new ConcurrentHashMap<>();
    
    /**
     * Loads a cape texture from the cape registry
     */
    public static void loadCapeTexture(String capeId) {
        // A cape is only in loadedTextures once its main-thread registration task has run, so this
        // check does not see a load that is still queued.
        if (loadedTextures.containsKey(capeId)) {
            return; // Already loaded
        }
        
        Path capeFile = CapeRegistry.getCapeFile(capeId);
        if (!Files.exists(capeFile)) {
            LOGGER.warn("Cape file not found: {}", capeFile);
            return;
        }
        
        // Read failures surface as IOException and are only logged, and the cape then stays absent
        // from loadedTextures.
        try (InputStream fis = Files.newInputStream(capeFile)) {
            // Read the image
            NativeImage image = NativeImage.read(fis);
            
            // Ensure RGBA format
            NativeImage processedImage = ensureRGBA(image);
            
            // Register texture
            registerTexture(capeId, processedImage);
            
        } catch (IOException e) {
            LOGGER.error("Failed to load cape texture: {}", capeId, e);
        }
    }
    
    /**
     * Loads a cape texture from byte array (received from server)
     */
    public static void loadCapeFromBytes(String capeId, byte[] textureData) {
        if (loadedTextures.containsKey(capeId)) {
            return; // Already loaded
        }
        
        try (ByteArrayInputStream bais = new ByteArrayInputStream(textureData)) {
            // Read the image
            NativeImage image = NativeImage.read(bais);
            
            // Ensure RGBA format
            NativeImage processedImage = ensureRGBA(image);
            
            // Register texture
            registerTexture(capeId, processedImage);
            
            LOGGER.debug("Loaded cape from server: {}", capeId);
            
        } catch (IOException e) {
            LOGGER.error("Failed to load cape from bytes: {}", capeId, e);
        }
    }
    
    /**
     * Registers a loaded image as a texture in the texture manager
     */
    private static void registerTexture(String capeId, NativeImage image) {
        // The DynamicTexture holds the image from here on, so the image is not closed in this
        // method.
        DynamicTexture texture = new DynamicTexture(image);
        texture.setFilter(false, false); // No linear filtering (pixel art style)
        
        // capeId becomes part of the resource path, so it may only contain characters allowed in a
        // resource path. For example, "wings" maps to rotariacore:capes/wings.
        ResourceLocation textureLocation = ResourceLocation.fromNamespaceAndPath(
                "rotariacore", 
                "capes/" + capeId
        );
        
        // Registration is handed to the client thread, and the ID is recorded only after it
        // registers. Until then getTextureLocation returns null for this cape.
        Minecraft.getInstance().execute(() -> {
            Minecraft.getInstance().getTextureManager().register(textureLocation, texture);
            loadedTextures.put(capeId, textureLocation);
            LOGGER.debug("Registered cape texture: {} -> {}", capeId, textureLocation);
        });
    }
    
    /**
     * Ensures the image is in RGBA format
     */
    private static NativeImage ensureRGBA(NativeImage original) {
        // An image that is already RGBA is returned as is, without a copy.
        if (original.format() == NativeImage.Format.RGBA) {
            return original;
        }
        
        // Convert to RGBA
        int width = original.getWidth();
        int height = original.getHeight();
        // Copies pixel by pixel into a new RGBA image and then closes the original, so the caller
        // ends up holding exactly one image either way.
        NativeImage rgba = new NativeImage(NativeImage.Format.RGBA, width, height, false);
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = original.getPixelRGBA(x, y);
                rgba.setPixelRGBA(x, y, color);
            }
        }
        
        original.close();
        return rgba;
    }
    
    /**
     * Gets the texture resource location for a cape
     */
    public static ResourceLocation getCapeTexture(String capeId) {
        // A first request starts a file load, but registration is deferred, so the lookup below
        // may still miss and return the fallback.
        if (!loadedTextures.containsKey(capeId)) {
            loadCapeTexture(capeId);
        }
        
        ResourceLocation location = loadedTextures.get(capeId);
        if (location == null) {
            LOGGER.warn("Cape texture not available: {}, using fallback", capeId);
            return ResourceLocation.fromNamespaceAndPath("rotariacore", "textures/capes/default.png");
        }
        
        return location;
    }
    
    /**
     * Gets the texture resource location for a cape, or null if not loaded
     */
    @Nullable
    public static ResourceLocation getTextureLocation(String capeId) {
        return loadedTextures.get(capeId);
    }
    
    /**
     * Checks if a cape texture is loaded
     */
    public static boolean isTextureLoaded(String capeId) {
        return loadedTextures.containsKey(capeId);
    }
    
    /**
     * Unloads all textures (cleanup)
     */
    public static void unloadAll() {
        Minecraft mc = Minecraft.getInstance();
        for (ResourceLocation location : loadedTextures.values()) {
            // Schedule texture release on main thread
            mc.execute(() -> mc.getTextureManager().release(location));
        }
        loadedTextures.clear();
        LOGGER.debug("Unloaded all cape textures");
    }
}
