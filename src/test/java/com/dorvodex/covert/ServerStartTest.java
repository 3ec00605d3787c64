package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

class ServerStartTest {
    @Test
    void dedicatedServerLogsThatTheModIsClientOnly(@TempDir Path dir) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            Launcher.start(true, Launcher.DEFAULT_NAME, Launcher.DEFAULT_UUID, dir);
        } finally {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("THIS MOD IS CLIENT ONLY, PLEASE REMOVE FROM SERVER"), captured.toString());
    }
}
