/*
 * Client screen for the leaderboard menu. The constructor sends a leaderboard request for as many
 * entries as there are row positions, and updateScores replaces the name and score lists.
 * renderLabels then draws one row per entry: a capitalized, length-capped name on the left and a
 * comma-grouped score right-aligned. An invisible button on the panel's left edge sends the
 * open-shop packet.
 */
package ellania.rotariacore.client.screens;

import ellania.rotariacore.client.components.InvisibleButton;
import ellania.rotariacore.menus.LeaderboardMenu;
import ellania.rotariacore.network.NetworkSender;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class LeaderboardScreen extends AbstractContainerScreen<LeaderboardMenu> {
    private static final ResourceLocation LEADERBOARD_TEXTURE = ResourceLocation.fromNamespaceAndPath("rotariacore","textures/gui/leaderboard_gui.png");

    /**
     * Start empty, so renderLabels draws no rows until updateScores is called.
     */
    private List<String> topNames = new ArrayList<>();
    private List<Long> topScores = new ArrayList<>();

    // Y positions for leaderboard scores (10 lines total for extended leaderboard)
    private static final int[] Y_POSITIONS = {71, 82, 93, 105, 116, 127, 138, 149, 160, 171};

    public LeaderboardScreen(LeaderboardMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 236;
        this.titleLabelY = 18;
        this.inventoryLabelY = 148;

        // The requested count follows the row table, 10 here, so the request and the table stay in
        // step.
        NetworkSender.sendLeaderboardRequest(Y_POSITIONS.length);
    }

    public void updateScores(List<String> names, List<Long> scores) {
        this.topNames = names;
        this.topScores = scores;
    }

    @Override
    protected void init() {
        super.init();

        NetworkSender.restoreCursorPosition();

        int x = this.leftPos;
        int y = this.topPos;

        // The value 67 routes onSendPressed to the open-shop packet.
        Button leaderboardButton = new InvisibleButton(x - 25, y + 58, 50, 20, btn -> onSendPressed(67));
        addRenderableWidget(leaderboardButton);
    }

    private void onSendPressed(int itemNumber) {
        assert this.minecraft.player != null;
        if (itemNumber == 67) {
            NetworkSender.sendOpenShopPacket();
        }
        else {
            this.minecraft.player.closeContainer();
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // Drawn 40 pixels left of the panel origin so the 256-wide artwork overhangs the 176-wide
        // image.
        guiGraphics.blit(LEADERBOARD_TEXTURE, x - 40, y, 0, 0, 256, 256);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        final int nameX = 18;
        final int scoreX = 169;
        final int MAX_NAME_LENGTH = 19;

        // Rows stop at whichever is smallest: the names list, the scores list or the 10 positions.
        // This keeps every index in range even when the two lists differ in length.
        int size = Math.min(Math.min(topNames.size(), topScores.size()), Y_POSITIONS.length);

        for (int i = 0; i < size; i++) {
            int currentY = Y_POSITIONS[i];

            String rawName = topNames.get(i);
            String name;

            if (rawName == null || rawName.isEmpty()) {
                name = "";
            } else {
                if (rawName.length() > MAX_NAME_LENGTH) {
                    // Names over 19 characters keep their first 16 and gain "...", so a
                    // 25-character name ends up exactly 19 long.
                    rawName = rawName.substring(0, MAX_NAME_LENGTH - 3) + "...";
                }

                // Only the first character is upper-cased; the rest keep their case.
                name = rawName.substring(0, 1).toUpperCase() + rawName.substring(1);
            }

            Long rawScore = topScores.get(i);
            // %,d groups digits by the default locale, for example 1234567 as 1,234,567.
            String score = String.format("%,d", rawScore);

            guiGraphics.drawString(this.font, name, nameX, currentY, 0xFFFFFF, false);

            int scoreWidth = this.font.width(score);
            // Subtracting the text width makes x = 169 the right edge, so scores of any length
            // line up.
            guiGraphics.drawString(this.font, score, scoreX - scoreWidth, currentY, 0xFFFFFF, false);
        }
    }
}
