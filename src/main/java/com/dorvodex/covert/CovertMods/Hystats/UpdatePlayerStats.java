package com.dorvodex.covert.CovertMods.Hystats;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Covert;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Fetches the current user's stats from the Hypixel API on its own thread and replaces
 * Hystats.murderMysteryMap. The system property covert.hypixelApi sets the API's base address.
 */
public class UpdatePlayerStats extends Thread {
    @Override
    public void run() {
        Gson gson = new Gson();
        String uuid = Minecraft.getInstance().getUser().getProfileId().toString();

        HttpRequest getRequest = null;
        try {
            getRequest = HttpRequest.newBuilder()
                    .uri(new URI(System.getProperty("covert.hypixelApi", "https://api.hypixel.net") + "/v2/player?uuid=" + uuid))
                    .header("API-Key", CovertConfigManager.hystats.key)
                    .build();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }


        HttpClient httpClient = HttpClient.newHttpClient();
        HttpResponse<String> GetResponse = null;
        try {
            // If this throws, GetResponse stays null, and the NullPointerException in the next
            // block is what sends control to logFetchError().
            GetResponse = httpClient.send(getRequest, HttpResponse.BodyHandlers.ofString());

        } catch (IOException | InterruptedException e) {
            Covert.LOGGER.info("Error geting hystats");
        }
        try {

            Type mapType = new TypeToken<Map<String, Object>>(){}.getType();

            // Gson parses untyped numbers as Double, which is why the stats below are cast to
            // double.
            Map<String, Object> map = gson.fromJson(GetResponse.body(), mapType);
            // A missing "player", "stats", "MurderMystery", "kills", "deaths", "games" or "wins" key
            // gives null here and ends in the NullPointerException handler.
            Map<String, Object> playerMap = (Map<String, Object>) map.get("player");
            Map<String, Object> statsMap = (Map<String, Object>) playerMap.get("stats");
            // Filled in first and shared only once complete, so the HUD never reads a partial map.
            Map<String, Object> murderMysteryMap = (Map<String, Object>) statsMap.get("MurderMystery");

            // Rounded to three decimals. For example, 7 kills / 3 deaths = 2.3333, times 1000
            // rounds to 2333, and dividing by 1000 gives 2.333. No deaths counts as one.
            murderMysteryMap.put("k/d", (float) (Math.round((double) murderMysteryMap.get("kills") / Math.max(1, (double) murderMysteryMap.get("deaths"))*1000))/1000);

            // Wins over games not won. For example, 10 games and 4 wins gives 4 / 6 = 0.667. No
            // games lost counts as one.
            murderMysteryMap.put("w/l", (float) (Math.round((double) murderMysteryMap.get("wins") / Math.max(1, (double) murderMysteryMap.get("games")-(double) murderMysteryMap.get("wins"))*1000))/1000);
            Hystats.murderMysteryMap = murderMysteryMap;

        } catch (JsonSyntaxException | NullPointerException ex) {
            ex.printStackTrace();
            Hystats.logFetchError();
        } finally {
            // Logged on every run, whether or not the stats were updated.
            Covert.LOGGER.info("Hystats setup complete");
        }
    }

}
