/*
 * Sends operation-log records to the platform log service. The eight-string uploadLog fills a
 * LogInfo with the time, account IDs, IP and device ID, then passes it to the LogInfo overload.
 * That overload resolves the log-service address, wraps the record in a one-item LogParameter and
 * posts it as JSON with the current token on an IO thread. Upload is fire-and-forget: any failure
 * or non-2xx reply becomes false and is thrown away, so callers never learn the result. A lazy
 * singleton shares one OkHttpClient and one Gson across all uploads.
 */
package hik.business.bbg.publicbiz.log;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gxlog.util.DeviceUtils;

import hik.business.bbg.publicbiz.address.AddressFetcher;
import hik.business.bbg.publicbiz.model.LogInfo;
import hik.business.bbg.publicbiz.model.LogParameter;
import hik.business.bbg.publicbiz.util.HiAccountInfo;
import hik.business.bbg.publicbiz.util.Utils;
import hik.common.hi.framework.manager.HiFrameworkApplication;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 公共日志工具类
 */
public class PlatformLog {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static PlatformLog instance;
    private OkHttpClient client;
    private Gson gson = new Gson();

    private PlatformLog() {
        // Write, read and connect each get 15 seconds.
        client = new OkHttpClient.Builder()
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static PlatformLog getInstance() {
        if (instance == null) {
            synchronized (PlatformLog.class) {
                if (instance == null) {
                    instance = new PlatformLog();
                }
            }
        }
        return instance;
    }

    /**
     * Returns silently on null input or when no login address is known. Nothing is queued for a
     * later retry.
     */
    public void uploadLog(LogInfo logInfo) {
        if (logInfo == null) {
            return;
        }
        AddressFetcher addressFetcher = AddressFetcher.getInstance();
        if (TextUtils.isEmpty(addressFetcher.loginAddress())) {
            return;
        }
        addressFetcher.getLogAddressObservable()
                .onErrorReturnItem("")
                .map(s -> {
                    if (TextUtils.isEmpty(s)) {
                        return false;
                    }
                    // Ensures exactly one slash before the path, so a base of "…/base" or
                    // "…/base/" both give "…/base/log/v1/addOperationLogs".
                    if (!s.endsWith("/")) {
                        s = s + "/";
                    }
                    String url = s + "log/v1/addOperationLogs";

                    LogParameter data = new LogParameter();
                    // The service receives a list even though only one record is sent per call.
                    data.setData(Collections.singletonList(logInfo));
                    String strData = gson.toJson(data);
                    MediaType json = MediaType.parse("application/json;charset=UTF-8");
                    RequestBody body = RequestBody.create(json, strData);

                    String token = addressFetcher.getToken();
                    Request request = new Request.Builder()
                            .post(body)
                            .url(url)
                            .addHeader("Token", token != null ? token : "")// 上传日志接口需要token
                            .build();
                    // execute() blocks the thread, which is allowed because subscribeOn moves the
                    // whole chain to Schedulers.io(). The boolean it yields has no consumer, since
                    // subscribe() is given no observer.
                    try (Response response = client.newCall(request).execute()) {
                        return response.isSuccessful();
                    }
                })
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Deprecated
    public void uploadLog(String componentId, String serviceName, String moduleName, String
                          action, String actionDetail, String result) {
        // Kept for older callers; it sends empty objectType and objectName.
        uploadLog(componentId, serviceName, moduleName, "", "", action, actionDetail, result);
    }

    /**
     * @param componentId  组件 id
     * @param serviceName  服务标识
     * @param moduleName   模块标识
     * @param objectType   操作对象类型
     * @param objectName   对象名称，例如 设备名称
     * @param action       操作类型，如登录、设置、报警掉线等
     * @param actionDetail 操作内容描述
     * @param result       操作结果
     */
    public void uploadLog(String componentId, String serviceName, String moduleName,
                          String objectType,String objectName,
                          String action, String actionDetail, String result) {
        HiFrameworkApplication context = HiFrameworkApplication.getInstance();
        LogInfo logInfo = new LogInfo();
        logInfo.setComponentId(componentId);
        logInfo.setServiceId(serviceName);
        logInfo.setModuleId(moduleName);
        logInfo.setOperationTime(getCurrentTime());
        logInfo.setResult(result);
        logInfo.setTerminalType(String.valueOf(2));
        logInfo.setUserId(HiAccountInfo.getUserIndexCode());
        logInfo.setPersonId(HiAccountInfo.getPersonId());
        logInfo.setAction(action);
        logInfo.setActionDetail(actionDetail);
        logInfo.setActionMultiLang("0");
        logInfo.setActionMessageId("");
        logInfo.setObjectType(objectType);
        logInfo.setObjectName(objectName);
        logInfo.setIp(Utils.getIPv4(context));
        // The mac field holds the value returned by DeviceUtils.getUUID.
        logInfo.setMac(DeviceUtils.getUUID(context));

        uploadLog(logInfo);
    }

    /**
     * A new SimpleDateFormat is created on each call, so concurrent uploads never share one (the
     * class is not thread-safe).
     */
    private static String getCurrentTime() {
        Date calendar = new Date();
        return calendar2string(calendar);
    }

    /**
     * 参数解析 时间，时区偏移格式化为 +08:00 形式
     */
    private static String calendar2string(Date calendar) {
        // The pattern yields 23 characters before the zone, then Z adds a 5-character offset such
        // as "+0800". Inserting ":" at index 26 turns "…ss.SSS+0800" into "…ss.SSS+08:00". This
        // only works while the prefix stays 23 characters, that is, with a four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" +
                ".SSSZ", Locale.getDefault());
        StringBuilder time = new StringBuilder(simpleDateFormat.format(calendar));
        time.insert(26, ":");
        return time.toString();
    }

}
