/*
 * On a dedicated server, this only logs an error saying the mod belongs on clients.
 */
package com.dorvodex.covert;

import net.fabricmc.api.DedicatedServerModInitializer;

public class ServerSide implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
        Covert.LOGGER.error("THIS MOD IS CLIENT ONLY, PLEASE REMOVE FROM SERVER");

    }
}
