// Stand-in for Minecraft's class_3222 (ServerPlayerEntity): a player on the server, with its chat and its connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    public final List<String> messages = new ArrayList<>();

    public class_3222(class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    public class_3218 method_51469() {
        return world;
    }

    /**
     * Only the text is kept and overlay is ignored, where Minecraft sends the message on to the
     * player's client.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw,
            float pitch, boolean resetCamera) {
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    public void tick() {
        if (field_7512 != null && !field_7512.method_7597(this)) {
            field_7512 = null;
            class_310 client = class_310.method_1551();
            if (client != null && client.plays(this)) {
                client.method_1507(null);
            }
        }
    }

    public void method_17355(class_3908 factory) {
        // The sync id is always 1 here, whereas Minecraft gives each newly opened menu its next
        // id.
        field_7512 = factory.createMenu(1, method_31548(), this);
        class_310 client = class_310.method_1551();
        if (factory instanceof ExtendedScreenHandlerFactory<?> extended && client != null && client.plays(this)) {
            client.method_1507(class_3929.open(field_7512.type, extended.getScreenOpeningData(this),
                    client.field_1724.method_31548(), factory.method_5476()));
        }
    }
}
