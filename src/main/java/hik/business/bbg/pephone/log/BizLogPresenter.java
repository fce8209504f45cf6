/*
 * Sends one operation-log record to the log service in the background, fire-and-forget. uploadLog
 * builds an RxJava chain that first resolves the log service base URL through queryServiceUrl. A
 * flatMap then builds an OkHttp client, serialises a single LogInfo with Gson and posts it
 * synchronously. The whole chain runs on the IO scheduler thread, so the blocking work never runs
 * on the caller's thread. The only shared state is the static date formatter used to stamp each
 * record.
 */
package hik.business.bbg.pephone.log;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gxlog.GLog;
import com.gxlog.util.DeviceUtils;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.bean.UploadLogParameter;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.core.server.client.main.entity.HiService;
import hik.common.hi.core.server.client.main.entity.HiServiceAddress;
import hik.common.hi.framework.manager.HiModuleManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BizLogPresenter {

    private static final String TAG = "CoreServiceLog";
    /**
     * The pattern yields second-precision timestamps in the device's default time zone; one
     * instance is shared by every upload.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static String queryServiceUrl(String key, String category) {
        HiService hiService = HiCoreServerClient.getInstance().queryService(key, category);
        HiAccount accountInfo = HiCoreServerClient.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return "";
        }
        String domainId = accountInfo.getMultiRouteId();
        String coreAddress = accountInfo.getCoreAddress();
        if (hiService != null && hiService.getServiceAddresses() != null) {
            for (HiServiceAddress address : hiService.getServiceAddresses()) {
                GLog.e("QueryAddressTask", "服务器地址 : " + address.toString());
                int id = address.getDomainId();
                String state = address.getState();
                // Integer.parseInt throws NumberFormatException if the multi-route id is not a
                // decimal integer, so that id must be numeric for the lookup to proceed.
                if (Integer.parseInt(domainId) == id && !"disable".equals(state)) {
                    // Any core address not starting with "https" is treated as http; startsWith is
                    // case-sensitive.
                    if (coreAddress.startsWith("https")) {
                        if ("https".equals(address.getNetProtocol())) {
                            return address.getNetProtocol() + "://" + address.getIP() + ":" + address.getPort();
                        }
                    } else {
                        if ("http".equals(address.getNetProtocol())) {
                            return address.getNetProtocol() + "://" + address.getIP() + ":" + address.getPort();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Posts action, detail and result as one log entry. The call returns immediately and reports
     * neither success nor failure to the caller.
     */
    public static void uploadLog(final String action, final String action_detail, final String result) {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits the URL once; if no service address matched, the base part is empty and
                // only the path remains.
                emitter.onNext(queryServiceUrl("logservice", "log") + "/logservice/log/v1/addOperationLogs");
            }
        }).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(final String url) throws Exception {
                return new ObservableSource<String>() {
                    @Override
                    public void subscribe(final Observer<? super String> observer) {

                        Context context = HiModuleManager.getInstance().getApplicationContext();
                        //这里是OkHttp的请求部分
                        OkHttpClient client = new OkHttpClient.Builder()
                                .addInterceptor(new Interceptor() {
                                    @Override
                                    public Response intercept(Chain chain) throws IOException {
                                        Request request = chain.request();
                                        // Adds the token only when the request has none. The token
                                        // is fetched synchronously, which blocks the IO thread
                                        // executing the call, not the caller's thread.
                                        if (TextUtils.isEmpty(request.header("token"))) {
                                            request = request.newBuilder().addHeader("token", HiServiceManager.getInstance().syncGetToken()).build();
                                        }
                                        return chain.proceed(request);
                                    }
                                })
                                .writeTimeout(15, TimeUnit.SECONDS)
                                .readTimeout(15, TimeUnit.SECONDS)
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .build();
                        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

                        HiAccount accountInfo = HiCoreServerClient.getInstance().getAccountInfo();
                        // Falls back to an empty user id when no account information is available.
                        String indexCode = "";
                        if (accountInfo != null) {
                            indexCode = accountInfo.getUserIndexCode();
                        }
                        UploadLogParameter uploadLogParameter = new UploadLogParameter();
                        List<UploadLogParameter.LogInfo> infos = new ArrayList<>();
                        UploadLogParameter.LogInfo logInfo = new UploadLogParameter.LogInfo();
                        logInfo.setAction(action);
                        // Component, service, module, terminal type, multi-language flag and
                        // message id are fixed values. Only action, detail, result, time, user, IP
                        // and the DeviceUtils UUID vary per call.
                        logInfo.setComponentId("pephone");
                        logInfo.setServiceId("pes");
                        logInfo.setModuleId("aa");
                        synchronized (format) {
                            logInfo.setOperationTime(format.format(new Date()));
                        }
                        logInfo.setResult(result);
                        logInfo.setTerminalType("2");
                        logInfo.setUserId(indexCode);
                        logInfo.setActionDetail(action_detail);
                        logInfo.setActionMultiLang("0");
                        logInfo.setActionMessageId("");
                        logInfo.setIp(DeviceUtils.getIP(context));
                        logInfo.setMac(DeviceUtils.getUUID(context));
                        infos.add(logInfo);
                        // The payload always holds exactly one entry.
                        uploadLogParameter.setData(infos);
                        Gson gson = new Gson();
                        String jsonstring = gson.toJson(uploadLogParameter);
                        RequestBody body = RequestBody.create(mediaType, jsonstring);
                        Request request = new Request.Builder()
                                .post(body)
                                .url(url)
                                .build();
                        try {
                            // execute() blocks until a response arrives or a 15-second timeout
                            // fires. The body string is emitted but nothing downstream consumes
                            // it, and IOExceptions, including timeouts, go to onError.
                            Response response = client.newCall(request).execute();
                            observer.onNext(response.body().string());
                        } catch (IOException e) {
                            observer.onError(e);
                        }
                    }
                };
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                GLog.e(TAG, "upload log failed: " + throwable.getMessage());
            }
        });

    }
}
