package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's data: named tables of JSON rows (all values strings), seeded from seed.json
 * beside this file and changed by the requests. Image URLs in it start with "{base}", which the
 * server replaces by its own address when it answers.
 */
final class Store {
    private static final String SEED = "stubs/server/backend/seed.json";
    final JsonObject db;

    Store() {
        File file = new File(SEED);
        try (InputStream in = file.exists() ? new FileInputStream(file) : Store.class.getResourceAsStream("seed.json")) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot read " + SEED, e);
        }
    }

    /** A text of the seed (about, agree). */
    String text(String name) {
        return db.get(name).getAsString();
    }

    /** Rows of a table, in order, whose fields equal the given key/value pairs. */
    List<JsonObject> rows(String table, String... kv) {
        JsonArray all = db.getAsJsonArray(table);
        List<JsonObject> out = new ArrayList<>();
        if (all == null) {
            return out;
        }
        for (JsonElement e : all) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < kv.length; i += 2) {
                match &= kv[i + 1].equals(s(row, kv[i]));
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    JsonObject find(String table, String... kv) {
        List<JsonObject> found = rows(table, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row with this id, or a failure the app shows. */
    JsonObject get(String table, String id) {
        JsonObject row = find(table, "id", id);
        if (row == null) {
            throw new Backend.Fail("数据不存在：" + table + " " + id);
        }
        return row;
    }

    /** Adds a row, giving it the next free numeric id if it has none. */
    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            int max = 0;
            for (JsonObject r : rows(table)) {
                max = Math.max(max, n(r, "id"));
            }
            row.addProperty("id", String.valueOf(max + 1));
        }
        if (!db.has(table)) {
            db.add(table, new JsonArray());
        }
        db.getAsJsonArray(table).add(row);
        return row;
    }

    /** Removes the rows that match; false if there were none. */
    boolean remove(String table, String... kv) {
        List<JsonObject> found = rows(table, kv);
        for (JsonObject row : found) {
            db.getAsJsonArray(table).remove(row);
        }
        return !found.isEmpty();
    }

    /** Adds (on) or removes (off) the link row made of the key/value pairs, e.g. a follow. */
    void link(String table, boolean on, String... kv) {
        if (!on) {
            remove(table, kv);
        } else if (find(table, kv) == null) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) {
                row.addProperty(kv[i], kv[i + 1]);
            }
            add(table, row);
        }
    }

    static String s(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject row, String key) {
        String v = s(row, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }
}
