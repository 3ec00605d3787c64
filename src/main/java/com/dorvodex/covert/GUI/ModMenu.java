/*
 * The mod menu screen lays out a toggle and a settings button for each feature, and supplies
 * layout helpers that settings subclasses use for labels, text boxes, fill-in-the-blank fields and
 * plain buttons. Each helper reads its cell from itemX and itemY, which both depend on the shared
 * itemCount, adds its widgets and then advances itemCount by one, so items fill a column of
 * maxRows rows before moving right. A toggle flips its flag in CovertConfigManager.config, saves
 * covert.json and replaces itself with a fresh ModMenu, so init draws every toggle from the new
 * values. Closing shows the screen that opened the menu.
 */
package com.dorvodex.covert.GUI;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.GUI.ModSettings.AutoGGSettings;
import com.dorvodex.covert.GUI.ModSettings.CoordsSettings;
import com.dorvodex.covert.GUI.ModSettings.EmotesSettings;
import com.dorvodex.covert.GUI.ModSettings.HystatsSettings;
import com.dorvodex.covert.GUI.ModSettings.QueuesSettings;
import com.dorvodex.covert.GUI.ModSettings.SuspicionSettings;
import com.dorvodex.covert.GUI.ModSettings.WhatCanISettings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * The mod menu: a toggle and a settings button per mod. Subclasses reuse its layout, where the
 * item numbered itemCount goes in column itemCount / maxRows and row itemCount % maxRows.
 */
public class ModMenu extends Screen {
    /**
     * Screen shown again by onClose and handed on by reopen, so a menu rebuilt by a toggle still
     * closes back to the screen that first opened it.
     */
    protected final Screen parent;
    protected String menuName = "Covert";
    /**
     * Rows per column; with 4, the seventh toggle (itemCount 6) lands in column 6 / 4 = 1, row 6 %
     * 4 = 2.
     */
    protected int maxRows = 4;
    protected String backgroundImage = "menu_background";
    /**
     * Layout cursor shared by every add_ helper; each call reads it for its cell and then
     * increments it.
     */
    protected int itemCount = 0;
    /**
     * Protected so subclasses can swap it; besides marking a toggle as on, it is also the image of
     * remove buttons and of add_button buttons.
     */
    protected WidgetSprites toggleButtonSprite = sprites("toggle_on");
    private final WidgetSprites toggleOffSprite = sprites("toggle_off");
    private final WidgetSprites settingsSprite = sprites("settings");

    public ModMenu(Component title, Screen parent) {
        super(title);
        this.parent = parent;
    }

    /**
     * Uses one sprite for each of the button's states, so it looks the same whether enabled,
     * disabled or focused.
     */
    private static WidgetSprites sprites(String name) {
        Identifier sprite = Identifier.fromNamespaceAndPath("covert", name);
        return new WidgetSprites(sprite, sprite, sprite);
    }

    @Override
    protected void init() {
        // Reset so each layout pass starts again at the top-left cell instead of continuing after
        // the items of an earlier pass.
        itemCount = 0;
        // Each settings screen is built here with this menu as its parent, once per init, so
        // closing it returns to this menu.
        add_toggle_with_settings("Auto GG", CovertConfigManager.config.AutoGG, button -> {
            CovertConfigManager.config.AutoGG = !CovertConfigManager.config.AutoGG;
            reopen();
        }, new AutoGGSettings(Component.literal("Auto GG"), this));
        add_toggle_with_settings("Suspicion Tracker", CovertConfigManager.config.SuspicionTracker, button -> {
            CovertConfigManager.config.SuspicionTracker = !CovertConfigManager.config.SuspicionTracker;
            reopen();
        }, new SuspicionSettings(Component.literal("Suspicion Tracker"), this));
        add_toggle_with_settings("Coords", CovertConfigManager.config.Coords, button -> {
            CovertConfigManager.config.Coords = !CovertConfigManager.config.Coords;
            reopen();
        }, new CoordsSettings(Component.literal("Coords"), this));
        add_toggle_with_settings("Hystats", CovertConfigManager.config.Hystats, button -> {
            CovertConfigManager.config.Hystats = !CovertConfigManager.config.Hystats;
            reopen();
        }, new HystatsSettings(Component.literal("Hystats"), this));
        add_toggle_with_settings("Queues", CovertConfigManager.config.Queues, button -> {
            CovertConfigManager.config.Queues = !CovertConfigManager.config.Queues;
            reopen();
        }, new QueuesSettings(Component.literal("Queues"), this));
        add_toggle_with_settings("Emotes", CovertConfigManager.config.Emotes, button -> {
            CovertConfigManager.config.Emotes = !CovertConfigManager.config.Emotes;
            reopen();
        }, new EmotesSettings(Component.literal("Emotes"), this));
        add_toggle_with_settings("WhatCanI", CovertConfigManager.config.WhatCanI, button -> {
            CovertConfigManager.config.WhatCanI = !CovertConfigManager.config.WhatCanI;
            reopen();
        }, new WhatCanISettings(Component.literal("WhatCanI"), this));
    }

    /**
     * Saves the flipped flag and shows the menu again so the toggles are drawn from the new values.
     */
    private void reopen() {
        // Saved before the screen is replaced, so covert.json already holds the flipped flag when
        // the new menu opens.
        CovertConfigManager.save();
        Minecraft.getInstance().gui.setScreen(new ModMenu(title, parent));
    }

    private int itemX() {
        // Columns are 200 pixels apart from 190 left of centre; with width 800 and itemCount 5, x
        // = 400 - 190 + 1 * 200 = 410.
        return width / 2 - 190 + (itemCount / maxRows) * 200;
    }

    private int itemY() {
        // Rows are 30 pixels apart from 75 above centre; with height 600 and itemCount 5, y = 300
        // - 75 + (5 % 4) * 30 = 255.
        return height / 2 - 75 + (itemCount % maxRows) * 30;
    }

    protected void add_toggle(String label, boolean value, Button.OnPress onPress) {
        add_toggle(Component.literal(label), value, onPress);
    }

    protected void add_toggle(Component label, boolean value, Button.OnPress onPress) {
        int x = itemX();
        int y = itemY();
        // The label sits 6 pixels down so its text lines up with the middle of the 20-pixel button
        // beside it.
        addRenderableWidget(new StringWidget(x, y + 6, 120, font.lineHeight, label, font));
        // The button's message gets ": ON" or ": OFF" appended, so the state can be read from the
        // widget's name as well as its sprite.
        addRenderableWidget(new ImageButton(x + 125, y, 40, 20, value ? toggleButtonSprite : toggleOffSprite, onPress,
                label.copy().append(Component.literal(value ? ": ON" : ": OFF"))));
        itemCount++;
    }

    protected void add_toggle_with_settings(String label, boolean value, Button.OnPress onPress, Screen settings) {
        // The cell is read before add_toggle, which increments itemCount; the settings button then
        // shares the toggle's row instead of the next cell.
        int x = itemX();
        int y = itemY();
        add_toggle(label, value, onPress);
        addRenderableWidget(new ImageButton(x + 170, y, 20, 20, settingsSprite,
                button -> Minecraft.getInstance().gui.setScreen(settings), Component.literal(label + " settings")));
    }

    protected EditBox add_text_box(String label, String value) {
        int x = itemX();
        int y = itemY();
        // An empty label adds no heading; add_text_box_with_remove relies on this for its
        // unlabelled list entries.
        if (!label.isEmpty()) {
            addRenderableWidget(new StringWidget(x, y - 10, 150, font.lineHeight, Component.literal(label), font));
        }
        EditBox box = new EditBox(font, x, y, 150, 20, Component.literal(label));
        // Input is capped at 256 characters.
        box.setMaxLength(256);
        box.setValue(value);
        itemCount++;
        // The box is returned so the caller can read or watch its value later.
        return addRenderableWidget(box);
    }

    protected EditBox add_text_box_with_remove(String value, Button.OnPress onRemove) {
        // Read before add_text_box advances itemCount, so the remove button sits 5 pixels right of
        // its own box rather than in the next cell.
        int x = itemX();
        int y = itemY();
        EditBox box = add_text_box("", value);
        addRenderableWidget(new ImageButton(x + 155, y, 20, 20, toggleButtonSprite, onRemove, Component.literal("Remove")));
        return box;
    }

    protected EditBox add_fill_blank(String before, String value, String after, int maxLength) {
        int x = itemX();
        int y = itemY();
        // The box starts right where the text before it ends.
        int boxX = x + font.width(before);
        // Width grows 6 pixels per allowed character plus 10; a maxLength of 2 gives a 22-pixel
        // box.
        int boxWidth = maxLength * 6 + 10;
        addRenderableWidget(new StringWidget(x, y + 6, font.width(before), font.lineHeight, Component.literal(before), font));
        EditBox box = new EditBox(font, boxX, y, boxWidth, 20, Component.literal(before));
        box.setMaxLength(maxLength);
        box.setValue(value);
        addRenderableWidget(box);
        // The text after the box starts 4 pixels past its right edge.
        addRenderableWidget(new StringWidget(boxX + boxWidth + 4, y + 6, font.width(after), font.lineHeight, Component.literal(after), font));
        itemCount++;
        return box;
    }

    protected void add_button(Component label, Button.OnPress onPress) {
        int x = itemX();
        int y = itemY();
        addRenderableWidget(new ImageButton(x, y, 20, 20, toggleButtonSprite, onPress, label));
        addRenderableWidget(new StringWidget(x + 25, y + 6, font.width(label), font.lineHeight, label, font));
        itemCount++;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Draws the 400 by 270 background centred on the screen, so it spans 135 pixels above and
        // below the centre.
        graphics.blit(RenderPipelines.GUI_TEXTURED, Identifier.fromNamespaceAndPath("covert", "textures/gui/" + backgroundImage + ".png"),
                width / 2 - 200, height / 2 - 135, 0, 0, 400, 270, 400, 270);
        // The title is centred horizontally and placed 148 above centre, just above the
        // background's top edge at 135.
        graphics.text(font, Component.literal(menuName), width / 2 - font.width(menuName) / 2, height / 2 - 148, 0xFFFFFFFF);
        // Called after the background and title so that the widgets draw over them.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    @Override
    public void onClose() {
        // Returns to the parent screen, which may be null; the tests then show no screen open.
        Minecraft.getInstance().gui.setScreen(parent);
    }
}
