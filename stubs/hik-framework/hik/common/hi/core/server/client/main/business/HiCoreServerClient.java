/*
 * Stand-in for the Hik core-server client (hik.common.hi.core.server, not served). It holds the
 * account that the UPM login set and asks the platform (the server stand-in, at the account's
 * platform address) for services, client tokens and products, over plain HTTP on the same host and
 * port (the stand-in has no TLS). Failures are kept in HiErrorManager, as the framework does.
 */
package hik.common.hi.core.server.client.main.business;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.core.server.client.main.entity.HiService;
import hik.common.hi.framework.manager.HiErrorManager;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HiCoreServerClient {

    private static final HiCoreServerClient INSTANCE = new HiCoreServerClient();
    private static final String MODULE = "hi.core.server";

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();
    private volatile HiAccount account;
    private volatile boolean keepAlive;

    public static HiCoreServerClient getInstance() {
        return INSTANCE;
    }

    public HiAccount getAccountInfo() {
        return account;
    }

    public void setAccountInfo(HiAccount account) {
        this.account = account;
    }

    /** The platform's root ("http://host:port/") from the account's platform address. */
    private HttpUrl.Builder platform(String path) {
        HiAccount a = account;
        if (a == null || a.getPlatformAddress() == null) {
            return null;
        }
        URI uri = URI.create(a.getPlatformAddress());
        return new HttpUrl.Builder().scheme("http").host(uri.getHost())
                .port(uri.getPort() > 0 ? uri.getPort() : 80).addPathSegments(path);
    }

    private JsonObject get(HttpUrl.Builder url) {
        if (url == null) {
            HiErrorManager.setLastError(MODULE, 1001, "not logged in");
            return null;
        }
        HiAccount a = account;
        Request request = new Request.Builder().url(url.build())
                .header("CTGT", a != null && a.getCTGT() != null ? a.getCTGT() : "").build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject body = gson.fromJson(response.body().string(), JsonObject.class);
            if (body == null || !"0".equals(body.get("code").getAsString())) {
                HiErrorManager.setLastError(MODULE, body == null ? 2002 : body.get("code").getAsInt(),
                        body == null || !body.has("msg") ? "request failed" : body.get("msg").getAsString());
                return null;
            }
            return body;
        } catch (Exception e) {
            HiErrorManager.setLastError(MODULE, 2002, "network error: " + e.getMessage());
            return null;
        }
    }

    /** Looks a platform service up by its name and component. */
    public HiService queryServiceV2(String serviceName, String componentId) {
        HttpUrl.Builder url = platform("hi/core/services");
        if (url != null) {
            url.addQueryParameter("serviceType", serviceName).addQueryParameter("componentId", componentId);
        }
        JsonObject body = get(url);
        return body == null || !body.has("data") ? null : gson.fromJson(body.get("data"), HiService.class);
    }

    public HiService queryService(String serviceName, String componentId) {
        return queryServiceV2(serviceName, componentId);
    }

    public String requestClientToken(boolean refresh, boolean longTerm) {
        return requestClientToken(refresh, longTerm, null);
    }

    public String requestClientToken(boolean refresh, boolean longTerm, String encryptContent) {
        HttpUrl.Builder url = platform("hi/core/token");
        if (url != null && encryptContent != null) {
            url.addQueryParameter("encrypt", encryptContent);
        }
        JsonObject body = get(url);
        return body == null ? null : body.get("data").getAsString();
    }

    public boolean queryProducts() {
        return get(platform("hi/core/products")) != null;
    }

    public boolean startKeepAlive() {
        keepAlive = account != null;
        return keepAlive;
    }

    public boolean logout() {
        boolean done = account != null && get(platform("hi/core/logout")) != null;
        keepAlive = false;
        account = null;
        return done;
    }
}
