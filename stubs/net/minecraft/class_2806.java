// Stand-in for Minecraft's class_2806 (ChunkStatus): every chunk here is FULL.
package net.minecraft;

public final class class_2806 {
    public static final class_2806 field_12803 = new class_2806();
}
