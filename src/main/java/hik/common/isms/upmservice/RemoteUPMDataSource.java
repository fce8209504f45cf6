/*
 * Runs the client's user-management calls against a platform given as ip and port: phone, password
 * and ticket login, SMS and image captchas, menu permission queries and password changes. Every
 * request goes through a Retrofit service built on the base URL from getFullAddress and runs as a
 * blocking call inside an RxJava Maybe or Single on the io scheduler, with results and errors
 * delivered to the caller's callback on the Android main thread. A successful login copies the
 * server's LoginInfo into HiCoreServerClient with setHiAccount, and later calls read their token
 * and platform address back from that client, so login must come first. The login and autoLogin
 * flows then zip the system-menu, product, app-menu and keep-alive steps in mergeMaybe, while the
 * phone flows only start keep-alive. The phone login, SMS captcha and image captcha requests retry
 * once with the other protocol when the first attempt fails and record the new protocol in shared
 * preferences.
 */
package hik.common.isms.upmservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.framework.manager.HiMenuManager;
import hik.common.isms.corewrapper.HikApiException;
import hik.common.isms.corewrapper.HikErrorConsumer;
import hik.common.isms.corewrapper.core.HikApiResponse;
import hik.common.isms.corewrapper.network.NetworkClient;
import hik.common.isms.upmservice.bean.EncryptParam;
import hik.common.isms.upmservice.bean.LoginInfo;
import hik.common.isms.upmservice.bean.PlatformMenusList;
import hik.common.isms.upmservice.bean.UPMVerifyCode;
import hik.common.isms.upmservice.util.PasswordLevelUtil;
import hik.common.isms.upmservice.util.UPMEncryptUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

final class RemoteUPMDataSource implements UPMDataSource {
    private static final String TAG = "RemoteUPMDataSource";
    /**
     * AES in CFB mode with PKCS5 padding, used by both branches of modifyPassword; the
     * 16-character strings derived there become the key and IV bytes through getBytes with the
     * platform default charset.
     */
    private static final String Cipher_Transformation = "AES/CFB/PKCS5Padding";
    private static final String NET_PROTOCOL_HTTPS = "https";
    private static final String NET_PROTOCOL_HTTP = "http";
    /**
     * Private shared-preferences file and key that saveProtocol writes the protocol into after a
     * failed first attempt.
     */
    private static final String PREFERENCE_FILE_NAME = "ISUPM_SERVICE_SP_DATA";
    private static final String PREFERENCE_PROTOCOL_KEY = "UPM_NET_PROTOCOL";
    /**
     * Captcha id from the last getVerifyCode call whose response carried data; a response with
     * null data leaves the previous value in place.
     */
    private String mVerifyCodeId;
    /**
     * System-management menu keys (query type "1") stored by querySystemMenuPermissionMaybe on an
     * io thread during login or autoLogin; null until that step has run at least once.
     */
    private List<String> mSystemManageMenuList;


    /**
     * Uses apply, so the write to disk is asynchronous and the method returns before it completes;
     * called only after switching the protocol for a retry.
     */
    private void saveProtocol(String protocol) {
        Utils.getApp().getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERENCE_PROTOCOL_KEY, protocol)
                .apply();
    }


    @Override
    public List<String> getSystemManageMenuList() {
        // Returns the stored reference itself, which may be null before any login and may be the
        // immutable empty list that queryMenuPermission returns when the server has no menus.
        return mSystemManageMenuList;
    }

    @Override
    public void getAppPermissionMenuList(final UPMInfoCallback<List<String>> callback) {
        // Without an account the callback receives an empty list at once, on the caller's thread,
        // and no request is made.
        final HiAccount accountInfo = HiCoreServerClient.getInstance().getAccountInfo();
        if (accountInfo == null) {
            callback.onSuccess(Collections.<String>emptyList());
            return;
        }
        Maybe.create(new MaybeOnSubscribe<List<String>>() {
            @Override
            public void subscribe(MaybeEmitter<List<String>> emitter) throws Exception {
                String platformAddress = accountInfo.getPlatformAddress();
                String accountName = accountInfo.getUserIndexCode();
                // An account lacking a platform address or user index code also yields an empty
                // list, but this one is delivered on the main thread through observeOn.
                if (TextUtils.isEmpty(platformAddress) || TextUtils.isEmpty(accountName)) {
                    emitter.onSuccess(Collections.<String>emptyList());
                    return;
                }
                List<String> menuList = queryMenuPermission(accountInfo.getPlatformAddress(),
                        accountInfo.getUserIndexCode(),
                        null, "3");
                emitter.onSuccess(menuList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        callback.onSuccess(list);
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The base consumer's accept runs first, and its apiException field then
                        // supplies the error code and message passed to the callback.
                        super.accept(e);
                        callback.onError(apiException.getErrorCode(), apiException.getMessage());
                    }
                });
    }


    @Override
    public void loginByPhone(final String phoneNum, final String verifyCode, final String ip, final String port, final UPMLoginCallback callback) {
        Maybe.create(new MaybeOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(MaybeEmitter<LoginInfo> emitter) throws Exception {
                HikApiResponse<LoginInfo> response;
                String protocol;
                String fullAddress;
                // Every phone login starts with getProtocol, which is HTTPS; a null or failed
                // response switches to the other protocol and tries exactly once more.
                protocol = getProtocol();
                fullAddress = getFullAddress(protocol, ip, port);
                response = loginByPhone(fullAddress, ip, port, phoneNum, verifyCode);
                if (response == null || response.isResponseFailed()) {
                    protocol = TextUtils.equals(protocol, NET_PROTOCOL_HTTPS) ? NET_PROTOCOL_HTTP : NET_PROTOCOL_HTTPS;
                    saveProtocol(protocol);
                    Log.e(TAG, "getCaptcha HTTPS request failed and changed to HTTP request!");
                    fullAddress = getFullAddress(protocol, ip, port);
                    response = loginByPhone(fullAddress, ip, port, phoneNum, verifyCode);
                }
                // Only the second attempt can leave the response null here, which becomes error
                // 404 with the message "Response is empty".
                if (response == null) {
                    throw new HikApiException(404, "Response is empty");
                }
                // successData throws a HikApiException with the server's code and message when the
                // response is not a success, ending the flow in the error consumer.
                LoginInfo loginInfo = successData(response);
                if (loginInfo == null) {
                    throw new HikApiException("loginInfo is null");
                }

                // An incomplete multi-route configuration is reported through the emitter, not
                // thrown, using the same error code as the other login flows.
                if (!checkMultiRouteConfig(loginInfo)) {
                    emitter.onError(new HikApiException(112201761, "Multi line unconfigured or configured error"));
                    return;
                }
                // Records the address that actually answered, which after a fallback is the HTTP
                // one; it must be set before setHiAccount, which copies it into the account's
                // platform address.
                loginInfo.setLoginAddress(fullAddress);
                setHiAccount(loginInfo);
                // Unlike login and autoLogin, this flow starts keep-alive directly and runs no
                // menu or product queries.
                HiCoreServerClient.getInstance().startKeepAlive();
                emitter.onSuccess(loginInfo);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {
                        Log.d(TAG, "login success");
                        // The callback gets the auto-login ticket and -1 in place of a user type.
                        callback.onSuccess(loginInfo.getAutoLoginTicket(), -1);
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        Log.e(TAG, "login failed:" + apiException.getMessage());
                        // Phone-login errors never carry lock information, so false and two zeros
                        // are always passed, whatever the error code.
                        callback.onError(apiException.getErrorCode(),
                                apiException.getMessage(), false, 0, 0);
                    }
                });
    }

    /**
     * Returns null instead of throwing when the call hits an IOException, which is what makes the
     * caller retry with the other protocol; server-side failures come back as a non-null response.
     */
    private HikApiResponse<LoginInfo> loginByPhone(String fullAddress, String ip, String port, String phoneNum, String verifyCode) {
        HikApiResponse<LoginInfo> response = null;
        Map<String, Object> param = new HashMap<>();
        // The MAC address has its colons replaced by hyphens, for example "aa:bb:cc:dd:ee:ff"
        // becomes "aa-bb-cc-dd-ee-ff", and is sent both as deviceIdentify and clientMAC.
        String deviceIdentify = DeviceUtils.getMacAddress();
        deviceIdentify = deviceIdentify.replace(":", "-");
        // The language is fixed to zh_CN for every phone login.
        param.put("multiLanguage", "zh_CN");
        param.put("serviceAddress", ip);
        param.put("servicePort", port);
        param.put("phoneNo", phoneNum);
        param.put("smsVerifyCode", verifyCode);
        param.put("deviceIdentify", deviceIdentify);
        param.put("clientMAC", deviceIdentify);
        // getIPAddress(true) asks for the device's IPv4 address.
        param.put("clientIP", NetworkUtils.getIPAddress(true));
        RequestBody body = NetworkClient.getRequestBody(param);
        UPMApiService apiService = getApiService(fullAddress);
        try {
            Response<HikApiResponse<LoginInfo>> execute = apiService.loginByPhoneNum(body).execute();
            response = HikApiResponse.create(execute);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return response;
    }

    @Override
    public void login(final String userId, final String userName, final String openId, final String ip, final String port,
                      final UPMLoginCallback callback) {
        // loginOnly stores the account and emits LoginInfo, then mergeMaybe runs the post-login
        // queries; an error from either stage goes to handleLoginException.
        loginOnly(userId, userName, openId, ip, port)
                .flatMap(new Function<LoginInfo, MaybeSource<LoginInfo>>() {
                    @Override
                    public MaybeSource<LoginInfo> apply(LoginInfo loginInfo) throws Exception {
                        return mergeMaybe(loginInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {
                        // Only this flow passes the server's user type to the callback; the
                        // auto-login flows pass -1.
                        callback.onSuccess(loginInfo.getAutoLoginTicket(), loginInfo.getUserType());
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // The error info map is filled only by loginOnly's failure path; errors
                        // from the mergeMaybe stage carry whatever map their exception holds.
                        handleLoginException(apiException.getErrorCode(), apiException.getMessage(),
                                apiException.getErrorInfoMap(), callback);
                    }
                });
    }

    @Override
    public void autoLoginByPhone(final String phoneNum, final int endUserType, final String autoLoginTicket, final String serverAddress, final String serverPort, final UPMLoginCallback callback) {
        Maybe.create(new MaybeOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(MaybeEmitter<LoginInfo> emitter) throws Exception {
                // Unlike loginByPhone, there is no protocol fallback here: an IOException from
                // execute propagates and reaches the error consumer.
                String protocol = getProtocol();
                String loginAddress = getFullAddress(protocol, serverAddress, serverPort);
                HashMap<String, Object> params = new HashMap<>();
                String deviceIdentify = DeviceUtils.getMacAddress();
                deviceIdentify = deviceIdentify.replace(":", "-");
                // The phone number is sent as the userName field, together with the stored ticket
                // and the endUserType the caller supplies.
                params.put("userName", phoneNum);
                params.put("autoLoginTicket", autoLoginTicket);
                params.put("serviceAddress", serverAddress);
                params.put("servicePort", serverPort);
                params.put("endUserType", endUserType);
                params.put("deviceIdentify", deviceIdentify);
                params.put("clientMAC", deviceIdentify);
                params.put("clientIP", NetworkUtils.getIPAddress(true));
                RequestBody body = NetworkClient.getRequestBody(params);
                HikApiResponse<LoginInfo> response;
                UPMApiService apiService = getApiService(loginAddress);
                // Uses the autoLoginV2 endpoint, not the autoLogin endpoint that autoLoginOnly
                // calls.
                Response<HikApiResponse<LoginInfo>> execute = apiService.autoLoginV2(body).execute();
                response = HikApiResponse.create(execute);
                // A failed response throws from successData without any error map, so this flow's
                // callback never receives lock or captcha details.
                LoginInfo loginInfo = successData(response);

                if (loginInfo == null) {
                    throw new HikApiException("loginInfo is null");
                }
                if (!checkMultiRouteConfig(loginInfo)) {
                    emitter.onError(new HikApiException(112201761, "Multi line unconfigured or configured error"));
                    return;
                }
                loginInfo.setLoginAddress(loginAddress);
                // Keep-alive is started inside the emitter, after the account is set, just as in
                // loginByPhone.
                setHiAccount(loginInfo);
                HiCoreServerClient.getInstance().startKeepAlive();
                emitter.onSuccess(loginInfo);

            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {
                        // A successful automatic login reports no ticket and -1 as the user type.
                        callback.onSuccess(null, -1);

                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        callback.onError(apiException.getErrorCode(), apiException.getMessage(),
                                false, 0, 0);
                    }
                });

    }

    @Override
    public void autoLogin(final String userName, final String autoLoginTicket, final String ip, final String port,
                          final UPMLoginCallback callback) {
        // Same two-stage shape as login: autoLoginOnly stores the account, then mergeMaybe loads
        // menus and products and starts keep-alive.
        autoLoginOnly(userName, autoLoginTicket, ip, port)
                .flatMap(new Function<LoginInfo, MaybeSource<LoginInfo>>() {
                    @Override
                    public MaybeSource<LoginInfo> apply(LoginInfo loginInfo) throws Exception {
                        return mergeMaybe(loginInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {
                        // No new ticket is passed on after an automatic login; the caller keeps
                        // the one it used.
                        callback.onSuccess(null, -1);
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        handleLoginException(apiException.getErrorCode(),
                                apiException.getMessage(), apiException.getErrorInfoMap(), callback);
                    }
                });
    }

    @Override
    public void getSmsVerifyCode(final String phoneNum, final String ip, final String port,
                                 final UPMInfoCallback<Boolean> callback) {
        Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                HikApiResponse<Object> response = null;
                // The first attempt catches IOException so that a connection failure falls through
                // to the protocol swap.
                String protocol = getProtocol();
                String address = getFullAddress(protocol, ip, port);
                UPMApiService apiService0 = getApiService(address);
                try {
                    Response<HikApiResponse<Object>> execute0 = apiService0.getSmsVerifyCode(phoneNum).execute();
                    response = HikApiResponse.create(execute0);
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
                // The retry is not wrapped in try/catch, so an IOException on the second protocol
                // becomes the error delivered to the callback.
                if (response == null || response.isResponseFailed()) {
                    protocol = TextUtils.equals(protocol, NET_PROTOCOL_HTTPS) ? NET_PROTOCOL_HTTP : NET_PROTOCOL_HTTPS;
                    saveProtocol(protocol);
                    Log.e(TAG, "getCaptcha HTTPS request failed and changed to HTTP request!");

                    address = getFullAddress(protocol, ip, port);
                    UPMApiService apiService = getApiService(address);
                    Response<HikApiResponse<Object>> execute = apiService.getSmsVerifyCode(phoneNum).execute();
                    response = HikApiResponse.create(execute);
                }
                // The response data is discarded; the call matters only because it throws when the
                // server reports failure.
                successData(response);
                emitter.onSuccess(true);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Success is always reported as true; failures arrive only through the
                        // error consumer.
                        callback.onSuccess(true);

                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // The error goes to the callback before it is logged.
                        callback.onError(apiException.getErrorCode(), apiException.getMessage());
                        Log.e(TAG, "getCaptcha failed : " + apiException.getMessage());
                    }
                });
    }

    @Override
    public void getVerifyCode(final String userId, final int width, final int height, final String ip, final String port,
                              final UPMInfoCallback<Bitmap> callback) {
        Single.create(new SingleOnSubscribe<UPMVerifyCode>() {
            @Override
            public void subscribe(SingleEmitter<UPMVerifyCode> emitter) throws Exception {
                UPMApiService upmApiService;
                // The device identifier is logged at error level on every captcha request.
                Log.e(TAG, "getVerifyCode: deviceIdentify = " + DeviceUtils.getMacAddress().replace(":", "-"));
                HikApiResponse<UPMVerifyCode> upmVerifyCode = null;
                String protocol = getProtocol();
                String address = getFullAddress(protocol, ip, port);
                Map<String, Object> params = new HashMap<>();
                params.put("userName", userId);
                // The "ip" field is sent the hyphenated MAC address, the same value the login
                // requests send as deviceIdentify.
                params.put("ip", DeviceUtils.getMacAddress().replace(":", "-"));
                params.put("width", width);
                params.put("height", height);
                try {
                    upmApiService = getApiService(address);
                    Response<HikApiResponse<UPMVerifyCode>> execute = upmApiService.verifyCode(params).execute();
                    upmVerifyCode = HikApiResponse.create(execute);
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
                // Same single protocol swap as the other captcha and phone-login requests; the
                // retry's IOException is not caught.
                if (upmVerifyCode == null || upmVerifyCode.isResponseFailed()) {
                    protocol = TextUtils.equals(protocol, NET_PROTOCOL_HTTPS) ? NET_PROTOCOL_HTTP : NET_PROTOCOL_HTTPS;
                    saveProtocol(protocol);

                    address = getFullAddress(protocol, ip, port);
                    Log.e(TAG, "Network request failed, change protocol retry!");
                    upmApiService = getApiService(address);
                    Response<HikApiResponse<UPMVerifyCode>> execute = upmApiService.verifyCode(params).execute();
                    upmVerifyCode = HikApiResponse.create(execute);
                }
                // isSuccess is checked here instead of successData so that a successful response
                // with no data can still emit an empty UPMVerifyCode.
                if (!upmVerifyCode.isSuccess()) {
                    throw new HikApiException(upmVerifyCode.errorCode(), upmVerifyCode.getMsg());
                }

                UPMVerifyCode data = upmVerifyCode.getData();
                if (data != null) {
                    // Only a response with data updates the stored captcha id.
                    mVerifyCodeId = data.getVerifyCodeId();
                    emitter.onSuccess(data);
                } else {
                    emitter.onSuccess(new UPMVerifyCode());
                }


            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UPMVerifyCode>() {
                    @Override
                    public void accept(UPMVerifyCode upmVerifyCode) throws Exception {
                        // Decodes the base64 image into the Bitmap given to the callback; an empty
                        // UPMVerifyCode reaches this point with whatever image field its default
                        // constructor leaves.
                        callback.onSuccess(UPMVerifyCode.getBitmap(upmVerifyCode.getBase64Image()));
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        callback.onError(apiException.getErrorCode(), apiException.getMessage());
                    }
                });
    }

    @Override
    public void modifyPassword(final String oldPassword, final String newPassword, final String modifyId,
                               final String ip, final String port, final UPMInfoCallback<Boolean> callback) {
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                EncryptParam encryptParam;
                // Reads the current account from HiCoreServerClient, so this needs a prior login
                // or a login attempt that stored the account through loginOnly's change-password
                // path.
                HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
                String address = getFullAddress(getProtocol(), ip, port);
                String username = account.getAccountName();
                // The strength level is computed from the plain new password and the user name
                // before any hashing and is sent as passwordLevel.
                int modifyPswLevel = PasswordLevelUtil.computePwLevel(username, newPassword);
                // A non-empty modifyId, as handed to onModifyPassword by handleLoginException,
                // selects the path that needs no old password; otherwise the user index code
                // identifies the password.
                boolean isChangePswByModifyId = !TextUtils.isEmpty(modifyId);
                String passwordIdentity = isChangePswByModifyId ? modifyId : account.getUserIndexCode();
                String oldPwd;
                String newPwd;
                String affirmPassword;
                String codeId;
                String salt;
                String secret_key;
                String iv_key;
                byte[] encryptedAES;
                // The request type is 1 for a change by modifyId and 2 for a change with the old
                // password.
                int affirmPasswordPort = isChangePswByModifyId ? 1 : 2;
                if (!isChangePswByModifyId) {
                    // The first encrypt-param request names the user, so the salt and vCode used
                    // to hash the old password come from that user; the codeId sent with the
                    // change also comes from this request.
                    encryptParam = getEncryptParam(address, username);
                    codeId = encryptParam.getCodeId();
                    oldPwd = oldPassword;
                    // 1. old password encryption: MD5 or SHA256, depending on the server setting
                    if (encryptParam.getPwEncrypt() == 1) {
                        oldPwd = UPMEncryptUtils.MD5(oldPwd + encryptParam.getSalt());
                        oldPwd = UPMEncryptUtils.encryptSHA256(oldPwd + encryptParam.getVCode());
                    } else {
                        oldPwd = UPMEncryptUtils.encryptSHA256(oldPwd + encryptParam.getSalt());
                        oldPwd = UPMEncryptUtils.encryptSHA256(oldPwd + encryptParam.getVCode());
                    }
                    // 2. derive secret_key and iv_key from the encrypted old password
                    secret_key = oldPwd.substring(0, 16);
                    // The key is the first 16 characters of the hashed old password and the IV is
                    // the first 16 characters of the SHA256 of that key, so both sides can derive
                    // them from the same hash.
                    iv_key = UPMEncryptUtils.encryptSHA256(secret_key).substring(0, 16);

                    // The hashed old password is also sent in plain form as optPassword, which
                    // only this branch includes.
                    affirmPassword = oldPwd;

                    // A second request without a user name supplies the salt that is both sent and
                    // used to hash the new password, while codeId stays from the first request.
                    encryptParam = getEncryptParam(address, null);
                    salt = encryptParam.getSalt();
                    // 3. new password: sha256(newPassword + salt)
                    newPwd = newPassword + encryptParam.getSalt();
                    newPwd = UPMEncryptUtils.encryptSHA256(newPwd);
                    // 4. AES encryption
                    encryptedAES = UPMEncryptUtils.encryptAES2Base64(newPwd.getBytes(),
                            secret_key.getBytes(), Cipher_Transformation, iv_key.getBytes());
                } else {
                    // No old password exists on this path, so optPassword is left out of the
                    // request below.
                    affirmPassword = "";
                    // 1. obtain codeId, vcode and salt
                    encryptParam = getEncryptParam(address, null);
                    codeId = encryptParam.getCodeId();
                    // 2. encrypt modifyId: sha256(sha256(modifyId) + vcode)
                    secret_key = UPMEncryptUtils.encryptSHA256(modifyId);
                    secret_key = UPMEncryptUtils.encryptSHA256(secret_key + encryptParam.getVCode());
                    // 3. derive secret_key and iv_key
                    secret_key = secret_key.substring(0, 16);
                    iv_key = UPMEncryptUtils.encryptSHA256(secret_key).substring(0, 16);

                    salt = encryptParam.getSalt();

                    // 4. new password: sha256(newPassword + salt)
                    newPwd = newPassword + encryptParam.getSalt();
                    newPwd = UPMEncryptUtils.encryptSHA256(newPwd);
                    // 5. AES encryption
                    encryptedAES = UPMEncryptUtils.encryptAES2Base64(newPwd.getBytes(),
                            secret_key.getBytes(), Cipher_Transformation, iv_key.getBytes());
                }
                // Only the hashed new password is AES-encrypted; the level, codeId and salt are
                // sent alongside it unencrypted.
                HashMap<String, Object> arg = new HashMap<>();
                if (!isChangePswByModifyId) {
                    arg.put("optPassword", affirmPassword);
                }
                arg.put("type", affirmPasswordPort);
                arg.put("passwordIdentity", passwordIdentity);
                // The base64 bytes from encryptAES2Base64 are turned into a String with the
                // default charset.
                arg.put("newPassword", new String(encryptedAES));
                arg.put("passwordLevel", modifyPswLevel);
                arg.put("codeId", codeId);
                arg.put("salt", salt);
                RequestBody body = NetworkClient.getRequestBody(arg);
                // The change request carries the client token from HiCoreServerClient, so the
                // account must still be valid at this point.
                Response<HikApiResponse<Object>> execute = getApiService(address).modifyPassword(getToken(), body).execute();
                HikApiResponse<Object> hikApiResponse = HikApiResponse.create(execute);
                if (hikApiResponse.isSuccess()) {
                    // logout
                    HiCoreServerClient.getInstance().logout();
                    emitter.onSuccess(true);
                } else {
                    emitter.onError(new HikApiException(hikApiResponse.errorCode(),
                            hikApiResponse.getMsg()));
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isTrue) throws Exception {
                        callback.onSuccess(true);

                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        callback.onError(apiException.getErrorCode(), apiException.getMessage());
                    }
                });

    }


    // Runs the menu, product and keep-alive requests after login, then emits the login info.
    private Maybe<LoginInfo> mergeMaybe(final LoginInfo user) {
        // Maybe.zip subscribes to all four sources, and since each subscribes on the io scheduler
        // they run concurrently; an error in any of them fails the whole login, and on success the
        // four booleans are ignored and the same LoginInfo is passed on.
        return Maybe.zip(querySystemMenuPermissionMaybe(user), queryProductsMaybe(),
                queryAppMenuPermissionMaybe(user),
                startKeepAliveMaybe(), new Function4<Boolean, Boolean, Boolean, Boolean, LoginInfo>() {

                    @Override
                    public LoginInfo apply(Boolean
                                                   aSystemMenu, Boolean aProducts, Boolean aAppMenu, Boolean aKeep) throws Exception {
                        return user;
                    }

                });
    }

    private String getFullAddress(String protocol, String ip, String port) {

        return MessageFormat.format("{0}://{1}:{2}/isupm/", protocol, ip, port);
    }

    private String getToken() {
        // The token is fetched from HiCoreServerClient on every call, so it reflects the account
        // most recently set by setHiAccount.
        return HiCoreServerClient.getInstance().requestClientToken(false, false);
    }

    /**
     * A login counts as usable only with non-empty CAS and core addresses and a multi-route id
     * other than -1; each caller turns false into error 112201761.
     */
    private boolean checkMultiRouteConfig(LoginInfo loginInfo) {
        if (TextUtils.isEmpty(loginInfo.getCasAddr())
                || TextUtils.isEmpty(loginInfo.getCoreAddr())
                || loginInfo.getMultiRouteId() == -1) {
            return false;
        }
        return true;
    }

    /**
     * Hands the logged-in account, including its CTGT, to the core SDK.
     */
    private void setHiAccount(LoginInfo loginInfo) {
        HiAccount account = new HiAccount();
        account.setPlatformAddress(loginInfo.getLoginAddress());
        // The server's user id fills both the account name and the user index code, which later
        // become the username in modifyPassword and the userId in getAppPermissionMenuList.
        account.setAccountName(loginInfo.getUserId());
        account.setUserIndexCode(loginInfo.getUserId());
        account.setCTGT(loginInfo.getCTGT());
        account.setCasAddress(loginInfo.getCasAddr());
        account.setCoreAddress(loginInfo.getCoreAddr());
        // The numeric route id is stored as text, for example 2 becomes "2".
        account.setMultiRouteId(loginInfo.getMultiRouteId() + "");
        account.setPersonId(loginInfo.getPersonId());
        account.setPersonName(loginInfo.getPersonName());

        HiCoreServerClient.getInstance().setAccountInfo(account);
    }

    /**
     * Returns the response data, or throws if the response is not successful.
     */
    private static <T> T successData(HikApiResponse<T> response) {
        // Data may still be null on a successful response; loginByPhone, autoLoginByPhone and
        // queryMenuPermission check for that themselves.
        if (!response.isSuccess()) {
            throw new HikApiException(response.errorCode(), response.getMsg());
        }
        return response.getData();
    }


    private UPMApiService getApiService(String address) {
        // The service is requested per base URL, so HTTPS and HTTP attempts get services bound to
        // their own addresses.
        return NetworkClient.getInstance().getApiService(UPMApiService.class, address);
    }

    /**
     * param0 is either the user name, for a user-specific salt, or null, as modifyPassword passes;
     * a failed response throws through successData.
     */
    private EncryptParam getEncryptParam(String address, String param0) throws IOException {
        UPMApiService apiService = getApiService(address);
        return successData(HikApiResponse.create(apiService.encryptParam(param0).execute()));
    }

    private List<String> queryMenuPermission(String platformAddress, String userId,
                                             String waWaiId, String matType) throws IOException {
        // Blocking call that runs on the caller's thread, so it is only invoked from inside the
        // io-scheduled emitters.
        List<String> menuList;
        UPMApiService apiService = getApiService(platformAddress);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("type", matType);
        // componentId is added to the query only when waWaiId is non-empty.
        if (!TextUtils.isEmpty(waWaiId)) {
            param.put("componentId", waWaiId);
        }
        Response<HikApiResponse<PlatformMenusList>> queryMenu = apiService
                .queryMenu(getToken(), param).execute();
        HikApiResponse<PlatformMenusList> response = HikApiResponse.create(queryMenu);
        PlatformMenusList menus = successData(response);
        // A missing or empty menu list becomes Collections.emptyList(), which cannot be modified,
        // so callers and readers of mSystemManageMenuList must not add to it.
        if (menus == null || menus.getMenus().isEmpty()) {
            menuList = Collections.emptyList();
        } else {
            menuList = menus.getMenus();
        }
        return menuList;
    }

    // Logs in and checks the multi-route configuration; on failure, error details go into the exception map.
    private Maybe<LoginInfo> loginOnly(final String userId, final String userName, final String openId,
                                       final String ip, final String port) {
        return Maybe.create(new MaybeOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(MaybeEmitter<LoginInfo> emitter) throws Exception {
                // Despite its name, this variable holds the protocol string from getProtocol,
                // always HTTPS here, with no fallback.
                String address = getProtocol();
                String fullAddress = getFullAddress(address, ip, port);
                Map<String, Object> param = new HashMap<>();
                String deviceIdentify = DeviceUtils.getMacAddress();
                deviceIdentify = deviceIdentify.replace(":", "-");
                param.put("userName", userName);
                param.put("serviceAddress", ip);
                param.put("servicePort", port);
                // rememberPassword is fixed at 1 and authType at 0 for every call, with the
                // caller's openId and userId sent beside the user name.
                param.put("rememberPassword", 1);
                param.put("authType", 0);
                param.put("deviceIdentify", deviceIdentify);
                param.put("openId", openId);
                param.put("userId", userId);
                param.put("clientMAC", deviceIdentify);
                param.put("clientIP", NetworkUtils.getIPAddress(true));

                RequestBody body = NetworkClient.getRequestBody(param);
                HikApiResponse<LoginInfo> response;
                Call<HikApiResponse<LoginInfo>> loginInfoCall = getApiService(fullAddress).clientLogin(body);
                Response<HikApiResponse<LoginInfo>> execute = loginInfoCall.execute();
                response = HikApiResponse.create(execute);
                // The success path stores the account but does not start keep-alive; mergeMaybe
                // does that afterwards.
                if (response.isSuccess()) {
                    LoginInfo loginInfo = successData(response);
                    if (!checkMultiRouteConfig(loginInfo)) {
                        emitter.onError(new HikApiException(112201761, "Multi line unconfigured or configured error"));
                        return;
                    }
                    loginInfo.setLoginAddress(fullAddress);
                    setHiAccount(loginInfo);
                    emitter.onSuccess(loginInfo);
                } else {
                    Map<String, Object> errorInfoMap = new HashMap<>();
                    int errorCode = response.errorCode();
                    // For these two codes the returned data is still stored as the account, which
                    // lets modifyPassword find an account after handleLoginException routes these
                    // codes to onModifyPassword.
                    if (errorCode == 112201754 || errorCode == 112201743) {
                        LoginInfo loginInfo = response.getData();
                        if (loginInfo != null) {
                            loginInfo.setLoginAddress(fullAddress);
                            setHiAccount(loginInfo);
                        }
                    }
                    // Details are copied only when the server answered and sent data; otherwise
                    // the map stays empty and the exception carries only code and message.
                    if (!response.isResponseFailed()) {
                        LoginInfo loginInfo = response.getData();
                        if (loginInfo != null) {
                            errorInfoMap.put("modifyPswId", loginInfo.getModifyPswId());
                            errorInfoMap.put("globalPswStrength", loginInfo.getGlobalPswStrength());
                            errorInfoMap.put("verifyCodeThreshold", loginInfo.getVerifyCodeThreshold());
                            errorInfoMap.put("loginFailTimes", loginInfo.getLoginFailTimes());
                            errorInfoMap.put("numToLock", loginInfo.getNumToLock());
                            errorInfoMap.put("timeToUnlock", loginInfo.getTimeToUnlock());

                        }
                    }
                    // The map's keys are the ones handleLoginException reads: modifyPswId,
                    // verifyCodeThreshold, loginFailTimes, numToLock and timeToUnlock.
                    emitter.onError(new HikApiException(response.errorCode(), response.getMsg(), errorInfoMap));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private Maybe<LoginInfo> autoLoginOnly(final String userName, final String autoLoginTicket, final String ip, final String port) {
        return Maybe.create(new MaybeOnSubscribe<LoginInfo>() {
            @Override
            public void subscribe(MaybeEmitter<LoginInfo> emitter) throws Exception {
                // The protocol comes from getProtocol with no retry on the other one, just as in
                // loginOnly.
                String httpRoot = getProtocol();
                String fullAddress = getFullAddress(httpRoot, ip, port);

                Map<String, Object> param = new HashMap<>();
                String deviceIdentify = DeviceUtils.getMacAddress();
                deviceIdentify = deviceIdentify.replace(":", "-");
                param.put("userName", userName);
                param.put("autoLoginTicket", autoLoginTicket);
                param.put("serviceAddress", ip);
                param.put("servicePort", port);
                param.put("deviceIdentify", deviceIdentify);
                param.put("clientMAC", deviceIdentify);
                param.put("clientIP", NetworkUtils.getIPAddress(true));
                RequestBody body = NetworkClient.getRequestBody(param);
                HikApiResponse<LoginInfo> response;
                UPMApiService apiService = getApiService(fullAddress);
                // Calls the autoLogin endpoint with the ticket in place of a password; the success
                // path matches loginOnly.
                Call<HikApiResponse<LoginInfo>> loginInfoCall = apiService.autoLogin(body);
                Response<HikApiResponse<LoginInfo>> execute = loginInfoCall.execute();
                response = HikApiResponse.create(execute);
                if (response.isSuccess()) {
                    LoginInfo loginInfo = successData(response);
                    if (!checkMultiRouteConfig(loginInfo)) {
                        emitter.onError(new HikApiException(112201761, "Multi line unconfigured or configured error"));
                        return;
                    }
                    loginInfo.setLoginAddress(fullAddress);
                    setHiAccount(loginInfo);
                    emitter.onSuccess(loginInfo);
                } else {
                    Map<String, Object> errorInfoMap = new HashMap<>();
                    // Unlike loginOnly, no account is stored for any failure code; only the detail
                    // map is filled.
                    if (!response.isResponseFailed()) {
                        LoginInfo loginInfo = response.getData();
                        if (loginInfo != null) {
                            errorInfoMap.put("modifyPswId", loginInfo.getModifyPswId());
                            errorInfoMap.put("globalPswStrength", loginInfo.getGlobalPswStrength());
                            errorInfoMap.put("verifyCodeThreshold", loginInfo.getVerifyCodeThreshold());
                            errorInfoMap.put("loginFailTimes", loginInfo.getLoginFailTimes());
                            errorInfoMap.put("numToLock", loginInfo.getNumToLock());
                            errorInfoMap.put("timeToUnlock", loginInfo.getTimeToUnlock());
                        }
                    }
                    emitter.onError(new HikApiException(response.errorCode(), response.getMsg(), errorInfoMap));
                }

            }
        }).subscribeOn(Schedulers.io());
    }

    private Maybe<Boolean> queryProductsMaybe() {
        return Maybe.create(new MaybeOnSubscribe<Boolean>() {

            @Override
            public void subscribe(MaybeEmitter<Boolean> emitter) throws Exception {
                // The product query's outcome is not inspected; the step emits true once the call
                // returns, and only an exception fails the zip.
                HiCoreServerClient.getInstance().queryProducts();
                emitter.onSuccess(true);

            }
        }).subscribeOn(Schedulers.io());
    }

    private Maybe<Boolean> startKeepAliveMaybe() {
        return Maybe.create(new MaybeOnSubscribe<Boolean>() {
            @Override
            public void subscribe(MaybeEmitter<Boolean> emitter) throws Exception {
                // Keep-alive starts once the account has been set by loginOnly or autoLoginOnly,
                // since mergeMaybe is only subscribed after they emit.
                HiCoreServerClient.getInstance().startKeepAlive();
                emitter.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io());


    }

    private Maybe<Boolean> queryAppMenuPermissionMaybe(final LoginInfo loginInfo) {
        return Maybe.create(new MaybeOnSubscribe<Boolean>() {

            @Override
            public void subscribe(MaybeEmitter<Boolean> emitter) throws Exception {
                // Uses the login address and user id stored by the login step, query type "3", and
                // passes the resulting keys to HiMenuManager to filter its menus.
                List<String> menuList = queryMenuPermission(loginInfo.getLoginAddress(),
                        loginInfo.getUserId(), null, "3");
                HiMenuManager.getInstance().filterMenusWithOrderedMenuKeys(menuList);
                emitter.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io());
    }

    // query system menu permissions
    private Maybe<Boolean> querySystemMenuPermissionMaybe(final LoginInfo loginInfo) {
        return Maybe.create(new MaybeOnSubscribe<Boolean>() {
            @Override
            public void subscribe(MaybeEmitter<Boolean> emitter) throws Exception {
                // The field is assigned from an io thread while login is in progress, so readers
                // on other threads may still see the previous value until the zip completes.
                mSystemManageMenuList = queryMenuPermission(loginInfo.getLoginAddress(),
                        loginInfo.getUserId(),
                        null, "1");
                emitter.onSuccess(true);
            }
        })
                .subscribeOn(Schedulers.io());


    }

    private void handleLoginException(int errorCode, String message, Map<String, Object> errorInfoMap,
                                      UPMLoginCallback upmCallback) {


        switch (errorCode) {
            case 112201755:
                // The casts unbox the values put into the map by loginOnly or autoLoginOnly:
                // Integer for counts and Long for timeToUnlock.
                int numToLock = (int) errorInfoMap.get("numToLock");
                long timeToUnlock = (long) errorInfoMap.get("timeToUnlock");


                // For 112201755 the lock details are passed on with false as the third argument.
                upmCallback.onError(errorCode, message, false, numToLock, timeToUnlock);
                break;
            case 112201756:
            case 112201757:
            case 112201758:
            case 112201759:
                numToLock = (int) errorInfoMap.get("numToLock");
                timeToUnlock = (long) errorInfoMap.get("timeToUnlock");

                // These four codes pass the same lock details but with true as the third argument.
                upmCallback.onError(errorCode, message, true, numToLock, timeToUnlock);
                break;
            case 112201735:
                int verifyCodeThreshold = (int) errorInfoMap.get("verifyCodeThreshold");
                int loginFailTimes = (int) errorInfoMap.get("loginFailTimes");
                numToLock = (int) errorInfoMap.get("numToLock");
                timeToUnlock = (long) errorInfoMap.get("timeToUnlock");

                // The flag is true once failures reach the threshold, for example 3 failures with
                // a threshold of 3 gives true, while 2 gives false.
                upmCallback.onError(errorCode, message,
                        loginFailTimes >= verifyCodeThreshold, numToLock, timeToUnlock);
                break;
            case 112201741:
            case 112201743:
                String modifyId = (String) errorInfoMap.get("modifyPswId");
                // These codes go to the password-change callback with the modifyPswId from the
                // map, which modifyPassword accepts as its modifyId.
                upmCallback.onModifyPassword(errorCode, message, modifyId);
                break;
            case 112201754:

                // 112201754 goes to the same callback as the two codes above it; loginOnly also
                // stores the account for it and for 112201743.
                upmCallback.onModifyPassword(errorCode, message, (String) errorInfoMap.get("modifyPswId"));
                break;
            default:
                Log.e(TAG, "[ " + errorCode + " ] login error ! ");
                // Any other code is logged and passed on with false and zero lock details.
                upmCallback.onError(errorCode, message, false, 0, 0);
                break;
        }
    }


    private String getProtocol() {
        // Every request flow starts from HTTPS; only the phone-login and captcha requests move to
        // HTTP, for their single retry.
        return NET_PROTOCOL_HTTPS;
    }

}
