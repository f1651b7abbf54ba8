// Stand-in for Minecraft's class_634 (ClientPlayNetworkHandler): the tab list of every online player.
package net.minecraft;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_634 {
    private final MinecraftServer server;

    public class_634(MinecraftServer server) {
        this.server = server;
    }

    public Collection<class_640> method_2880() {
        // Each call builds new entries, whereas Minecraft keeps one entry per player.
        return server.method_3760().players.stream().map(p -> new class_640(p.profile)).toList();
    }

    public class_640 method_2871(UUID id) {
        class_3222 player = server.method_3760().method_14602(id);
        return player == null ? null : new class_640(player.profile);
    }
}
