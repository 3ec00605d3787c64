/* Stand-in for the Fabric API: written from the mod's own calls so it runs without the real API. */
package net.fabricmc.fabric.impl.resource.pack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ModPackResourcesUtil {
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
}
