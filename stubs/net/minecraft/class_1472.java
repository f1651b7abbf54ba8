// Stand-in for Minecraft's class_1472 (SheepEntity).
package net.minecraft;

public class class_1472 extends class_1297 {
    public class_1472(class_3218 world) {
        super("sheep", world);
    }
}
