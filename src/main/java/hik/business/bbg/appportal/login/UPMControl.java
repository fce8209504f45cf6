/*
 * The portal's UPM client: the ISMS UPM data source, with the account login that the portal's
 * login page makes (user name and password against the platform, UPM's login(userName, password,
 * ip, mac, verifyCode) form). The platform checks the password and answers the account's openId,
 * with which the UPM client login opens the platform session (menus, keep-alive); an account
 * that must change its password first is answered with its session and a modify id instead.
 */
package hik.business.bbg.appportal.login;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.isms.corewrapper.core.HikApiResponse;
import hik.common.isms.corewrapper.network.NetworkClient;
import hik.common.isms.upmservice.UPMDataSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class UPMControl implements UPMDataSource {

    /** The login error codes the platform answers with the account's session (password to change). */
    private static final int FIRST_LOGIN_MODIFY_PASSWORD = 112201743;

    interface AccountLoginApi {
        @POST("api/authService/v1/login")
        Call<HikApiResponse<AccountLogin>> login(@Body RequestBody body);
    }

    static class AccountLogin {
        String userId;
        String openId;
        String modifyPswId;
        String CTGT;
        String casAddr;
        String coreAddr;
        int multiRouteId;
        String personId;
        String personName;
    }

    private final UPMDataSource upm;

    public UPMControl(UPMDataSource upm) {
        this.upm = upm;
    }

    @Override
    public void login(String userName, String password, String ip, String port, String verifyCode,
                      UPMLoginCallback callback) {
        String address = "https://" + ip + ":" + port + "/isupm/";
        Single.fromCallable(() -> {
            Map<String, Object> param = new HashMap<>();
            param.put("userName", userName);
            param.put("password", password);
            param.put("verifyCode", verifyCode);
            return HikApiResponse.create(NetworkClient.getInstance().getApiService(AccountLoginApi.class, address)
                    .login(NetworkClient.getRequestBody(param)).execute());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            AccountLogin data = response.getData();
            if (response.isSuccess() && data != null) {
                upm.login(data.userId, userName, data.openId, ip, port, callback);
            } else if (response.errorCode() == FIRST_LOGIN_MODIFY_PASSWORD && data != null) {
                HiAccount account = new HiAccount();
                account.setPlatformAddress(address);
                account.setAccountName(data.userId);
                account.setUserIndexCode(data.userId);
                account.setCTGT(data.CTGT);
                account.setCasAddress(data.casAddr);
                account.setCoreAddress(data.coreAddr);
                account.setMultiRouteId(String.valueOf(data.multiRouteId));
                account.setPersonId(data.personId);
                account.setPersonName(data.personName);
                HiCoreServerClient.getInstance().setAccountInfo(account);
                callback.onModifyPassword(response.errorCode(), response.getMsg(), data.modifyPswId);
            } else {
                callback.onError(response.errorCode(), response.getMsg(), false, 0, 0);
            }
        }, e -> callback.onError(-1, e.getMessage(), false, 0, 0)).isDisposed();
    }

    @Override
    public void loginByPhone(String phoneNum, String code, String ip, String mac, UPMLoginCallback callback) {
        upm.loginByPhone(phoneNum, code, ip, mac, callback);
    }

    @Override
    public void autoLogin(String userName, String autoLoginTkt, String ip, String mac, UPMLoginCallback callback) {
        upm.autoLogin(userName, autoLoginTkt, ip, mac, callback);
    }

    @Override
    public void autoLoginByPhone(String userName, int loginType, String autoLoginTkt, String ip, String mac,
                                 UPMLoginCallback callback) {
        upm.autoLoginByPhone(userName, loginType, autoLoginTkt, ip, mac, callback);
    }

    @Override
    public void modifyPassword(String token, String oldPsw, String newPsw, String pswId, String salt,
                               UPMInfoCallback<Boolean> callback) {
        upm.modifyPassword(token, oldPsw, newPsw, pswId, salt, callback);
    }

    @Override
    public void getAppPermissionMenuList(UPMInfoCallback<List<String>> callback) {
        upm.getAppPermissionMenuList(callback);
    }

    @Override
    public void getVerifyCode(String userName, int width, int height, String type, String language,
                              UPMInfoCallback<Bitmap> callback) {
        upm.getVerifyCode(userName, width, height, type, language, callback);
    }

    @Override
    public List<String> getSystemManageMenuList() {
        return upm.getSystemManageMenuList();
    }

    @Override
    public void getSmsVerifyCode(String phoneNum, String userName, String language, UPMInfoCallback<Boolean> callback) {
        upm.getSmsVerifyCode(phoneNum, userName, language, callback);
    }
}
