// Stand-in for Minecraft's class_1657 (PlayerEntity): an entity with a profile, an inventory and an open menu.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1297 {
    public final GameProfile profile;
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_3218 world, GameProfile profile) {
        super("player", world);
        this.profile = profile;
        this.uuid = profile.id();
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profile.name());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Takes the first empty slot 0-35, where Minecraft first merges into matching stacks.
     */
    public boolean method_7270(class_1799 stack) {
        for (int i = 0; i < 36; i++) {
            if (inventory.method_5438(i).method_7960()) {
                inventory.method_5447(i, stack);
                return true;
            }
        }
        return false;
    }
}
