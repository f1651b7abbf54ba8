// Stand-in for Minecraft's class_11909 (Click): where the mouse was clicked, and with which button.
package net.minecraft;

public record class_11909(double x, double y, int button) {
    public int method_74245() {
        return button;
    }
}
