/* The stand-in host's console: plays the player's and the Hypixel server's part, one line a step, and prints what the mod does. */
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

import standin.launch.Launcher;

public final class Console {
    private static final String HELP = """
            console lines:
              chat <text>              a server chat line (\u00a7 codes allowed)
              actionbar <text>         an action-bar text
              scoreboard <title>|<line 1>|<line 2>...   the sidebar, top line first
              team <name> <COLOR> [member,member...]    a team and its colour
              player <name> [x y z]    a player joins the tab list and the world
              pos <x> <y> <z> [yaw pitch]    moves you; look <yaw> <pitch> turns the camera
              keys                     the registered key mappings
              key <mapping name>       a key press (e.g. key.covert.menu), then a tick
              tick [n]                 game ticks
              say <text>               a line typed into chat (/command goes straight out)
              hud | tab | screen       draw the HUD, the tab list, the open screen
              widgets | click <i> | type <i> <text> | drag <x> <y> | release <x> <y> | close
              wait                     wait for the mod's own threads; sleep <ms>
              quit
            """;
    private final List<String> printed = new ArrayList<>();
    private final ThreadGroup modThreads = new ThreadGroup("mod");
    private final ExecutorService clientThread = Executors.newSingleThreadExecutor(task -> new Thread(modThreads, task, "client"));
    private final boolean server;
    private Minecraft mc;

    public Console(boolean server, String name, UUID uuid, Path gameDir) throws Exception {
        this.server = server;
        FabricLoader.gameDir = gameDir;
        clientThread.submit(() -> {
            if (!server) join(name, uuid);
            startMod();
            return null;
        }).get();
    }

    private synchronized void print(String line) {
        printed.add(line);
    }

    private void join(String name, UUID uuid) {
        mc = new Minecraft(new User(name, uuid), this::print);
        ClientPacketListener connection = new ClientPacketListener();
        mc.setConnection(connection);
        mc.level = new ClientLevel();
        GameProfile profile = new GameProfile(uuid, name);
        mc.player = new LocalPlayer(mc.level, profile, connection);
        mc.player.setPos(0, 64, 0);
        mc.level.addPlayer(mc.player);
        connection.addPlayer(new PlayerInfo(profile));
    }

    /** Fabric's part: the main entrypoints, then the client's or the dedicated server's. */
    private void startMod() throws Exception {
        JsonObject entrypoints = Launcher.modJson().getAsJsonObject("entrypoints");
        for (Object entrypoint : entrypoints(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
        if (server) {
            for (Object entrypoint : entrypoints(entrypoints, "server")) ((DedicatedServerModInitializer) entrypoint).onInitializeServer();
        } else {
            for (Object entrypoint : entrypoints(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    private static List<Object> entrypoints(JsonObject entrypoints, String kind) throws Exception {
        List<Object> found = new ArrayList<>();
        if (entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry is read as a bare class name and built with its public no-argument
                // constructor; Fabric also allows object entries with an adapter and Class::member
                // references, which this does not handle.
                found.add(Class.forName(name.getAsString(), true, Console.class.getClassLoader()).getConstructor().newInstance());
            }
        }
        return found;
    }

    /** Runs one console line on the client thread and returns what was printed since the last line. */
    public String exec(String line) throws Exception {
        clientThread.submit(() -> {
            try {
                run(line.trim());
            } catch (Exception e) {
                print("error: " + e);
            }
            return null;
        }).get();
        synchronized (this) {
            StringBuilder out = new StringBuilder();
            for (String text : printed) out.append(text).append('\n');
            printed.clear();
            return out.toString();
        }
    }

    private void run(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.isEmpty() ? new String[0] : rest.split(" ");
        if (words[0].equals("help") || words[0].isEmpty()) {
            print(HELP.strip());
            return;
        }
        if (words[0].equals("wait")) {
            waitForModThreads();
            return;
        }
        if (words[0].equals("sleep")) {
            Thread.sleep(Long.parseLong(rest));
            return;
        }
        if (server) {
            print("dedicated server: only wait, sleep and quit");
            return;
        }
        switch (words[0]) {
            case "chat" -> receive(rest, false);
            case "actionbar" -> receive(rest, true);
            case "scoreboard" -> scoreboard(rest.split("\\|"));
            case "team" -> team(args);
            case "player" -> player(args);
            case "pos" -> {
                mc.player.setPos(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
                if (args.length > 4) mc.player.setRot(Float.parseFloat(args[3]), Float.parseFloat(args[4]));
            }
            case "look" -> mc.player.setRot(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
            case "keys" -> {
                for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) {
                    print("key mapping " + mapping.getName() + " " + mapping.getDefaultKey() + " " + mapping.getCategory().id());
                }
            }
            case "key" -> key(rest);
            case "tick" -> tick(args.length > 0 ? Integer.parseInt(args[0]) : 1);
            case "say" -> say(rest);
            case "hud" -> {
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(text -> print("hud " + text));
                for (HudElement element : HudElementRegistry.ELEMENTS.values()) element.render(graphics, () -> 1.0F);
            }
            case "tab" -> mc.gui.getTabList().extractRenderState(new GuiGraphicsExtractor(text -> print("tab " + text)), mc.gui.width);
            case "screen" -> screen().extractRenderState(new GuiGraphicsExtractor(text -> print("screen " + text)), 0, 0, 1.0F);
            case "widgets" -> widgets();
            case "click" -> widget(args[0]).onClick();
            case "type" -> ((EditBox) widget(args[0])).setValue(args.length > 1 ? rest.substring(args[0].length() + 1) : "");
            case "drag" -> screen().mouseDragged(mouse(args), 0, 0);
            case "release" -> screen().mouseReleased(mouse(args));
            case "close" -> screen().onClose();
            default -> print("unknown console line: " + line + " (try help)");
        }
    }

    private void receive(String text, boolean overlay) {
        Component message = Component.literal(text);
        // Only ALLOW_GAME listeners are asked here; Fabric also fires GAME for an allowed message
        // and GAME_CANCELED for a refused one, and neither runs here.
        for (ClientReceiveMessageEvents.AllowGame listener : ClientReceiveMessageEvents.ALLOW_GAME.listeners) {
            if (!listener.allowReceiveGameMessage(message, overlay)) return;
        }
        if (overlay) {
            mc.gui.hud.setOverlayMessage(message, false);
            print("action bar: " + text);
        } else {
            print("chat: " + text);
        }
    }

    private void say(String text) {
        if (text.startsWith("/")) {
            // Commands go straight out: Fabric's ALLOW_COMMAND, MODIFY_COMMAND and COMMAND events
            // for typed commands are not fired here.
            mc.getConnection().sendCommand(text.substring(1));
            return;
        }
        for (ClientSendMessageEvents.AllowChat listener : ClientSendMessageEvents.ALLOW_CHAT.listeners) {
            if (!listener.allowSendChatMessage(text)) return;
        }
        for (ClientSendMessageEvents.ModifyChat listener : ClientSendMessageEvents.MODIFY_CHAT.listeners) {
            text = listener.modifySendChatMessage(text);
        }
        // Fabric would also fire CHAT after sending and CHAT_CANCELED when a listener refuses;
        // neither runs here.
        mc.getConnection().sendChat(text);
    }

    /** Hypixel's sidebar: line i of n is the prefix of team "team_" + (n + 1 - i). */
    private void scoreboard(String[] parts) {
        Scoreboard scoreboard = mc.getConnection().scoreboard();
        for (PlayerTeam team : scoreboard.getPlayerTeams()) {
            if (team.getName().startsWith("team_")) scoreboard.removePlayerTeam(team.getName());
        }
        int lines = parts.length - 1;
        for (int i = 1; i <= lines; i++) {
            scoreboard.addPlayerTeam("team_" + (lines + 1 - i)).setPlayerPrefix(Component.literal(parts[i]));
        }
        scoreboard.setDisplayObjective(DisplaySlot.SIDEBAR, new Objective(Component.literal(parts[0])));
    }

    private void team(String[] args) {
        PlayerTeam team = mc.getConnection().scoreboard().addPlayerTeam(args[0]);
        team.setColor(ChatFormatting.valueOf(args[1].toUpperCase()));
        if (args.length > 2) {
            for (String member : args[2].split(",")) team.getPlayers().add(member);
        }
    }

    private void player(String[] args) {
        String name = args[0];
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        mc.getConnection().addPlayer(new PlayerInfo(profile));
        RemotePlayer player = new RemotePlayer(mc.level, profile);
        if (args.length > 3) player.setPos(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
        mc.level.addPlayer(player);
    }

    private void key(String name) {
        for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) {
            if (mapping.getName().equals(name)) {
                mapping.click();
                tick(1);
                return;
            }
        }
        print("no key mapping " + name);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // Only END_CLIENT_TICK listeners run; START_CLIENT_TICK, which Fabric fires before
            // each tick, is never fired here.
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(mc);
        }
    }

    private Screen screen() {
        if (mc.gui.screen == null) throw new IllegalStateException("no screen is open");
        return mc.gui.screen;
    }

    private AbstractWidget widget(String index) {
        return screen().renderables.get(Integer.parseInt(index));
    }

    private void widgets() {
        List<AbstractWidget> widgets = screen().renderables;
        for (int i = 0; i < widgets.size(); i++) {
            AbstractWidget widget = widgets.get(i);
            String value = widget instanceof EditBox box ? " = " + box.getValue() : "";
            print("[" + i + "] " + widget.getClass().getSimpleName() + " \"" + widget.getMessage().getString() + "\"" + value);
        }
    }

    private static MouseButtonEvent mouse(String[] args) {
        return new MouseButtonEvent(Double.parseDouble(args[0]), Double.parseDouble(args[1]), 0);
    }

    /** Joins every non-daemon thread the mod started (they run in the client thread's group), including those they start. */
    private void waitForModThreads() throws InterruptedException {
        while (true) {
            Thread[] threads = new Thread[modThreads.activeCount() + 8];
            int count = modThreads.enumerate(threads);
            boolean waited = false;
            for (int i = 0; i < count; i++) {
                if (threads[i] != Thread.currentThread() && !threads[i].isDaemon()) {
                    threads[i].join();
                    waited = true;
                }
            }
            if (!waited) return;
        }
    }
}
