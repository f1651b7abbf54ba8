// Stand-in for Minecraft's class_2743 (EntityVelocityUpdateS2CPacket).
package net.minecraft;

import java.util.UUID;

/**
 * Holds the entity UUID, where Minecraft's packet carries an int entity id.
 */
public record class_2743(UUID entity, class_243 velocity) {
    public class_2743(class_1297 entity) {
        this(entity.method_5667(), entity.velocity);
    }

    @Override
    public String toString() {
        return "velocity " + velocity;
    }
}
