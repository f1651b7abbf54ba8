// Stand-in for Minecraft's class_2709 (PositionFlag): the mod passes none.
package net.minecraft;

public enum class_2709 {
}
