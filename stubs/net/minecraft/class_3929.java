// Stand-in for Minecraft's class_3929 (HandledScreens): the screen factory registered for each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type,
            class_3930<M, U> provider) {
        // A repeat registration replaces silently here; Minecraft throws for a second provider of
        // the same type.
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    static class_437 open(class_3917<?> type, Object data, class_1661 inventory, class_2561 title) {
        ExtendedScreenHandlerType<class_1703, Object> extended = (ExtendedScreenHandlerType<class_1703, Object>) type;
        class_1703 handler = extended.factory.create(1, inventory, class_9139.pass(extended.codec, data));
        return ((class_3930<class_1703, class_437>) PROVIDERS.get(type)).create(handler, inventory, title);
    }

    public interface class_3930<M extends class_1703, U extends class_437> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
