// Stand-in for Minecraft's class_7923 (Registries): the registries the mod uses.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
}
