/*
 * Client-only holder for a stats JSON object and a display name; both stay null until set.
 */
package com.dorvodex.covert.CovertMods.Hystats.stats;

import com.google.gson.JsonObject;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value = EnvType.CLIENT)
public class Stats {
    private JsonObject stats;
    private String displayname;

    public JsonObject getStats() {
        return stats;
    }
    /**
     * Stores the reference as given, so later edits to that object show through getStats.
     */
    public void setStats(JsonObject stats) {
        this.stats = stats;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }
}
