/*
 * Carries a client's request for a troll action: two player UUIDs and an action id. The private
 * write puts primary, secondary, then actionId into the buffer, and the buffer constructor reads
 * them back in that same order, so the two must change together. CODEC joins them and method_56479
 * reports ID.
 */
package com.sellarex.trollmenu.net;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client -> Server: perform a troll action.
 *
 * @param primary   primary target UUID (or NIL)
 * @param secondary secondary target UUID (or NIL)
 * @param actionId  TrollAction id
 */
public record TrollActionC2SPayload(UUID primary, UUID secondary, int actionId) implements class_8710 {
    public static final UUID NIL_UUID = new UUID(0L, 0L);

    public static final class_2960 PAYLOAD_ID = class_2960.method_60655("trollmenu", "troll_action");
    public static final class_8710.class_9154<TrollActionC2SPayload> ID = new class_8710.class_9154<>(PAYLOAD_ID);

    public static final class_9139<class_9129, TrollActionC2SPayload> CODEC = class_9139.method_56438(
        TrollActionC2SPayload::write,
        TrollActionC2SPayload::new
    );

    public TrollActionC2SPayload(class_9129 buf) {
        // Arguments are evaluated left to right, so the first UUID read becomes primary and the
        // second secondary, mirroring write.
        this(buf.method_10790(), buf.method_10790(), buf.method_10816());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    private void write(class_9129 buf) {
        buf.method_10797(primary);
        buf.method_10797(secondary);
        buf.method_10804(actionId);
    }
}
