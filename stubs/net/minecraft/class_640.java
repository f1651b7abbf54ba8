// Stand-in for Minecraft's class_640 (PlayerListEntry): a tab-list entry with no display name of its own.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    public class_2561 method_2971() {
        return null;
    }

    public GameProfile method_2966() {
        return profile;
    }
}
