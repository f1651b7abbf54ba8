/*
 * Menu where the user picks a primary player and an optional secondary player, then sends an
 * action to the server. The layout hangs off a centered 340 by 300 panel whose position is
 * computed again in both init and render. Every tick the screen rebuilds the player list, drops
 * selections whose players have left the tab list, and enables the action buttons only while a
 * primary is set. send packs the primary, the secondary (or NIL_UUID) and the action's id into a
 * TrollActionC2SPayload.
 */
package com.sellarex.trollmenu.client;

import com.sellarex.trollmenu.net.TrollAction;
import com.sellarex.trollmenu.net.TrollActionC2SPayload;

import java.util.ArrayList;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_640;
import net.minecraft.class_7842;

public class TrollMenuScreen extends class_437 {
    /**
     * ARGB with alpha 0xB2 (178 of 255), so the panel is about 70% opaque black.
     */
    private static final int PANEL_BG = 0xB2000000;

    private PlayerListWidget playerList;
    /**
     * Never equal to each other while both are non-null, because each setter clears the other slot
     * on a match.
     */
    private UUID primary = null;
    private UUID secondary = null;

    private class_4185 ringBtn;
    private class_4185 launchBtn;
    private class_4185 switchBtn;
    private class_4185 herobrineBtn;
    private class_4185 bedrockBtn;
    private class_4185 remoteInvBtn;
    private class_4185 hissBtn;

    public TrollMenuScreen() {
        super(class_2561.method_43471("screen.trollmenu.title"));
    }

    @Override
    protected void method_25426() {
        int panelW = 340;
        int panelH = 300;
        // Centers the panel: in a 480 by 360 window, x0 = 70 and y0 = 30.
        int x0 = (this.field_22789 - panelW) / 2;
        int y0 = (this.field_22790 - panelH) / 2;

        this.method_37063(new class_7842(x0 + 12, y0 + 10, panelW - 24, 12, this.field_22785, this.field_22793));

        int listW = 240;
        int listH = 50;
        // The list is centered with a 50-pixel inset, since (340 - 240) / 2 = 50. It starts at y0
        // + 190, just below the player model drawn up to y0 + 186.
        int listX = x0 + (panelW - listW) / 2;
        int listY = y0 + 190;
        playerList = new PlayerListWidget(class_310.method_1551(), listW, listH, listY, 20, this);
        playerList.method_73369(listW, listH, listX, listY);
        this.method_37063(playerList);
        // This must run after playerList is assigned, because refreshPlayers dereferences it.
        refreshPlayers();

        // Main action row
        int btnW = 90;
        int btnH = 20;
        int btnGap = 8;
        // Three 90-wide buttons with two gaps of 8 give 286, so the row starts (340 - 286) / 2 =
        // 27 in from the panel edge, 6 pixels below the list.
        int rowW = btnW * 3 + btnGap * 2;
        int btnX = x0 + (panelW - rowW) / 2;
        int btnY = listY + listH + 6;

        this.ringBtn = this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.ring_tnt"),
                btn -> send(TrollAction.RING_OF_TNT)
        ).method_46434(btnX, btnY, btnW, btnH).method_46431());

        this.launchBtn = this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.launch"),
                btn -> send(TrollAction.LAUNCH_100)
        ).method_46434(btnX + btnW + btnGap, btnY, btnW, btnH).method_46431());

        this.switchBtn = this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.switch"),
                btn -> send(TrollAction.SWITCH_PLAYERS)
        ).method_46434(btnX + (btnW + btnGap) * 2, btnY, btnW, btnH).method_46431());

        // Secondary row
        int btnW2 = 80;
        int btnGap2 = 6;
        // Four 80-wide buttons with three gaps of 6 give 338, leaving a 1-pixel inset on each
        // side.
        int rowW2 = btnW2 * 4 + btnGap2 * 3;
        int btnX2 = x0 + (panelW - rowW2) / 2;
        int btnY2 = btnY + btnH + 6;

        this.herobrineBtn = this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.herobrine"),
                btn -> send(TrollAction.HEROBRINE_SCARE)
        ).method_46434(btnX2, btnY2, btnW2, btnH).method_46431());

        this.bedrockBtn = this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.bedrock_box"),
                btn -> send(TrollAction.BEDROCK_BOX)
        ).method_46434(btnX2 + btnW2 + btnGap2, btnY2, btnW2, btnH).method_46431());

        this.remoteInvBtn = this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.remote_inv"),
                btn -> send(TrollAction.REMOTE_INVENTORY)
        ).method_46434(btnX2 + (btnW2 + btnGap2) * 2, btnY2, btnW2, btnH).method_46431());

        this.hissBtn = this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.creeper_hiss"),
                btn -> send(TrollAction.CREEPER_HISS)
        ).method_46434(btnX2 + (btnW2 + btnGap2) * 3, btnY2, btnW2, btnH).method_46431());

        // The close button's right edge sits 12 pixels inside the panel, so it spans x0 + 268 to
        // x0 + 328.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("button.trollmenu.close"),
                btn -> this.method_25419()
        ).method_46434(x0 + panelW - 12 - 60, y0 + 8, 60, 20).method_46431());

        // Every button field is assigned above, so this cannot hit a null field. Calling it
        // earlier would.
        updateButtonStates();
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Rebuilding every tick keeps the list and button states in step with players joining and
        // leaving while the screen is open.
        refreshPlayers();
        updateButtonStates();
    }

    private void refreshPlayers() {
        if (this.field_22787 == null) return;
        // World players are preferred, and tab-list entries are used only when there is no world.
        // Either way, the pruning below checks against the tab list.
        if (this.field_22787.field_1687 != null) {
            playerList.reloadFromWorld(this.field_22787.field_1687.method_18456());
        } else if (this.field_22787.method_1562() != null) {
            ArrayList<class_640> entries = new ArrayList<>(this.field_22787.method_1562().method_2880());
            playerList.reload(entries);
        }

        // A selected player who is no longer in the tab list is cleared. If the primary leaves,
        // the action buttons go disabled on the following updateButtonStates call.
        if (this.field_22787.method_1562() != null) {
            if (primary != null && this.field_22787.method_1562().method_2871(primary) == null) {
                primary = null;
            }
            if (secondary != null && this.field_22787.method_1562().method_2871(secondary) == null) {
                secondary = null;
            }
        }
    }

    private void updateButtonStates() {
        boolean hasPrimary = primary != null;
        this.ringBtn.field_22763 = hasPrimary;
        this.launchBtn.field_22763 = hasPrimary;
        this.switchBtn.field_22763 = hasPrimary;
        this.herobrineBtn.field_22763 = hasPrimary;
        this.bedrockBtn.field_22763 = hasPrimary;
        this.remoteInvBtn.field_22763 = hasPrimary;
        this.hissBtn.field_22763 = hasPrimary;
    }

    void setPrimary(UUID uuid) {
        this.primary = uuid;
        // Picking the current secondary as primary clears the secondary, so a player cannot fill
        // both slots.
        if (uuid != null && uuid.equals(this.secondary)) {
            this.secondary = null;
        }
        updateButtonStates();
    }

    void setSecondary(UUID uuid) {
        this.secondary = uuid;
        if (uuid != null && uuid.equals(this.primary)) {
            this.primary = null;
        }
        updateButtonStates();
    }

    UUID getPrimary() {
        return primary;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private String getPlayerName(UUID id, String fallback) {
        // Same lookup order as the other screens: the display name, then the profile name, then
        // the caller's fallback.
        if (this.field_22787 == null || this.field_22787.method_1562() == null) return fallback;
        class_640 entry = this.field_22787.method_1562().method_2871(id);
        if (entry == null) return fallback;
        class_2561 display = entry.method_2971();
        return display != null ? display.getString() : entry.method_2966().name();
    }

    private void send(TrollAction action) {
        if (this.field_22787 == null || this.field_22787.field_1724 == null || this.field_22787.field_1687 == null) {
            return;
        }
        // The disabled buttons already block this case, but send rechecks it since it reads the
        // field directly.
        if (primary == null) return;

        // The payload always carries two UUIDs, and NIL_UUID fills the second slot when no
        // secondary is chosen.
        UUID second = secondary != null ? secondary : TrollActionC2SPayload.NIL_UUID;
        ClientPlayNetworking.send(new TrollActionC2SPayload(primary, second, action.id()));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int panelW = 340;
        int panelH = 300;
        // Must match the panel geometry in method_25426, or the background drifts away from the
        // widgets.
        int x0 = (this.field_22789 - panelW) / 2;
        int y0 = (this.field_22790 - panelH) / 2;
        context.method_25294(x0, y0, x0 + panelW, y0 + panelH, PANEL_BG);

        String none = class_2561.method_43471("screen.trollmenu.none").getString();
        String pName = primary == null ? none : getPlayerName(primary, none);
        String sName = secondary == null ? none : getPlayerName(secondary, none);

        context.method_27535(this.field_22793, class_2561.method_43469("screen.trollmenu.primary", pName), x0 + 12, y0 + 26, 0xFFFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43469("screen.trollmenu.secondary", sName), x0 + 12, y0 + 40, 0xFFFFFFFF);

        // The model is drawn only when the primary is loaded in the client world. A player known
        // only from the tab list shows a name but no model.
        if (this.field_22787 != null && this.field_22787.field_1687 != null && primary != null) {
            class_1657 p = this.field_22787.field_1687.method_18470(primary);
            if (p != null) {
                int modelX = x0 + panelW / 2;
                int modelTop = y0 + 36;
                int modelBottom = y0 + 186;
                int size = 40;
                // The model box spans 40 pixels either side of the panel center and runs from y0 +
                // 36 to y0 + 186, under the two name lines.
                class_490.method_2486(context, modelX - size, modelTop, modelX + size, modelBottom, size, 1.0f, mouseX, mouseY, p);
            }
        }

        // The super call comes last so the widgets draw over the panel background and text.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(null);
        }
    }
}
