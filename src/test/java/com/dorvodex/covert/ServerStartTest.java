/*
 * Runs Launcher.start with true as its first argument in a temporary folder, captures the output
 * through Client.logOf, and checks that it carries the client-only removal warning.
 */
package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

class ServerStartTest {
    @Test
    void dedicatedServerLogsThatTheModIsClientOnly(@TempDir Path dir) throws Exception {
        String log = Client.logOf(() -> Launcher.start(true, Launcher.DEFAULT_NAME, Launcher.DEFAULT_UUID, dir));
        assertTrue(log.contains("THIS MOD IS CLIENT ONLY, PLEASE REMOVE FROM SERVER"), log);
    }
}
