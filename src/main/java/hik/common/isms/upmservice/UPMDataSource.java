/*
 * Declares the callback-based contract for password, phone and ticket login, password change,
 * captcha, SMS code and menu lookup; UPMDataSourceInjection returns RemoteUPMDataSource for it.
 * The parameter docs mark user name, password, phone number and IP as already encrypted, so
 * callers encrypt before calling. Login calls report through UPMLoginCallback, which separates an
 * ordinary failure from a required password change. The other calls report through
 * UPMInfoCallback. getSystemManageMenuList is the only method that returns directly instead of
 * through a callback, and is documented as giving the cached menus.
 */
package hik.common.isms.upmservice;

import android.graphics.Bitmap;

import java.util.List;

/**
 * autoLoginByPhone differs from autoLogin only by the extra int loginType. getVerifyCode takes its
 * type as a String even though the documented values 0 to 3 are numbers.
 */
public interface UPMDataSource {

    /**
     * @param userNameEncrypt 加密后的用户名
     * @param passWordEncrypt 加密后的用户名密码
     * @param ipEncrypt 加密后的IP
     * @param macEncrypt  加密后的MAC
     * @param verifyCode  验证码
     * @param callback 登录回调
     */
    void login(String userNameEncrypt, String passWordEncrypt, String ipEncrypt, String macEncrypt, String verifyCode,
            UPMLoginCallback callback);

    /**
     * @param phoneNumEncrypt 加密后的用手机号
     * @param codeEncrypt 验证码加密
     * @param ipEncrypt ip加密
     * @param macEncrypt mac加密
     * @param callback 登录回调
     */
    void loginByPhone(String phoneNumEncrypt, String codeEncrypt, String ipEncrypt, String macEncrypt,
            UPMLoginCallback callback);

    /**
     * @param userName      用用户名
     * @param autoLoginTkt  自动登陆ticket
     * @param ip            IP Address
     * @param mac           mac address
     * @param callback      自动登录回调
     */
    void autoLogin(String userName, String autoLoginTkt, String ip, String mac,
            UPMLoginCallback callback);

    /**
     * @param userName      用用户名
     * @param loginType     登录类型
     * @param autoLoginTkt  自动登陆ticket
     * @param ip            IP Address
     * @param mac           mac address
     * @param callback      自动登录回调
     */
    void autoLoginByPhone(String userName, int loginType, String autoLoginTkt, String ip, String mac,
            UPMLoginCallback callback);

    /**
     *
     * @param token Ticket
     * @param oldPswEncrypt 原密码加密后的值
     * @param newPswEncrypt 新密码加密后的值
     * @param pswId 密码Id
     * @param salt 盐值
     * @param callback 回调
     */
    void modifyPassword(String token, String oldPswEncrypt, String newPswEncrypt, String pswId,
            String salt, UPMInfoCallback<Boolean> callback);

    /**
     * 获取菜单数据
     * @param callback 返回菜单列表
     */
    void getAppPermissionMenuList(UPMInfoCallback<List<String>> callback);

    /**
     * 获取验证码
     * @param userName 用户名
     * @param width  图片宽
     * @param height 图片高
     * @param type   0：登陆输错验证码、调用开始
     *               1：通过图片ID获取最新图片
     *               2：语言切换重新获取；
     *               3：登陆输错密码大于阈值
     * @param language 语言
     * @param callback 返回验证码图片
     */
    void getVerifyCode(String userName, int width, int height, String type, String language,
            UPMInfoCallback<Bitmap> callback);

    /**
     * 获取缓存的菜单
     */
    List<String> getSystemManageMenuList();

    /**
     * 获取手机验证码
     * @param phoneNumEncrypt 加密后的手机号
     * @param userName 用户名
     * @param language 语言
     * @param callback 回调
     */
    void getSmsVerifyCode(String phoneNumEncrypt, String userName, String language,
            UPMInfoCallback<Boolean> callback);

    /**
     * onSuccess returns the ticket that autoLogin later takes as autoLoginTkt, together with the
     * captcha threshold. onError carries the counters that decide whether a captcha is shown: for
     * example, threshold 3 and 4 failed logins means show it, since 4 > 3. The fail count is a
     * long here, so LoginInfo's int value widens without loss. onModifyPassword reports a login
     * that needs a password change, together with its modifyPasswordId.
     */
    interface UPMLoginCallback {
        /**
         * @param autoLoginTicket 自动登陆ticket
         * @param verifyCodeThreshold   开始显示验证码阈值
         */
        void onSuccess(String autoLoginTicket, int verifyCodeThreshold);

        /** User login failed, then receive the notify and call service to show the UI.
         * @param errorCode error code
         * @param errorMessage error message
         * @param requireVerifyCode require verify code
         * @param verifyCodeThreshold need verify code threshold, show verifyCode when login failed times >
         *                           verifyCodeThreshold
         * @param loginFailTimes login failed times
         */
        void onError(int errorCode, String errorMessage, boolean requireVerifyCode,
                int verifyCodeThreshold, long loginFailTimes);

        /** User modify password, then receive the notify and call service to show the UI.
         * @param errorCode error code
         * @param errorMessage error message
         * @param modifyPasswordId modify password id
         */
        void onModifyPassword(int errorCode, String errorMessage, String modifyPasswordId);
    }

    /**
     * T is Boolean for modifyPassword and getSmsVerifyCode, List<String> for the menu list, and
     * Bitmap for the captcha image.
     */
    interface UPMInfoCallback<T> {
        void onSuccess(T t);

        /**
         * errorCode can be compared against the constants in UPMErrorCode.
         */
        void onError(int errorCode, String errorMessage);
    }

}
