/*
 * Client screen for the shop menu. It shows the player's score, the top three leaderboard names,
 * and five store items with prices from the client config, each item drawn at the position of an
 * invisible buy button. The constructor sends a leaderboard request for three entries, and
 * updateLeaderboardData and updatePlayerScore replace the fields that renderLabels reads. Buttons
 * 1 to 5 send a purchase request for their number, matching store item indexes 0 to 4, and a sixth
 * button opens the leaderboard.
 */
package ellania.rotariacore.client.screens;

import ellania.rotariacore.ClientConfig;
import ellania.rotariacore.client.components.InvisibleButton;
import ellania.rotariacore.menus.ShopMenu;
import ellania.rotariacore.network.NetworkSender;

import java.util.ArrayList;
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

public class ShopScreen extends AbstractContainerScreen<ShopMenu> {
    private static final ResourceLocation SHOP_TEXTURE = ResourceLocation.fromNamespaceAndPath("rotariacore","textures/gui/shop_gui.png");

    /**
     * Empty until updateLeaderboardData is called, so at first no names show and the score reads
     * 0.
     */
    private List<String> leaderboardNames = new ArrayList<>();
    private List<Long> leaderboardScores = new ArrayList<>();
    private long playerScore = 0;

    /**
     * Three rows. renderLabels clamps its loop to this length, so the array is never overrun.
     */
    private static final int[] LEADERBOARD_Y_POSITIONS = {68, 78, 88};
    private static final int LEADERBOARD_X = 18; // X position for names (left-aligned)
    /**
     * Names longer than this are cut to 16 characters plus "...".
     */
    private static final int MAX_NAME_LENGTH = 19;


    // Right edge and baseline of each price label
    private static final int[] PRICE_X_POSITIONS = {114, 114, 114, 30, 30};
    /**
     * Index i belongs to store item i, so prices for items 4 and 5 are right-aligned at x = 30 and
     * the first three at x = 114.
     */
    private static final int[] PRICE_Y_POSITIONS = {77, 116, 155, 116, 155};

    private static final int PLAYER_SCORE_X = 150;
    private static final int PLAYER_SCORE_Y = 47;

    public ShopScreen(ShopMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 236;
        this.titleLabelY = 18;
        this.inventoryLabelY = 148;

        // Request leaderboard data on opening
        NetworkSender.sendLeaderboardRequest(LEADERBOARD_Y_POSITIONS.length);
    }

    public void updateLeaderboardData(List<String> names, List<Long> scores) {
        this.leaderboardNames = names;
        this.leaderboardScores = scores;
    }

    public void updatePlayerScore(long score) {
        this.playerScore = score;
    }

    @Override
    protected void init() {
        super.init();

        NetworkSender.restoreCursorPosition();

        int x = this.leftPos;
        int y = this.topPos;


        // Each button's number is one more than the index of the store item drawn at the same spot
        // in renderBg.
        Button item1Button = new InvisibleButton(x + 147, y + 65, 50, 20, btn -> onSendPressed(1));

        addRenderableWidget(item1Button);

        Button item2Button = new InvisibleButton(x + 147, y + 104, 50, 20, btn -> onSendPressed(2));

        addRenderableWidget(item2Button);

        Button item3Button = new InvisibleButton(x + 147, y + 143, 50, 20, btn -> onSendPressed(3));

        addRenderableWidget(item3Button);

        Button item4Button = new InvisibleButton(x + 63, y + 104, 50, 20, btn -> onSendPressed(4));

        addRenderableWidget(item4Button);

        Button item5Button = new InvisibleButton(x + 63, y + 143, 50, 20, btn -> onSendPressed(5));

        addRenderableWidget(item5Button);

        // onSendPressed routes 67 to the open-leaderboard packet instead of a purchase.
        Button leaderboardButton = new InvisibleButton(x - 25, y + 75, 50, 20, btn -> onSendPressed(67));
        addRenderableWidget(leaderboardButton);
    }

    private void onSendPressed(int itemNumber) {
        assert this.minecraft.player != null;
        if (itemNumber == 67) {
            NetworkSender.sendOpenLeaderboardPacket();
        }
        else {
            // Any number other than 67 is sent as a purchase; this screen only produces 1 to 5.
            NetworkSender.sendPurchaseRequest(itemNumber);
        }
    }

    private String formatNumber(long number) {
        // Values under 1,000, negatives included, show in full. Larger ones are scaled to one
        // decimal with k, M or B, so 1,500 becomes 1.5k and 2,340,000 becomes 2.3M.
        if (number < 1000) {
            return String.format("%,d", number);
        } else if (number < 1000000) {
            return String.format("%.1fk", number / 1000.0);
        } else if (number < 1000000000) {
            return String.format("%.1fM", number / 1000000.0);
        } else {
            return String.format("%.1fB", number / 1000000000.0);
        }
    }

    private void drawConfigItem(GuiGraphics gfx, Item item, int x, int y) {
        if (item == null || item == Items.AIR) return;
        gfx.renderItem(new ItemStack(item), x, y);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        guiGraphics.blit(SHOP_TEXTURE, x - 40, y, 0, 0, 256, 256);

        // Draw config items in buy row
        // Buttons on screen are at: item1=(147,65), item2=(147,104), item3=(147,143),
        //                            item4=(63,104), item5=(63,143) relative to screen top-left.
        int[] relativeX = {147, 147, 147, 63, 63}; // X offset on screen
        int[] relativeY = {65,  104, 143, 104, 143}; // Y offset on screen

        // Index i draws store item i at the top-left of button i + 1; null and air items leave the
        // spot empty.
        for (int i = 0; i < 5; i++) {
            Item shopItem = this.menu.getStoreItem(i);
            if (shopItem != null) drawConfigItem(guiGraphics, shopItem, x + relativeX[i], y + relativeY[i]);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The score uses the shortened k/M/B form, while prices below use full comma grouping.
        String formattedScore = formatNumber(playerScore);
        guiGraphics.drawString(this.font, formattedScore, PLAYER_SCORE_X, PLAYER_SCORE_Y, 0x70593F, false);

        // Rows stop at the names list length or three, whichever is less.
        int size = Math.min(leaderboardNames.size(), LEADERBOARD_Y_POSITIONS.length);

        for (int i = 0; i < size; i++) {
            int currentY = LEADERBOARD_Y_POSITIONS[i];

            String rawName = leaderboardNames.get(i);
            String name;

            if (rawName == null || rawName.isEmpty()) {
                name = "";
            } else {
                if (rawName.length() > MAX_NAME_LENGTH) {
                    // A 25-character name keeps its first 16 characters and gains "...", ending at
                    // 19.
                    rawName = rawName.substring(0, MAX_NAME_LENGTH - 3) + "...";
                }

                // Only the first character is upper-cased; the rest keep their case.
                name = rawName.substring(0, 1).toUpperCase() + rawName.substring(1);
            }

            guiGraphics.drawString(this.font, name, LEADERBOARD_X, currentY, 0xFFFFFF, false);
        }

        // Draw prices from the client config, right-aligned
        int[] prices = {ClientConfig.price1, ClientConfig.price2, ClientConfig.price3, ClientConfig.price4, ClientConfig.price5};

        for (int i = 0; i < 5; i++) {
            Item shopItem = this.menu.getStoreItem(i);
            // Slots without an item get no price, so an empty slot shows nothing.
            if (shopItem != null && shopItem != Items.AIR) {
                String priceText = String.format("%,d", prices[i]);
                int priceWidth = this.font.width(priceText);
                // Subtracting the width makes PRICE_X_POSITIONS the right edge: a 30-pixel-wide
                // price at 114 starts at 84.
                int priceX = PRICE_X_POSITIONS[i] - priceWidth;
                int priceY = PRICE_Y_POSITIONS[i];
                guiGraphics.drawString(this.font, priceText, priceX, priceY, 0x70593F, false);
            }
        }
    }
}
