// Stand-in for Minecraft's class_3218 (ServerWorld): block states by position and a list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_3218 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final MinecraftServer server;
    private final String name;
    private final class_5819 random = new class_5819();

    public class_3218(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public String method_27983() {
        return name;
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored and the result is always true in this stub; Minecraft returns false
        // when nothing changed.
        blocks.put(pos, state);
        return true;
    }

    public class_5819 method_8409() {
        return random;
    }

    public void method_8402(int chunkX, int chunkZ, class_2806 status, boolean create) {
    }
}
