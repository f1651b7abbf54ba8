/*
 * Maps each troll action to the fixed integer id sent in TrollActionC2SPayload.
 */
package com.sellarex.trollmenu.net;

/** Troll actions implemented by the mod. */
public enum TrollAction {
    RING_OF_TNT(0),
    LAUNCH_100(1),
    SWITCH_PLAYERS(2),
    HEROBRINE_SCARE(3),
    BEDROCK_BOX(4),
    REMOTE_INVENTORY(5),
    CREEPER_HISS(6);

    private final int id;

    TrollAction(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }

    /**
     * Scans all seven constants; any unmatched id, e.g. 7 or -1, yields RING_OF_TNT.
     */
    public static TrollAction fromId(int id) {
        for (TrollAction a : values()) {
            if (a.id == id) return a;
        }
        return RING_OF_TNT;
    }
}
