package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.GUI.ModMenu;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Common base for the per-mod settings screens: three rows, a description line at the top, and
 * subclasses adding their own widgets after super.init().
 */
public class BaseSettings extends ModMenu {
    String description = "";

    public BaseSettings(Component title, Screen parent) {
        super(title, parent);
        menuName = title.getString();
        maxRows = 3;
        backgroundImage = "settings_background";
    }

    @Override
    protected void init() {
        // init runs again whenever the screen is rebuilt, so the item counter starts over each
        // time.
        itemCount = 0;

        // Offsets are taken from the screen centre. For example, a width of 854 puts the
        // description at x=237.
        int xPos = width / 2 - 190;
        int yPos = height / 2 - 125;

        this.addRenderableWidget(new StringWidget(
                xPos, yPos,
                400, 40,
                Component.literal(description).withColor(0xFFFFFFFF),
                this.font));
    }

    /**
     * Reads a colour box as hex, parsed as a long and then cast, so values with the top bit set
     * fit: "FFFFFFFF" gives 4294967295, which casts to -1 (0xFFFFFFFF). An empty or non-hex box
     * keeps the previous colour.
     */
    static int parseColor(EditBox box, int previous) {
        try {
            return (int)Long.parseLong(box.getValue(), 16);
        } catch (NumberFormatException e) {
            return previous;
        }
    }

    /**
     * Reads a number box. An empty or non-numeric box keeps the previous value.
     */
    static Integer parseNumber(EditBox box, Integer previous) {
        try {
            return Integer.valueOf(box.getValue());
        } catch (NumberFormatException e) {
            return previous;
        }
    }
}
