/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft;

import java.util.regex.Pattern;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, RESET;

    private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

    public static String stripFormatting(String text) {
        return text == null ? null : CODE.matcher(text).replaceAll("");
    }
}
