/*
 * Loads one kind of data (an Api constant) from the building server (Retrofits2: UrlConfig
 * getBuilding(), signed requests) for the tapping and VIP screens, and reports to an
 * OnHttpLoadingListener: onLoadStart, then onLoadComplete with the answer or onLoadError.
 *
 * _refreshData(...) asks for the first page, _loadData(...) for the next one, _reLoadData() repeats
 * the last request (_reLoadData(isRefresh): its first or next page). The argument is the request: a Map (sent as form fields), a String (sent as
 * "id"), any other object (sent as its JSON body) or nothing. List Apis also send currentPage and
 * pageSize. Answers are {errcode, errmsg, data} (errcode 1 = success); data is read as the type the
 * listener declares (e.g. SimpleHttpLoadingListener<List<DeslaggingEntity>>). Results are dropped
 * once the owning Activity is finishing.
 */
package com.bradedex.housekeeper.http.network;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;
import com.zhusx.core.network.OnHttpLoadingListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class LoadData<T> {

    /**
     * The data kinds: the path on the building server and whether the answer is paged.
     */
    public enum Api {
        // 清渣预约 (tapping)
        tappingBuild("app/tapping/buildingList", true),
        tappingHouse("app/tapping/houseList", true),
        tappingOwner("app/tapping/owner", false),
        tappingOnly("app/tapping/timeList", false),
        tappingOnlyAll("app/tapping/timeAll", false),
        tappingSave("app/tapping/save", false),
        tappingList("app/tapping/myList", true),
        tappingMyToDo("app/tapping/todoList", true),
        tappingDetail("app/tapping/detail", false),
        tappingCancel("app/tapping/cancel", false),
        tappingFinish("app/tapping/finish", false),
        tappingCount("app/tapping/todoCount", false),
        // VIP 客户
        vipProjectByRoleAndUser("app/vip/projectList", false),
        vipCustomerList("app/vip/customerList", true),
        vipCustomerInfo("app/vip/customerInfo", false),
        vipCustomerIssue("app/vip/customerIssue", false),
        vipChargeList("app/vip/chargeList", false),
        vipApply("app/vip/apply", false),
        vipTypeList("app/vip/typeList", false),
        vipLevelList("app/vip/levelList", false),
        vipAuditCount("app/vip/auditCount", false),
        vipAuditList("app/vip/auditList", true),
        vipAuditInfo("app/vip/auditInfo", false),
        vipAudioRecord("app/vip/auditRecord", false),
        vipAuditDeal("app/vip/auditDeal", false),
        vipMessageList("app/vip/messageList", true),
        vipMessageRead("app/vip/messageRead", false);

        public final String path;
        public final boolean paged;

        Api(String path, boolean paged) {
            this.path = path;
            this.paged = paged;
        }
    }

    /**
     * The Retrofit calls every Api goes through.
     */
    interface Service {
        @FormUrlEncoded
        @POST("{path}")
        Observable<ResponseBody> postForm(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> fields);

        @POST("{path}")
        Observable<ResponseBody> postJson(@Path(value = "path", encoded = true) String path, @Body RequestBody body);
    }

    /**
     * The answer envelope handed to the listener.
     */
    public static class Result<D> implements IHttpResult<D> {
        private final int errcode;
        private final String errmsg;
        private final D data;

        public Result(int errcode, String errmsg, D data) {
            this.errcode = errcode;
            this.errmsg = errmsg;
            this.data = data;
        }

        @Override
        public String getCode() {
            return String.valueOf(errcode);
        }

        @Override
        public boolean isSuccess() {
            return errcode == 1;
        }

        @Override
        public D getData() {
            return data;
        }

        @Override
        public String getMessage() {
            return errmsg;
        }
    }

    public static final int PAGE_SIZE = 20;

    private static Service service;

    private static synchronized Service service() {
        if (service == null) {
            service = Retrofits2.createApi(Service.class);
        }
        return service;
    }

    private final Api api;
    private final Object owner;
    private OnHttpLoadingListener<Api, IHttpResult<T>> listener;
    private Type dataType = Object.class;
    private Object lastArg;
    private int currentPage = 1;
    private Disposable running;

    /**
     * @param owner the Context (usually the Activity) the results belong to
     */
    public LoadData(Api api, Object owner) {
        this.api = api;
        this.owner = owner;
    }

    public Api _getApi() {
        return api;
    }

    public void _setOnLoadingListener(OnHttpLoadingListener<Api, IHttpResult<T>> listener) {
        this.listener = listener;
        Type type = findDataType(listener == null ? null : listener.getClass());
        if (type != null) {
            dataType = type;
        }
    }

    public boolean _isLoading() {
        return running != null && !running.isDisposed();
    }

    /**
     * Asks for the first page with this request (none: the last one).
     */
    public void _refreshData(Object... args) {
        if (args != null && args.length > 0) {
            lastArg = args[0];
        }
        request(new HttpRequest(true, 1));
    }

    /**
     * Asks for the page after the last one loaded.
     */
    public void _loadData(Object... args) {
        if (args != null && args.length > 0) {
            lastArg = args[0];
        }
        request(new HttpRequest(false, currentPage + 1));
    }

    /**
     * Repeats the last request (same page).
     */
    public void _reLoadData() {
        request(new HttpRequest(currentPage <= 1, currentPage));
    }

    /**
     * With the last request: the first page again (isRefresh) or the next page.
     */
    public void _reLoadData(boolean isRefresh) {
        request(isRefresh ? new HttpRequest(true, 1) : new HttpRequest(false, currentPage + 1));
    }

    public void _cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }

    // ------------------------------------------------------------------ work

    private void request(final HttpRequest request) {
        _cancel();
        if (listener != null) {
            listener.onLoadStart(api, request);
        }
        Observable<ResponseBody> call;
        Object arg = lastArg;
        if (arg == null || arg instanceof Map || arg instanceof CharSequence || arg instanceof Number) {
            Map<String, String> fields = new LinkedHashMap<>();
            if (arg instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        fields.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                }
            } else if (arg != null) {
                fields.put("id", String.valueOf(arg));
            }
            if (api.paged) {
                fields.put("currentPage", String.valueOf(request.currentPage));
                fields.put("pageSize", String.valueOf(PAGE_SIZE));
            }
            call = service().postForm(api.path, fields);
        } else {
            String json = new Gson().toJson(arg);
            call = service().postJson(api.path, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        }
        running = call.subscribeOn(Schedulers.io())
                .map(body -> parse(body.string()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    running = null;
                    deliver(request, result);
                }, error -> {
                    running = null;
                    if (listener != null && alive()) {
                        listener.onLoadError(api, request, null, true, "网络连接失败，请检查网络");
                    }
                });
    }

    private Result<T> parse(String text) {
        JsonObject o = new JsonParser().parse(text).getAsJsonObject();
        int code = o.has("errcode") && !o.get("errcode").isJsonNull() ? o.get("errcode").getAsInt() : 0;
        String msg = o.has("errmsg") && !o.get("errmsg").isJsonNull() ? o.get("errmsg").getAsString() : "";
        JsonElement data = o.get("data");
        T value = data == null || data.isJsonNull() || dataType == Void.class ? null : new Gson().<T>fromJson(data, dataType);
        return new Result<>(code, msg, value);
    }

    private void deliver(HttpRequest request, Result<T> result) {
        if (listener == null || !alive()) {
            return;
        }
        if (result.isSuccess()) {
            currentPage = request.currentPage;
            listener.onLoadComplete(api, request, result);
        } else {
            listener.onLoadError(api, request, result, false,
                    TextUtils.isEmpty(result.getMessage()) ? "加载失败" : result.getMessage());
        }
    }

    private boolean alive() {
        return !(owner instanceof Activity) || !((Activity) owner).isFinishing();
    }

    /**
     * The D of the listener's IHttpResult<D>, read from its class's generic supertypes
     * (e.g. new SimpleHttpLoadingListener<List<X>>() {...} gives List<X>).
     */
    private static Type findDataType(Class<?> cls) {
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            Type found = dataTypeOf(superType);
            if (found != null) {
                return found;
            }
            for (Type itf : cls.getGenericInterfaces()) {
                found = dataTypeOf(itf);
                if (found != null) {
                    return found;
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    private static Type dataTypeOf(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType p = (ParameterizedType) type;
        Type raw = p.getRawType();
        Type[] args = p.getActualTypeArguments();
        if (raw == OnHttpLoadingListener.class && args.length == 2) {
            // OnHttpLoadingListener<Api, IHttpResult<D>>
            if (args[1] instanceof ParameterizedType && ((ParameterizedType) args[1]).getRawType() == IHttpResult.class) {
                Type d = ((ParameterizedType) args[1]).getActualTypeArguments()[0];
                return d instanceof Class || d instanceof ParameterizedType ? d : null;
            }
            return null;
        }
        // SimpleHttpLoadingListener<D>, SimpleLoadingHelperListener<D>, _BaseLoadingHelper<Api, D>
        Type last = args[args.length - 1];
        if (raw instanceof Class && OnHttpLoadingListener.class.isAssignableFrom((Class<?>) raw)
                && (last instanceof Class || last instanceof ParameterizedType) && last != Api.class) {
            return last;
        }
        return null;
    }
}
