/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_UNKNOWN = -1;
    public static final int KEY_RIGHT = 262;
    public static final int KEY_DOWN = 264;
    public static final int KEY_UP = 265;

    public enum Type { KEYSYM, MOUSE }
}
