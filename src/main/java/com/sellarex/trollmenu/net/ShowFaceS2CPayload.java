/*
 * Carries a single tick count from server to client. CODEC pairs the private write, which puts
 * ticks into the buffer, with the buffer constructor, which reads it back. method_56479 reports
 * ID, built from PAYLOAD_ID. TrollActions sends one with 20 ticks.
 */
package com.sellarex.trollmenu.net;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server -> client signal to render the face overlay temporarily.
 *
 * @param ticks duration in ticks to render the face
 */
public record ShowFaceS2CPayload(int ticks) implements class_8710 {
    public static final class_2960 PAYLOAD_ID = class_2960.method_60655("trollmenu", "show_face");
    public static final class_8710.class_9154<ShowFaceS2CPayload> ID = new class_8710.class_9154<>(PAYLOAD_ID);
    public static final class_9139<class_9129, ShowFaceS2CPayload> CODEC = class_9139.method_56438(
        ShowFaceS2CPayload::write,
        ShowFaceS2CPayload::new
    );

    /**
     * Reads exactly one value, matching write; changing either side alone desynchronizes the
     * payload.
     */
    public ShowFaceS2CPayload(class_9129 buf) {
        this(buf.method_10816());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    private void write(class_9129 buf) {
        buf.method_10804(ticks);
    }
}
