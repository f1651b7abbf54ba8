// Stand-in for Minecraft's class_310 (MinecraftClient): the one client of the stand-in server, playing as one of its players.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 screen;
    public boolean shift;
    private final MinecraftServer server;
    private final class_634 networkHandler;
    private final class_1041 window = new class_1041();

    private class_310(MinecraftServer server) {
        this.server = server;
        this.networkHandler = new class_634(server);
    }

    public static class_310 start(MinecraftServer server, class_3222 player) {
        instance = new class_310(server);
        if (player != null) {
            instance.field_1724 = new class_746(player);
            instance.field_1687 = new class_638(player.method_51469());
        }
        return instance;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_74187() {
        return shift;
    }

    public void execute(Runnable task) {
        // Runs at once on the calling thread in this stub; Minecraft's client passes calls from
        // other threads to its own thread.
        task.run();
    }

    public void method_1507(class_437 screen) {
        // The old screen is not told it is being removed, as Minecraft does before switching.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public boolean plays(class_1657 player) {
        return field_1724 != null && field_1724.method_5667().equals(player.method_5667());
    }

    public class_3222 player() {
        return server.method_3760().method_14602(field_1724.method_5667());
    }

    public void pressKey(int keyCode) {
        class_304.press(keyCode);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        if (screen != null) {
            screen.method_25393();
        }
    }

    public class_332 render() {
        class_332 context = new class_332();
        if (screen != null) {
            screen.method_25394(context, 0, 0, 0);
        }
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, 0));
        return context;
    }

    public List<String> frame() {
        return render().lines;
    }

    public void click(String text, int button) {
        int[] at = render().positions.get(text);
        screen.method_25402(new class_11909(at[0], at[1], button), false);
    }
}
