// Stand-in for Minecraft's class_2248 (Block): a named block with one state.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248(String name) {
        defaultState = new class_2680(name);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
