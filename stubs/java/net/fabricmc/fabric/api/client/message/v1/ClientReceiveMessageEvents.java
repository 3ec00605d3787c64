/* Stand-in for the Fabric API: written from the mod's own calls so it runs without the real API. */
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.Component;

public final class ClientReceiveMessageEvents {
    /** Fed every incoming chat and action-bar line; a line any listener refuses is not shown. */
    public static final Event<AllowGame> ALLOW_GAME = new Event<>();

    public interface AllowGame {
        boolean allowReceiveGameMessage(Component message, boolean overlay);
    }
}
