/*
 * Client-only holder for one player JSON object; it stays null until SetPlayer stores a reference,
 * which GetPlayer then returns.
 */
package com.dorvodex.covert.CovertMods.Hystats;

import com.google.gson.JsonObject;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value = EnvType.CLIENT)
public class Transcript {
    private JsonObject player;

    public JsonObject GetPlayer() {
        return player;
    }

    public void SetPlayer(JsonObject player) {
        this.player = player;
    }
}
