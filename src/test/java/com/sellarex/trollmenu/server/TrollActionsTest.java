/*
 * Sends each menu action as a TrollActionC2SPayload from Steve, the client started before every
 * test, with Alex at (10.5, 70, -3.5) as the target. It then checks the result on the server side:
 * entities in the world, packets in the target's field_13987.sent, blocks, inventories and chat
 * lines in messages. Delayed effects are checked by stepping server.tick.
 */
package com.sellarex.trollmenu.server;

import com.sellarex.trollmenu.net.ShowFaceS2CPayload;
import com.sellarex.trollmenu.net.TrollAction;
import com.sellarex.trollmenu.net.TrollActionC2SPayload;
import com.sellarex.trollmenu.screen.RemoteInventoryScreenHandler;

import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1472;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2743;
import net.minecraft.class_2767;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TrollActionsTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218(server, "overworld");
    private final class_3222 steve = server.join("Steve", world, 0.5, 64, 0.5);
    private final class_3222 alex = server.join("Alex", world, 10.5, 70, -3.5);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    @BeforeEach
    void connect() {
        class_310.start(server, steve);
    }

    /**
     * The secondary is always NIL_UUID here, so every action runs with only the sender and one
     * target.
     */
    private void act(UUID target, TrollAction action) {
        ClientPlayNetworking.send(new TrollActionC2SPayload(target, TrollActionC2SPayload.NIL_UUID, action.id()));
    }

    private <T extends class_1297> List<T> entities(Class<T> type) {
        return world.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    @Test
    void ringOfTntCirclesTheTarget() {
        act(alex.uuid, TrollAction.RING_OF_TNT);
        List<class_1541> tnt = entities(class_1541.class);
        // 100 primed TNT entities lie on a horizontal circle of radius 6 around Alex, at his
        // height of 70. Each has fuse 20, not the stub's default of 80, and no velocity.
        assertEquals(100, tnt.size());
        for (class_1541 t : tnt) {
            assertEquals(6.0, Math.hypot(t.x - alex.x, t.z - alex.z), 1e-9);
            assertEquals(70.0, t.y);
            assertEquals(20, t.fuse);
            assertEquals("(0.0, 0.0, 0.0)", t.velocity.toString());
        }
    }

    @Test
    void launchThrowsUpAndGivesOneWaterBucket() {
        act(alex.uuid, TrollAction.LAUNCH_100);
        // Two launches add up to 16, so a launch adds upward velocity 8 rather than setting it.
        // Alex's first packet still carries 8, and only one water bucket is found across slots
        // 0-40.
        act(alex.uuid, TrollAction.LAUNCH_100);
        assertEquals("(0.0, 16.0, 0.0)", alex.velocity.toString());
        assertTrue(alex.field_13987.sent.get(0) instanceof class_2743 p && p.entity().equals(alex.uuid) && p.velocity().field_1351 == 8);
        assertEquals(1, IntStream.range(0, 41).filter(i -> alex.method_31548().method_5438(i).method_31574(class_1802.field_8705)).count());
    }

    @Test
    void switchSwapsSenderAndTarget() {
        // Steve's yaw 90 and pitch 10 travel to Alex, while Steve takes Alex's position and
        // angles.
        steve.method_5808(0.5, 64, 0.5, 90, 10);
        act(alex.uuid, TrollAction.SWITCH_PLAYERS);
        assertEquals("Steve at (10.5, 70.0, -3.5) yaw 0.0 pitch 0.0", steve.toString());
        assertEquals("Alex at (0.5, 64.0, 0.5) yaw 90.0 pitch 10.0", alex.toString());
        assertEquals(List.of("[TrollMenu] Positions switched!"), steve.messages);
        assertEquals(List.of("[TrollMenu] Positions switched!"), alex.messages);
    }

    @Test
    void herobrineStrikesAheadThenShowsTheFace14TicksLater() {
        alex.method_5808(10.5, 70, -3.5, 90, 0);
        act(alex.uuid, TrollAction.HEROBRINE_SCARE);
        class_1538 lightning = entities(class_1538.class).get(0);
        // With yaw 90 the stub look vector is (-sin 90°, 0, cos 90°) = (-1, 0, 0). The lightning
        // therefore lands 2 blocks ahead of Alex: x 10.5 - 2 = 8.5, with z unchanged.
        assertEquals(8.5, lightning.x, 1e-9);
        assertEquals(-3.5, lightning.z, 1e-9);
        // Nothing reaches Alex after 13 ticks, and a face payload of 20 arrives on tick 14.
        tick(13);
        assertTrue(alex.field_13987.sent.isEmpty());
        tick(1);
        assertEquals(List.of(new ShowFaceS2CPayload(20)), alex.field_13987.sent);
    }

    @Test
    void bedrockBoxTrapsWithASheepThenRestores() {
        class_2680 stone = new class_2248("stone").method_9564();
        // Both stones lie inside the box: (10,69,-4) in its floor and (11,70,-3) in its hollow.
        world.method_8652(new class_2338(10, 69, -4), stone, 3);
        world.method_8652(new class_2338(11, 70, -3), stone, 3);
        act(alex.uuid, TrollAction.BEDROCK_BOX);
        // Alex stands in block (10,70,-4), so the box spans x 10-1..10+2, y 70-1..70+2 and z
        // -4-1..-4+2. That is a 4x4x4 bedrock shell around a 2x2x2 air hollow.
        for (int x = 9; x <= 12; x++) {
            for (int y = 69; y <= 72; y++) {
                for (int z = -5; z <= -2; z++) {
                    boolean shell = x == 9 || x == 12 || y == 69 || y == 72 || z == -5 || z == -2;
                    class_2248 expected = shell ? class_2246.field_9987 : class_2246.field_10124;
                    assertEquals(expected.method_9564(), world.method_8320(new class_2338(x, y, z)));
                }
            }
        }
        class_1472 sheep = entities(class_1472.class).get(0);
        assertEquals("sheep at (10.5, 70.0, -3.5) yaw 0.0 pitch 0.0", sheep.toString());
        assertTrue(sheep.invulnerable);
        // A second box is placed over the first at tick 100. By tick 200 the sheep is gone. By
        // tick 300 both stones are back and no bedrock is left, so the blocks from before any box
        // are the ones restored.
        tick(100);
        act(alex.uuid, TrollAction.BEDROCK_BOX);
        tick(100);
        assertFalse(sheep.method_5805());
        tick(100);
        assertEquals(stone, world.method_8320(new class_2338(10, 69, -4)));
        assertEquals(stone, world.method_8320(new class_2338(11, 70, -3)));
        assertTrue(world.blocks.values().stream().noneMatch(state -> state.equals(class_2246.field_9987.method_9564())));
    }

    @Test
    void remoteInventoryMovesStacksBothWays() {
        class_1792 diamond = new class_1792("diamond");
        // Slot 40 is Alex's offhand.
        alex.method_31548().method_5447(40, new class_1799(diamond));
        act(alex.uuid, TrollAction.REMOTE_INVENTORY);
        RemoteInventoryScreenHandler handler = (RemoteInventoryScreenHandler) steve.field_7512;
        assertEquals(37 + 36, handler.field_7761.size());
        // As the assertions show, handler slot 36 holds Alex's offhand and slot 37 holds Steve's
        // index 9. Each quick move lands in index 9 of the other player's inventory.
        handler.method_7601(steve, 36);
        assertTrue(alex.method_31548().method_5438(40).method_7960());
        assertTrue(steve.method_31548().method_5438(9).method_31574(diamond));
        handler.method_7601(steve, 37);
        assertTrue(steve.method_31548().method_5438(9).method_7960());
        assertTrue(alex.method_31548().method_5438(9).method_31574(diamond));
    }

    @Test
    void creeperHissesBehindAndAboveTheTarget() {
        act(alex.uuid, TrollAction.CREEPER_HISS);
        class_2767 sound = (class_2767) alex.field_13987.sent.get(0);
        assertSame(class_3417.field_15057, sound.sound().value());
        // With yaw 0 the look vector is (0, 0, 1). The hiss plays 2 blocks behind Alex (z -3.5 - 2
        // = -5.5) and 1 above him (y 71).
        assertEquals(10.5, sound.x(), 1e-9);
        assertEquals(71.0, sound.y(), 1e-9);
        assertEquals(-5.5, sound.z(), 1e-9);
    }

    @Test
    void aMissingTargetOrOneInAnotherWorldOnlyTellsTheSender() {
        class_3222 sam = server.join("Sam", new class_3218(server, "the_nether"), 0, 64, 0);
        // A random UUID matches no player, and Sam is in the_nether. Each case gives Steve one
        // chat line, and Sam gets no packet and no velocity.
        act(UUID.randomUUID(), TrollAction.LAUNCH_100);
        act(sam.uuid, TrollAction.LAUNCH_100);
        assertEquals(List.of("[TrollMenu] Target not found.", "[TrollMenu] Target is not in your world."), steve.messages);
        assertTrue(sam.field_13987.sent.isEmpty());
        assertEquals("(0.0, 0.0, 0.0)", sam.velocity.toString());
    }
}
