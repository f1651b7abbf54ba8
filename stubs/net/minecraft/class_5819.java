// Stand-in for Minecraft's class_5819 (Random).
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public long method_43055() {
        return nextLong();
    }
}
