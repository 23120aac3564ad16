/* Part of the stand-in server: the in-memory store, seeded from stubs/server/seed.json. */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Store {
    public JsonObject data;

    Store() throws IOException {
        reset();
    }

    /** Drops everything stored and reads the seed again. */
    public synchronized void reset() throws IOException {
        String seed = System.getProperty("stub.seed", "stubs/server/seed.json");
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public synchronized List<JsonObject> list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    public synchronized JsonObject find(String list, String key, String value) {
        for (JsonObject row : list(list)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) return row;
        }
        return null;
    }

    public synchronized List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : list(list)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) rows.add(row);
        }
        return rows;
    }

    /** Adds a row with the next free "id" field of that list and answers it. */
    public synchronized JsonObject add(String list, String idKey, JsonObject row) {
        int max = 0;
        for (JsonObject r : list(list)) max = Math.max(max, r.get(idKey).getAsInt());
        row.addProperty(idKey, String.valueOf(max + 1));
        data.getAsJsonArray(list).add(row);
        return row;
    }

    public String str(String key) {
        return data.get(key).getAsString();
    }
}
