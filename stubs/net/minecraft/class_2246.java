// Stand-in for Minecraft's class_2246 (Blocks): the blocks the mod uses.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_9987 = new class_2248("bedrock");
    public static final class_2248 field_10124 = new class_2248("air");
}
