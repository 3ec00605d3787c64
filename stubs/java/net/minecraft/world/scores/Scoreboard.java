/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new ConcurrentHashMap<>();
    private final Map<DisplaySlot, Objective> displayObjectives = new ConcurrentHashMap<>();

    public Collection<PlayerTeam> getPlayerTeams() {
        return teams.values();
    }

    public PlayerTeam getPlayerTeam(String name) {
        return teams.get(name);
    }

    public PlayerTeam addPlayerTeam(String name) {
        return teams.computeIfAbsent(name, PlayerTeam::new);
    }

    public void removePlayerTeam(String name) {
        teams.remove(name);
    }

    /**
     * Scans every team's member set, where the game looks the name up in a player-to-team map kept
     * by addPlayerToTeam.
     */
    public PlayerTeam getPlayersTeam(String playerName) {
        for (PlayerTeam team : teams.values()) if (team.getPlayers().contains(playerName)) return team;
        return null;
    }

    public void setDisplayObjective(DisplaySlot slot, Objective objective) {
        displayObjectives.put(slot, objective);
    }

    public Objective getDisplayObjective(DisplaySlot slot) {
        return displayObjectives.get(slot);
    }
}
