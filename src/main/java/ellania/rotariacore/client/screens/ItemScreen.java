/*
 * Client screen for the shipping menu. It draws the shipping form panel, dims the nine grid slots,
 * and shows a preview that cycles through the menu's shipping items every 1.5 seconds, with its
 * own tooltip. The player inventory section is added beneath the panel. An invisible button over
 * the form sends the shipping request and then closes the container; cycleIndex feeds both the
 * background draw and the tooltip.
 */
package ellania.rotariacore.client.screens;

import ellania.rotariacore.client.components.InvisibleButton;
import ellania.rotariacore.menus.ItemMenu;
import ellania.rotariacore.network.NetworkSender;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ItemScreen extends AbstractContainerScreen<ItemMenu> {
    private static final ResourceLocation SHIPPING_TEXTURE = ResourceLocation.fromNamespaceAndPath("rotariacore","textures/gui/shipping_form_gui.png");
    private static final ResourceLocation INVENTORY_TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/dispenser.png");

    private Button sendButton;

    // Cycle animation: exact base coords of the shipping preview slot in the texture
    private static final int ICON_BASE_X = 3;
    private static final int ICON_BASE_Y = 116;
    /**
     * Each shipping item stays in the preview for this many milliseconds before the next one
     * appears.
     */
    private static final long CYCLE_INTERVAL_MS = 1500L;

    public ItemScreen(ItemMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 236;
        this.titleLabelY = 18;
        this.inventoryLabelY = 148;

    }

    @Override
    protected void init() {
        super.init();

        int x = this.leftPos;
        int y = this.topPos;

        // leftPos and topPos are set by super.init, so they are read after it; the 50 by 20 button
        // sits at offset (145, 115).
        int btnX = x + 145;
        int btnY = y + 115;

        sendButton = new InvisibleButton(btnX, btnY, 50, 20, btn -> onSendPressed());
        addRenderableWidget(sendButton);
    }

    private void onSendPressed() {
        NetworkSender.sendShippingRequest();

        System.out.println("Package sent");

        assert this.minecraft.player != null;
        this.minecraft.player.closeContainer();
    }

    private int cycleIndex() {
        List<Item> items = this.menu.getShippingItems();
        // An empty list returns 0 to avoid a modulo by zero; callers still check emptiness before
        // indexing.
        if (items.isEmpty()) return 0;
        // Counts whole 1.5-second periods and wraps them by the item count: with three items at
        // 4,600 ms, 4600 / 1500 = 3 and 3 % 3 = 0, so the first item shows.
        return (int)((System.currentTimeMillis() / CYCLE_INTERVAL_MS) % items.size());
    }

    private void drawConfigItem(GuiGraphics gfx, Item item, int x, int y) {
        // Null and air draw nothing, leaving the preview empty.
        if (item == null || item == Items.AIR) return;
        gfx.renderItem(new ItemStack(item), x, y);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // The 256-pixel texture starts 40 left and 6 up of the panel origin, so the artwork
        // overhangs the 176-wide image.
        guiGraphics.blit(SHIPPING_TEXTURE, x - 40, y - 6, 0, 0, 256, 256);

        // Dark slot overlays for the 3x3 shipping grid (62, 29 are slot top-left, 16px each, 18px spacing)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int slotX = x + 62 + col * 18 + 1;
                int slotY = y + 29 + row * 18 + 1;
                // 0x40000000 is black at about a quarter alpha, which darkens the slot without
                // hiding it.
                guiGraphics.fill(slotX, slotY, slotX + 16, slotY + 16, 0x40000000);
            }
        }

        // Cycling shipping item preview in the icon slot
        List<Item> items = this.menu.getShippingItems();
        if (!items.isEmpty()) {
            drawConfigItem(guiGraphics, items.get(cycleIndex()), x + ICON_BASE_X, y + ICON_BASE_Y);
        }

        // The top 7-pixel strip of the dispenser texture is joined to its section from row 83
        // down, placing the player inventory under the panel.
        guiGraphics.blit(INVENTORY_TEXTURE, x, y + 150, 0, 0, 176, 7);
        guiGraphics.blit(INVENTORY_TEXTURE, x, y + 157, 0, 83, 176, 90);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);

        // Tooltip for the cycling shipping item preview slot
        List<Item> items = this.menu.getShippingItems();
        if (!items.isEmpty()) {
            int iconX = this.leftPos + ICON_BASE_X;
            int iconY = this.topPos + ICON_BASE_Y;
            Item shippingItem = items.get(cycleIndex());
            if (shippingItem != null && shippingItem != Items.AIR
                    && mouseX >= iconX && mouseX < iconX + 16 && mouseY >= iconY && mouseY < iconY + 16) {
                guiGraphics.renderTooltip(this.font, new ItemStack(shippingItem), mouseX, mouseY);
            }
        }
    }

    /**
     * An empty body suppresses the default title and inventory labels.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
