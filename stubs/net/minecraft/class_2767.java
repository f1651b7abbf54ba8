// Stand-in for Minecraft's class_2767 (PlaySoundS2CPacket).
package net.minecraft;

/**
 * Keeps exact coordinates, where Minecraft's packet stores eighths of a block.
 */
public record class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume,
        float pitch, long seed) {
    @Override
    public String toString() {
        return "sound " + sound.value().id() + " at " + new class_243(x, y, z);
    }
}
