/*
 * Part of the stand-in for the app's servers (stubs/server): the pages that the generic web page
 * WebViewActivity opens. Plain HTML built from what is held:
 * - /decorationWeb/partolIndex.html: the indoor decoration patrol plans of the project asked for
 *   (fitment.json); a plan's button asks the app (JS prompt, method "decoration") to read the
 *   point's card, 新增点位 asks it to add a point ("addPoint"); partolIndexExt.html is the plan's
 *   page that the app opens after the card is read.
 * - /zwmf/h5/report (the matter address of the zwmf equipment detail): the report form for a device;
 *   what is posted is stored (table zwmfH5Reports) and the page answers with its number.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class WebPageEndpoints implements Endpoints {
    static final String REPORTS = "zwmfH5Reports";

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        server.get("/decorationWeb/partolIndex.html", this::patrolIndex);
        server.get("/decorationWeb/partolIndexExt.html", this::patrolPlan);
        server.get("/zwmf/h5/report", this::reportForm);
        server.post("/zwmf/h5/report", this::reportSubmit);
    }

    private static StringBuilder page(String title) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>");
    }

    private static Answer html(StringBuilder page) {
        return Answer.bytes("text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A JS prompt the web page's host reads: {"method": m, "parameters": [{"value": {"data": data}}]}. */
    private static String prompt(String method, JsonObject data) {
        JsonObject value = new JsonObject();
        value.add("data", data);
        JsonObject parameter = new JsonObject();
        parameter.add("value", value);
        JsonArray parameters = new JsonArray();
        parameters.add(parameter);
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        call.add("parameters", parameters);
        return "prompt('" + escape(call.toString()) + "')";
    }

    private Object patrolIndex(Request r) {
        String projectId = r.param("projectId", "");
        StringBuilder html = page(r.param("projectName", "") + "室内巡查");
        int count = 0;
        for (JsonElement e : seed("fitment.json").getAsJsonArray("indoorPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!projectId.equals(Store.text(plan, "projectId"))) {
                continue;
            }
            JsonObject data = new JsonObject();
            data.addProperty("planId", Store.text(plan, "id"));
            data.addProperty("projectId", projectId);
            data.addProperty("buildId", Store.text(plan, "buildId"));
            data.addProperty("buildName", Store.text(plan, "buildName"));
            data.addProperty("houseId", Store.text(plan, "houseId"));
            data.addProperty("houseNo", Store.text(plan, "houseNo"));
            html.append("<p><button onclick=\"").append(prompt("decoration", data)).append("\">")
                    .append(escape(Store.text(plan, "houseNo"))).append(" ").append(escape(Store.text(plan, "result")))
                    .append("（截止 ").append(escape(Store.text(plan, "endTime"))).append("）</button></p>");
            count++;
        }
        if (count == 0) {
            html.append("<p>本项目暂无巡查计划</p>");
        }
        JsonObject none = new JsonObject();
        none.addProperty("projectId", projectId);
        html.append("<p><button onclick=\"").append(prompt("addPoint", none)).append("\">新增点位</button></p>");
        return html(html);
    }

    private Object patrolPlan(Request r) {
        StringBuilder html = page("巡查 " + escape(r.param("houseNo", "")));
        for (JsonElement e : seed("fitment.json").getAsJsonArray("indoorPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (Store.text(plan, "id").equals(r.param("planId", ""))) {
                html.append("<p>楼栋：").append(escape(Store.text(plan, "buildName"))).append("</p><p>截止：")
                        .append(escape(Store.text(plan, "endTime"))).append("</p><p>状态：")
                        .append(escape(Store.text(plan, "result"))).append("</p>");
            }
        }
        html.append("<p>巡查人：").append(escape(r.param("patrolUserName", ""))).append(" ")
                .append(escape(r.param("patrolPhone", ""))).append("</p>");
        return html(html);
    }

    private Object reportForm(Request r) {
        StringBuilder html = page("提交报事");
        html.append("<form method=\"post\">");
        for (String name : new String[]{"userId", "superviseName", "contactPhone", "code", "planType"}) {
            html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                    .append(escape(r.param(name, ""))).append("\">");
        }
        html.append("<p>设备编码：").append(escape(r.param("code", ""))).append("</p><p>报事人：")
                .append(escape(r.param("superviseName", ""))).append(" ").append(escape(r.param("contactPhone", "")))
                .append("</p><p><textarea name=\"content\" placeholder=\"问题描述\"></textarea></p>")
                .append("<p><button type=\"submit\">提交</button></p></form>");
        return html(html);
    }

    private Object reportSubmit(Request r) {
        if (r.param("content", "").trim().isEmpty() || r.param("code", "").isEmpty()) {
            return html(page("提交报事").append("<p>请填写问题描述</p>"));
        }
        JsonObject row = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.params().entrySet()) {
            row.addProperty(e.getKey(), e.getValue());
        }
        store.insert(REPORTS, row);
        return html(page("提交报事").append("<p>报事已提交，编号 ").append(Store.text(row, "id")).append("</p>"));
    }

    private static JsonObject seed(String name) {
        try (Reader reader = new InputStreamReader(WebPageEndpoints.class.getClassLoader()
                .getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(name + " could not be read", e);
        }
    }
}
