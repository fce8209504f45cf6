/*
 * Runs the login screen of the portal app, offering account and password login, SMS code login,
 * fingerprint login and automatic re-login with saved credentials. onCreate calls init, which
 * reads stored settings into static GuideRes fields, binds the widgets held by LoginView, builds
 * the LoginPresenter and picks the first screen state from loginChangeMode. Two fields carry the
 * page state between handlers: loginChangeMode, an int for the visible mode, and loginMode,
 * "ACCOUNT" or "SMS" for what the login button does. When GuideRes.HEApp.community is set and no
 * CAS_NAME is stored, every login path first runs checkCasData, which either opens
 * CasPlatformActivity or lets the login go on. A successful login loads and filters the menus,
 * informs the presenter, starts MainPortalActivity and finishes this page.
 */
package hik.business.bbg.appportal.login;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import hik.business.bbg.appportal.entry.PortalConstant;
import hik.business.bbg.appportal.guide.GuideRes;
import hik.business.bbg.appportal.implentry.MenuFilterPointcut;
import hik.business.bbg.appportal.implentry.host.TheHostSetting;
import hik.business.bbg.appportal.login.account.FirstLoginChangePwdActivity;
import hik.business.bbg.appportal.login.cas1907.CasPlatformActivity;
import hik.business.bbg.appportal.login.cas1907.CasRegisterResponse;
import hik.business.bbg.appportal.login.cas1907.CnasApi;
import hik.business.bbg.appportal.login.fingerprint.FingerPresent;
import hik.business.bbg.appportal.main.MainPortalActivity;
import hik.business.bbg.appportal.test.DebugMode;
import hik.business.bbg.appportal.test.RxSchedulers;
import hik.business.bbg.appportal.utils.AppUtil;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.business.bbg.appportal.utils.MenuUtils;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.appportal.widget.BottomConfirmDialog;
import hik.business.bbg.appportal.widget.PHuiToast;
import hik.business.bbg.appportal.widget.TipDialog;
import hik.business.bbg.hipublic.base.BaseActivity;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;
import hik.common.hi.framework.manager.HiMenuManager;
import hik.common.hi.framework.manager.HiModuleManager;
import hik.common.isms.corewrapper.core.Optional;
import hik.common.isms.corewrapper.core.Response;
import hik.common.isms.corewrapper.core.ResultSubscriber;
import hik.common.isms.corewrapper.core.error.HiNetError;
import hik.common.isms.corewrapper.network.NetworkClient;
import hik.common.isms.upmservice.UPMDataSource;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 登录页，包括账号密码登录、手机验证码登录、指纹登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * Visible login state: 0 account form, 1 account form with image verify code, 2 SMS, 3
     * fingerprint, 4 automatic re-login, 5 fingerprint wanted but none enrolled. initLogin reads
     * it, onChangeLoginBtnClick switches on it, and the auto-login error callbacks reset it to 0.
     */
    private int loginChangeMode = 0;
    /**
     * Used as the request code when FirstLoginChangePwdActivity is started, and
     * onChangePwdActivityResult also compares the returned result code against this same value
     * 100.
     */
    public static final int REQ_CODE_MODIFY_PWD = 100;
    private LoginView mLoginView;
    private LoginPresenter mLoginPresenter;
    /**
     * Holds the bottom chooser built in showMultipleDialogFromBottom so that changeModeChose can
     * dismiss it once an option is tapped.
     */
    Dialog mLogoutConfirmDialog = null;
    /**
     * Holds the fingerprint prompt, but showCasPlatformDialog stores its dialog here too, so the
     * cancel and authentication callbacks dismiss whichever dialog was assigned last.
     */
    private Dialog mFingerDialog;
    private Dialog mFingerAlertDialog;
    private TextView brand;
    private TextView product_line1;
    private TextView product_line2;
    private TextView about_copyright;
    /**
     * Stays null when the FingerPresent constructor throws in initData; onDestroy checks for that
     * before releasing it.
     */
    private FingerPresent mFingerPresent;
    /**
     * Either "ACCOUNT" or "SMS". It picks which login call onLoginBtnClick makes and which options
     * the bottom chooser lists. Its start value comes from RECENT_LOGIN_MODE in shared
     * preferences, with "ACCOUNT" as the default.
     */
    private String loginMode = "";
    private Dialog mCasPlatformDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态栏显示暗色字体
        StatusBarHelper.setStatusBarLightMode(LoginActivity.this);
        // The layout must be set before init, because initView and initBrand look up views by id
        // in this content view.
        setContentView(R.layout.bbg_appportal_login_activity);

        init();
    }

    /**
     * Order matters here. initLogin calls mLoginPresenter at once, so initPresenter must run
     * before it. The click listeners set in initView read mLoginPresenter only when clicked, so
     * creating the presenter after them still works.
     */
    private void init() {
        initData();
        initView();
        initPresenter();
        initLogin();
        initBrand();
    }

    @Override
    protected void onDestroy() {
        // Releases the fingerprint helper before the activity is torn down. The null check covers
        // the case where its construction failed.
        if (mFingerPresent != null) {
            mFingerPresent.onDestroy();
        }
        super.onDestroy();
    }

    private void initData() {
        // Copies the stored CAS and proxy settings into static GuideRes.HEApp fields that other
        // code reads. Missing keys fall back to the given defaults, for example scheme "http", an
        // empty address and port, and is_cascade false.
        GuideRes.HEApp.index_code = SharedPreferencesUtil.getValue(this, "CAS_INDEX_CODE", "IndexCodeIsNull");
        GuideRes.HEApp.is_cascade = SharedPreferencesUtil.getValue(this, "IS_CASCADE", false);
        GuideRes.HEApp.proxy_addr = SharedPreferencesUtil.getValue(this,"ADDRESS","");
        GuideRes.HEApp.proxy_port = SharedPreferencesUtil.getValue(this,"PORT","");
        GuideRes.HEApp.proxy_scheme = SharedPreferencesUtil.getValue(this,"PROXY_SCHEME","http");
        // Mirrors the proxy address and port into the PortalConstant login values, so both static
        // places hold the same pair for this session.
        PortalConstant.PortalEvent.LoginModeValue.address = GuideRes.HEApp.proxy_addr;
        PortalConstant.PortalEvent.LoginModeValue.port = GuideRes.HEApp.proxy_port;
        loginMode = SharedPreferencesUtil.getValue(this,"RECENT_LOGIN_MODE","ACCOUNT");
        // Any exception from the fingerprint helper's constructor is caught and leaves
        // mFingerPresent null, so the page still opens without fingerprint support.
        try {
            mFingerPresent = new FingerPresent(this);
        } catch (Exception e) {
            e.printStackTrace();
            mFingerPresent = null;
        }
    }

    private void initView() {
        mLoginView = new LoginView(this);
        // Binds the widget fields first and then fills them from stored preferences. The listeners
        // below depend on those widget fields being non-null.
        mLoginView.findViewById(this);
        mLoginView.setSPDataToView(this);

        // Each listener is a lambda, so the handlers and mLoginPresenter are resolved at click
        // time rather than at binding time.
        mLoginView.login_btn.setOnClickListener(view -> onLoginBtnClick());
        mLoginView.verify_view.setOnClickListener(view -> mLoginPresenter.getImageVerifyCode());
        mLoginView.change_login_btn.setOnClickListener(view -> onChangeLoginBtnClick());
        mLoginView.get_sms_verify_btn.setOnClickListener(view -> onGetSMSVerifyBtnClick());
        mLoginView.finger_login_btn.setOnClickListener( view -> onFingerLoginBtnClick());
        mLoginView.setting_btn.setOnClickListener(view -> onSettingBtnClick());

        // 调试模式下，自动填充账号和密码
        if (DebugMode.debug && DebugMode.auto_fill_form.auto) {
            mLoginView.user_name_et.setText(DebugMode.auto_fill_form.login_user_name);
            mLoginView.password_et.setText(DebugMode.auto_fill_form.login_pwd);
            mLoginView.login_btn.setText("登录(调试模式)");
        }
    }

    /**
     * 初始化底部logo
     */
    private void initBrand() {
        brand = (TextView) this.findViewById(R.id.brand);
        product_line1 = (TextView) this.findViewById(R.id.product_line1);
        product_line2 = (TextView) this.findViewById(R.id.product_line2);
        brand.setText(GuideRes.Brand.brand_text);
        product_line1.setText(GuideRes.Brand.product_line1);
        product_line2.setText(GuideRes.Brand.product_line2);

        if(TheHostSetting.getInstance().getCopyright() != null){
            about_copyright = (TextView) this.findViewById(R.id.about_copyright);
            about_copyright.setVisibility(View.VISIBLE);
            about_copyright.setText(TheHostSetting.getInstance().getCopyright());
            about_copyright.setOnClickListener(view -> {
                if(TheHostSetting.getInstance().getTheHostListener() != null){
                    TheHostSetting.getInstance().getTheHostListener().onCopyrightClick();
                }
            });
        }
    }

    /**
     * 展示初始的登录窗口
     */
    private void initLogin() {
        // The mode is chosen by the presenter from stored data. The checks below are separate ifs,
        // not else-ifs, so a branch that changes loginChangeMode could meet a later check; only
        // mode 5 does that, and it sets 0, which is tested earlier.
        loginChangeMode = mLoginPresenter.getLoginWayBySP();
        LogUtil.d("换个登录的方式: " + loginChangeMode);

        // 展示默认的账号密码登录
        if (loginChangeMode == 0) {
            mLoginView.showAccountLogin();
        }

        // 带验证码的账号密码登录
        if (loginChangeMode == 1) {
            mLoginPresenter.initAccountVerifyLogin();
        }

        // 短信登录
        if (loginChangeMode == 2) {
            mLoginPresenter.initPhoneNoLogin();
        }

        // 指纹登录
        if (loginChangeMode == 3) {
            mLoginView.showRecentLogin(LoginActivity.this);
            mLoginView.showFingerLogin();
            // The prompt is created at once and the sensor starts 800 ms later through a Handler
            // on the calling thread's looper, which is the main looper inside onCreate.
            showFingerDialog("请验证已有的手机指纹");
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAuthenticate();
                }
            },800);
        }

        // 指纹登录设备未录入指纹，登陆失败弹出toast提示
        if (loginChangeMode == 5) {
            mLoginView.showRecentLogin(LoginActivity.this);
            PHuiToast.showStaticToast(LoginActivity.this,"您的设备尚未录入指纹!",Toast.LENGTH_SHORT);
            // Turns off fingerprint login for the stored user by writing false under the user name
            // plus "FINGER_LOGIN"; for user "admin" the key is "adminFINGER_LOGIN". It also
            // empties the stored PASSWORD and AUTO_LOGIN_TICKET.
            SharedPreferencesUtil.putValue(LoginActivity.this, SharedPreferencesUtil.getValue(LoginActivity.this, "USER_NAME", "") + "FINGER_LOGIN", false);
            SharedPreferencesUtil.putValue(LoginActivity.this, "PASSWORD", "");
            SharedPreferencesUtil.putValue(LoginActivity.this, "AUTO_LOGIN_TICKET", "");

            mLoginView.showLoginDone();
            // Because the check for 0 has already run, this reset does not call showAccountLogin.
            // It only makes later change-button clicks follow the account-mode case.
            loginChangeMode = 0;
        }

        // Automatic re-login follows the most recent method. Under the CAS gate, a successful
        // check opens CasPlatformActivity with request code 1, while a failed check carries on
        // with the normal auto login.
        if (loginChangeMode == 4) {
            mLoginView.showRecentLogin(LoginActivity.this);

            //最近一次的登录是账号登录
            if (mLoginPresenter.isRecentLoginByAccount()) {
                String casName = SharedPreferencesUtil.getValue(LoginActivity.this, "CAS_NAME", "");
                if(GuideRes.HEApp.community && casName.isEmpty()) {
                    mLoginView.showLoginProcess();
                    // The progress state shown just before is reset in these callbacks;
                    // doAutoLogin and doSMSAutoLogin show progress again themselves.
                    checkCasData(new CheckCallBack() {
                        @Override
                        public void onSuccess() {
                            mLoginView.showLoginDone();
                            Intent intent = new Intent(LoginActivity.this, CasPlatformActivity.class);
                            startActivityForResult(intent, 1);
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            mLoginView.showLoginDone();
                            doAutoLogin();
                        }
                    });
                }else{
                    doAutoLogin();
                }
            }
            //最近一次的登录是手机登录
            else {
                String casName = SharedPreferencesUtil.getValue(LoginActivity.this, "CAS_NAME", "");
                if(GuideRes.HEApp.community && casName.isEmpty()) {
                    mLoginView.showLoginProcess();
                    checkCasData(new CheckCallBack() {
                        @Override
                        public void onSuccess() {
                            mLoginView.showLoginDone();
                            Intent intent = new Intent(LoginActivity.this, CasPlatformActivity.class);
                            startActivityForResult(intent, 1);
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            mLoginView.showLoginDone();
                            doSMSAutoLogin();
                        }
                    });
                }else{
                    doSMSAutoLogin();
                }
            }
        }
    }

    private void initPresenter() {
        // 1. 初始化presenter，并把view实例传入
        mLoginPresenter = new LoginPresenter(this, mLoginView);
        // 2. 试配置文件中登录模式是否有修改
        mLoginPresenter.initConfigLoginMode();
        //3. 初始化最近一次的登录方式
        loginMode = SharedPreferencesUtil.getValue(this,"RECENT_LOGIN_MODE","ACCOUNT");
    }

    /**
     * 切换登录按钮点击事件
     */
    private void onChangeLoginBtnClick() {
        LogUtil.d("loginMode" + loginChangeMode);
        // Transitions: 0 or 1 goes to SMS mode 2, 2 goes back to account with the mode number the
        // presenter returns, and 3 opens the bottom chooser. Modes 4 and 5 have no case, so a
        // click in those states does nothing.
        switch (loginChangeMode) {
            case 0:
                mLoginPresenter.initPhoneNoLogin();
                loginChangeMode = 2;
                loginMode = "SMS";
                break;
            case 2:
                loginChangeMode = mLoginPresenter.changeToAccount();
                loginMode = "ACCOUNT";
                break;
            case 3:
                // Mode stays 3, so each tap in fingerprint state opens the chooser again instead
                // of cycling modes.
                loginChangeMode = 3;
                showMultipleDialogFromBottom();
                break;
            case 1:
                mLoginPresenter.initPhoneNoLogin();
                loginChangeMode = 2;
                loginMode = "SMS";
                break;
        }
    }

    /**
     * 指纹登录按钮点击事件
     */
    private void onFingerLoginBtnClick() {
        // Unlike the start-up path in initLogin, authentication begins right away here, with no
        // 800 ms delay.
        showFingerDialog("请验证已有的手机指纹");
        startAuthenticate();
    }

    /**
     * 登录页设置按钮点击事件
     */
    private void onSettingBtnClick() {
        Intent intent = new Intent(LoginActivity.this, LoginSettingActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing LoginSettingActivity in the task
        // and drop any activities above it, instead of stacking a second copy.
        intent.putExtra("KEY_FROM", 0X000002);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 展示指纹登录对话框
     *
     * @param msg 对话框message
     */
    public void showFingerDialog(String msg) {
        // The prompt is not cancelable, so back presses and outside taps cannot close it. The
        // cancel button dismisses it, stops the sensor through the helper and keeps mode 3, so the
        // change button then opens the chooser.
        mFingerDialog = TipDialog.getTipDialogWithIcon(LoginActivity.this, "Touch ID",
                msg, "取消", view -> {
                    mFingerDialog.dismiss();
                    loginChangeMode = 3;
                    mFingerPresent.cancelAuthenticate();
                });
        mFingerDialog.setCancelable(false);
    }

    /**
     * 展示指纹登录失败提示
     *
     * @param msg 对话框message
     */
    public void showFingerAlertDialog(String msg) {
         // Shown after an authentication error. Its single button only dismisses the alert and
         // leaves the page in its current mode.
         mFingerAlertDialog = TipDialog.getTipDialog(LoginActivity.this, "指纹验证",
                        msg, "验证登录密码",
                        view -> {
                            mFingerAlertDialog.dismiss();
                        });
    }

    private void startAuthenticate(){
        // Success dismisses the prompt, shows a toast and then runs the same CAS gate and
        // auto-login choice as mode 4 in initLogin, based on the most recent login method. The
        // super calls keep the base callback behaviour.
        mFingerPresent.startAuthenticate(new FingerprintManager.AuthenticationCallback() {
            //认证回调
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                mFingerDialog.dismiss();
                Toast.makeText(LoginActivity.this,"验证成功",Toast.LENGTH_SHORT).show();
                //最近一次的登录是账号登录
                if (mLoginPresenter.isRecentLoginByAccount()) {
                    String casName = SharedPreferencesUtil.getValue(LoginActivity.this, "CAS_NAME", "");
                    if(GuideRes.HEApp.community && casName.isEmpty()) {
                        mLoginView.showLoginProcess();
                        checkCasData(new CheckCallBack() {
                            @Override
                            public void onSuccess() {
                                mLoginView.showLoginDone();
                                Intent intent = new Intent(LoginActivity.this, CasPlatformActivity.class);
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                mLoginView.showLoginDone();
                                doAutoLogin();
                            }
                        });
                    }else{
                        doAutoLogin();
                    }
                }
                //最近一次的登录是手机登录
                else {
                    String casName = SharedPreferencesUtil.getValue(LoginActivity.this, "CAS_NAME", "");
                    if(GuideRes.HEApp.community && casName.isEmpty()) {
                        mLoginView.showLoginProcess();
                        checkCasData(new CheckCallBack() {
                            @Override
                            public void onSuccess() {
                                mLoginView.showLoginDone();
                                Intent intent = new Intent(LoginActivity.this, CasPlatformActivity.class);
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                mLoginView.showLoginDone();
                                doSMSAutoLogin();
                            }
                        });
                    }else{
                        doSMSAutoLogin();
                    }
                }
                super.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                mFingerDialog.dismiss();
                // Code 5 is FingerprintManager's FINGERPRINT_ERROR_CANCELED, so a cancelled scan
                // only closes the prompt. Any other error, such as a lockout, opens the alert with
                // the system error text.
                if(5 != errorCode){
                    showFingerAlertDialog("验证失败 " +errString);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // This callback comes for a finger that was read but not recognised, and the
                // sensor keeps listening, so only a retry hint is shown.
                Toast.makeText(LoginActivity.this,"请再试一次",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }
        });
    }

    /**
     * 展示切换登录方式的对话框
     */
    public void showMultipleDialogFromBottom() {
        //登录页切换登录方式按钮点击事件
        //分三类，点击事件视登录框模式（即最近一次的登录模式）不同而不同
        if (loginMode.equals("ACCOUNT")){
            mLogoutConfirmDialog = BottomConfirmDialog.showMultipleDialogFromBottom(LoginActivity.this, null,
                    "短信登录", "指纹登录", null,
                    view -> changeModeChose(view));
        } else {
            mLogoutConfirmDialog = BottomConfirmDialog.showMultipleDialogFromBottom(LoginActivity.this, "账号登录",
                    null, "指纹登录", null,
                    view -> changeModeChose(view));
        }
    }

    /**
     * 切换登录模式的选择
     *
     * @param view 被点击的选项
     */
    private void changeModeChose(View view) {
        mLogoutConfirmDialog.dismiss();
        // Every choice sets mode 3, so the change button keeps opening this chooser afterwards.
        // Each branch also calls setChangeLoginBtnByFinger to keep the button in its
        // fingerprint-state look.
        loginChangeMode = 3;
        if (view.getId() == R.id.bottom_dialog_message) {
            // The mode number returned by changeToAccount is ignored here, because mode 3 was set
            // just above.
            mLoginPresenter.changeToAccount();
            mLoginView.setChangeLoginBtnByFinger();
            loginMode = "ACCOUNT";
            LogUtil.d("账号登录 " + view.getId());
        } else if (view.getId() == R.id.bottom_dialog_message2){
            mLoginView.showPhoneNoLogin();
            mLoginView.setChangeLoginBtnByFinger();
            LogUtil.d("短信登录 " + view.getId());
            loginMode = "SMS";
        } else if (view.getId() == R.id.bottom_dialog_message3){
            showFingerDialog("请验证已有的手机指纹");
            mLoginView.setChangeLoginBtnByFinger();
            this.startAuthenticate();
            LogUtil.d("指纹登录 " + view.getId());
        }
    }

    /**
     * 登录按钮点击事件
     */
    private void onLoginBtnClick() {
        // With no network the click ends at once and no CAS check or login request is made.
        if (AppUtil.getNetWorkType(this) == AppUtil.NONE_NET) {
            PHuiToast.showStaticToast(this,"网络不可用!",Toast.LENGTH_SHORT);
            return;
        }

        if (loginMode.equals("ACCOUNT")) {
            String casName = SharedPreferencesUtil.getValue(LoginActivity.this, "CAS_NAME", "");
            if(GuideRes.HEApp.community && casName.isEmpty()) {
                // During the CAS check the page shows progress. Both callbacks call showLoginDone
                // first, so the page is restored whether it goes to the CAS screen or on to the
                // login request.
                mLoginView.showLoginProcess();
                checkCasData(new CheckCallBack() {
                    @Override
                    public void onSuccess() {
                        mLoginView.showLoginDone();
                        Intent intent = new Intent(LoginActivity.this, CasPlatformActivity.class);
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        mLoginView.showLoginDone();
                        onAccountLogin();
                    }
                });
            }else{
                onAccountLogin();
            }
        } else {//短信登录按钮点击事件
            String casName = SharedPreferencesUtil.getValue(LoginActivity.this, "CAS_NAME", "");
            if(GuideRes.HEApp.community && casName.isEmpty()) {
                mLoginView.showLoginProcess();
                checkCasData(new CheckCallBack() {
                    @Override
                    public void onSuccess() {
                        mLoginView.showLoginDone();
                        Intent intent = new Intent(LoginActivity.this, CasPlatformActivity.class);
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        mLoginView.showLoginDone();
                        onSMSLogin();
                    }
                });
            }else{
                onSMSLogin();
            }
        }
    }

    /**
     * 账号登录
     */
    private void onAccountLogin() {
        // The presenter reads the form and calls back with one of three outcomes: success with an
        // auto-login ticket and user type, failure, or a required password change.
        mLoginPresenter.loginByAccount(new UPMDataSource.UPMLoginCallback() {
            /**
             * 登录成功回调
             *
             * @param autoTicket 自动登录ticket
             * @param userType   用户类型
             */
            @Override
            public void onSuccess(String autoTicket, int userType) {
                if (DebugMode.log) {
                    LogUtil.d("login success, userType = " + userType);
                }

                // If all menus are needed they are loaded first, so the key list read in the next
                // block comes from the full menu set.
                if (GuideRes.need_all_menus) {
                    // 加载全部菜单
                    HiMenuManager.getInstance().loadMenus();
                }
                // 在已有菜单后追加常驻菜单
                if (!GuideRes.always_menu.list.isEmpty()) {
                    // Builds the final ordered key list as the current menu keys followed by the
                    // always-present keys, then reloads and filters by that list. For example,
                    // current keys [a, b] and always keys [c] give the filter [a, b, c].
                    List<String> orderedMenuKey = MenuUtils.getMenuKey(HiMenuManager.getInstance().getMenuArray());
                    orderedMenuKey.addAll(GuideRes.always_menu.list);
                    HiMenuManager.getInstance().loadMenus();
                    HiMenuManager.getInstance().filterMenusWithOrderedMenuKeys(orderedMenuKey);
                }

                // menuKey获取切面，支持业务方主动获取menuKey，进行自定义过滤显示首页栏目
                MenuFilterPointcut pointcut = HiModuleManager.getInstance().getNewObjectWithInterface(MenuFilterPointcut.class);
                LogUtil.d("pointcut: " + pointcut);
                // With a module that implements the pointcut, login completes only inside its
                // async callback, after its key list has filtered the menus. On its error the user
                // stays on this page with a toast.
                if (pointcut != null) {
                    LogUtil.d("pointcut: " + pointcut);
                    pointcut.getMenuList(LoginActivity.this, new MenuFilterPointcut.CallBack() {
                        @Override
                        public void onSuccess(int code, List<String> menuKeyList) {
                            LogUtil.d("menuKeyList: " + menuKeyList.size());
                            // 过滤出业务方过滤后的首页栏目，加载菜单到HiMenuManager
                            HiMenuManager.getInstance().loadMenus();
                            HiMenuManager.getInstance().filterMenusWithOrderedMenuKeys(menuKeyList);
                            // 业务方回调成功后，主动调用登录成功回调，使登录逻辑走下去
                            mLoginPresenter.onAccountLoginSuccess(autoTicket, userType);
                            startActivity(new Intent(LoginActivity.this, MainPortalActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(int code, String rawMsg) {
                            LogUtil.d("code: " + code + ", rawMsg: " + rawMsg);
                            PHuiToast.showStaticToast(LoginActivity.this,rawMsg,Toast.LENGTH_SHORT);
                            // 恢复登录页面状态
                            mLoginView.showLoginDone();
                        }
                    });
                } else {
                    // Without a pointcut, login completes at once. finish removes the login page
                    // so that back from MainPortalActivity does not return here.
                    mLoginPresenter.onAccountLoginSuccess(autoTicket, userType);
                    startActivity(new Intent(LoginActivity.this, MainPortalActivity.class));
                    finish();
                }
            }

            /**
             * 登录失败回调
             *
             * @param errorCode         错误码
             * @param rawMsg            服务端返回的错误信息
             * @param retryable         重试标识
             * @param retryAfterSeconds 账号锁定时间，单位：秒
             * @param retryAfterEpoch   恢复的 Unix 时间
             */
            @Override
            public void onError(int errorCode, String rawMsg, boolean retryable, int retryAfterSeconds, long retryAfterEpoch) {
                if (DebugMode.log) {
                    LogUtil.d("errorCode " + errorCode + " rawMsg = " + rawMsg);
                }
                // Only the code, message and retry flag go to the presenter; retryAfterSeconds and
                // retryAfterEpoch are not used here.
                mLoginPresenter.onAccountLoginFailed(errorCode, rawMsg, retryable);
            }

            /**
             * 首次登录修改密码
             *
             * @param errorCode 错误码
             * @param rawMsg    服务端返回的错误信息
             * @param modifyId  修改密码标识
             */
            @Override
            public void onModifyPassword(int errorCode, String rawMsg, String modifyId) {
                if (DebugMode.log) {
                    LogUtil.d("errorCode " + errorCode + " rawMsg = " + rawMsg + "modifyId = " + modifyId);
                }
                mLoginPresenter.onAccountLoginModifyPassword(rawMsg);
                // The presenter is told first, and then the password-change screen opens with the
                // server's modifyId; its result returns through onActivityResult.
                startChangePwdActivity(modifyId);
            }
        });
    }

    /**
     * 自动登录,直接登录
     */
    private void doAutoLogin() {
        // The network check comes before showLoginProcess, so with no network the page never
        // enters its progress state.
        if (AppUtil.getNetWorkType(this) == AppUtil.NONE_NET) {
            PHuiToast.showStaticToast(this,"网络不可用!",Toast.LENGTH_SHORT);
            return;
        }
        mLoginView.showLoginProcess();
        mLoginPresenter.autoLogin(new UPMDataSource.UPMLoginCallback() {
            @Override
            public void onSuccess(String autoTicket, int userType) {
                // The menu steps match onAccountLogin's success path; only the presenter call
                // differs, onAutoLoginSuccess without the ticket and user type.
                if (GuideRes.need_all_menus) {
                    // 加载全部菜单
                    HiMenuManager.getInstance().loadMenus();
                }
                // 在已有菜单后追加常驻菜单
                if (!GuideRes.always_menu.list.isEmpty()) {
                    List<String> orderedMenuKey = MenuUtils.getMenuKey(HiMenuManager.getInstance().getMenuArray());
                    orderedMenuKey.addAll(GuideRes.always_menu.list);
                    HiMenuManager.getInstance().loadMenus();
                    HiMenuManager.getInstance().filterMenusWithOrderedMenuKeys(orderedMenuKey);
                }

                // menuKey获取切面，支持业务方主动获取menuKey，进行自定义过滤显示首页栏目
                MenuFilterPointcut pointcut = HiModuleManager.getInstance().getNewObjectWithInterface(MenuFilterPointcut.class);
                LogUtil.d("pointcut: " + pointcut);
                if (pointcut != null) {
                    LogUtil.d("pointcut: " + pointcut);
                    pointcut.getMenuList(LoginActivity.this, new MenuFilterPointcut.CallBack() {
                        @Override
                        public void onSuccess(int code, List<String> menuKeyList) {
                            LogUtil.d("menuKeyList: " + menuKeyList.size());
                            // 过滤出业务方过滤后的首页栏目，加载菜单到HiMenuManager
                            HiMenuManager.getInstance().loadMenus();
                            HiMenuManager.getInstance().filterMenusWithOrderedMenuKeys(menuKeyList);
                            // 业务方回调成功后，主动调用登录成功回调，使登录逻辑走下去
                            mLoginPresenter.onAutoLoginSuccess();
                            startActivity(new Intent(LoginActivity.this, MainPortalActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(int code, String rawMsg) {
                            LogUtil.d("code: " + code + ", rawMsg: " + rawMsg);
                            PHuiToast.showStaticToast(LoginActivity.this,rawMsg,Toast.LENGTH_SHORT);
                            // 恢复登录页面状态
                            mLoginView.showLoginDone();
                        }
                    });
                } else {
                    mLoginPresenter.onAutoLoginSuccess();
                    startActivity(new Intent(LoginActivity.this, MainPortalActivity.class));
                    finish();
                }

            }

            @Override
            public void onError(int errorCode, String rawMsg, boolean retryable, int retryAfterSeconds, long retryAfterEpoch) {
                // Resetting to 0 makes the change button act as in account mode after a failed
                // re-login, whatever mode the page was in before.
                loginChangeMode = 0;
                mLoginPresenter.onAutoLoginFailed(errorCode, rawMsg, retryable);
            }

            @Override
            public void onModifyPassword(int errorCode, String rawMsg, String modifyId) {
                mLoginPresenter.onAccountLoginModifyPassword(rawMsg);
                startChangePwdActivity(modifyId);
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void onGetSMSVerifyBtnClick() {
        if (AppUtil.getNetWorkType(this) == AppUtil.NONE_NET) {
            PHuiToast.showStaticToast(this,"网络不可用!",Toast.LENGTH_SHORT);
            return;
        }
        String casName = SharedPreferencesUtil.getValue(LoginActivity.this, "CAS_NAME", "");
        if(GuideRes.HEApp.community && casName.isEmpty()) {
            // The SMS button stays disabled while the CAS check runs, and both callbacks enable it
            // again. On check failure the code is requested as normal.
            mLoginView.setGetSmsBtnEnable(false);
            checkCasData(new CheckCallBack() {
                @Override
                public void onSuccess() {
                    mLoginView.setGetSmsBtnEnable(true);
                    Intent intent = new Intent(LoginActivity.this, CasPlatformActivity.class);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    mLoginView.setGetSmsBtnEnable(true);
                    mLoginPresenter.getSMSCode();
                }
            });
        }else{
            mLoginPresenter.getSMSCode();
        }
    }

    /**
     * 确认短信验证码
     */
    private void onSMSLogin() {
        // Unlike the account and auto-login paths, SMS login success does no menu loading or
        // pointcut filtering before opening the main page.
        mLoginPresenter.loginBySMS(new UPMDataSource.UPMLoginCallback() {
            @Override
            public void onSuccess(String autoTicket, int userType) {
                LogUtil.d("sms login success");
                mLoginPresenter.onSMSLoginSuccess(autoTicket);
                startActivity(new Intent(LoginActivity.this, MainPortalActivity.class));
                finish();
            }

            @Override
            public void onError(int errorCode, String rawMsg, boolean retryable, int retryAfterSeconds, long retryAfterEpoch) {
                mLoginPresenter.onSMSLoginFailed(errorCode, rawMsg);
            }

            @Override
            public void onModifyPassword(int errorCode, String rawMsg, String modifyId) {

            }
        });
    }

    /**
     * 短信验证码自动登录
     */
    private void doSMSAutoLogin() {
        // Same flow as doAutoLogin, but it re-logs in through the presenter's SMS auto-login, and
        // the same menu steps run on success.
        if (AppUtil.getNetWorkType(this) == AppUtil.NONE_NET) {
            PHuiToast.showStaticToast(this,"网络不可用!",Toast.LENGTH_SHORT);
            return;
        }
        mLoginView.showLoginProcess();
        mLoginPresenter.autoSMSLogin(new UPMDataSource.UPMLoginCallback() {
            @Override
            public void onSuccess(String autoTicket, int userType) {
                if (GuideRes.need_all_menus) {
                    // 加载全部菜单
                    HiMenuManager.getInstance().loadMenus();
                }
                // 在已有菜单后追加常驻菜单
                if (!GuideRes.always_menu.list.isEmpty()) {
                    List<String> orderedMenuKey = MenuUtils.getMenuKey(HiMenuManager.getInstance().getMenuArray());
                    orderedMenuKey.addAll(GuideRes.always_menu.list);
                    HiMenuManager.getInstance().loadMenus();
                    HiMenuManager.getInstance().filterMenusWithOrderedMenuKeys(orderedMenuKey);
                }

                // menuKey获取切面，支持业务方主动获取menuKey，进行自定义过滤显示首页栏目
                MenuFilterPointcut pointcut = HiModuleManager.getInstance().getNewObjectWithInterface(MenuFilterPointcut.class);
                LogUtil.d("pointcut: " + pointcut);
                if (pointcut != null) {
                    LogUtil.d("pointcut: " + pointcut);
                    pointcut.getMenuList(LoginActivity.this, new MenuFilterPointcut.CallBack() {
                        @Override
                        public void onSuccess(int code, List<String> menuKeyList) {
                            LogUtil.d("menuKeyList: " + menuKeyList.size());
                            // 过滤出业务方过滤后的首页栏目，加载菜单到HiMenuManager
                            HiMenuManager.getInstance().loadMenus();
                            HiMenuManager.getInstance().filterMenusWithOrderedMenuKeys(menuKeyList);
                            // 业务方回调成功后，主动调用登录成功回调，使登录逻辑走下去
                            mLoginPresenter.onAutoLoginSuccess();
                            startActivity(new Intent(LoginActivity.this, MainPortalActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(int code, String rawMsg) {
                            LogUtil.d("code: " + code + ", rawMsg: " + rawMsg);
                            PHuiToast.showStaticToast(LoginActivity.this,rawMsg,Toast.LENGTH_SHORT);
                            // 恢复登录页面状态
                            mLoginView.showLoginDone();
                        }
                    });
                } else {
                    mLoginPresenter.onAutoLoginSuccess();
                    startActivity(new Intent(LoginActivity.this, MainPortalActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String rawMsg, boolean retryable, int retryAfterSeconds, long retryAfterEpoch) {
                loginChangeMode = 0;
                mLoginPresenter.onAutoLoginFailed(errorCode, rawMsg, retryable);
            }

            @Override
            public void onModifyPassword(int errorCode, String rawMsg, String modifyId) {
                mLoginPresenter.onAccountLoginModifyPassword(rawMsg);
                startChangePwdActivity(modifyId);
            }
        });
    }

    /**
     * 首次登录，需要展示修改密码
     */
    private void startChangePwdActivity(String modifyId) {
        // The old password and user name are taken from the input fields as they stand now, not
        // from preferences, and passed on with modify_id.
        String userName = mLoginView.user_name_et.getText().toString();
        String password = mLoginView.password_et.getText().toString();
        Intent intent = new Intent(LoginActivity.this, FirstLoginChangePwdActivity.class);
        intent.putExtra("modify_id", modifyId);
        intent.putExtra("old_password", password);
        intent.putExtra("user_name", userName);
        startActivityForResult(intent, REQ_CODE_MODIFY_PWD);
    }

    /**
     * 判断是否需要清空输入框内容
     *
     * @param resultCode 回调的结果
     * @param data       回调的intent
     */
    private void onChangePwdActivityResult(int resultCode, Intent data) {
        // Only a result code equal to 100 clears both the stored and the typed password; any other
        // result leaves them as they are.
        if (resultCode == REQ_CODE_MODIFY_PWD) {
            SharedPreferencesUtil.putValue(LoginActivity.this, "PASSWORD", "");
            mLoginView.password_et.setText("");
        }
    }

    /**
     * 从cas检索平台平台获取平台注册信息
     */
    private void checkCasData(CheckCallBack back) {
        // Outcome rules: code "0" with at least one platform opens the activation dialog, whose
        // button reports onSuccess. Code "0" with no platforms reports onSuccess, as does any
        // other non-null code. A null code reports onError. Callers treat onSuccess as "open
        // CasPlatformActivity" and onError as "continue the normal login".
        Maybe.create(emitter -> {
            // The service URL is built from the login settings each time, so a changed server
            // address is picked up on the next check.
            String servUrlStr = LoginSettingActivity.getURL(LoginActivity.this);
            CnasApi client = NetworkClient.getInstance().getApiService(CnasApi.class, servUrlStr);
            Observable<Optional<Response<CasRegisterResponse>>> optionalObservable;
            optionalObservable = client.subPlatforms();
            optionalObservable
                    .compose(RxSchedulers.compose())
                    .subscribe(new ResultSubscriber<Optional<Response<CasRegisterResponse>>>() {

                        @Override
                        public void onSuccess(Optional<Response<CasRegisterResponse>> optional) {
                            Response<CasRegisterResponse> responseObject = optional.get();
                            if (null != responseObject.getCode() && "0".equals(responseObject.getCode())) {
                                CasRegisterResponse registerResponse = responseObject.getData();
                                if (registerResponse.getPlatforms().size() > 0) {
                                    showCasPlatformDialog("应用通道未被激活，是否前往设置页激活", back);
                                } else {
                                    back.onSuccess();
                                }
                            } else {
                                if (responseObject.getCode() == null) {
                                    back.onError(LoginErrorCode.UPM_ERROR_NET_EXCEPTION, "设备未注册，请重新扫码注册");
                                } else {
                                    back.onSuccess();
                                }
                            }
                        }

                        @Override
                        public void onError(HiNetError error) {
                            switch (error.getType()) {
                                case HiNetError.ERROR_TYPE_API:
                                    // An API-type error is treated like registered platforms and
                                    // opens the activation dialog. IO and all other errors report
                                    // a network error, so the caller goes on with login.
                                    showCasPlatformDialog("应用通道未被激活，是否前往设置页激活", back);
                                    break;
                                case HiNetError.ERROR_TYPE_IO:
                                    back.onError(LoginErrorCode.UPM_ERROR_NET_EXCEPTION, "网络异常，请稍候重试");
                                    break;
                                default:
                                    back.onError(LoginErrorCode.UPM_ERROR_NET_EXCEPTION, "网络异常，请稍候重试");
                                    break;
                            }
                        }
                    });
        }).subscribeOn(Schedulers.io())
                .flatMap((Function<Object, MaybeSource<?>>) o -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }).isDisposed();
    }

    /**
     * 展示cas平台提示对话框
     */
    public void showCasPlatformDialog(String msg, CheckCallBack back) {
        // This dialog is also stored in mFingerDialog. It is not cancelable, so its "去设置" button,
        // which reports onSuccess and so opens CasPlatformActivity, is the only way to close it.
        mFingerDialog = TipDialog.getTipDialog(this, "登录失败",
                msg, "去设置",
                view -> {
                    back.onSuccess();
                    mFingerDialog.dismiss();
                });
        mFingerDialog.setCancelable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_CODE_MODIFY_PWD is handled. Results for request code 1, used when
        // CasPlatformActivity is opened, need no handling in this method.
        switch (requestCode) {
            case REQ_CODE_MODIFY_PWD:
                onChangePwdActivityResult(resultCode, data);
                break;
        }
    }

    /**
     * Result of checkCasData. Every caller opens CasPlatformActivity on onSuccess and continues
     * its own login or SMS-code step on onError, so an error here never blocks login.
     */
    public interface CheckCallBack {
        void onSuccess();

        void onError(int errorCode, String msg);
    }
}
