// Stand-in for Minecraft's class_1297 (Entity): a kind, a world, a position, angles, a velocity and a life.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final String kind;
    public class_3218 world;
    public UUID uuid = UUID.randomUUID();
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean invulnerable;
    public boolean alive = true;

    public class_1297(String kind, class_3218 world) {
        this.kind = kind;
        this.world = world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(kind);
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1019(new class_243(x, y, z));
    }

    public void method_29495(class_243 pos) {
        method_5808(pos.field_1352, pos.field_1351, pos.field_1350, yaw, pitch);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5805() {
        return alive;
    }

    public boolean method_31481() {
        return !alive;
    }

    public void method_31472() {
        alive = false;
        world.entities.remove(this);
    }

    /**
     * tickDelta is ignored and the current angles are used, while Minecraft interpolates between
     * the previous and current angles by it.
     */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        double horizontal = Math.cos(pitchRad);
        return new class_243(-Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public String toString() {
        return method_5477().getString() + " at " + new class_243(x, y, z) + " yaw " + yaw + " pitch " + pitch;
    }
}
