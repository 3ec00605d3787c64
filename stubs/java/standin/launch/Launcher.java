/* The stand-in host's launcher: does Fabric Loader's part (mixins, entrypoints) and hands the console to standin.Console. */
package standin.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    public static final String DEFAULT_NAME = "Player123";
    public static final UUID DEFAULT_UUID = UUID.fromString("5b0e2f4c-1d2a-4c3b-9e8f-7a6b5c4d3e2f");
    private static IMixinTransformer transformer;

    /** One started client or server: its console and the loader that holds its classes. */
    public record Session(Object console, Method exec, ClassLoader loader) {
        /** Runs one console line and returns what was printed since the last one. */
        public String exec(String line) {
            try {
                return (String) exec.invoke(console, line);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }

    public static void main(String[] args) throws Exception {
        boolean server = false;
        String name = DEFAULT_NAME;
        UUID uuid = DEFAULT_UUID;
        Path gameDir = Path.of("run");
        Path apiData = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--server" -> server = true;
                case "--name" -> name = args[++i];
                case "--uuid" -> uuid = UUID.fromString(args[++i]);
                case "--dir" -> gameDir = Path.of(args[++i]);
                case "--api" -> apiData = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (apiData != null) {
            System.setProperty("covert.hypixelApi", HypixelApi.start(0, apiData));
        }
        Session session = start(server, name, uuid, gameDir);
        System.out.print(session.exec("help"));
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            System.out.print(session.exec(line));
            System.out.flush();
        }
        System.exit(0);
    }

    /** Applies the mixins (once a JVM), then loads a fresh client or server in its own loader and calls the entrypoints. */
    public static synchronized Session start(boolean server, String name, UUID uuid, Path gameDir) throws Exception {
        // The transformer and the side handed to Mixin are fixed by the first call, so a later
        // start for the other side still runs with the first side's mixins; Fabric Loader runs one
        // game per JVM and so never meets this case.
        if (transformer == null) {
            transformer = bootstrap(server);
        }
        TransformingLoader loader = new TransformingLoader(Launcher.class.getClassLoader(), transformer);
        MixinHost.loader = loader;
        Class<?> consoleClass = loader.loadClass("standin.Console");
        Object console = consoleClass.getConstructor(boolean.class, String.class, UUID.class, Path.class)
                .newInstance(server, name, uuid, gameDir);
        return new Session(console, consoleClass.getMethod("exec", String.class), loader);
    }

    /** The mod's fabric.mod.json: the mixin configs for the launcher, the entrypoints for the console. */
    public static JsonObject modJson() throws IOException {
        try (Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static IMixinTransformer bootstrap(boolean server) throws Exception {
        System.setProperty("mixin.service", MixinHost.class.getName());
        MixinHost.side = server ? "SERVER" : "CLIENT";
        MixinBootstrap.init();
        // Only this single fabric.mod.json is read and each entry must be a plain string; Fabric
        // Loader gathers configs from every mod and also accepts object entries that give a config
        // with an environment.
        for (JsonElement config : modJson().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        return MixinHost.transformerFactory.createTransformer();
    }
}
