/*
 * Holds feature switches, the AutoGG messages and the position of the suspicion display, as plain
 * public fields with defaults.
 */
package com.dorvodex.covert.Configs;

public class CovertConfig {
    public boolean AutoGG = true;
    public boolean SuspicionTracker = false;
    public boolean Coords = true;
    public boolean Hystats = false;
    public boolean Queues = true;
    public boolean Emotes = true;
    public boolean AutoGGBackup = true;
    public boolean WhatCanI = false;
    public static float newest_version = 1f;

    /**
     * Each new object records the value the static newest_version has when it is built.
     */
    public float config_version = newest_version;

    // AutoGG
    public String ggMessage = "gg";
    public String ggMessageBackup = "GG";

    // Sus
    public int SusX = 10;
    public int SusY = 10;

}
