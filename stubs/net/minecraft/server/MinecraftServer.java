// Stand-in for Minecraft's MinecraftServer: players joining and leaving, and a tick, all on the calling thread.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    public void execute(Runnable task) {
        // The task runs at once, whereas Minecraft queues it for the server thread when it is
        // called from another thread.
        task.run();
    }

    public class_3222 join(String name, class_3218 world, double x, double y, double z) {
        class_3222 player = new class_3222(world, new GameProfile(UUID.randomUUID(), name));
        player.method_5808(x, y, z, 0, 0);
        world.method_8649(player);
        playerManager.players.add(player);
        return player;
    }

    public void leave(class_3222 player) {
        playerManager.players.remove(player);
        player.method_31472();
    }

    public void tick() {
        playerManager.players.forEach(class_3222::tick);
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
