// Stand-in for Minecraft's class_638 (ClientWorld): the players of the server world the client is in.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public class class_638 {
    private final class_3218 world;

    public class_638(class_3218 world) {
        this.world = world;
    }

    /**
     * Makes new wrappers on every call.
     */
    public List<class_742> method_18456() {
        return world.entities.stream().filter(e -> e instanceof class_3222).map(p -> new class_742((class_1657) p)).toList();
    }

    public class_742 method_18470(UUID id) {
        return method_18456().stream().filter(p -> p.method_5667().equals(id)).findFirst().orElse(null);
    }
}
