/*
 * Scrolling player list that TrollMenuScreen embeds to pick targets. The screen rebuilds it every
 * tick, from world players through reloadFromWorld or from tab-list entries through reload. Both
 * paths add the local player if missing and sort rows by lowercased name. Selection state lives in
 * the parent screen: a row only reads the primary id to draw a "> " marker, and clicks go to the
 * parent's setters.
 */
package com.sellarex.trollmenu.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_6379;
import net.minecraft.class_640;
import net.minecraft.class_742;

import org.jspecify.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

class PlayerListWidget extends class_4265<PlayerListWidget.PlayerEntry> {
    private final TrollMenuScreen parent;
    /**
     * Kept so every row added during a rebuild gets the item height passed to the constructor.
     */
    private final int rowHeight;

    PlayerListWidget(class_310 client, int width, int height, int top, int itemHeight, TrollMenuScreen parent) {
        super(client, width, height, top, itemHeight);
        this.parent = parent;
        this.rowHeight = itemHeight;
    }

    /**
     * Each entry's display name is used when present, otherwise a literal built from its profile
     * name, so a player with no custom display name still gets a label.
     */
    void reload(List<class_640> entries) {
        method_25339();
        List<PlayerInfo> infos = new ArrayList<>();
        for (class_640 p : entries) {
            class_2561 display = p.method_2971();
            class_2561 name = display != null ? display : class_2561.method_43470(p.method_2966().name());
            infos.add(new PlayerInfo(p.method_2966().id(), name));
        }
        // The local player is appended only when no entry has the same UUID, so the user can
        // always select themselves without appearing twice. The null checks skip this when there
        // is no client or local player.
        if (field_22740 != null && field_22740.field_1724 != null) {
            UUID selfId = field_22740.field_1724.method_5667();
            boolean hasSelf = infos.stream().anyMatch(info -> info.id.equals(selfId));
            if (!hasSelf) {
                infos.add(new PlayerInfo(selfId, field_22740.field_1724.method_5477()));
            }
        }
        // Sorting compares plain lowercased strings, so "alex", "Bob", "carl" stay in that order.
        // Formatting is ignored, and ties keep their input order because sorted is stable on an
        // ordered stream.
        infos.stream()
                .sorted(Comparator.comparing(p -> p.name.getString().toLowerCase()))
                .forEach(info -> method_73370(new PlayerEntry(info), rowHeight));
    }

    /**
     * Same rebuild as reload, but names come straight from each world player object with no
     * display-name lookup.
     */
    void reloadFromWorld(List<class_742> players) {
        method_25339();
        List<PlayerInfo> infos = new ArrayList<>();
        for (class_742 p : players) {
            infos.add(new PlayerInfo(p.method_5667(), p.method_5477()));
        }
        if (field_22740 != null && field_22740.field_1724 != null) {
            UUID selfId = field_22740.field_1724.method_5667();
            boolean hasSelf = infos.stream().anyMatch(info -> info.id.equals(selfId));
            if (!hasSelf) {
                infos.add(new PlayerInfo(selfId, field_22740.field_1724.method_5477()));
            }
        }
        infos.stream()
                .sorted(Comparator.comparing(p -> p.name.getString().toLowerCase()))
                .forEach(info -> method_73370(new PlayerEntry(info), rowHeight));
    }

    @Override
    public int method_25322() {
        return field_22758 - 12;
    }

    protected int getScrollbarPositionX() {
        return method_46426() + field_22758 - 6;
    }

    public @Nullable class_364 method_25399() {
        return super.method_25336();
    }

    class PlayerEntry extends class_4265.class_4266<PlayerEntry> {
        private final UUID id;
        private final class_2561 name;

        PlayerEntry(PlayerInfo info) {
            this.id = info.id;
            this.name = info.name;
        }

        @Override
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            // The primary id is compared on every draw, so the marker moves as soon as the
            // parent's selection changes.
            boolean isPrimary = id.equals(parent.getPrimary());

            int x = method_46426();
            int y = method_46427();
            int entryHeight = method_25364();

            int textX = x + 6;
            // Centers the text vertically: with a row height of 20 and a font height of 8, the
            // offset is (20 - 8) / 2 = 6.
            int textY = y + (entryHeight - parent.method_64506().field_2000) / 2;
            String label = isPrimary ? "> " + name.getString() : name.getString();
            context.method_25303(parent.method_64506(), label, textX, textY, 0xFFFFFFFF);
        }

        @Override
        public boolean method_25402(class_11909 click, boolean doubled) {
            int button = click.method_74245();
            // Any other button returns false, so the click is left for other handlers.
            if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT && button != GLFW.GLFW_MOUSE_BUTTON_RIGHT) return false;
            // A right click, or a left click while method_74187 is true, sets the secondary. A
            // plain left click sets the primary. Each setter clears the other slot if it holds the
            // same id.
            if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT || class_310.method_1551().method_74187()) {
                parent.setSecondary(id);
            } else {
                parent.setPrimary(id);
            }
            return true;
        }

        @Override
        public List<? extends class_364> method_25396() {
            // Rows hold no nested elements, so both child lists are empty.
            return List.of();
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return List.of();
        }
    }

    /**
     * Plain id and name pair that lets both rebuild paths share the self check and sort before any
     * row is created.
     */
    private static class PlayerInfo {
        private final UUID id;
        private final class_2561 name;

        private PlayerInfo(UUID id, class_2561 name) {
            this.id = id;
            this.name = name;
        }
    }
}
