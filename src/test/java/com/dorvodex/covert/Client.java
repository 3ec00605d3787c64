package com.dorvodex.covert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.Callable;

import standin.launch.HypixelApi;
import standin.launch.Launcher;

/** A client started through the stand-in launcher, as the README's start does, in its own game folder. */
final class Client {
    static final String KEY = "stand-in-key-0001";

    static {
        try {
            System.setProperty("covert.hypixelApi", HypixelApi.start(0, Path.of("stubs/hypixel/players.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    final Path dir;
    private final Launcher.Session session;

    private Client(Path dir, Launcher.Session session) {
        this.dir = dir;
        this.session = session;
    }

    /** Writes each name=json pair to the config folder first, then starts the client. */
    static Client start(Path dir, String... configs) throws Exception {
        return startAs(Launcher.DEFAULT_NAME, Launcher.DEFAULT_UUID, dir, configs);
    }

    static Client startAs(String name, UUID uuid, Path dir, String... configs) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        for (int i = 0; i < configs.length; i += 2) {
            Files.writeString(dir.resolve("config").resolve(configs[i]), configs[i + 1]);
        }
        return new Client(dir, Launcher.start(false, name, uuid, dir));
    }

    /** Runs the console lines and returns all they printed. */
    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(session.exec(line));
        return out.toString();
    }

    /** Runs the console lines and returns what the mod logged meanwhile. */
    String log(String... lines) throws Exception {
        return logOf(() -> run(lines));
    }

    /** What the mod logged while the action ran. */
    static String logOf(Callable<?> action) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            action.call();
        } finally {
            System.setErr(err);
        }
        return captured.toString();
    }

    String config(String name) throws IOException {
        return Files.readString(dir.resolve("config").resolve(name));
    }

    /** Sets a static field of the mod in this client's own copy of its classes. */
    void setStatic(String className, String field, Object value) throws Exception {
        session.loader().loadClass(className).getField(field).set(null, value);
    }
}
