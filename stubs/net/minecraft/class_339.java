// Stand-in for Minecraft's class_339 (ClickableWidget): a widget with a position, a size and a message.
package net.minecraft;

public abstract class class_339 implements class_364 {
    protected int field_22758;
    protected int field_22759;
    public boolean field_22763 = true;
    protected final class_2561 message;
    private int x;
    private int y;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    protected void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Only the bounds are checked and field_22763 is not, whereas Minecraft ignores clicks on an
     * inactive widget.
     */
    protected boolean contains(class_11909 click) {
        return click.x() >= x && click.y() >= y && click.x() < x + field_22758 && click.y() < y + field_22759;
    }
}
