/*
 * Runs troll actions on the server for a TrollActionC2SPayload. handle resolves the primary
 * target, refuses it when missing or in a different world from the sender, resolves the optional
 * secondary player, and dispatches on TrollAction.fromId to one private method per action. Delayed
 * effects go through TrollScheduler: the face payload follows the lightning by 14 ticks, and each
 * bedrock box is reverted after 200 ticks. BOXED is shared per-world state remembering each
 * position's state from before any still-active box, so overlapping boxes restore the true earlier
 * blocks.
 */
package com.sellarex.trollmenu.server;

import com.sellarex.trollmenu.net.ShowFaceS2CPayload;
import com.sellarex.trollmenu.net.TrollAction;
import com.sellarex.trollmenu.net.TrollActionC2SPayload;
import com.sellarex.trollmenu.screen.RemoteInventoryScreenHandler;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1299;
import net.minecraft.class_1472;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2709;
import net.minecraft.class_2743;
import net.minecraft.class_2767;
import net.minecraft.class_2806;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side implementations for troll actions.
 */
public final class TrollActions {
    /**
     * Per world, the block state each position had before the earliest still-active box covering
     * it; entries are dropped when that box's restore runs.
     */
    private static final Map<class_3218, Map<class_2338, class_2680>> BOXED = new HashMap<>();

    private TrollActions() {
    }

    public static void handle(TrollActionC2SPayload payload, class_3222 sender) {
        MinecraftServer server = sender.method_51469().method_8503();
        if (server == null) {
            return;
        }

        // A primary id matching no online player gives null here and the request stops with a
        // message to the sender.
        class_3222 primary = server.method_3760().method_14602(payload.primary());
        if (primary == null) {
            sender.method_7353(class_2561.method_43470("[TrollMenu] Target not found."), false);
            return;
        }

        if (!primary.method_51469().method_27983().equals(sender.method_51469().method_27983())) {
            sender.method_7353(class_2561.method_43470("[TrollMenu] Target is not in your world."), false);
            return;
        }

        // secondary may be null; only SWITCH_PLAYERS uses it, falling back to the sender.
        class_3222 secondary = server.method_3760().method_14602(payload.secondary());
        TrollAction action = TrollAction.fromId(payload.actionId());

        switch (action) {
            case RING_OF_TNT -> ringOfTnt(primary);
            case LAUNCH_100 -> launch(primary);
            case SWITCH_PLAYERS -> switchPlayers(secondary != null ? secondary : sender, primary);
            case HEROBRINE_SCARE -> herobrineScare(primary);
            case BEDROCK_BOX -> bedrockBox(primary);
            case REMOTE_INVENTORY -> openRemoteInventory(sender, primary);
            case CREEPER_HISS -> creeperHiss(primary);
        }
    }

    private static void ringOfTnt(class_3222 target) {
        class_3218 world = target.method_51469();

        // 100 entities spaced 2π/100 radians apart on a circle of radius 6 at the target's height;
        // e.g. i = 25 gives angle π/2, so x offset 0 and z offset +6.
        int count = 100;
        double radius = 6.0;
        double y = target.method_23318();

        for (int i = 0; i < count; i++) {
            double angle = (Math.PI * 2.0) * (i / (double) count);
            double x = target.method_23317() + Math.cos(angle) * radius;
            double z = target.method_23321() + Math.sin(angle) * radius;

            // Each entity gets method_6967(20) and zero velocity, so all 100 share the same delay
            // value.
            class_1541 tnt = new class_1541(world, x, y, z, null);
            tnt.method_6967(20);
            tnt.method_18800(0.0, 0.0, 0.0);
            world.method_8649(tnt);
        }
    }

    private static void launch(class_3222 target) {
        // The bucket check runs before the upward velocity of 8 is added; a class_2743 built from
        // the target is then sent on the target's own field_13987 connection.
        ensureWaterBucket(target);
        target.method_5762(0.0, 8.0, 0.0);
        target.field_13987.method_14364(new class_2743(target));
    }

    private static void switchPlayers(class_3222 a, class_3222 b) {
        class_3218 world = a.method_51469();
        // Reference comparison of the two worlds; players in different worlds are left where they
        // are.
        if (world != b.method_51469()) {
            return;
        }

        // Both positions and rotations are captured before either teleport, since moving a first
        // would change the values b is sent to.
        class_243 aPos = new class_243(a.method_23317(), a.method_23318(), a.method_23321());
        float aYaw = a.method_36454();
        float aPitch = a.method_36455();

        class_243 bPos = new class_243(b.method_23317(), b.method_23318(), b.method_23321());
        float bYaw = b.method_36454();
        float bPitch = b.method_36455();

        a.method_48105(world, bPos.field_1352, bPos.field_1351, bPos.field_1350, EnumSet.noneOf(class_2709.class), bYaw, bPitch, false);
        b.method_48105(world, aPos.field_1352, aPos.field_1351, aPos.field_1350, EnumSet.noneOf(class_2709.class), aYaw, aPitch, false);

        a.method_7353(class_2561.method_43470("[TrollMenu] Positions switched!"), false);
        b.method_7353(class_2561.method_43470("[TrollMenu] Positions switched!"), false);
    }

    private static void ensureWaterBucket(class_3222 target) {
        boolean hasBucket = false;
        // Scans every slot up to method_5439; one matching stack is enough, and only when none is
        // found is a new one given via method_7270.
        for (int i = 0; i < target.method_31548().method_5439(); i++) {
            class_1799 stack = target.method_31548().method_5438(i);
            if (!stack.method_7960() && stack.method_31574(class_1802.field_8705)) {
                hasBucket = true;
                break;
            }
        }

        if (!hasBucket) {
            target.method_7270(new class_1799(class_1802.field_8705));
        }
    }

    private static void herobrineScare(class_3222 target) {
        class_3218 world = target.method_51469();
        MinecraftServer server = world.method_8503();
        if (server == null) {
            return;
        }

        // Spawn point is the feet position plus the forward vector scaled by 2.0; e.g. facing
        // straight along +x puts it at x + 2.
        class_243 forward = target.method_5828(1.0F);
        class_243 spawnPos = new class_243(target.method_23317(), target.method_23318(), target.method_23321())
            .method_1019(forward.method_1021(2.0));

        class_1538 lightning = class_1299.field_6112.method_5883(world, class_3730.field_16461);
        if (lightning != null) {
            lightning.method_29495(spawnPos);
            world.method_8649(lightning);
        }

        // Sent 14 ticks later, carrying a duration of 20 ticks.
        TrollScheduler.schedule(() -> {
            ServerPlayNetworking.send(target, new ShowFaceS2CPayload(20));
        }, 14);
    }

    private static void bedrockBox(class_3222 target) {
        class_3218 world = target.method_51469();
        // The box spans base-1 to base+2 on each axis, a 4×4×4 cube of 64 positions: the 56 outer
        // positions get the shell block and the inner 2×2×2 (base and base+1) the filler, so the
        // target's block and the one above lie inside.
        class_2338 base = target.method_24515();

        int minX = base.method_10263() - 1;
        int maxX = base.method_10263() + 2;
        int minY = base.method_10264() - 1;
        int maxY = base.method_10264() + 2;
        int minZ = base.method_10260() - 1;
        int maxZ = base.method_10260() + 2;

        // previous is this call's own snapshot, used for its restore; boxed is the shared
        // per-world record.
        Map<class_2338, class_2680> previous = new HashMap<>();
        Map<class_2338, class_2680> boxed = BOXED.computeIfAbsent(world, w -> new HashMap<>());

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // computeIfAbsent keeps a state already recorded by an earlier active box, so
                    // an overlapping second box snapshots the earlier blocks rather than the first
                    // box's shell.
                    previous.put(pos, boxed.computeIfAbsent(pos, world::method_8320));

                    boolean isShell = x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ;
                    world.method_8652(pos,
                        isShell ? class_2246.field_9987.method_9564() : class_2246.field_10124.method_9564(), 3);
                }
            }
        }

        // Centered in the base block and scheduled for removal after 200 ticks, the same lifetime
        // as the box.
        class_1472 sheep = class_1299.field_6115.method_5883(world, class_3730.field_16461);
        if (sheep != null) {
            sheep.method_5808(base.method_10263() + 0.5, base.method_10264(), base.method_10260() + 0.5, 0.0F, 0.0F);
            sheep.method_5684(true);
            world.method_8649(sheep);
            TrollScheduler.scheduleRemoval(sheep, 200);
        }

        // After 200 ticks the snapshot is written back and its positions leave boxed; positions
        // shared with a newer box are dropped too, but that box's own snapshot still holds the
        // earlier states.
        TrollScheduler.schedule(() -> {
            restoreBlocks(world, previous);
            boxed.keySet().removeAll(previous.keySet());
        }, 200);
    }

    private static void creeperHiss(class_3222 target) {
        class_3218 world = target.method_51469();
        class_243 forward = target.method_5828(1.0F);
        // Source point is 1 block above the feet and 2 blocks behind, along the forward vector
        // scaled by -2.0.
        class_243 pos = new class_243(target.method_23317(), target.method_23318() + 1.0, target.method_23321())
            .method_1019(forward.method_1021(-2.0));

        class_6880<class_3414> entry = class_7923.field_41172.method_47983(class_3417.field_15057);
        class_2767 packet = new class_2767(entry, class_3419.field_15248,
            pos.field_1352, pos.field_1351, pos.field_1350, 1.0f, 1.0f, world.method_8409().method_43055());
        // Sent only on the target's connection, so no other player receives it; the seed comes
        // from world.method_8409().method_43055().
        target.field_13987.method_14364(packet);
    }

    private static void openRemoteInventory(class_3222 viewer, class_3222 target) {
        // The viewer's client receives the target's UUID as opening data, while the server-side
        // handler wraps the target's live method_31548 inventory, so moves in the screen change
        // the target's items.
        viewer.method_17355(new ExtendedScreenHandlerFactory<UUID>() {
            @Override
            public UUID getScreenOpeningData(class_3222 player) {
                return target.method_5667();
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
                return new RemoteInventoryScreenHandler(syncId, inv, target.method_31548(), target.method_5667());
            }

            @Override
            public class_2561 method_5476() {
                return class_2561.method_43470("Remote Inventory");
            }
        });
    }

    private static void restoreBlocks(class_3218 world, Map<class_2338, class_2680> previous) {
        if (previous.isEmpty()) {
            return;
        }

        // Chunk coordinates packed as x in the low 32 bits, z in the high 32 bits
        Set<Long> chunks = new HashSet<>();
        for (class_2338 pos : previous.keySet()) {
            // Block coordinates shifted right by 4 become chunk coordinates; e.g. x = -17 gives
            // -2, masked to its 32 bits in the low half, and z = 5 gives 0 in the high half.
            chunks.add((long) pos.method_10263() >> 4 & 0xFFFFFFFFL | (long) pos.method_10260() >> 4 << 32);
        }

        for (long key : chunks) {
            // The (int) cast of the low half restores a negative x such as -2, and >>> 32 brings
            // z's 32 bits down for its cast.
            int cx = (int) (key & 0xFFFFFFFFL);
            int cz = (int) (key >>> 32);
            // Called once per distinct chunk, before any block of the snapshot is written back.
            world.method_8402(cx, cz, class_2806.field_12803, true);
        }

        for (var entry : previous.entrySet()) {
            // Written with the same flag value 3 used when the box was placed.
            world.method_8652(entry.getKey(), entry.getValue(), 3);
        }
    }
}
