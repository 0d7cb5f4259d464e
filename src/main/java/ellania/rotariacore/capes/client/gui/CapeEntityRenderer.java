package ellania.rotariacore.capes.client.gui;

import ellania.rotariacore.capes.client.CapeTextureManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The cape preview in the selection screen. The cape is drawn upright in the middle of its box and
 * turned about its vertical axis by dragging inside the box: the face narrows as it turns and the
 * back of the cape shows once it has turned past a quarter.
 */
@OnlyIn(Dist.CLIENT)
public class CapeEntityRenderer {
    // Cape textures are 64x32; the front face is 10x16 at (1, 1) and the back face at (12, 1).
    private static final int TEXTURE_WIDTH = 64;
    private static final int TEXTURE_HEIGHT = 32;
    private static final int FACE_WIDTH = 10;
    private static final int FACE_HEIGHT = 16;
    private static final int FRONT_U = 1;
    private static final int BACK_U = 12;
    private static final int FACE_V = 1;
    /**
     * Degrees turned per pixel dragged.
     */
    private static final float DEGREES_PER_PIXEL = 1.0f;

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private float rotation = 0;
    private boolean dragging = false;

    public CapeEntityRenderer(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, String capeId) {
        if (capeId == null) return;
        ResourceLocation texture = CapeTextureManager.getCapeTexture(capeId);

        // The face keeps the texture's 10:16 shape, scaled to 90% of the box height or its width.
        int faceHeight = Math.min(height * 9 / 10, width * FACE_HEIGHT / FACE_WIDTH);
        int fullWidth = faceHeight * FACE_WIDTH / FACE_HEIGHT;
        double cos = Math.cos(Math.toRadians(rotation));
        int faceWidth = (int) Math.round(fullWidth * Math.abs(cos));
        if (faceWidth <= 0) return; // Edge-on: nothing to see.

        int drawX = x + (width - faceWidth) / 2;
        int drawY = y + (height - faceHeight) / 2;
        int u = cos >= 0 ? FRONT_U : BACK_U;
        guiGraphics.blit(texture, drawX, drawY, faceWidth, faceHeight, u, FACE_V, FACE_WIDTH, FACE_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    private boolean isInside(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * A left click inside the box starts a drag and is used; anything else is left to the screen.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || !isInside(mouseX, mouseY)) return false;
        dragging = true;
        return true;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (!dragging || button != 0) return false;
        dragging = false;
        return true;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (!dragging || button != 0) return false;
        rotation = (rotation + (float) dragX * DEGREES_PER_PIXEL) % 360f;
        return true;
    }
}
