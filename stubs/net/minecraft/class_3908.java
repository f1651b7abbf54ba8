// Stand-in for Minecraft's class_3908 (NamedScreenHandlerFactory): makes a menu and names it.
package net.minecraft;

public interface class_3908 {
    class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);

    class_2561 method_5476();
}
