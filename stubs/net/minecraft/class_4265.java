// Stand-in for Minecraft's class_4265 (ElementListWidget): rows stacked from the list's top, each taking the clicks on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_339 {
    protected final class_310 field_22740;
    private final List<E> entries = new ArrayList<>();
    private E focused;

    protected class_4265(class_310 client, int width, int height, int top, int itemHeight) {
        super(0, top, width, height, class_2561.method_43470(""));
        this.field_22740 = client;
    }

    protected void method_25339() {
        entries.clear();
    }

    protected void method_73370(E entry, int height) {
        class_4266<E> row = entry;
        row.height = height;
        entries.add(entry);
    }

    public void method_73369(int width, int height, int x, int y) {
        field_22758 = width;
        field_22759 = height;
        setPosition(x, y);
    }

    public int method_25322() {
        return 220;
    }

    public E method_25336() {
        return focused;
    }

    /**
     * Rows are stacked from the widget's top with no scroll offset, each centred at row width,
     * whereas Minecraft also shifts them by the scroll amount.
     */
    private void layout() {
        int top = method_46427();
        for (class_4266<E> entry : entries) {
            entry.x = method_46426() + (field_22758 - method_25322()) / 2;
            entry.y = top;
            entry.width = method_25322();
            top += entry.height;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        layout();
        // Every row is drawn with hovered always false and none is clipped to the visible area,
        // unlike Minecraft.
        entries.forEach(entry -> entry.method_25343(context, mouseX, mouseY, false, delta));
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (!contains(click)) {
            return false;
        }
        layout();
        for (E entry : entries) {
            class_4266<E> row = entry;
            if (click.x() >= row.x && click.y() >= row.y && click.x() < row.x + row.width && click.y() < row.y + row.height) {
                focused = entry;
                return entry.method_25402(click, doubled);
            }
        }
        return false;
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        private int x;
        private int y;
        private int width;
        private int height;

        public int method_46426() {
            return x;
        }

        public int method_46427() {
            return y;
        }

        public int method_25364() {
            return height;
        }

        public abstract void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta);

        public abstract List<? extends class_364> method_25396();

        public abstract List<? extends class_6379> method_37025();
    }
}
