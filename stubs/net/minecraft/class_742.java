// Stand-in for Minecraft's class_742 (AbstractClientPlayerEntity): the client's copy of a player.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_1657 player) {
        // The world is null here, unlike a real client player.
        super(null, player.profile);
    }
}
