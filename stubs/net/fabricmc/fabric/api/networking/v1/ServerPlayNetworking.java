// Stand-in for Fabric API's ServerPlayNetworking: payloads to and from the server, each through its codec.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // A repeat id replaces the handler in this stub, whereas Fabric keeps the first
        // registration and returns false.
        return RECEIVERS.put(id, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 passed = PayloadTypeRegistry.playS2C().pass(payload);
        class_310 client = class_310.method_1551();
        if (client != null && client.plays(player)) {
            ClientPlayNetworking.receive(passed, client);
        } else {
            player.field_13987.method_14364(passed);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload, class_3222 player) {
        ((PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479())).receive(PayloadTypeRegistry.playC2S().pass(payload), () -> player);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
