/*
 * Part of the stand-in for the app's servers (stubs/server): the data the stand-in answers from.
 * It holds the seed (seed.json on the class path: users with their password, ids, names, roles,
 * organisations and menu tree; projects with buildings and rooms; other master data the screens
 * pick from) and, in memory, what the app submits: named tables of JSON rows, the open sessions
 * of signed-in users and the openIds handed out to them. Thread-safe; nothing is written to disk.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class Store {

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /**
     * sessionId -> userId of the signed-in users.
     */
    private final Map<String, String> sessions = new LinkedHashMap<>();
    /**
     * openId -> userId, handed out by the platform authorisation.
     */
    private final Map<String, String> openIds = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * Reads seed.json from the class path, or the file named by the system property
     * housekeeper.server.seed.
     */
    static Store load() {
        String file = System.getProperty("housekeeper.server.seed");
        try {
            if (file != null && !file.trim().isEmpty()) {
                try (Reader reader = Files.newBufferedReader(Paths.get(file.trim()), StandardCharsets.UTF_8)) {
                    return new Store(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
            InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json");
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(new JsonParser().parse(reader).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed could not be read", e);
        }
    }

    // ------------------------------------------------------------------ seed

    /**
     * The whole seed (read only: answers must copy what they change, see copy()).
     */
    public JsonObject seed() {
        return seed;
    }

    /**
     * A top-level array of the seed, or an empty array.
     */
    public JsonArray seedArray(String name) {
        JsonElement element = seed.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    public List<JsonObject> seedObjects(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seedArray(name)) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * The first object of a seed array whose member key has the given value (compared as text).
     */
    public JsonObject seedFind(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : seedObjects(name)) {
            if (value.equals(text(o, key))) {
                return o;
            }
        }
        return null;
    }

    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /**
     * A member as text ("" for missing or null).
     */
    public static String text(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ------------------------------------------------------------------ users and sessions

    /**
     * The seed users plus the users registered while running, without the removed ones.
     */
    public synchronized List<JsonObject> users() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject user : seedObjects("users")) {
            if (!isRemoved(text(user, "userId"))) {
                all.add(user);
            }
        }
        for (JsonObject user : tables.getOrDefault("users", new ArrayList<>())) {
            if (!isRemoved(text(user, "userId"))) {
                all.add(user);
            }
        }
        return all;
    }

    public JsonObject userByName(String userName) {
        for (JsonObject user : users()) {
            if (userName != null && userName.equals(text(user, "userName"))) {
                return user;
            }
        }
        return null;
    }

    public JsonObject userById(String userId) {
        for (JsonObject user : users()) {
            if (userId != null && userId.equals(text(user, "userId"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Adds a registered user (with a new userId unless it has one); returns it.
     */
    public synchronized JsonObject addUser(JsonObject user) {
        if (!user.has("userId")) {
            user.addProperty("userId", Long.parseLong(nextId()));
        }
        tables.computeIfAbsent("users", k -> new ArrayList<>()).add(user);
        return user;
    }

    public synchronized void removeUser(String userId) {
        putValue("removed:" + userId, new JsonPrimitive(true));
        sessions.values().removeIf(id -> id.equals(userId));
    }

    private boolean isRemoved(String userId) {
        JsonElement removed = getValue("removed:" + userId);
        return removed != null && removed.getAsBoolean();
    }

    /**
     * The user's current password (a changed one, else the seed's).
     */
    public synchronized String passwordOf(JsonObject user) {
        JsonElement changed = getValue("pwd:" + text(user, "userId"));
        return changed != null ? changed.getAsString() : text(user, "password");
    }

    public synchronized void setPassword(JsonObject user, String password) {
        putValue("pwd:" + text(user, "userId"), new JsonPrimitive(password));
    }

    /**
     * Signs the user in: a new session id that later requests carry.
     */
    public synchronized String openSession(JsonObject user) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, text(user, "userId"));
        return sessionId;
    }

    public synchronized void closeSession(String sessionId) {
        if (sessionId != null) {
            sessions.remove(sessionId);
        }
    }

    /**
     * The user of an open session, or null.
     */
    public synchronized JsonObject userBySession(String sessionId) {
        String userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : userById(userId);
    }

    /**
     * True when the session is open and belongs to this user id.
     */
    public synchronized boolean isSessionOf(String sessionId, String userId) {
        return sessionId != null && userId != null && userId.equals(sessions.get(sessionId));
    }

    /**
     * The openId of this user for this app key (the same pair always gives the same openId).
     */
    public synchronized String openIdFor(JsonObject user, String appKey) {
        String openId = "oid-" + text(user, "userId") + "-"
                + UUID.nameUUIDFromBytes((text(user, "userId") + "|" + appKey).getBytes(StandardCharsets.UTF_8))
                .toString().substring(0, 8);
        openIds.put(openId, text(user, "userId"));
        return openId;
    }

    /**
     * The user an openId was handed to, or null.
     */
    public synchronized JsonObject userByOpenId(String openId) {
        String userId = openId == null ? null : openIds.get(openId);
        return userId == null ? null : userById(userId);
    }

    /**
     * The ids of the organisations (projects) the user works in: organization2 and every
     * organization entry.
     */
    public List<String> orgIdsOf(JsonObject user) {
        List<String> ids = new ArrayList<>();
        if (user == null) {
            return ids;
        }
        JsonElement left = user.get("organization2");
        if (left != null && left.isJsonObject()) {
            ids.add(text(left.getAsJsonObject(), "orgCode"));
        }
        JsonElement orgs = user.get("organization");
        if (orgs != null && orgs.isJsonArray()) {
            for (JsonElement e : orgs.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    String id = text(e.getAsJsonObject(), "orgCode");
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                }
            }
        }
        return ids;
    }

    // ------------------------------------------------------------------ projects

    public List<JsonObject> projects() {
        return seedObjects("projects");
    }

    public JsonObject project(String id) {
        return seedFind("projects", "id", id);
    }

    // ------------------------------------------------------------------ submitted data

    /**
     * A new id, unique for this run.
     */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /**
     * Adds a row to a table (created on first use); a row without "id" gets one. Returns the row.
     */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId());
        }
        if (!row.has("createTime")) {
            row.addProperty("createTime", System.currentTimeMillis());
        }
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
        return row;
    }

    /**
     * A copy of the rows of a table that pass the filter (all rows for a null filter), in the
     * order they were added.
     */
    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (filter == null || filter.test(row)) {
                found.add(row.deepCopy());
            }
        }
        return found;
    }

    public synchronized JsonObject findById(String table, String id) {
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (id != null && id.equals(text(row, "id"))) {
                return row.deepCopy();
            }
        }
        return null;
    }

    /**
     * Copies the members of changes into the row with this id; false when there is none.
     */
    public synchronized boolean update(String table, String id, JsonObject changes) {
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (id != null && id.equals(text(row, "id"))) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    row.add(e.getKey(), e.getValue().deepCopy());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the rows that pass the filter; returns how many.
     */
    public synchronized int remove(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            return 0;
        }
        int before = rows.size();
        rows.removeIf(filter);
        return before - rows.size();
    }

    // ------------------------------------------------------------------ uploaded files

    /**
     * Keeps an uploaded file in memory; returns its id (served at GET /files/{id}/{name}).
     */
    public synchronized String saveFile(String name, String contentType, byte[] data) {
        String id = nextId();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", name == null ? "file" : name);
        row.addProperty("contentType", contentType == null ? "application/octet-stream" : contentType);
        row.addProperty("size", data.length);
        insert("_files", row);
        files.put(id, data);
        return id;
    }

    /**
     * The bytes of an uploaded file, or null.
     */
    public synchronized byte[] fileData(String id) {
        return files.get(id);
    }

    /**
     * The facts (name, contentType, size) of an uploaded file, or null.
     */
    public JsonObject fileInfo(String id) {
        return findById("_files", id);
    }

    /**
     * A copy of every table (name -> rows), for answers that look across what was submitted.
     */
    public synchronized Map<String, List<JsonObject>> tables() {
        Map<String, List<JsonObject>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> e : tables.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : e.getValue()) {
                rows.add(row.deepCopy());
            }
            copy.put(e.getKey(), rows);
        }
        return copy;
    }

    /**
     * A per-key value kept for a user or anything else (e.g. a switch state).
     */
    public synchronized void putValue(String key, JsonElement value) {
        List<JsonObject> rows = tables.computeIfAbsent("_values", k -> new ArrayList<>());
        rows.removeIf(r -> key.equals(text(r, "key")));
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.add("value", value);
        rows.add(row);
    }

    public synchronized JsonElement getValue(String key) {
        for (JsonObject row : tables.getOrDefault("_values", new ArrayList<>())) {
            if (key.equals(text(row, "key"))) {
                return row.get("value").deepCopy();
            }
        }
        return null;
    }
}
