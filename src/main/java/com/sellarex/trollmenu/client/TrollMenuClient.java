/*
 * Client setup that binds RemoteInventoryScreen to the mod's handler type, shows a full-window
 * face image when the server asks, and opens TrollMenuScreen from a key binding (Y by default).
 * faceTicksRemaining is shared by three callbacks. The payload receiver sets it, the HUD callback
 * draws the image while it is positive, and the end-of-tick callback counts it down.
 */
package com.sellarex.trollmenu.client;

import com.sellarex.trollmenu.TrollMenuMod;
import com.sellarex.trollmenu.net.ShowFaceS2CPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3929;

import org.lwjgl.glfw.GLFW;

public class TrollMenuClient implements ClientModInitializer {
    /**
     * Assigned in onInitializeClient. The tick callback reads it, which works only because
     * registration happens in the same method before ticks run.
     */
    private static class_304 openKey;

    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
            class_2960.method_60655(TrollMenuMod.MOD_ID, "trollmenu")
    );

    private static final class_2960 FACE_TEXTURE = class_2960.method_60655(TrollMenuMod.MOD_ID, "textures/gui/face2-300x300.png");
    /**
     * A payload with ticks = 40 shows the face for 40 client ticks, about two seconds at 20 ticks
     * per second, then the countdown stops at zero.
     */
    private static int faceTicksRemaining = 0;

    @Override
    public void onInitializeClient() {
        class_3929.method_17542(TrollMenuMod.REMOTE_INV_HANDLER, RemoteInventoryScreen::new);

        ClientPlayNetworking.registerGlobalReceiver(
                ShowFaceS2CPayload.ID,
                (payload, context) -> context.client().execute(() -> faceTicksRemaining = payload.ticks())
        );

        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            if (faceTicksRemaining <= 0) return;
            class_310 client = class_310.method_1551();
            int sw = client.method_22683().method_4486();
            int sh = client.method_22683().method_4502();
            // The scaled window width and height are passed both as the drawn size and as the
            // texture size, so the whole image is stretched over the window whatever the file's
            // own size.
            context.method_25290(class_10799.field_56883, FACE_TEXTURE, 0, 0, 0, 0, sw, sh, sw, sh);
        });

        openKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.trollmenu.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Y,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every queued press. A press only opens the menu while a local player
            // and a world exist, and is otherwise dropped.
            while (openKey.method_1436()) {
                if (client.field_1724 != null && client.field_1687 != null) {
                    client.method_1507(new TrollMenuScreen());
                }
            }
            // Runs after key handling and only while positive, so the counter never goes below
            // zero.
            if (faceTicksRemaining > 0) faceTicksRemaining--;
        });
    }
}
