// Stand-in for Minecraft's class_1263 (Inventory): stacks by index.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int index);

    void method_5447(int index, class_1799 stack);
}
