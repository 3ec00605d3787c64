/* Stand-in for the Fabric API: written from the mod's own calls so it runs without the real API. */
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>();
    public static final Event<ModifyChat> MODIFY_CHAT = new Event<>();

    public interface AllowChat {
        boolean allowSendChatMessage(String message);
    }

    public interface ModifyChat {
        String modifySendChatMessage(String message);
    }
}
