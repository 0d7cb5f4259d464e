package ellania.rotariacore.capes.client.gui;

import ellania.rotariacore.capes.client.CapeClientCache;
import ellania.rotariacore.network.NetworkSender;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Cape selection screen with 3D cape renderer
 */
@OnlyIn(Dist.CLIENT)
public class CapeSelectionScreen extends Screen {
    
    private final Screen previousScreen;
    private CapeEntityRenderer capeRenderer;
    private List<String> availableCapes;
    private int selectedIndex = 0;
    private String currentlyEquipped;
    
    private Button equipButton;
    private Button unequipButton;
    private Button previousButton;
    private Button nextButton;
    private Button backButton;
    
    public CapeSelectionScreen(Screen previousScreen) {
        super(Component.literal("Cape Selection"));
        this.previousScreen = previousScreen;
        // Starts empty so the screen always has a list, even with no player. The cache returns a
        // copy, so this list belongs to the screen alone.
        this.availableCapes = new ArrayList<>();
        
        // Get player data from client cache
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            // currentlyEquipped is read here and then follows the Equip and Unequip buttons.
            this.currentlyEquipped = CapeClientCache.getEquippedCape(mc.player.getUUID());
            this.availableCapes = CapeClientCache.getUnlockedCapes(mc.player.getUUID());
        }
    }
    
    @Override
    protected void init() {
        super.init();
        
        // Refresh available capes from client cache (in case we receive updates)
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            // init runs again on every resize, so the list is re-read from the cache each time.
            this.availableCapes = CapeClientCache.getUnlockedCapes(mc.player.getUUID());
            // A shorter list keeps the selection inside it.
            selectedIndex = Math.min(selectedIndex, Math.max(0, availableCapes.size() - 1));
        }
        
        // Find index of currently equipped cape
        if (currentlyEquipped != null && !currentlyEquipped.isEmpty()) {
            int equippedIndex = availableCapes.indexOf(currentlyEquipped);
            if (equippedIndex >= 0) {
                // If the equipped cape is not in the list, selectedIndex keeps its previous value.
                selectedIndex = equippedIndex;
            }
        }
        
        // Calculate layout dimensions
        int centerX = width / 2;
        int padding = 10;
        int buttonHeight = 20;
        int arrowButtonWidth = 24;
        
        // Calculate available space for the preview
        int reservedHeight = 130; // Space for title, capename, buttons
        int availableHeight = height - reservedHeight;
        int availableWidth = width - (padding * 2) - (arrowButtonWidth * 2) - 20;
        
        // Square preview size that fits available space
        int previewSize = Math.min(availableWidth, availableHeight);
        // After fitting the space, the size is clamped to 80..300. At 854x480 the space is 766
        // wide and 350 high, so 350 is capped to 300. A 200-high screen leaves 70, which is raised
        // to 80.
        previewSize = Math.max(previewSize, 80); // Minimum size
        previewSize = Math.min(previewSize, 300); // Maximum size
        
        // Position the renderer with proper spacing from title
        int titleSpace = 45;
        // The title at y 10 and the cape info at y 25 and 36 sit above this offset of 55.
        int rendererY = titleSpace + padding;
        int rendererX = centerX - (previewSize / 2);
        
        // Create 3D cape renderer in the center
        capeRenderer = new CapeEntityRenderer(rendererX, rendererY, previewSize, previewSize);
        
        // Previous/Next buttons on sides, roughly centered vertically with the renderer
        int arrowY = rendererY + (previewSize / 2) - (buttonHeight / 2);
        
        previousButton = Button.builder(Component.literal("<"), btn -> previousCape())
                .bounds(rendererX - arrowButtonWidth - 5, arrowY, arrowButtonWidth, buttonHeight)
                .build();
        addRenderableWidget(previousButton);
        
        nextButton = Button.builder(Component.literal(">"), btn -> nextCape())
                .bounds(rendererX + previewSize + 5, arrowY, arrowButtonWidth, buttonHeight)
                .build();
        addRenderableWidget(nextButton);
        
        // Action buttons below the renderer
        int buttonY = rendererY + previewSize + 15;
        int buttonSpacing = 5;
        // Each button gets half the width minus spacing, capped at 80 and floored at 50. At width
        // 854 this gives 80.
        int buttonWidth = Math.min(80, (width - (padding * 2) - buttonSpacing) / 2);
        buttonWidth = Math.max(buttonWidth, 50);
        
        // Equip button (left of center)
        equipButton = Button.builder(Component.literal("Equip"), btn -> equipCurrentCape())
                .bounds(centerX - buttonWidth - (buttonSpacing / 2), buttonY, buttonWidth, buttonHeight)
                .build();
        addRenderableWidget(equipButton);
        
        // Unequip button (right of center)
        unequipButton = Button.builder(Component.literal("Unequip"), btn -> unequipCape())
                .bounds(centerX + (buttonSpacing / 2), buttonY, buttonWidth, buttonHeight)
                .build();
        addRenderableWidget(unequipButton);
        
        // Back button at bottom
        int backButtonY = Math.min(buttonY + buttonHeight + 10, height - buttonHeight - padding);
        int backButtonWidth = Math.min(100, width - (padding * 2));
        backButton = Button.builder(Component.literal("Back"), btn -> onClose())
                .bounds(centerX - (backButtonWidth / 2), backButtonY, backButtonWidth, buttonHeight)
                .build();
        addRenderableWidget(backButton);
        
        updateButtonStates();
    }
    
    @Override
    public void resize(Minecraft minecraft, int width, int height) {
        // super.resize rebuilds the widgets through init, which also recreates the renderer.
        super.resize(minecraft, width, height);
    }
    
    private void updateButtonStates() {
        boolean hasCapes = !availableCapes.isEmpty();
        // Unequip is left active even without capes, since it only sends an empty ID.
        equipButton.active = hasCapes;
        previousButton.active = hasCapes && availableCapes.size() > 1;
        nextButton.active = hasCapes && availableCapes.size() > 1;
    }
    
    private void equipCurrentCape() {
        if (availableCapes.isEmpty()) return;
        
        String capeId = availableCapes.get(selectedIndex);
        
        // Send equip request to server
        NetworkSender.sendEquipCapeRequest(capeId);
        currentlyEquipped = capeId;
        
        // Show message
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            // The message is shown right after the request is sent, before any reply from the
            // server.
            mc.player.sendSystemMessage(Component.literal("§aEquipping cape: §e" + capeId));
        }
    }
    
    private void unequipCape() {
        // Send unequip request to server (empty string = unequip)
        NetworkSender.sendEquipCapeRequest("");
        currentlyEquipped = "";
        
        // Show message
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            mc.player.sendSystemMessage(Component.literal("§aUnequipped cape"));
        }
    }
    
    private void previousCape() {
        if (availableCapes.isEmpty()) return;
        selectedIndex--;
        if (selectedIndex < 0) {
            // Wraps from the first cape to the last, while nextCape wraps the other way.
            selectedIndex = availableCapes.size() - 1;
        }
    }
    
    private void nextCape() {
        if (availableCapes.isEmpty()) return;
        selectedIndex++;
        if (selectedIndex >= availableCapes.size()) {
            selectedIndex = 0;
        }
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Render background
        guiGraphics.fill(0, 0, width, height, 0xC0101010); // Dark background with transparency
        
        // Render 3D cape (pass null if no cape to render)
        String capeId = availableCapes.isEmpty() ? null : availableCapes.get(selectedIndex);
        // Drawn after the background fill and before super.render, so the widgets appear on top of
        // the preview.
        capeRenderer.render(guiGraphics, mouseX, mouseY, partialTick, capeId);
        
        // Render UI elements from parent
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        
        // Render title and cape info (white text)
        guiGraphics.drawCenteredString(font, title, width / 2, 10, 0xFFFFFF);
        
        if (!availableCapes.isEmpty()) {
            String capeName = availableCapes.get(selectedIndex);
            
            // Show counter and cape name
            String displayText = (selectedIndex + 1) + " / " + availableCapes.size() + ": " + capeName;
            guiGraphics.drawCenteredString(font, displayText, width / 2, 25, 0xFFFFFF);
            
            // Show equipped status
            if (capeName.equals(currentlyEquipped)) {
                guiGraphics.drawCenteredString(font, "(Equipped)", width / 2, 36, 0x55FF55);
            }
        } else {
            guiGraphics.drawCenteredString(font, "No capes unlocked", width / 2, height / 2, 0xAAAAAA);
        }
    }
    
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Check if clicking on 3D renderer first
        if (capeRenderer.mouseClicked(mouseX, mouseY, button)) {
            // The preview gets the click first, and when it consumes it the buttons do not receive
            // it.
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
    
    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // The renderer is told of every release, whatever it returns, before the parent handles
        // it.
        capeRenderer.mouseReleased(mouseX, mouseY, button);
        return super.mouseReleased(mouseX, mouseY, button);
    }
    
    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (capeRenderer.mouseDragged(mouseX, mouseY, button, dragX, dragY)) {
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }
    
    public void renderBlurredBackground(float partialTick) {
        // Disable blur effect - do nothing instead of calling super
    }
    
    public void onClose() {
        // Return to previous screen
        minecraft.setScreen(previousScreen);
    }
    
    public boolean isPauseScreen() {
        // Returning false keeps a single-player game running while this screen is open.
        return false;
    }
}
