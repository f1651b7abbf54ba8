/*
 * Drives the troll menu through the stub client, with Steve as the local player among three joined
 * players. pressKey followed by tick opens the menu, and frame returns the rendered text lines.
 * click takes a line's text and a mouse button (0 left, 1 right). Server effects are read back
 * from the players' fields, so each test shows a menu action travelling through the payload to the
 * server.
 */
package com.sellarex.trollmenu.client;

import com.sellarex.trollmenu.net.TrollAction;
import com.sellarex.trollmenu.net.TrollActionC2SPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TrollMenuClientTest {
    /**
     * The face overlay as frame reports it: the texture stretched over the whole window, which is
     * 640x360 in the class_1041 stub.
     */
    private static final String FACE = "texture trollmenu:textures/gui/face2-300x300.png at 0,0 size 640x360";

    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218(server, "overworld");
    private final class_3222 steve = server.join("Steve", world, 0.5, 64, 0.5);
    private final class_3222 alex = server.join("Alex", world, 10.5, 64, -3.5);
    private final class_3222 sam = server.join("sam", world, -6.5, 64, 2.5);
    private class_310 client;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    /**
     * The key press only takes effect on a client tick, so the menu exists only after tick. The
     * returned frame is the first one drawn with the menu open.
     */
    private List<String> openMenu() {
        client = class_310.start(server, steve);
        client.pressKey(GLFW.GLFW_KEY_Y);
        client.tick();
        return client.frame();
    }

    @Test
    void yOpensTheMenuOnlyWithAPlayerInAWorld() {
        class_310 away = class_310.start(server, null);
        away.pressKey(GLFW.GLFW_KEY_Y);
        away.tick();
        assertNull(away.screen);
        openMenu();
        assertInstanceOf(TrollMenuScreen.class, client.screen);
    }

    @Test
    void rowsPickOnePlayerForEachRole() {
        List<String> frame = openMenu();
        assertTrue(frame.containsAll(List.of("Troll Menu", "Primary: None", "Secondary: None", "[Ring of TNT] (inactive)", "[Hiss] (inactive)", "[Close]")));
        // Rows list every player, Steve included, sorted by name case-insensitively. A plain
        // String ordering would put Steve before sam, because upper case sorts before lower case.
        assertEquals(List.of("Alex", "sam", "Steve"), frame.subList(frame.indexOf("Troll Menu") + 1, frame.indexOf("Troll Menu") + 4));
        // A left click picks the primary and a right click the secondary. Once a primary is
        // picked, the target actions lose their (inactive) tag.
        client.click("Alex", 0);
        client.click("sam", 1);
        frame = client.frame();
        assertTrue(frame.containsAll(List.of("> Alex", "Primary: Alex", "Secondary: sam", "[Ring of TNT]", "[Hiss]")));
        // Shift with a left click on the current primary moves that player to secondary and clears
        // the primary, so Launch goes inactive again.
        client.shift = true;
        client.click("> Alex", 0);
        frame = client.frame();
        assertTrue(frame.containsAll(List.of("Alex", "Primary: None", "Secondary: Alex", "[Launch] (inactive)")));
        client.shift = false;
        // A plain left click makes Alex primary again and clears him as secondary, so one player
        // never holds both roles.
        client.click("Alex", 0);
        assertTrue(client.frame().containsAll(List.of("Primary: Alex", "Secondary: None")));
        client.click("[Close]", 0);
        assertNull(client.screen);
    }

    @Test
    void onlyAnActiveButtonReachesTheServer() {
        openMenu();
        // A click on an inactive button sends nothing, so Alex's velocity stays zero.
        client.click("[Launch] (inactive)", 0);
        assertEquals("(0.0, 0.0, 0.0)", alex.velocity.toString());
        client.click("Alex", 0);
        client.click("[Launch]", 0);
        assertEquals("(0.0, 8.0, 0.0)", alex.velocity.toString());
    }

    @Test
    void switchWithASecondarySwapsPrimaryAndSecondary() {
        openMenu();
        client.click("Alex", 0);
        client.click("sam", 1);
        client.click("[Switch]", 0);
        // With a secondary picked, Switch swaps Alex and sam and leaves the sender Steve where he
        // is.
        assertEquals("Alex at (-6.5, 64.0, 2.5) yaw 0.0 pitch 0.0", alex.toString());
        assertEquals("sam at (10.5, 64.0, -3.5) yaw 0.0 pitch 0.0", sam.toString());
        assertEquals("Steve at (0.5, 64.0, 0.5) yaw 0.0 pitch 0.0", steve.toString());
    }

    @Test
    void theFaceCoversTheWindowFor20ClientTicks() {
        client = class_310.start(server, steve);
        // The scare is aimed at Steve himself. The face appears only after 14 server ticks and
        // then stays through exactly 20 client ticks.
        ClientPlayNetworking.send(new TrollActionC2SPayload(steve.uuid, TrollActionC2SPayload.NIL_UUID, TrollAction.HEROBRINE_SCARE.id()));
        for (int i = 0; i < 14; i++) {
            assertFalse(client.frame().contains(FACE));
            server.tick();
        }
        for (int i = 0; i < 20; i++) {
            assertTrue(client.frame().contains(FACE));
            client.tick();
        }
        assertFalse(client.frame().contains(FACE));
    }

    @Test
    void theRemoteInventoryScreenNamesTheTargetAndClosesWhenTheTargetLeaves() {
        openMenu();
        client.click("Alex", 0);
        client.click("[Inventory]", 0);
        assertTrue(client.frame().contains("Remote Inventory: Alex"));
        // While Alex is online, a server tick keeps the screen open. The first server tick after
        // he leaves closes it.
        server.tick();
        assertInstanceOf(RemoteInventoryScreen.class, client.screen);
        server.leave(alex);
        server.tick();
        assertNull(client.screen);
    }

    @Test
    void aPickedPlayerWhoLeavesIsDropped() {
        openMenu();
        client.click("Alex", 0);
        server.leave(alex);
        // A client tick after the leave clears the primary pick, removes the row and makes the
        // target actions inactive again.
        client.tick();
        List<String> frame = client.frame();
        assertTrue(frame.containsAll(List.of("Primary: None", "[Ring of TNT] (inactive)")));
        assertFalse(frame.contains("Alex"));
    }
}
