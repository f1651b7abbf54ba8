/*
 * Checks that loading the mod registers its two payload codecs, the server receiver, one
 * end-of-server-tick listener, the Y key binding and the remote inventory menu type. It also
 * checks that TrollScheduler runs one-shot, repeating and entity-removal work on the right ticks.
 * The scheduler tests call TrollScheduler.tick themselves and log each run in runs.
 */
package com.sellarex.trollmenu;

import com.sellarex.trollmenu.net.ShowFaceS2CPayload;
import com.sellarex.trollmenu.net.TrollActionC2SPayload;
import com.sellarex.trollmenu.server.TrollScheduler;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1472;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TrollMenuModTest {
    /**
     * Each scheduled test task appends a label here, so the list's order is the order in which the
     * scheduler ran the tasks.
     */
    private final List<String> runs = new ArrayList<>();

    @Test
    void loadingTheModRegistersItsParts() throws Exception {
        ModLoader.load();
        assertSame(TrollActionC2SPayload.CODEC, PayloadTypeRegistry.playC2S().codecs.get(TrollActionC2SPayload.ID));
        assertSame(ShowFaceS2CPayload.CODEC, PayloadTypeRegistry.playS2C().codecs.get(ShowFaceS2CPayload.ID));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(TrollActionC2SPayload.ID));
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners.size());
        assertTrue(class_304.ALL.stream().anyMatch(k -> k.keyCode == GLFW.GLFW_KEY_Y && k.translationKey.equals("key.trollmenu.open")));
        assertSame(TrollMenuMod.REMOTE_INV_HANDLER, class_7923.field_41187.entries.get(class_2960.method_60655("trollmenu", "remote_inventory")));
    }

    @Test
    void scheduledWorkRunsOnTime() {
        // Worked timeline: after tick 2 only the repeating task has run, and the one-shot task
        // runs on tick 3. By tick 13 the repeating task has run once more and then stops. The null
        // task and the repeating task given 0 never add anything, and neither throws.
        TrollScheduler.schedule(() -> runs.add("once"), 3);
        TrollScheduler.scheduleRepeating(() -> runs.add("repeat"), 2, 5);
        TrollScheduler.schedule(null, 1);
        TrollScheduler.scheduleRepeating(() -> runs.add("never"), 0, 5);
        tick(2);
        assertEquals(List.of("repeat"), runs);
        tick(1);
        assertEquals(List.of("repeat", "once"), runs);
        tick(10);
        assertEquals(List.of("repeat", "once", "repeat"), runs);
    }

    @Test
    void workScheduledByRunningWorkRunsOnALaterTick() {
        // A task scheduled with delay 1 from inside a running task does not run in the same tick.
        // The outer tasks run on tick 1 and the inner ones only on tick 2.
        TrollScheduler.schedule(() -> TrollScheduler.schedule(() -> runs.add("once"), 1), 1);
        TrollScheduler.scheduleRepeating(() -> TrollScheduler.scheduleRepeating(() -> runs.add("repeat"), 1, 1), 1, 1);
        tick(1);
        assertTrue(runs.isEmpty());
        tick(1);
        assertEquals(List.of("once", "repeat"), runs);
    }

    @Test
    void removalDiscardsALivingEntityOnlyWhenDue() {
        class_3218 world = new class_3218(new MinecraftServer(), "overworld");
        class_1472 sheep = new class_1472(world);
        class_1472 dead = new class_1472(world);
        world.method_8649(sheep);
        world.method_8649(dead);
        TrollScheduler.scheduleRemoval(sheep, 2);
        TrollScheduler.scheduleRemoval(dead, 1);
        // The entity is marked dead through the field rather than discarded, so it stays in
        // world.entities. The final assertion shows that a due removal leaves an already dead
        // entity in place, while the live sheep is discarded on tick 2 and not on tick 1.
        dead.alive = false;
        tick(1);
        assertTrue(sheep.method_5805());
        tick(1);
        assertFalse(sheep.method_5805());
        assertEquals(List.of(dead), world.entities);
    }

    /**
     * Drives the scheduler directly, with no server tick involved.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            TrollScheduler.tick();
        }
    }
}
