/*
 * Builds a container screen that shows another player's inventory above the viewer's own. The
 * constructor adds 37 target slots first (27 main, 9 hotbar, then the offhand at inventory index
 * 40) and then 36 viewer slots. Handler indices 0–36 are therefore target slots and 37–72 viewer
 * slots, and method_7601 relies on that order to move stacks between the two halves. The UUID
 * constructor backs the target side with a fresh 41-slot class_1277, while TrollActions passes the
 * target's live inventory.
 */
package com.sellarex.trollmenu.screen;

import com.sellarex.trollmenu.TrollMenuMod;

import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class RemoteInventoryScreenHandler extends class_1703 {
    public static final int TARGET_MAIN_START = 9;
    public static final int TARGET_MAIN_COUNT = 27;
    public static final int TARGET_HOTBAR_COUNT = 9;

    public static final int TARGET_OFFHAND_INDEX = 40;

    /**
     * 37 = 27 + 9 + 1; this is also the first handler index of the viewer's slots.
     */
    public static final int TOTAL_TARGET_SLOTS = TARGET_MAIN_COUNT + TARGET_HOTBAR_COUNT + 1;

    private final UUID targetId;
    private final class_1263 targetInventory;

    public RemoteInventoryScreenHandler(int syncId, class_1661 viewerInventory, UUID targetId) {
        // 41 slots so that index 40, used for the offhand slot, exists in the placeholder
        // inventory.
        this(syncId, viewerInventory, new class_1277(41), targetId);
    }

    public RemoteInventoryScreenHandler(int syncId, class_1661 viewerInventory, class_1263 targetInventory, UUID targetId) {
        super(TrollMenuMod.REMOTE_INV_HANDLER, syncId);

        this.targetId = targetId;
        this.targetInventory = targetInventory;

        // Target main inventory (slots 9..35)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Row 0 maps to inventory indices 9–17 and row 2 to 27–35; x steps 18 pixels per
                // column starting at 8.
                int index = TARGET_MAIN_START + col + row * 9;
                this.method_7621(new class_1735(targetInventory, index, 8 + col * 18, 18 + row * 18));
            }
        }

        // Target hotbar (slots 0..8)
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(targetInventory, col, 8 + col * 18, 72));
        }

        // Target offhand (slot 40)
        this.method_7621(new class_1735(targetInventory, TARGET_OFFHAND_INDEX, 8, 90) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return true;
            }

            @Override
            public boolean method_7674(class_1657 playerEntity) {
                return true;
            }
        });

        // Viewer player's own inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Same 9–35 mapping as the target grid, drawn lower starting at y 140; the hotbar
                // follows at y 198.
                int index = col + row * 9 + 9;
                this.method_7621(new class_1735(viewerInventory, index, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(viewerInventory, col, 8 + col * 18, 198));
        }
    }

    public UUID getTargetId() {
        return targetId;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Only a target backed by class_1661 is checked, staying valid while its field_7546
        // owner's method_31481 is false; any other inventory type stays valid.
        return !(targetInventory instanceof class_1661 inventory) || !inventory.field_7546.method_31481();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 original = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return original;
        }

        class_1799 stack = slot.method_7677();
        original = stack.method_7972();

        // Handler index ranges with exclusive ends: target 0–36, viewer main 37–63, viewer hotbar
        // 64–72.
        int targetEnd = TOTAL_TARGET_SLOTS;
        int viewerMainStart = targetEnd;
        int viewerMainEnd = viewerMainStart + 27;
        int viewerHotbarStart = viewerMainEnd;
        int viewerHotbarEnd = viewerHotbarStart + 9;

        // A target stack may go into any viewer slot 37–72 and a viewer stack into any target slot
        // 0–36; e.g. index 40, a viewer main slot, tries target slots 0 through 36 in order.
        if (index < targetEnd) {
            if (!this.method_7616(stack, viewerMainStart, viewerHotbarEnd, false)) {
                return class_1799.field_8037;
            }
        } else if (index < viewerHotbarEnd) {
            if (!this.method_7616(stack, 0, targetEnd, false)) {
                return class_1799.field_8037;
            }
        }

        // method_7616 shrinks the stack in place, so an emptied slot is set to the empty stack;
        // otherwise method_7668 is called on the slot.
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        return original;
    }
}
