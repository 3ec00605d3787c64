/*
 * Holds five int counters (deaths, games, wins, kills, coins) and an error flag, each read and
 * written through a paired Get/Set method with no checks.
 */
package com.dorvodex.covert.CovertMods.Hystats.stats.murderMystery.classic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value = EnvType.CLIENT)
public class Classic {
    private int deaths_MURDER_CLASSIC;
    private int games_MURDER_CLASSIC;
    private int wins_MURDER_CLASSIC;
    private int kills_MURDER_CLASSIC;
    private int coins;
    /**
     * Defaults to false while the ints default to 0, so a fresh object reads as an error-free
     * record of zeros unless SetError(true) is called.
     */
    private boolean error;

    public boolean GetError() {
        return error;
    }
    public void SetError(boolean error) {
        this.error = error;
    }

    public int GetCoins() {
        return coins;
    }
    public void SetCoins(int coins) {
        this.coins = coins;
    }

    public int GetKills() {
        return kills_MURDER_CLASSIC;
    }
    /**
     * Accepts any int, negatives included, and nothing ties the kills, wins, deaths and games
     * counts to one another.
     */
    public void SetKills(int kills) {
        this.kills_MURDER_CLASSIC = kills;
    }

    public int GetWins() {
        return wins_MURDER_CLASSIC;
    }
    public void SetWins(int wins) {
        this.wins_MURDER_CLASSIC = wins;
    }

    public int GetDeaths() {
        return deaths_MURDER_CLASSIC;
    }
    public void SetDeaths(int deaths) {
        this.deaths_MURDER_CLASSIC = deaths;
    }

    public int GetGames() {
        return games_MURDER_CLASSIC;
    }
    public void SetGames(int games) {
        this.games_MURDER_CLASSIC = games;
    }
}
