// Stand-in for Minecraft's class_2378 (Registry): values by identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Duplicates overwrite here; Minecraft rejects a duplicate identifier.
        registry.entries.put(id, value);
        return value;
    }

    public class_6880<T> method_47983(T value) {
        return new class_6880<>(value);
    }
}
