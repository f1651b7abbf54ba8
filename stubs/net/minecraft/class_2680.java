// Stand-in for Minecraft's class_2680 (BlockState): the state of a block, here its name.
package net.minecraft;

public record class_2680(String block) {
}
