// Stand-in for Minecraft's class_1041 (Window): a fixed scaled size.
package net.minecraft;

public class class_1041 {
    /**
     * The size is fixed at 640x360 here, while Minecraft's scaled size follows the window and GUI
     * scale.
     */
    public int method_4486() {
        return 640;
    }

    public int method_4502() {
        return 360;
    }
}
