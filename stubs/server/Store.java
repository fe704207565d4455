/*
 * Part of the stand-in back end (see StandInServer): the in-memory data, seeded from the plain
 * data files in stubs/server/seed/ (or the folder the system property blswlm.seed names), one per
 * area of the app. Each top-level array of a file is a table of JSON objects (a table may be
 * spread over several files); reset() reloads the seed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    private final Map<String, JsonArray> tables = new HashMap<>();
    /** the file store: object key -> bytes */
    public final Map<String, byte[]> files = new HashMap<>();
    /** token -> user id, for the tokens issued at login */
    private final Map<String, String> tokens = new HashMap<>();
    private long nextId = 1000;

    Store() throws IOException {
        reset();
    }

    public synchronized void reset() throws IOException {
        tables.clear();
        tokens.clear();
        files.clear();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(System.getProperty("blswlm.seed", "stubs/server/seed")), "*.json")) {
            for (Path file : files) {
                JsonObject seed = StandInServer.GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class);
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            }
        }
    }

    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> where) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (where.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    public JsonObject first(String table, Predicate<JsonObject> where) {
        List<JsonObject> rows = find(table, where);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row, giving it a new "id" when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> where) {
        boolean removed = false;
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            if (where.test(it.next().getAsJsonObject())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public synchronized void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    public JsonObject userByToken(String token) {
        String id;
        synchronized (this) {
            id = tokens.get(token);
        }
        return id == null ? null : first("users", u -> id.equals(u.get("id").getAsString()));
    }

    /** A row's string field, or null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
