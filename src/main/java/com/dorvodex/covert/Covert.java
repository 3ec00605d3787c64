package com.dorvodex.covert;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. onInitialize does nothing, so all setup happens elsewhere.
 */
public class Covert implements ModInitializer {
    // This logger is used to write text to the console and the log file.
    public static final String MOD_ID = "CovertClient";
    /**
     * MOD_ID doubles as the logger name, so every line this logger writes is tagged with it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

    }
}
