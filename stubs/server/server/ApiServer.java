/*
 * Stands in for the app's server: a small HTTP server (the JDK's com.sun.net.httpserver) that answers
 * every iq.ApiService call from the JSON data file it is started with, with real paging and filtering.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves read-only JSON over HTTP on the loopback address, built from one object loaded from a
 * file at start. handle logs each request, parses its query into a sorted map of repeated values,
 * and asks answer for the body, sending 404 when answer returns null. list hands out deep copies
 * of the data's arrays, so the clips_count and user fields added while answering never reach the
 * shared data object. List results go through page, which wraps a slice under "data" with a "next"
 * page number; single wraps one item the same way.
 */
public class ApiServer {
    /** Each request's path and query, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final JsonObject data;

    private ApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The "/" context matches every path, so unknown paths reach the default branch of answer
        // and get a 404.
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        return new ApiServer(port, new Gson().fromJson(Files.readString(dataFile), JsonObject.class));
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The URI is recorded before the query is parsed, so a request is logged even if handling
        // it fails later.
        requests.add(exchange.getRequestURI().toString());
        Map<String, List<String>> query = new TreeMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            // Each pair is split at its first "=" only, and a pair with no "=" gets an empty
            // value; repeated keys collect in order, so "sections[]=3&sections[]=5" gives
            // sections[] mapped to [3, 5].
            String[] parts = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
            query.computeIfAbsent(parts[0], k -> new ArrayList<>()).add(parts.length > 1 ? parts[1] : "");
        }
        JsonElement answer = answer(exchange.getRequestURI().getPath(), query);
        // A null answer still turns into the text "null", so a 404 carries a four-byte body.
        byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answer to a GET of path, or null for 404. */
    private JsonElement answer(String path, Map<String, List<String>> query) {
        switch (path) {
            case "/clip-sections":
                List<JsonObject> sections = list("sections");
                for (JsonObject section : sections) {
                    // Each section's count comes from filtering the clips by that section's id
                    // alone.
                    section.addProperty("clips_count", clips(List.of(section.get("id").getAsString())).size());
                }
                return page(sections, query);
            case "/clips":
                // Without a sections[] parameter the query gives null, so every clip is paged.
                return page(clips(query.get("sections[]")), query);
            case "/live-streams":
                return page(liveStreams(), query);
            case "/live-streams/one":
                // popular: the most watched; else the newest
                Comparator<JsonObject> order = "1".equals(first(query, "popular", "0"))
                        ? Comparator.comparingInt(stream -> stream.get("viewers").getAsInt())
                        : Comparator.comparing(stream -> stream.get("created_at").getAsString());
                // Creation times are compared as text. With no live streams max is empty, the
                // answer is null and the request gets a 404.
                return liveStreams().stream().max(order).map(this::single).orElse(null);
            case "/challenges":
                return page(list("challenges"), query);
            default:
                return null;
        }
    }

    /** Copies of the data file's objects under name. */
    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(name)) {
            items.add(item.getAsJsonObject().deepCopy());
        }
        return items;
    }

    /** The clips of the given section ids, or all when sections is null. */
    private List<JsonObject> clips(List<String> sections) {
        List<JsonObject> clips = list("clips");
        if (sections != null) {
            clips.removeIf(clip -> !sections.contains(clip.get("section_id").getAsString()));
        }
        return clips;
    }

    /** The live streams, each with its user. */
    private List<JsonObject> liveStreams() {
        List<JsonObject> streams = list("live_streams");
        List<JsonObject> users = list("users");
        for (JsonObject stream : streams) {
            for (JsonObject user : users) {
                // JsonElement equality compares values, so a numeric id matches an equal numeric
                // user_id; if several users match, the last one wins.
                if (user.get("id").equals(stream.get("user_id"))) {
                    stream.add("user", user);
                }
            }
        }
        return streams;
    }

    private JsonObject single(JsonElement item) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", item);
        return wrapper;
    }

    /** The page asked for ("page" from 1, "count" items, 15 by default), with "next" while more remain. */
    private JsonObject page(List<JsonObject> items, Map<String, List<String>> query) {
        int page = Integer.parseInt(first(query, "page", "1"));
        int count = Integer.parseInt(first(query, "count", "15"));
        // With 40 items and count 15, page 3 starts at 30 and holds items 30 to 39 with no next
        // page, while page 2 holds 15 to 29 with next 3; a page past the end is clamped to an
        // empty slice.
        int from = Math.min((page - 1) * count, items.size());
        JsonArray data = new JsonArray();
        items.subList(from, Math.min(from + count, items.size())).forEach(data::add);
        JsonObject wrapper = single(data);
        // On the last page "next" is set to JSON null rather than left out.
        wrapper.addProperty("next", from + count < items.size() ? page + 1 : null);
        return wrapper;
    }

    private static String first(Map<String, List<String>> query, String name, String otherwise) {
        List<String> values = query.get(name);
        // Only the first value of a repeated parameter is used.
        return values == null ? otherwise : values.get(0);
    }
}
