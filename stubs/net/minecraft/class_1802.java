// Stand-in for Minecraft's class_1802 (Items): the items the mod uses.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8705 = new class_1792("water_bucket");
}
