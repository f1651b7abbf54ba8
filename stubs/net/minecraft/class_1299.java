// Stand-in for Minecraft's class_1299 (EntityType): makes entities of one kind.
package net.minecraft;

import java.util.function.Function;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new);
    public static final class_1299<class_1472> field_6115 = new class_1299<>(class_1472::new);

    private final Function<class_3218, T> factory;

    private class_1299(Function<class_3218, T> factory) {
        this.factory = factory;
    }

    /**
     * Never null here, unlike Minecraft's, which gives null for a disabled type.
     */
    public T method_5883(class_3218 world, class_3730 reason) {
        return factory.apply(world);
    }
}
