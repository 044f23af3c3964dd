/*
 * Replacement for the YouTube Data API (the real one can't be reached here): a small HTTP server on
 * 127.0.0.1 that answers GET /youtube/v3/playlistItems from the playlists in playlists.json beside
 * it. Run alone with a port as the one argument; tests start it in-process on port 0.
 */
package youtubeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlaylistItemsServer {

    private final JsonObject playlists;
    private final HttpServer server;

    public PlaylistItemsServer(int port) throws IOException {
        try (InputStreamReader data = new InputStreamReader(
                PlaylistItemsServer.class.getResourceAsStream("playlists.json"), StandardCharsets.UTF_8)) {
            playlists = JsonParser.parseReader(data).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        server.start();
    }

    /** The base URL that the app's "apiurl" setting takes. */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
    }

    private void playlistItems(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // Any non-empty key is accepted here, while the real Data API also rejects keys it does
        // not recognize. The required part parameter is never read, which the real API would
        // refuse when missing.
        String key = query.get("key");
        String id = query.get("playlistId");
        if (key == null || key.isEmpty()) {
            error(exchange, 403, "The request is missing a valid API key.");
        } else if (id == null || !playlists.has(id)) {
            error(exchange, 404, "The playlist identified with the request's playlistId parameter cannot be found.");
        } else {
            JsonArray videos = playlists.getAsJsonArray(id);
            String maxResults = query.get("maxResults");
            // Unlike the real API, which allows 0 to 50, any count is taken, and a value that is
            // not a number throws.
            int max = Math.min(videos.size(), maxResults == null ? 5 : Integer.parseInt(maxResults));
            JsonArray items = new JsonArray();
            for (int i = 0; i < max; i++) {
                JsonObject video = videos.get(i).getAsJsonObject();
                JsonObject resourceId = new JsonObject();
                resourceId.addProperty("kind", "youtube#video");
                resourceId.add("videoId", video.get("videoId"));
                JsonObject snippet = new JsonObject();
                snippet.add("title", video.get("title"));
                snippet.add("channelTitle", video.get("channelTitle"));
                snippet.addProperty("playlistId", id);
                snippet.addProperty("position", i);
                snippet.add("resourceId", resourceId);
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#playlistItem");
                item.add("snippet", snippet);
                items.add(item);
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("totalResults", videos.size());
            pageInfo.addProperty("resultsPerPage", max);
            JsonObject body = new JsonObject();
            body.addProperty("kind", "youtube#playlistItemListResponse");
            body.add("pageInfo", pageInfo);
            // No nextPageToken is ever added, so clients see only this first page even when
            // totalResults is larger, unlike the real API.
            body.add("items", items);
            send(exchange, 200, body);
        }
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, body);
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PlaylistItemsServer server = new PlaylistItemsServer(Integer.parseInt(args[0]));
        System.out.println("YouTube Data API replacement at " + server.apiUrl());
    }
}
