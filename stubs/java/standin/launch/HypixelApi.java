/* Stand-in for the Hypixel player API: a loopback HTTP server answering GET /v2/player from a data file in stubs/hypixel. */
package standin.launch;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class HypixelApi {
    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns its base address. */
    public static String start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/player", exchange -> answer(exchange, data));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject body = new JsonObject();
        int status = 200;
        String key = exchange.getRequestHeaders().getFirst("API-Key");
        String query = exchange.getRequestURI().getQuery();
        // Only a query that begins with uuid= is read, and everything after it becomes the lookup
        // key, so a second parameter spoils the match; a missing uuid gives success with a null
        // player, where the real API answers with an error status.
        String uuid = query != null && query.startsWith("uuid=") ? query.substring(5) : "";
        if (key == null || !key.equals(data.get("key").getAsString())) {
            status = 403;
            body.addProperty("success", false);
            body.addProperty("cause", "Invalid API key");
        } else {
            body.addProperty("success", true);
            JsonObject players = data.getAsJsonObject("players");
            body.add("player", players.has(uuid) ? players.get(uuid) : null);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0]), Path.of(args[1])));
    }
}
