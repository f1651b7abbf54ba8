// Stand-in for Minecraft's class_490 (InventoryScreen): draws an entity in a box.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX,
            float mouseY, class_1297 entity) {
        context.lines.add("entity " + entity.method_5477().getString());
    }
}
