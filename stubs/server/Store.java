/*
 * Part of the backend stand-in (see AppServer): the in-memory records, one list per kind of
 * thing (member, project, activity, comment, groupMessage ...), and the uploaded files.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Store {

    private final Map<String, List<JSONObject>> kinds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1;

    /** The seed: an object whose keys are kinds, each an array of records. */
    void seed(JSONObject seed) throws JSONException {
        for (Iterator<?> keys = seed.keys(); keys.hasNext(); ) {
            String kind = (String) keys.next();
            List<JSONObject> records = AppServer.list(seed.getJSONArray(kind));
            for (int i = records.size() - 1; i >= 0; i--) {
                add(kind, records.get(i));
            }
        }
    }

    List<JSONObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Adds the record, giving it an id and a create time when it has none. */
    JSONObject add(String kind, JSONObject record) throws JSONException {
        if (!record.has("id")) {
            record.put("id", String.valueOf(nextId++));
        } else {
            try {
                nextId = Math.max(nextId, Long.parseLong(record.getString("id")) + 1);
            } catch (NumberFormatException ignored) {
            }
        }
        if (!record.has("createTime")) {
            record.put("createTime", AppServer.now());
        }
        all(kind).add(0, record);
        return record;
    }

    JSONObject find(String kind, String key, String value) throws JSONException {
        if (value == null) {
            return null;
        }
        for (JSONObject record : all(kind)) {
            if (value.equals(record.optString(key, null))) {
                return record;
            }
        }
        return null;
    }

    boolean remove(String kind, String id) throws JSONException {
        JSONObject record = find(kind, "id", id);
        return record != null && all(kind).remove(record);
    }

    String putFile(String name, byte[] data) {
        String key = (nextId++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return key;
    }

    byte[] file(String key) {
        return files.get(key);
    }

    static JSONArray array(List<JSONObject> records) {
        JSONArray array = new JSONArray();
        for (JSONObject record : records) {
            array.put(record);
        }
        return array;
    }
}
