// Stand-in for Minecraft's class_1538 (LightningEntity).
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_3218 world) {
        super("lightning", world);
    }
}
