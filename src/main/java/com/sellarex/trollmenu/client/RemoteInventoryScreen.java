/*
 * Container screen for RemoteInventoryScreenHandler. It draws the 176 by 222 region of the generic
 * 54-slot chest texture centered in the window, and titles it with the target player's name. The
 * name comes from the handler's target id looked up in the connection's player list, falling back
 * to "Player".
 */
package com.sellarex.trollmenu.client;

import com.sellarex.trollmenu.screen.RemoteInventoryScreenHandler;

import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_640;

public class RemoteInventoryScreen extends class_465<RemoteInventoryScreenHandler> {
    private static final class_2960 BG_TEXTURE = class_2960.method_60655("minecraft", "textures/gui/container/generic_54.png");

    public RemoteInventoryScreen(RemoteInventoryScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The background draw and the centering both read these two fields, so the drawn size and
        // position change together.
        this.field_2792 = 176;
        this.field_2779 = 222;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centers the panel: a 480-wide window gives x = (480 - 176) / 2 = 152.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25290(class_10799.field_56883, BG_TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779, 256, 256);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        String name = getTargetName();
        context.method_25303(this.field_22793, "Remote Inventory: " + name, 8, 6, 0xFFFFFFFF);
    }

    /**
     * Returns "Player" when there is no connection or the target id has no player-list entry.
     * Otherwise it prefers the display name over the profile name, matching
     * PlayerListWidget.reload.
     */
    private String getTargetName() {
        class_310 client = class_310.method_1551();
        if (client.method_1562() == null) {
            return "Player";
        }
        class_640 entry = client.method_1562().method_2871(field_2797.getTargetId());
        if (entry == null) {
            return "Player";
        }
        class_2561 display = entry.method_2971();
        return display != null ? display.getString() : entry.method_2966().name();
    }
}
