/*
 * Part of the stand-in for the app's servers (stubs/server): the answer envelopes the app's
 * clients read, so that endpoints build them the same way. ok/fail give the app server's
 * {errcode, errmsg, data} (errcode 1 = success; SESSION_INVALID when the session is unknown),
 * page() slices a list by the app's pageInfo JSON ({currentPage, pageSize}).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class Results {

    /**
     * errcode of an unknown or closed session (the app then asks for a new login).
     */
    public static final int SESSION_INVALID = 2;

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 1);
        o.addProperty("errmsg", "成功");
        o.add("data", toJson(data));
        return o;
    }

    public static JsonObject fail(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return o;
    }

    public static JsonElement toJson(Object data) {
        if (data == null) {
            return new JsonObject();
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        return StubServer.GSON.toJsonTree(data);
    }

    /**
     * {currentPage, pageSize} from the request's pageInfo JSON (1 and 20 when missing).
     */
    public static int[] pageOf(Request request) {
        int page = 1;
        int size = 20;
        String pageInfo = request.param("pageInfo");
        if (pageInfo != null && !pageInfo.isEmpty()) {
            try {
                JsonObject o = new JsonParser().parse(pageInfo).getAsJsonObject();
                if (o.has("currentPage")) {
                    page = o.get("currentPage").getAsInt();
                }
                if (o.has("pageSize")) {
                    size = o.get("pageSize").getAsInt();
                }
            } catch (RuntimeException ignored) {
            }
        }
        page = request.intParam("currentPage", request.intParam("pageNo", request.intParam("page", page)));
        size = request.intParam("pageSize", size);
        return new int[]{Math.max(page, 1), Math.max(size, 1)};
    }

    /**
     * The rows of one page (page is 1-based).
     */
    public static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
