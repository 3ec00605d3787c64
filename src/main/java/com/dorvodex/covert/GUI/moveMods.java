/*
 * Screen for dragging the coordinates, stats and suspicion-tracker HUD panels to new positions.
 * extractRenderState draws each enabled panel as a dark box with its label. mouseDragged hit-tests
 * the same boxes, grabs the first one under the cursor and moves it with the cursor, writing the
 * new x and y straight into the shared config objects. mouseReleased lets go of everything, and
 * onClose saves all three configs because any of them may have moved.
 */
package com.dorvodex.covert.GUI;

import com.dorvodex.covert.Configs.CoordsConfig;
import com.dorvodex.covert.Configs.CovertConfig;
import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Configs.HystatsConfig;
import com.dorvodex.covert.CovertClient;
import com.dorvodex.covert.CovertMods.Hystats.Hystats;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class moveMods extends Screen {
    Screen parent;
    /**
     * At most one of these flags is set at a time, because a panel can only be grabbed while
     * somethingGrabbed() reports nothing held; all stay set until mouseReleased.
     */
    boolean configGrabbed = false;
    boolean hystatsGrabbed = false;
    boolean susGrabbed = false;
    /**
     * Cursor position minus the grabbed panel's top-left, kept fixed while dragging.
     */
    private int xOffset;
    private int yOffset;

    private int mouseY;
    private int mouseX;
    /**
     * Top-left of whichever panel was hit-tested last; reused for each panel in turn.
     */
    private int xPos;
    private int yPos;

    public moveMods(Component title, Screen parent) {
        super(title);
        this.parent = parent;
    }
    @Override
    protected void init() {
        super.init();
    }
    // Records the grab offset while nothing is held, so a newly grabbed element keeps its position relative to the cursor
    private boolean somethingGrabbed() {
        if (!(configGrabbed || hystatsGrabbed || susGrabbed))
        {
            xOffset = mouseX - xPos;
            yOffset = mouseY - yPos;
        }
        return configGrabbed || hystatsGrabbed || susGrabbed;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent mouseButtonEvent, double dragX, double dragY) {
        CovertConfig config = CovertConfigManager.config;
        // Grabbing happens on drag, not on press, so the hit test uses the first drag event's
        // position.
        mouseX = (int)mouseButtonEvent.x();
        mouseY = (int)mouseButtonEvent.y();
        if (config.Coords) {
            xPos = CovertConfigManager.coords.x;
            yPos = CovertConfigManager.coords.y;

            int coordsWidth = font.width("Coords");
            int lines = 5;

            // If configGrabbed is already true, the || skips somethingGrabbed, so the offset is
            // not recomputed mid-drag. For example, a panel at (10,20) with the cursor at (15,25)
            // gives offset (5,5); dragging to (100,50) then places the panel at (95,45).
            configGrabbed = configGrabbed || (!somethingGrabbed() && xPos < mouseX && mouseX < xPos + coordsWidth
                    && yPos < mouseY && mouseY < yPos + font.lineHeight * lines);
        }
        if (config.Hystats) {
            xPos = CovertConfigManager.hystats.x;
            yPos = CovertConfigManager.hystats.y;
            // The width and line count must match extractRenderState, or the grab area and the
            // drawn box differ. With winstreaks and map stats both on, lines is 6+1+6 = 13.
            int hystatsWidth = font.width("Tokens: " + Hystats.murderMysteryMap.get("coins"));

            int lines = 6;
            if (CovertConfigManager.hystats.winstreaks) lines++;
            if (CovertConfigManager.hystats.mapStatsToggle) {
                lines += 6;
                hystatsWidth = Math.max(hystatsWidth, font.width(CovertClient.MapName.toUpperCase()));
            }
            // Checked after coords, so when both panels are under the cursor the coords panel
            // wins.
            hystatsGrabbed = hystatsGrabbed || (!somethingGrabbed() && xPos < mouseX && mouseX < xPos + hystatsWidth
                    && yPos < mouseY && mouseY < yPos + font.lineHeight * lines);
        }
        if (config.SuspicionTracker && CovertConfigManager.susConfig.HudPlayer) {
            xPos = CovertConfigManager.config.SusX;
            yPos = CovertConfigManager.config.SusY;
            int SusWidth = font.width("Sus Track");
            int lines = 8;
            susGrabbed = susGrabbed || (!somethingGrabbed() && xPos < mouseX && mouseX < xPos + SusWidth
                    && yPos < mouseY && mouseY < yPos + font.lineHeight * lines);
        }
        // Positions change only in memory here; they reach disk in onClose.
        if (configGrabbed) {
            CovertConfigManager.coords.x = mouseX - xOffset;
            CovertConfigManager.coords.y = mouseY - yOffset;
        }
        if (hystatsGrabbed) {
            CovertConfigManager.hystats.x = mouseX - xOffset;
            CovertConfigManager.hystats.y = mouseY - yOffset;
        }
        if (susGrabbed) {
            CovertConfigManager.config.SusX = mouseX - xOffset;
            CovertConfigManager.config.SusY = mouseY - yOffset;
        }
        return super.mouseDragged(mouseButtonEvent, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent mouseButtonEvent) {
        configGrabbed = false;
        hystatsGrabbed = false;
        susGrabbed = false;
        return super.mouseReleased(mouseButtonEvent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The base screen draws first so these boxes sit on top of it.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        CovertConfig config = CovertConfigManager.config;
        if (config.Coords) {
            int x = CovertConfigManager.coords.x;
            int y = CovertConfigManager.coords.y;
            int textWidth = font.width("Coords");
            int lines = 5;

            // Alpha 0xAA gives a see-through black box as tall as the panel's line count.
            graphics.fill(x, y, x + textWidth, y + font.lineHeight * lines, 0xAA000000);
            graphics.text(font, "Coords", x, y, 0xFFFFFFFF);
        }
        if (config.Hystats) {
            int x = CovertConfigManager.hystats.x;
            int y = CovertConfigManager.hystats.y;
            int textWidth = font.width("Tokens: " + Hystats.murderMysteryMap.get("coins"));
            int lines = 6;
            if (CovertConfigManager.hystats.winstreaks) lines++;
            if (CovertConfigManager.hystats.mapStatsToggle) {
                lines += 6;
                textWidth = Math.max(textWidth, font.width(CovertClient.MapName.toUpperCase()));
            }
            graphics.fill(x, y, x + textWidth, y + font.lineHeight * lines, 0xAA000000);
            graphics.text(font, "Hystats", x, y, 0xFFFFFFFF);
        }
        if (config.SuspicionTracker && CovertConfigManager.susConfig.HudPlayer) {
            int x = CovertConfigManager.config.SusX;
            int y = CovertConfigManager.config.SusY;
            int textWidth = font.width("Sus Track");
            int lines = 8;

            graphics.fill(x, y, x + textWidth, y + font.lineHeight * lines, 0xAA000000);
            graphics.text(font, "Sus Track", x, y, 0xFFFFFFFF);
        }
    }
    @Override
    public void onClose() {
        // Coords and stats positions live in their own configs and the suspicion panel's in the
        // main config, so all three are saved.
        HystatsConfig.save();
        CoordsConfig.save();
        CovertConfigManager.save();
        super.onClose();
    }
}
