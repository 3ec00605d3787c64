/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public final Hud hud = new Hud();
    private final PlayerTabOverlay tabList = new PlayerTabOverlay();
    public Screen screen;
    /**
     * These are fixed at 854 by 480 in this stub, while the client takes them from its window.
     */
    public int width = 854;
    public int height = 480;

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) {
            Minecraft.getInstance().out.accept("screen: none");
        } else {
            screen.init(width, height);
            Minecraft.getInstance().out.accept("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
        }
    }

    public PlayerTabOverlay getTabList() {
        return tabList;
    }
}
