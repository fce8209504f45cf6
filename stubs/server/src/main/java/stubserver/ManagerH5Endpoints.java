/*
 * Part of the stand-in for the app's servers (stubs/server): the manager's H5 inspection page
 * (MyWebViewActivity, menu 2-29) under /manager/template/. A plain HTML page listing the
 * quality-inspection tasks (pzxj-seed.json) and the reports (report-seed.json) of the project
 * asked for (all projects without projectId); each button calls the page's JS interface "android"
 * (toInspectionDetail, toReportDetail), which opens the task or the report in the app.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class ManagerH5Endpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
        server.get(ManagerEndpoints.BASE + "template/h5Inspection.html", this::inspectionPage);
    }

    private Object inspectionPage(Request r) {
        String projectId = r.param("projectId", "");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>品质巡查</title></head><body><h3>巡查任务</h3>");
        for (JsonElement e : seed("pzxj-seed.json").getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (projectId.isEmpty() || projectId.equals(Store.text(task, "projectId"))) {
                String name = Store.text(task, "workProjectName");
                html.append("<p><button onclick=\"android.toInspectionDetail(").append(Store.text(task, "workProjectTaskId"))
                        .append(", '").append(name).append("', 0)\">").append(name).append("</button></p>");
            }
        }
        html.append("<h3>报事</h3>");
        for (JsonElement e : seed("report-seed.json").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (projectId.isEmpty() || projectId.equals(Store.text(order, "projectId"))) {
                html.append("<p><button onclick=\"android.toReportDetail('").append(Store.text(order, "orderId")).append("')\">")
                        .append(Store.text(order, "flowName")).append("：").append(Store.text(order, "issueNote")).append("</button></p>");
            }
        }
        return Answer.bytes("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject seed(String name) {
        try (Reader reader = new InputStreamReader(ManagerH5Endpoints.class.getClassLoader()
                .getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(name + " could not be read", e);
        }
    }
}
