// Stand-in for the app's photo backend, which is not served here: a small HTTP server on loopback
// that answers every PhotoApi call and the ads JSON from the data folder beside this file
// (photos.json, ads.json, images/), keeping favorites in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class PhotoBackend {
    private final Gson gson = new Gson();
    private final JsonArray photos;
    private final Set<String> favorites = ConcurrentHashMap.newKeySet();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public PhotoBackend(int port) throws IOException {
        try (InputStream in = PhotoBackend.class.getResourceAsStream("data/photos.json")) {
            photos = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonArray.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Request lines ("GET /photos/count?category=x") in the order they came. */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String line = method + " " + exchange.getRequestURI();
        requests.add(line);
        System.out.println("backend: " + line);
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String route = method + " " + (path.length == 3 && path[0].equals("users") ? "users/*/" + path[2] : String.join("/", path));
        switch (route) {
            case "GET photos":
                String album = query.get("album");
                sendPhotos(exchange, p -> album == null || album.equals(p.get("album").getAsString()));
                break;
            case "GET photos/count":
                String category = query.get("category");
                int count = 0;
                for (JsonElement p : photos) {
                    if (p.getAsJsonObject().get("category").getAsString().equals(category)) count++;
                }
                send(exchange, 200, "application/json", String.valueOf(count).getBytes(StandardCharsets.UTF_8));
                break;
            case "GET users/*/photos":
                sendPhotos(exchange, p -> p.get("id").getAsString().equals(query.get("id")));
                break;
            case "GET users/*/favorites":
                sendPhotos(exchange, p -> favorites.contains(p.get("id").getAsString()));
                break;
            case "POST favorites":
                favorites.add(bodyId(exchange));
                send(exchange, 204, null, null);
                break;
            case "POST favorites/remove":
                favorites.remove(bodyId(exchange));
                send(exchange, 204, null, null);
                break;
            case "GET ads.json":
                send(exchange, 200, "application/json", resource("data/ads.json"));
                break;
            default:
                byte[] image = route.startsWith("GET images/") && path.length == 2 ? resource("data/images/" + path[1]) : null;
                if (image == null) {
                    send(exchange, 404, null, null);
                } else {
                    send(exchange, 200, "image/png", image);
                }
        }
    }

    /** The matching photos, with absolute image URLs on this server and favorite set from the favorites. */
    private void sendPhotos(HttpExchange exchange, Predicate<JsonObject> filter) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement element : photos) {
            JsonObject p = element.getAsJsonObject();
            if (!filter.test(p)) continue;
            JsonObject photo = p.deepCopy();
            photo.addProperty("url", baseUrl() + p.get("url").getAsString());
            photo.addProperty("imageUrl", baseUrl() + p.get("imageUrl").getAsString());
            photo.addProperty("favorite", favorites.contains(p.get("id").getAsString()));
            out.add(photo);
        }
        send(exchange, 200, "application/json", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private String bodyId(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).get("id").getAsString();
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = PhotoBackend.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        PhotoBackend backend = new PhotoBackend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }
}
