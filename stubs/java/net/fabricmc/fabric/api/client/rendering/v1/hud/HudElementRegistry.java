/* Stand-in for the Fabric API: written from the mod's own calls so it runs without the real API. */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /** Elements by id; the host draws each when the HUD is drawn (chat itself draws nothing here). */
    public static final Map<String, HudElement> ELEMENTS = new ConcurrentSkipListMap<>();

    public static void attachElementBefore(Identifier beforeThis, Identifier identifier, HudElement element) {
        ELEMENTS.put(identifier.toString(), element);
    }
}
