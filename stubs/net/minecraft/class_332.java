// Stand-in for Minecraft's class_332 (DrawContext): records each drawing as a line, and where each text stands.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    public final Map<String, int[]> positions = new HashMap<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Only the corners are recorded and nothing is drawn, unlike Minecraft, which fills the
        // rectangle with the color.
        lines.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        if (color >>> 24 == 0) {
            return;
        }
        lines.add(text);
        positions.put(text, new int[] {x, y});
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_25303(textRenderer, text.getString(), x, y, color);
    }

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        lines.add("texture " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
