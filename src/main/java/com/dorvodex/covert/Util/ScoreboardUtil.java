package com.dorvodex.covert.Util;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

public class ScoreboardUtil {
    private static Scoreboard sb;
    /**
     * Counts lines from the top. With 5 "team_" teams, count is 6, so line 1 reads team_5 and line
     * 5 reads team_1.
     */
    public static String getScoreboardLine(int line) {
        sb = Minecraft.getInstance().getConnection().scoreboard();

        //Count how many scoreboard teams there are before
        //Going to count back down to get the lines in the correct order
        int count = 1;
        for(PlayerTeam team : sb.getPlayerTeams()){
            if(team.getName().startsWith("team_")) count++;
        }

        return getUnformattedScoreboardValue(count-line);
    }

    public static String getScoreboardValue(int line){
        sb = Minecraft.getInstance().getConnection().scoreboard();
        //A sidebar line's text is the prefix and suffix of its "team_" team
        for(PlayerTeam team : sb.getPlayerTeams()){
            if(team.getName().equals("team_" + line))
                return team.getPlayerPrefix().getString() + team.getPlayerSuffix().getString();
        }

        // Returned when no team matches the line.
        return "";
    }

    public static String getUnformattedScoreboardValue(int line){
        return ChatFormatting.stripFormatting(getScoreboardValue(line));
    }

    public static String getScoreboardTitle(){
        sb = Minecraft.getInstance().getConnection().scoreboard();
        try{
            // With no sidebar objective shown, the null result is caught below and an empty title
            // is returned.
            return sb.getDisplayObjective(DisplaySlot.SIDEBAR).getDisplayName().getString();
        } catch (NullPointerException e){
            return "";
        }

    }
}
