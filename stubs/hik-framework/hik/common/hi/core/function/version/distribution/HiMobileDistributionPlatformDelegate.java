/*
 * Stand-in for the Hik framework's mobile distribution platform client (not served): asks the
 * server stand-in (the system property housekeeper.server) for the app's newest release record,
 * GET hi/distribution/app?packageName=..., answered {"code": "0", "data": {...}}.
 */
package hik.common.hi.core.function.version.distribution;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hik.common.hi.framework.manager.HiModuleManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HiMobileDistributionPlatformDelegate {

    public DistributionXmlAppInfo queryLatest() {
        try {
            String server = System.getProperty("housekeeper.server", "http://127.0.0.1:8089/");
            String url = server + "hi/distribution/app?packageName="
                    + HiModuleManager.getInstance().getApplicationContext().getPackageName();
            try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
                if (body == null || !"0".equals(body.get("code").getAsString()) || !body.has("data")) {
                    return null;
                }
                return new Gson().fromJson(body.get("data"), DistributionXmlAppInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
