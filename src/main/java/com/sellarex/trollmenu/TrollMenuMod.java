/*
 * Registers the mod's network payloads, its remote-inventory screen handler type and its server
 * hooks when the game starts. UUID_CODEC turns a single UUID into the extra opening data for the
 * handler type, so RemoteInventoryScreenHandler is built with the target id on both sides.
 * onInitialize registers the two payload directions and a receiver that passes each action to
 * TrollActions.handle. It also hooks TrollScheduler.tick into the end of each server tick, so
 * scheduled work advances with the game clock.
 */
package com.sellarex.trollmenu;

import com.sellarex.trollmenu.net.ShowFaceS2CPayload;
import com.sellarex.trollmenu.net.TrollActionC2SPayload;
import com.sellarex.trollmenu.screen.RemoteInventoryScreenHandler;
import com.sellarex.trollmenu.server.TrollActions;
import com.sellarex.trollmenu.server.TrollScheduler;

import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrollMenuMod implements ModInitializer {
    public static final String MOD_ID = "trollmenu";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The encoder and decoder must mirror each other, so a change to how one side writes the UUID
     * needs the same change to how the other reads it.
     */
    public static final class_9139<class_9129, UUID> UUID_CODEC = class_9139.method_56438(
            (value, buf) -> buf.method_10797(value),
            buf -> buf.method_10790()
    );

    /**
     * Registered by a static initializer under the id "trollmenu:remote_inventory". The factory
     * receives the decoded UUID as data, and TrollMenuClient binds RemoteInventoryScreen to this
     * same type object.
     */
    public static final ExtendedScreenHandlerType<RemoteInventoryScreenHandler, UUID> REMOTE_INV_HANDLER =
            class_2378.method_10230(
                    class_7923.field_41187,
                    class_2960.method_60655(MOD_ID, "remote_inventory"),
                    new ExtendedScreenHandlerType<>(
                            (syncId, inventory, data) -> new RemoteInventoryScreenHandler(syncId, inventory, data),
                            UUID_CODEC
                    )
            );

    @Override
    public void onInitialize() {
        // Both directions are registered here so each side can encode and decode the payloads
        // before the receiver below is attached.
        PayloadTypeRegistry.playC2S().register(TrollActionC2SPayload.ID, TrollActionC2SPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ShowFaceS2CPayload.ID, ShowFaceS2CPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(
                TrollActionC2SPayload.ID,
                (payload, context) -> context.player().method_51469().method_8503().execute(
                        () -> TrollActions.handle(payload, context.player())
                )
        );

        // The server argument is ignored, so TrollScheduler keeps its own state and is ticked once
        // per server tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> TrollScheduler.tick());

        LOGGER.info("Troll Menu initialized");
    }
}
