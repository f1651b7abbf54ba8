// Stand-in for Minecraft's class_1541 (TntEntity): primed TNT with a fuse.
package net.minecraft;

public class class_1541 extends class_1297 {
    public int fuse = 80;

    public class_1541(class_3218 world, double x, double y, double z, class_1297 igniter) {
        super("tnt", world);
        method_5808(x, y, z, 0, 0);
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }
}
