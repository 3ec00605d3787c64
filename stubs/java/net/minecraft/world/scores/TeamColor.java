/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.scores;

import net.minecraft.ChatFormatting;

public class TeamColor {
    private final ChatFormatting color;

    public TeamColor(ChatFormatting color) {
        this.color = color;
    }

    public ChatFormatting get() {
        return color;
    }
}
