// Stand-in for Minecraft's class_304 (KeyBinding): counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final int keyCode;
    private int timesPressed;

    /**
     * The type and category are ignored, and the binding is never added to ALL, whereas
     * Minecraft's constructor registers each binding it makes.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    static void press(int keyCode) {
        ALL.stream().filter(b -> b.keyCode == keyCode).forEach(b -> b.timesPressed++);
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
