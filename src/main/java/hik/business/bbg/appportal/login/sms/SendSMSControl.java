/*
 * Requests an SMS verification code and performs SMS login against a service at a given address
 * and port, with results reported through a UPMDataSource.UPMLoginCallback. Each request first
 * probes the stored protocol (http or https, kept in shared preferences) with a blocking userType
 * call on an RxJava io thread. If the probe fails, it switches to the other protocol and persists
 * it, then issues the real request through NetworkClient. Response codes, in decimal or 0x hex
 * form, are parsed by errorCode and matched against ErrorCode constants to pick the callback's
 * code and message. A successful login also hands the returned account details to
 * HiCoreServerClient through setHiAccount.
 */
package hik.business.bbg.appportal.login.sms;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;

import hik.business.bbg.appportal.test.RxSchedulers;
import hik.business.bbg.appportal.test.bean.ResponseSMSCode;
import hik.business.bbg.appportal.test.net.DXService;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.framework.manager.HiModuleManager;
import hik.common.isms.corewrapper.core.HikApiResponse;
import hik.common.isms.corewrapper.network.NetworkClient;
import hik.common.isms.upmservice.UPMApiService;
import hik.common.isms.upmservice.UPMDataSource;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SendSMSControl
{
    /**
     * Shared-preferences file and key holding the protocol used for the next request. getProtocol
     * falls back to https when the key is absent.
     */
    private static final String PREFERENCE_FILE_NAME = "ISUPM_SERVICE_SP_DATA";
    private static final String PREFERENCE_PROTOCOL_KEY = "UPM_NET_PROTOCOL";

    private static final String NET_PROTOCOL_HTTP = "http";
    private static final String NET_PROTOCOL_HTTPS = "https";
    private static final String TAG = "RemoteUPMDataSource";

    /**
     * Compared against the int that errorCode parses. SUCCESS matches a response code of "0" or
     * "0x0".
     */
    public static final class ErrorCode {
        public static final int SUCCESS = 0;
        public static final int UN_KNOW_ERROR = -1;

        /**
         * 验证码错误或过期
         */
        public static final int VERIFY_ERROR = 112201764;

        /**
         * 手机号对应多个人员
         */
        public static final int PHONE_NUM_REPEAT = 112201765;
        /**
         * 手机号未在人员基本信息中登记
         */
        public static final int PHONE_NO_ERROR = 112201763;
        /**
         * 手机号格式不正确
         */
        public static final int PHONE_FORMAT_ERROR = 112197633;
    }

    private UPMApiService getApiService(String serviceAddress) {
        return NetworkClient.getInstance()//
                .getApiService(UPMApiService.class, serviceAddress);
    }

    private String getFullAddress(String netConnType, String serviceAddress, String servicePort) {
        String clientAddressPattern = "{0}://{1}:{2}/isupm/";
        return MessageFormat.format(clientAddressPattern, netConnType, serviceAddress, servicePort);
    }

    /**
     * The preference is re-read on every call, so a switch saved by saveProtocol applies to the
     * next request from either entry point.
     */
    private String getProtocol() {
        SharedPreferences sharedPreferences = HiModuleManager.getInstance().getApplicationContext().
                getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        
        return sharedPreferences.getString(PREFERENCE_PROTOCOL_KEY, NET_PROTOCOL_HTTPS);
    }

    private void saveProtocol(String netConnType) {
        SharedPreferences sharedPreferences = HiModuleManager.getInstance().getApplicationContext().
                getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk later but updates the in-memory value at once, so a getProtocol
        // call straight after this already returns netConnType.
        sharedPreferences.edit().putString(PREFERENCE_PROTOCOL_KEY, netConnType).apply();
    }

    /**
     * Probes the protocol, then sends the SMS code request. The emitter is never signalled, so the
     * returned Maybe emits nothing and results reach the caller only through callback.
     */
    private Maybe<String> checkProtocol(final String ip,final String port,final String phoneNo,final UPMDataSource.UPMLoginCallback callback){
        return Maybe.create(new MaybeOnSubscribe<String>() {
            @Override
            public void subscribe(MaybeEmitter<String> e) throws Exception {
                String netConnType = getProtocol();
                String address = getFullAddress(netConnType, ip, port);

                HikApiResponse response = null;
                try {
                    // execute blocks, which is why the body runs under
                    // subscribeOn(Schedulers.io()). Only a null response or isResponseFailed() is
                    // looked at; the probe decides the protocol and nothing else.
                    response = HikApiResponse.create(getApiService(address).userType(phoneNo).execute());
                } catch (IOException e1) {
                    // a failed probe is handled below by switching the protocol
                }

                // 若给定的HTTP协议不合法,需要重新用另一种HTTP协议进行尝试请求
                if (response == null || response.isResponseFailed()) {
                    // An IOException leaves response null, so a network failure and a failed
                    // response both flip the protocol. A stored https that fails becomes http: it
                    // is saved for later calls, and the SMS request below goes to the http address
                    // without being probed again.
                    String otherNetConnType = TextUtils.equals(netConnType, NET_PROTOCOL_HTTPS) ? NET_PROTOCOL_HTTP : NET_PROTOCOL_HTTPS;
                    saveProtocol(otherNetConnType);
                    address = getFullAddress(otherNetConnType,ip,port);
                }

                Observer<ResponseSMSCode> observer = new Observer<ResponseSMSCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(" checkProtocol onSubscribe..."+Thread.currentThread());
                    }

                    @Override
                    public void onNext(ResponseSMSCode responseSMSCode) {
                        // errorCode throws NumberFormatException for a non-numeric code, so only
                        // parseable codes reach the comparisons below.
                        int errCode = errorCode(responseSMSCode.getCode());
                        LogUtil.d("responseSMSCode "+errCode);
                        if (errCode == ErrorCode.SUCCESS) {
                            callback.onSuccess("", 0);
                        } else if (errCode == ErrorCode.PHONE_NO_ERROR) {
                            callback.onError(ErrorCode.PHONE_NO_ERROR, "手机号未在人员基本信息中登记", false, 0, 0);
                        } else if (errCode == ErrorCode.PHONE_NUM_REPEAT) {
                            callback.onError(ErrorCode.PHONE_NUM_REPEAT, "手机号对应了多个人员，重复登记", false, 0, 0);
                        } else {
                            // Any other code, including VERIFY_ERROR and PHONE_FORMAT_ERROR, is
                            // reported as UN_KNOW_ERROR with the SMS-proxy failure text.
                            callback.onError(ErrorCode.UN_KNOW_ERROR, "发送验证码失败,请检查短信代理服务是否正常", false, 0, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("checkProtocol onError..."+e.getMessage());
                        // Transport or parsing failures of the SMS request are reported as
                        // UN_KNOW_ERROR with the connection-failed text.
                        callback.onError(ErrorCode.UN_KNOW_ERROR, "连接服务器失败", false, 0, 0);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d("checkProtocol onComplete...");
                    }
                };
                NetworkClient.getInstance()//
                        .getApiService(DXService.class, address)//
                        .getSMSCode(phoneNo)//
                        .compose(RxSchedulers.<ResponseSMSCode>compose())//
                        .subscribe(observer);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Subscribing starts the probe on an io thread, and this method returns before the request
     * finishes. Because checkProtocol never emits, the flatMap function and the consumer are never
     * invoked.
     */
    public void getSmsCode(String ip,String port,String phoneNo,UPMDataSource.UPMLoginCallback callback){
        checkProtocol(ip,port,phoneNo,callback)
                .flatMap(new Function<String, MaybeSource<String>>() {
                    @Override
                    public MaybeSource<String> apply(String s) throws Exception {
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        //onNext
                    }
                })
                .isDisposed();
    }

    /**
     * Uses the same probe-and-switch as checkProtocol, then posts the phone number and code as a
     * login form. This Maybe also never emits, so the outcome arrives only through callback.
     */
    public void loginBySMS(final String serviceAddress, final String servicePort,final String phoneNo,final String smsVerifyCode,final UPMDataSource.UPMLoginCallback callback){
        Maybe.create(new MaybeOnSubscribe<String>() {
            @Override
            public void subscribe(MaybeEmitter<String> e) throws Exception {
                String netConnType = getProtocol();
                String address = getFullAddress(netConnType, serviceAddress, servicePort);

                HikApiResponse response = null;
                try {
                    response = HikApiResponse.create(getApiService(address).userType(phoneNo).execute());
                } catch (IOException e1) {
                    // a failed probe is handled below by switching the protocol
                }

                // 若给定的HTTP协议不合法,需要重新用另一种HTTP协议进行尝试请求
                if (response == null || response.isResponseFailed()) {
                    String otherNetConnType = TextUtils.equals(netConnType, NET_PROTOCOL_HTTPS) ? NET_PROTOCOL_HTTP : NET_PROTOCOL_HTTPS;
                    saveProtocol(otherNetConnType);
                    address = getFullAddress(otherNetConnType, serviceAddress, servicePort);
                }

                Map<String, String> map = new HashMap<>();
                map.put("multiLanguage", "zh_CN");
                map.put("serviceAddress", serviceAddress);
                map.put("servicePort", servicePort);
                // true asks utilcode for an IPv4 address. The client IP and MAC are sent with the
                // fixed zh_CN language value.
                map.put("clientIP", NetworkUtils.getIPAddress(true));
                map.put("clientMAC", DeviceUtils.getMacAddress());
                map.put("phoneNo", phoneNo);
                map.put("smsVerifyCode", smsVerifyCode);

                // baseUrl re-reads the protocol instead of using address. After a switch,
                // saveProtocol has already updated the in-memory preference, so both name the same
                // URL. baseUrl also becomes the account's platform address.
                String baseUrl = getFullAddress(getProtocol(), serviceAddress, servicePort);

                RequestBody body = NetworkClient.getRequestBody(map);

                Observer<ResponseLogin> observer = new Observer<ResponseLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d("onSubscribe...");
                    }

                    @Override
                    public void onNext(ResponseLogin responseLogin) {
                        int errCode = errorCode(responseLogin.getCode());
                        if (errCode == ErrorCode.SUCCESS) {
                            // setHiAccount runs before onSuccess, so the account is handed to
                            // HiCoreServerClient before the callback fires. The auto-login ticket
                            // is the callback's string argument.
                            setHiAccount(baseUrl, responseLogin.getData());
                            callback.onSuccess(responseLogin.getData().getAutoLoginTicket(), 0);
                        } else if (errCode == ErrorCode.VERIFY_ERROR) {
                            callback.onError(ErrorCode.VERIFY_ERROR, "验证码错误或过期", false, 0, 0);
                        } else if (errCode == ErrorCode.PHONE_NO_ERROR) {
                            callback.onError(ErrorCode.PHONE_NO_ERROR, "手机号未在人员基本信息中登记", false, 0, 0);
                        } else if (errCode == ErrorCode.PHONE_FORMAT_ERROR) {
                            callback.onError(ErrorCode.PHONE_FORMAT_ERROR, "手机号格式不正确", false, 0, 0);
                        } else if (errCode == ErrorCode.PHONE_NUM_REPEAT) {
                            callback.onError(ErrorCode.PHONE_NUM_REPEAT, "手机号对应了多个人员，重复登记", false, 0, 0);
                        } else {
                            // Codes not listed above give UN_KNOW_ERROR with a generic
                            // login-failed text.
                            callback.onError(ErrorCode.UN_KNOW_ERROR, "登录失败", false, 0, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("onError..." + e.getMessage());
                        callback.onError(ErrorCode.UN_KNOW_ERROR, "连接服务器失败", false, 0, 0);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d("onComplete...");
                    }
                };
                NetworkClient.getInstance()//
                        .getApiService(DXService.class, baseUrl)//
                        .loginBySMS(body)//
                        .compose(RxSchedulers.<ResponseLogin>compose())//
                        .subscribe(observer);
            }
        })
        .subscribeOn(Schedulers.io())//指定上游的工作线程,为子线程
        .map(new Function<String, String>() {//将上游转换成新的数据
            @Override
            public String apply(String s) throws Exception {
                return null;
            }
        })
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //onNext
            }
        });
    }

    /**
     * Parses a code that may be hex or decimal: "0x1A" becomes "1A" and then 26, while "26" parses
     * directly. Hex above 7FFFFFFF, such as "0x80000000", overflows int and throws
     * NumberFormatException, as does any non-numeric text. A null code throws
     * NullPointerException.
     */
    public int errorCode(String code){
        if(code.contains("0x")){
            return Integer.parseInt(to16(code),16);
        }else{
            return Integer.parseInt(code);
        }
    }

    /**
     * Removes every "0x", not only a leading one, so "0x0x1" also becomes "1".
     */
    public String to16(String val){
        return val.replace("0x","");
    }

    /**
     * Copies the login data into a new HiAccount. userId fills both the account name and the user
     * index code, and multiRouteId is stored in its String form through concatenation with "".
     */
    private void setHiAccount(String baseUrl, ResponseLogin.DataBean content) {
        HiAccount hiAccount = new HiAccount();
        hiAccount.setPlatformAddress(baseUrl);
        hiAccount.setAccountName(content.getUserId());
        hiAccount.setUserIndexCode(content.getUserId());
        hiAccount.setCTGT(content.getCTGT());
        hiAccount.setCasAddress(content.getCasAddr());
        hiAccount.setCoreAddress(content.getCoreAddr());
        hiAccount.setMultiRouteId(content.getMultiRouteId() + "");
        hiAccount.setPersonId(content.getPersonId());
        hiAccount.setPersonName(content.getPersonName());
        HiCoreServerClient.getInstance().setAccountInfo(hiAccount);
    }

}
