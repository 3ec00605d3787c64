/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.gui.components;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;
import net.minecraft.world.scores.PlayerTeam;

public class PlayerTabOverlay {
    private static final Comparator<PlayerInfo> PLAYER_COMPARATOR = Comparator
            .comparingInt((PlayerInfo info) -> info.getGameMode() == GameType.SPECTATOR ? 1 : 0)
            .thenComparing(info -> info.getTeam() == null ? "" : info.getTeam().getName())
            .thenComparing(info -> info.getProfile().name(), String::compareToIgnoreCase);

    /**
     * Spectator names are not set in italics in this stub, unlike in the client.
     */
    public Component getNameForDisplay(PlayerInfo info) {
        if (info.getTabListDisplayName() != null) return info.getTabListDisplayName().copy();
        PlayerTeam team = info.getTeam();
        if (team == null) return Component.literal(info.getProfile().name());
        return team.getPlayerPrefix().copy().append(Component.literal(info.getProfile().name())).append(team.getPlayerSuffix());
    }

    /** One row a listed player, in the overlay's order, at most 80. */
    public void extractRenderState(GuiGraphicsExtractor graphics, int screenWidth) {
        Minecraft mc = Minecraft.getInstance();
        List<PlayerInfo> rows = mc.getConnection().getListedOnlinePlayers().stream().sorted(PLAYER_COMPARATOR).limit(80).toList();
        int y = 10;
        for (PlayerInfo info : rows) {
            graphics.text(mc.font, getNameForDisplay(info), screenWidth / 2 - 60, y, -1);
            y += 9;
        }
    }
}
