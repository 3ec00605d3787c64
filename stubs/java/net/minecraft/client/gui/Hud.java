/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Hud {
    /** The action bar text; private, as in the client. */
    private Component overlayMessageString;

    public void setOverlayMessage(Component message, boolean animateColor) {
        overlayMessageString = message;
    }
}
