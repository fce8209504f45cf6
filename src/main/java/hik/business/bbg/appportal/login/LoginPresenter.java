/*
 * Runs a login screen. It picks which form to show from values kept in shared preferences and the
 * asset config, checks the input, and sends account, SMS or ticket-based auto login requests
 * through the UPM control or SendSMSControl. The login methods pass the caller's callback straight
 * to the request, and the public onXxx methods apply the effects of a result. Shared preferences
 * hold the state that lasts between calls and launches: success handlers store the auto-login
 * ticket and the recent mode, failure handlers clear the ticket, and getLoginWayBySP reads them
 * back to choose a mode constant. The SMS resend countdown runs on a java.util.Timer and posts
 * each display update to the UI thread.
 */
package hik.business.bbg.appportal.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import hik.business.bbg.appportal.APPPortalApplication;
import hik.business.bbg.appportal.config.APPPortalConfig;
import hik.business.bbg.appportal.config.AssetConfig;
import hik.business.bbg.appportal.config.MyConfig;
import hik.business.bbg.appportal.event.EventManager;
import hik.business.bbg.appportal.login.helper.ErrorDescUtils;
import hik.business.bbg.appportal.login.sms.SendSMSControl;
import hik.business.bbg.appportal.test.DebugMode;
import hik.business.bbg.appportal.utils.AppUtil;
import hik.business.bbg.appportal.utils.BBGUtils;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.appportal.widget.PHuiToast;
import hik.business.bbg.publicbiz.log.PlatformLog;
import hik.common.isms.upmservice.UPMDataSource;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginPresenter {

    /**
     * The view exposes its widgets as fields, such as user_name_et, verify_et and
     * change_login_btn, and the presenter reads and toggles them directly.
     */
    private LoginView mLoginView;

    private Activity mActivity;


    /**
     * These four fields are caches of preference values. getLoginWayBySP refills all of them, and
     * changeToAccount and checkAccountEditText refresh isNeedVerify, so they are only current
     * right after one of those calls.
     */
    private String autoTicket = "";

    private String recentLoginMode = "";


    private boolean openFingerLoginInSetting = false;
    private boolean isNeedVerify = false;

    /**
     * Result codes of getLoginWayBySP and changeToAccount. MODE_FINGER_NEED_NOTIFY means finger
     * login is enabled for the user, but the device reports no support or no enrolled
     * fingerprints.
     */
    public static final int MODE_ACCOUNT = 0;
    public static final int MODE_VERIFY_ACCOUNT = 1;//表示要有验证码
    public static final int MODE_SMS = 2;
    public static final int MODE_FINGER = 3;
    public static final int MODE_AUTO_LOGIN = 4;
    public static final int MODE_FINGER_NEED_NOTIFY = 5;//打开了指纹登录模式，但是指纹不可用



    public LoginPresenter(Activity activity, LoginView loginView) {
        this.mLoginView = loginView;
        this.mActivity = activity;
    }


    /**
     * 更新的登录逻辑：
     * 1. 第一次打开移动端是账号登录
     * 2. 第一次登录成功之后，不管是账号还是手机号，都需要记住登录方式。
     */
    public int getLoginWayBySP() {
        // The user name is the prefix of the per-user finger setting key. For example, user
        // "admin" reads "adminFINGER_LOGIN".
        String USER_NAME = SharedPreferencesUtil.getValue(mActivity, "USER_NAME", "");

        if (USER_NAME == null) {
            openFingerLoginInSetting = false;
        } else {
            openFingerLoginInSetting = SharedPreferencesUtil.getValue(mActivity, USER_NAME + "FINGER_LOGIN", false);
        }

        isNeedVerify = SharedPreferencesUtil.getValue(mActivity, "IS_NEED_VERIFY", false);

        autoTicket = SharedPreferencesUtil.getValue(mActivity, "AUTO_LOGIN_TICKET", "");

        recentLoginMode = SharedPreferencesUtil.getValue(mActivity, "RECENT_LOGIN_MODE", "ACCOUNT");//默认是账户方式

        LogUtil.d("user " + USER_NAME);
        LogUtil.d("openFingerLoginInSetting " + openFingerLoginInSetting);
        LogUtil.d("isNeedVerify " + isNeedVerify);
        LogUtil.d("autoTicket empty " + autoTicket.isEmpty());
        LogUtil.d("recentLoginMode " + recentLoginMode);


        // An empty ticket sends the user to a manual form chosen by the stored recent mode. For
        // example, ticket "" with mode "SMS" switches the view to the phone form and returns
        // MODE_SMS. A stored ticket selects finger or auto login instead. For example, finger
        // enabled on a device without enrolled fingerprints returns MODE_FINGER_NEED_NOTIFY.
        if(autoTicket.isEmpty()){  //第一此登录、或者账号、手机号登录失败
            if(recentLoginMode.equals("ACCOUNT")){
                //显示账号登录逻辑
                if(isNeedVerify){
                    return MODE_VERIFY_ACCOUNT;
                }else{
                    return MODE_ACCOUNT;
                }
            }else{
                //显示手机号登录逻辑
                mLoginView.showPhoneNoLogin();
                return MODE_SMS;
            }
        }else{//登录成功之后，打开过指纹-True，没有打开-False
            if(openFingerLoginInSetting){
                if(MyConfig.DEVICE.isSupportFinger && MyConfig.DEVICE.hasEnrolledFingerprints ){
                    return MODE_FINGER;
                }else{
                    //指纹功能用不了，需要另一个模式
                    return MODE_FINGER_NEED_NOTIFY;
                }
            }else{
                return MODE_AUTO_LOGIN;//自动登录
            }
        }
    }

    /**
     * 需要有指纹登录的模式。
     */
    private boolean isNeedFinger(){

        // Unlike getLoginWayBySP, this check reads preferences afresh and also returns false for
        // an empty stored user name, so no per-user key is built from "".
        String ticket = SharedPreferencesUtil.getValue(mActivity, "AUTO_LOGIN_TICKET", "");
        if(ticket.isEmpty()){
            return false;
        }else{
            if(MyConfig.DEVICE.isSupportFinger && MyConfig.DEVICE.hasEnrolledFingerprints){
                String USER_NAME = SharedPreferencesUtil.getValue(mActivity, "USER_NAME", "");
                if(USER_NAME!=null && !USER_NAME.equals("")){
                    return SharedPreferencesUtil.getValue(mActivity, USER_NAME + "FINGER_LOGIN", false);
                }else
                    return false;

            }else
                return false;
        }
    }

    /**
     * 根据配置的登录方式决定显示哪种登录界面
     */
    public void initConfigLoginMode() {

        // Only a config that lists exactly one of "account" or "sms" forces a form and hides the
        // switch button. If it lists both or neither, the current form and the stored recent mode
        // stay as they are. Matching is exact and case-sensitive.
        APPPortalConfig appPortalConfig = AssetConfig.getConfig();
        if(!AssetConfig.isLoginModeEmpty()){
            List<String> loginModelStrings = appPortalConfig.getConfig().getLoginMode();

            boolean containAccount = false;
            boolean containSMS = false;

            for(int i=0; i<loginModelStrings.size(); i++){
                if(loginModelStrings.get(i).equals("account")){
                    containAccount = true;
                }
                if(loginModelStrings.get(i).equals("sms")){
                    containSMS = true;
                }
            }

            LogUtil.d("containAccount "+containAccount);
            LogUtil.d("containSMS "+containSMS);

            if(containAccount && !containSMS){
                mLoginView.showAccountLogin();
                // Writing the recent mode here makes the forced form stick for the next
                // getLoginWayBySP call.
                SharedPreferencesUtil.putValue(mActivity, "RECENT_LOGIN_MODE", "ACCOUNT");
                mLoginView.change_login_btn.setVisibility(View.GONE);
                if(isNeedFinger()){
                    mLoginView.finger_login_btn.setVisibility(View.VISIBLE);
                }
            }
            if(!containAccount && containSMS){
                mLoginView.showPhoneNoLogin();
                SharedPreferencesUtil.putValue(mActivity, "RECENT_LOGIN_MODE", "SMS");
                mLoginView.change_login_btn.setVisibility(View.GONE);
            }

        }
    }

    /**
     *  切换页面逻辑
     */
    public int changeToAccount(){

        // The flag is read again because a failed login may have set it since the last read.
        isNeedVerify = SharedPreferencesUtil.getValue(mActivity, "IS_NEED_VERIFY", false);

        if(isNeedVerify){
            mLoginView.showAccountVerifyLogin();
            return MODE_VERIFY_ACCOUNT;
        }else{
            mLoginView.showAccountLogin();
            return MODE_ACCOUNT;
        }

    }


    public void loginByAccount(UPMDataSource.UPMLoginCallback listener) {

        // Validation runs first, so no preference is written and no request is sent for bad input.
        if (!checkAccountEditText()) {
            return;
        }

        // Only the user name is trimmed. The password and verify code are sent exactly as typed.
        String user = mLoginView.user_name_et.getText().toString().trim();
        String pwd = mLoginView.password_et.getText().toString();
        String verify = mLoginView.verify_et.getText().toString();

        String address = SharedPreferencesUtil.getValue(mActivity, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(mActivity, "PORT", "");

        if(!BBGUtils.isServerIP(address)){
            PHuiToast.showStaticToast(this.mActivity,"平台地址填写有误",Toast.LENGTH_LONG);
            return;
        }

        // The name is saved before the request, so it stays the last attempted user even if login
        // fails. Later per-user finger lookups use this name.
        SharedPreferencesUtil.putValue(mActivity, "USER_NAME", user);

        mLoginView.showLoginProcess();


        // The password is masked in this log line.
        if (DebugMode.log)
            LogUtil.d("发送登录请求： user " + user + " pwd = ******" + "verify" + verify);
        APPPortalApplication.getUPMControl().login(user, pwd, address, port, verify, listener);
    }


    /**
     * 帐户登录成功回掉 autoTicket
     * @param autoTicket 自动登录使用的票据
     */
    public void onAccountLoginSuccess(String autoTicket,int status){
        // A stored ticket makes the next getLoginWayBySP return a finger or auto mode. Clearing
        // IS_NEED_VERIFY drops the verify-code form for the next account login.
        SharedPreferencesUtil.putValue(mActivity, "AUTO_LOGIN_TICKET", autoTicket);
        SharedPreferencesUtil.putValue(mActivity, "IS_NEED_VERIFY", false);
        SharedPreferencesUtil.putValue(mActivity, "RECENT_LOGIN_MODE", "ACCOUNT");

        PlatformLog.getInstance().uploadLog("isecure", "portalphone","log.moduleId.logMenu_portal.displayName", "log.action.login.displayName", "移动端登录", "1");
        EventManager.sendLoginRemoteNotification("success","account");
        mLoginView.showLoginDone();
    }


    public void onAccountLoginFailed(int code, String rawMsg, boolean isNeedVerify){
        LogUtil.d(" errorCode"+code);
        LogUtil.d(" rawMsg"+rawMsg);
        // Clearing the ticket sends the next launch back to a manual form instead of auto login.
        SharedPreferencesUtil.putValue(mActivity, "AUTO_LOGIN_TICKET", "");
        EventManager.sendLoginRemoteNotification("failed","account");
        PHuiToast.showStaticToast(mActivity, ""+ ErrorDescUtils.getLoginDescWithErrorCode(code,rawMsg), Toast.LENGTH_SHORT);
        mLoginView.showLoginDone();
        // Some codes clear the password field, some mark the user-name field and one marks the
        // verify field. Every other code changes only the toast and the done state above.
        switch (code) {

            case 112201731:

            case 112201735:

            case 112201749:

            case 112201751:

                mLoginView.clearPassword();

                break;

            case 112201734:

            case 112201740:
                mLoginView.setEditError(mLoginView.user_name_et);

                break;

            case 112201758:

                mLoginView.setEditError(mLoginView.verify_et);

                break;

            default:

                break;

        }

        // When the server asks for a verify code, the flag is stored so later launches and checks
        // use the verify form. The old code input is cleared and a new image is requested.
        if(isNeedVerify){
            SharedPreferencesUtil.putValue(mActivity, "IS_NEED_VERIFY", true);
            mLoginView.showAccountVerifyLogin();
            mLoginView.clearVerifyEt();
            getImageVerifyCode();
        }

    }


    public void onAccountLoginModifyPassword(String rawMsg){
        EventManager.sendLoginRemoteNotification("modifypwd","account");
        mLoginView.showLoginDone();
    }



    /**
     * The form is shown before the request, so the image view already exists when the bitmap
     * arrives.
     */
    public void initAccountVerifyLogin() {
        mLoginView.showAccountVerifyLogin();
        getImageVerifyCode();
    }

    public void getImageVerifyCode() {
        // With no network, this shows a toast and sends no request. The existing image stays.
        if (AppUtil.getNetWorkType(mActivity) == AppUtil.NONE_NET) {
            PHuiToast.showStaticToast(mActivity, "网络不可用!", Toast.LENGTH_SHORT);
            return;
        }

        String user = mLoginView.user_name_et.getText().toString();

        String address = SharedPreferencesUtil.getValue(mActivity, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(mActivity, "PORT", "");
        // The request asks for a 250 by 50 image for the typed user name.
        APPPortalApplication.getUPMControl().getVerifyCode(user,250,50, address, port,new UPMDataSource.UPMInfoCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mLoginView.verify_view.setImageBitmap(bitmap);
            }

            @Override
            public void onError(int errorCode, String rawMsg) {
                PHuiToast.showStaticToast(mActivity, rawMsg, Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * The view validators return 0 for valid input, and any other state maps to a tip text through
     * getDesc. Which validator runs depends on the stored verify flag, not on the form currently
     * visible.
     */
    public boolean checkAccountEditText() {

        int state = -1;

        isNeedVerify = SharedPreferencesUtil.getValue(mActivity, "IS_NEED_VERIFY", false);

        LogUtil.d("isNeedVerify: "+isNeedVerify);

        if (isNeedVerify) {
            state = mLoginView.isAccountVerifyEditValid();
        } else {
            state = mLoginView.isAccountEditValid();
        }


        if (state != 0) {
            mLoginView.showTip(mActivity, mLoginView.getDesc(state));
            return false;
        }

        return true;

    }

    /**
     * 自动登录
     */
    public void autoLogin(UPMDataSource.UPMLoginCallback listener) {

        // Every value comes from preferences, so this only works after a successful account login
        // has stored a ticket and user name.
        String USER_NAME = SharedPreferencesUtil.getValue(mActivity, "USER_NAME", "");

        String autoTicket = SharedPreferencesUtil.getValue(mActivity, "AUTO_LOGIN_TICKET", "");
        String address = SharedPreferencesUtil.getValue(mActivity, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(mActivity, "PORT", "");
        APPPortalApplication.getUPMControl().autoLogin(USER_NAME, autoTicket,address, port,listener);
    }



    public void onAutoLoginSuccess(){

        PlatformLog.getInstance().uploadLog("isecure", "portalphone","log.moduleId.logMenu_portal.displayName", "log.action.login.displayName", "移动端登录", "1");
        EventManager.sendLoginRemoteNotification("success","auto_login");
        mLoginView.showLoginDone();

    }


    public void onAutoLoginFailed(int errorCode, String rawMsg,boolean isNeedVerify){

        // Auto login failure is handled exactly like account failure, including clearing the
        // ticket and possibly switching to the verify form.
        onAccountLoginFailed(errorCode,rawMsg,isNeedVerify);

    }

    public void getSMSCode() {

        if (!checkGetSmsEditText()) {
            return;
        }

        String phoneNo = mLoginView.phone_no_et.getText().toString();

        // The phone number is saved even if the send request then fails, so getPhoneNo can refill
        // it.
        SharedPreferencesUtil.putValue(mActivity, "PHONE_NO", phoneNo);

        String address = SharedPreferencesUtil.getValue(mActivity, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(mActivity, "PORT", "");

        SendSMSControl control = new SendSMSControl();

        // The button stays disabled until the countdown ends, or until onError enables it again.
        mLoginView.setGetSmsBtnEnable(false);

        control.getSmsCode(address, port,phoneNo, new UPMDataSource.UPMLoginCallback() {
            @Override
            public void onSuccess(String autoTicket, int status) {
                //通知控件 开始计时。
                saveNowTimeToCache();
                startSMSBtnCountdown(60);
            }

            @Override
            public void onError(final int errorCode, final String rawMsg, boolean isNeedVerify, int data, long recoverTime) {
                mLoginView.setGetSmsBtnEnable(true);
                PHuiToast.showStaticToast(mActivity, rawMsg, Toast.LENGTH_SHORT);
                if(errorCode == 112197633 || errorCode == 112201763 || errorCode == 112201765){
                    mLoginView.setEditError(mLoginView.phone_no_et);
                }
            }

            @Override
            public void onModifyPassword(int errorCode, String rawMsg, String checkCode) {

            }
        });


    }


    public void initPhoneNoLogin(){
        mLoginView.showPhoneNoLogin();
        long timeNow = System.currentTimeMillis();
        // Defaulting to the current time makes timeLeft 0 when nothing is stored, so no countdown
        // starts. For example, a recover time 45,500 ms ahead gives timeLeft/1000 = 45 seconds.
        // The 0 stored by onSMSLoginSuccess gives a negative value and no countdown.
        long recoverTime = SharedPreferencesUtil.getValue(mActivity, "VERIFY_RECOVER_TIME", timeNow);
        long timeLeft = recoverTime - timeNow;
        if(timeLeft > 0){
           startSMSBtnCountdown((int)(timeLeft/1000));
        }
    }

    /**
     * The countdown state is shared between the Timer thread and the UI thread, so nTick is
     * volatile.
     */
    private Timer stopTimer;
    private volatile long nTick = 60;


    private void startSMSBtnCountdown(int second){
        nTick = second;

        // Any running timer is cancelled first, so only one countdown ever decrements nTick.
        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;

        }

        stopTimer = new Timer();
        // The first run happens at once and then every second. For second = 60, the runs at 0 to
        // 59 s show 59 down to 0, and the run at 60 s sees 0 and ends the countdown.
        stopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (nTick <= 0) {
                    nTick = 0;
                    onTickTimeUp();
                } else {
                    updateTick();
                }

            }
        }, 0, 1000);

    }


    private void saveNowTimeToCache() {
        long mills = System.currentTimeMillis();
        // This is the same 60 second window that startSMSBtnCountdown(60) uses on success.
        long recoverTime = mills + 60 * 1000;
        SharedPreferencesUtil.putValue(mActivity, "VERIFY_RECOVER_TIME", recoverTime);
    }


    private void onStopTick() {
        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }
    }

    private void updateTick() {
        // The decremented value is copied into a final local, so the UI post shows this tick's
        // value even if nTick changes before the post runs.
        final long tick = --nTick;
        mActivity.runOnUiThread(() -> {
            mLoginView.updateGetSmsBtnTick(tick);
        });
    }

    private void onTickTimeUp() {
        // Stopping the timer and showing the final 0 both happen on the UI thread, together with
        // the other view updates.
        mActivity.runOnUiThread(()->{
            nTick = 0;
            onStopTick();
            mLoginView.updateGetSmsBtnTick(nTick);
        });

    }


    public void loginBySMS(UPMDataSource.UPMLoginCallback listener){

        // Validation runs before anything is saved or the progress state is shown.
        if (!checkSmsLoginEditText()) {
            return;
        }

        String phoneNo = mLoginView.phone_no_et.getText().toString();
        String smsCode = mLoginView.sms_verify_et.getText().toString();

        SharedPreferencesUtil.putValue(mActivity, "PHONE_NO", phoneNo);

        String address = SharedPreferencesUtil.getValue(mActivity, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(mActivity, "PORT", "");

        mLoginView.showLoginProcess();

        SendSMSControl control = new SendSMSControl();
        control.loginBySMS(address, port,phoneNo, smsCode, listener);

    }



    public boolean isRecentLoginByAccount(){
        String recentLogin = SharedPreferencesUtil.getValue(mActivity, "RECENT_LOGIN_MODE", "ACCOUNT");
        return "ACCOUNT".equals(recentLogin);
    }

    /**
     * 验证码登录 自动登录
     */
    public void autoSMSLogin(UPMDataSource.UPMLoginCallback listener){
        String phoneNo = SharedPreferencesUtil.getValue(mActivity, "PHONE_NO", "");
        String autoTicket = SharedPreferencesUtil.getValue(mActivity, "AUTO_LOGIN_TICKET", "");
        String address = SharedPreferencesUtil.getValue(mActivity, "ADDRESS", "");
        String port = SharedPreferencesUtil.getValue(mActivity, "PORT", "");
        // The auto-login ticket and the stored phone number are sent with the fixed argument 2 to
        // the phone auto-login request.
        APPPortalApplication.getUPMControl().autoLoginByPhone(phoneNo, 2, autoTicket,address, port,listener);
    }


    public void onSMSLoginSuccess(String autoTicket){
        // Resetting the recover time to 0 stops initPhoneNoLogin from resuming a countdown. The
        // recent mode "SMS" makes the next launch without a ticket open the phone form.
        SharedPreferencesUtil.putValue(mActivity, "RECENT_LOGIN_MODE", "SMS");
        SharedPreferencesUtil.putValue(mActivity, "AUTO_LOGIN_TICKET", "");
        SharedPreferencesUtil.putValue(mActivity, "VERIFY_RECOVER_TIME", 0L);

        SharedPreferencesUtil.putValue(mActivity, "AUTO_LOGIN_TICKET", autoTicket);//保存自动登录ticket

        PlatformLog.getInstance().uploadLog("isecure", "portalphone","log.moduleId.logMenu_portal.displayName", "log.action.login.displayName", "移动端短信登录", "1");

        EventManager.sendLoginRemoteNotification("success","sms");
        mLoginView.showLoginDone();
    }


    public void onSMSLoginFailed(int errorCode, String rawMsg){

        PHuiToast.showStaticToast(mActivity, rawMsg, Toast.LENGTH_SHORT);
        // Clearing the ticket means the next launch shows a manual form instead of auto login.
        SharedPreferencesUtil.putValue(mActivity, "AUTO_LOGIN_TICKET", "");
        EventManager.sendLoginRemoteNotification("failed","sms");
        mLoginView.showLoginDone();

        // Each handled code clears the SMS code input. Two of them also mark the phone field. Any
        // other code leaves the fields unchanged.
        switch (errorCode) {
            case 112201764:
                mLoginView.clearSmsVerify();
                break;
            case 112201763:
            case 112201765:
                mLoginView.setEditError(mLoginView.phone_no_et);
                mLoginView.clearSmsVerify();
                break;
            case 112197633:
                mLoginView.clearSmsVerify();
            default:
                break;
        }
    }


    /**
     * 获取验证码输入框参数检查
     */
    public boolean checkGetSmsEditText() {
        // The result follows the same rule as checkAccountEditText: 0 passes, and any other state
        // shows its tip and returns false.
        int state = mLoginView.isGetSMSEditValid();
        if (state != 0) {
            mLoginView.showTip(mActivity, mLoginView.getDesc(state));
            return false;
        }
        return true;
    }
    /**
     * 验证码登录校验
     */
    public boolean checkSmsLoginEditText(){
        int state = mLoginView.isSmsLoginEditValid();
        if (state != 0) {
            mLoginView.showTip(mActivity, mLoginView.getDesc(state));
            return false;
        }
        return true;
    }


    /**
     * These return the last saved values, so the forms can be refilled. An empty string means
     * nothing has been saved yet.
     */
    public String getUserName(){
        return SharedPreferencesUtil.getValue(mActivity, "USER_NAME", "");
    }

    public String getPhoneNo(){
        return SharedPreferencesUtil.getValue(mActivity, "PHONE_NO", "");
    }


};
