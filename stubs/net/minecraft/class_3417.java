// Stand-in for Minecraft's class_3417 (SoundEvents): the sounds the mod uses.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15057 = new class_3414(class_2960.method_60655("minecraft", "entity.creeper.primed"));
}
