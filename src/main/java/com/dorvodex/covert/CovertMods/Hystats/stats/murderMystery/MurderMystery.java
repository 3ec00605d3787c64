/*
 * Client-only holder for one JSON object, null until SetMurderMystery stores it.
 */
package com.dorvodex.covert.CovertMods.Hystats.stats.murderMystery;

import com.google.gson.JsonObject;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value = EnvType.CLIENT)
public class MurderMystery {
    /**
     * The field shares its class's name, so unqualified uses inside this class mean the field.
     */
    private JsonObject MurderMystery;
    public JsonObject GetMurderMystery() {
        return MurderMystery;
    }
    public void SetMurderMystery(JsonObject jsonObject) {
        MurderMystery = jsonObject;
    }
}
