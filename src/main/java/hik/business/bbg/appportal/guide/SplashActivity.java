/*
 * Startup screen that shows the app version and a loading image, records whether the device
 * supports fingerprints, and after a one-second delay checks for a newer release. The check runs
 * on a background thread. Its result comes back on the UI thread, where it may show a forced or
 * skippable update dialog. Every path that does not start an upgrade reaches checkVersionFinished,
 * then an optional first-start push prompt, then checkAllFinish. That last step opens either the
 * guide or the login screen and closes this activity.
 */
package hik.business.bbg.appportal.guide;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import hik.business.bbg.appportal.config.MyConfig;
import hik.business.bbg.appportal.login.LoginSettingActivity;
import hik.business.bbg.appportal.login.fingerprint.FingerPresent;
import hik.business.bbg.appportal.test.DebugMode;
import hik.business.bbg.appportal.utils.AppUtil;
import hik.business.bbg.appportal.utils.AssetUtils;
import hik.business.bbg.appportal.utils.HttpUtils;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.appportal.widget.OkCancelDialog;
import hik.business.bbg.appportal.widget.TipDialog;
import hik.business.bbg.hipublic.base.BaseActivity;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;
import hik.bussiness.bbg.tlnphone.push.entry.IThphonePushProvide;
import hik.common.hi.core.function.utils.NetStatusUtil;
import hik.common.hi.core.function.version.HiVersion;
import hik.common.hi.core.function.version.distribution.DistributionXmlAppInfo;
import hik.common.hi.core.function.version.distribution.HiMobileDistributionPlatformDelegate;
import hik.common.hi.framework.manager.HiModuleManager;

public class SplashActivity extends BaseActivity {

    ImageView imageView;
    private TextView splash_version;
    private String build_txt;
    /**
     * Dialogs are kept in fields so their own click listeners can dismiss them after creation.
     */
    private Dialog mMsgNotifyDialog;
    private Dialog mCompulsoryUploadDialog;
    private Dialog mCanIgnoreUploadDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translucent(this);
        setContentView(R.layout.bbg_appportal_splash_activity);
        LogUtil.d("app portal version is 0.0.20");
        // Resets VERIFY_RECOVER_TIME to 0 on every create, even when the activity then closes at
        // once below.
        SharedPreferencesUtil.putValue(this, "VERIFY_RECOVER_TIME", 0L);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash finishes
        // immediately and skips the version check and navigation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        LogUtil.d("checkSelfPermission " + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        initView();
        // Fingerprint capability is recorded before the delayed version check, so MyConfig.DEVICE
        // is filled in before any later screen is opened.
        initFinger();
        //延时加载
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkVersion();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        initVersion();
        imageView = (ImageView) findViewById(R.id.loading_img);
        imageView.setImageResource(GuideRes.splash_loading_img_res);
    }

    private void checkVersion() {
        LogUtil.d("当前版本号: " + AppUtil.getAppVersion(this));
        LogUtil.d("调试参数: " + DebugMode.debug + " " + DebugMode.jumpCheckVersion);
        // The debug flag and a missing network connection both skip the remote lookup and go
        // straight to checkVersionFinished.
        if (DebugMode.jumpCheckVersion) {
            LogUtil.w("DebugMode 跳过版本检测");
            checkVersionFinished();
            return;
        }
        if (-1 == NetStatusUtil.getConnectionType()) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            checkVersionFinished();
            LogUtil.d("检查版本信息(1/3) info: 网络不可用");
            return;
        }
        // The delegate and the check flag are set on the HiVersion singleton before the thread
        // queries it.
        HiVersion.getInstance().setVersionDelegate(new HiMobileDistributionPlatformDelegate());
        HiVersion.getInstance().setIsCheck(true);
        // The lookup runs off the UI thread. Its results are captured as final locals and handed
        // back through runOnUiThread, because the dialogs must be built on the UI thread.
        new Thread() {
            @Override
            public void run() {
                final String version = HiVersion.getInstance().getLatestVersion();
                final DistributionXmlAppInfo info = HiVersion.getInstance().getLatestVersionInfo();
                LogUtil.d("检查版本信息(2/3) info: " + info);
                LogUtil.d("检查版本信息(3/3) getLatestVersion: " + version);
                runOnUiThread(() -> {
                    if (info != null) {
                        int minVersion = HttpUtils.getIntegerValue(info.minVersionCode);
                        int storeVersion = info.versionCode;
                        int ignoreVersion = SharedPreferencesUtil.getValue(SplashActivity.this, "IGNORE_VERSION", 0);
                        LogUtil.d("minVersion=" + minVersion + ", storeVersion=" + storeVersion + ", ignoreVersion=" + ignoreVersion);
                        Context context = HiModuleManager.getInstance().getApplicationContext();
                        // The minimum and store version codes go to application-wide preferences,
                        // so other screens can read them without repeating the lookup.
                        SharedPreferencesUtil.putValue(context, "MIN_VERSION", minVersion);
                        SharedPreferencesUtil.putValue(context, "STORE_VERSION", storeVersion);

                        if (AppUtil.isNeedUpdate(SplashActivity.this, storeVersion)) {
                            if (AppUtil.isNeedCompulsoryUpdate(SplashActivity.this, minVersion)) {
                                showCompulsoryUploadDialog("发现新版本V" + info.versionName, info.updateInfo);
                            } else {
                                // IGNORE_VERSION is written only by the skippable dialog. If the
                                // user ignored version 25, the next launch passes (25, 25) to
                                // isIgnoreUpdate and the dialog can be bypassed.
                                if (AppUtil.isIgnoreUpdate(storeVersion, ignoreVersion)) {
                                    LogUtil.d("忽略版本：" + ignoreVersion);
                                    checkVersionFinished();
                                } else {
                                    showCanIgnoreUploadDialog("发现新版本V" + info.versionName, info.updateInfo, storeVersion);
                                }
                            }
                        } else {
                            checkVersionFinished();
                            LogUtil.d("已是最新版本");
                        }
                    } else {
                        LogUtil.d("无法获取版本信息");
                        checkVersionFinished();
                    }
                });

            }
        }.start();
    }


    /**
     * Single join point after the version step, reached by every outcome that does not start an
     * upgrade.
     */
    private void checkVersionFinished() {
        checkNotifySwitch();
    }

    /**
     * The push prompt appears only on first start. A missing push service or any exception from it
     * falls through to navigation, so startup never stops here.
     */
    private void checkNotifySwitch() {
        GuidePresenter mGuidePresenter = new GuidePresenter(this);
        if (mGuidePresenter.isFirstStart()) {
            try {
                IThphonePushProvide service = HiModuleManager.getInstance().getNewObjectWithInterface(IThphonePushProvide.class);
                if (service == null) {
                    checkAllFinish();
                    return;
                }
                if (!service.getPushStatus()) {
                    showMsgNotifyDialog(service);
                } else {
                    checkAllFinish();
                }
            } catch (Exception e) {
                checkAllFinish();
            }
        } else {
            checkAllFinish();
        }
    }

    /**
     * Both buttons dismiss the dialog, call openPush with opposite flags and continue to
     * navigation. The null check guards against a click arriving before the field is assigned.
     */
    void showMsgNotifyDialog(final IThphonePushProvide service) {
        mMsgNotifyDialog = OkCancelDialog.createDialog(this, "您还没有打开推送", "您无法及时获取消息和通知", "暂不打开", "立即开启", new OkCancelDialog.OkCancelDialogClickListener() {
            @Override
            public void onOkClick() {
                if (mMsgNotifyDialog != null) {
                    mMsgNotifyDialog.dismiss();
                    service.openPush(false);
                    checkAllFinish();
                }
            }

            @Override
            public void onCancelClick() {
                if (mMsgNotifyDialog != null) {
                    mMsgNotifyDialog.dismiss();
                    service.openPush(true);
                    checkAllFinish();
                }
            }
        });
        mMsgNotifyDialog.show();
    }

    /**
     * Posting to the UI thread lets callers on any thread trigger navigation, since it starts
     * activities.
     */
    private void checkAllFinish() {
        runOnUiThread(() -> skipToView());
    }

    /**
     * The FingerPresent probe is released right after its two answers are stored in the shared
     * MyConfig.DEVICE flags. Any exception during the probe marks the device as unsupported.
     */
    private void initFinger() {
        try {
            FingerPresent fingerPresent = new FingerPresent(this);
            MyConfig.DEVICE.isSupportFinger = fingerPresent.isSupportFingerprint();
            MyConfig.DEVICE.hasEnrolledFingerprints = fingerPresent.hasEnrolledFingerprints();
            LogUtil.d("MyConfig.DEVICE.isSupportFinger " + MyConfig.DEVICE.isSupportFinger);
            LogUtil.d("MyConfig.DEVICE.hasEnrolledFingerprints " + MyConfig.DEVICE.hasEnrolledFingerprints);
            fingerPresent.onDestroy();
        } catch (Exception e) {
            MyConfig.DEVICE.setNotSupport();
        }
    }

    public void showCompulsoryUploadDialog(String version, String content) {
        mCompulsoryUploadDialog = TipDialog.getTipDialog(this, version, content, "立即更新", v -> {
            mCompulsoryUploadDialog.dismiss();
            HiVersion.getInstance().upgrade(SplashActivity.this);
        });
        // Not cancellable, so back or an outside tap cannot dismiss it. Only the update button
        // closes it, and that starts the upgrade.
        mCompulsoryUploadDialog.setCancelable(false);
    }

    public void showCanIgnoreUploadDialog(String version, String content, int appVersion) {
        // One listener handles all three buttons, and the button id selects the action. Every
        // button dismisses the dialog first.
        mCanIgnoreUploadDialog = TipDialog.getTipDialog(this, version, content, "立即更新", "以后通知我", "忽略此版本", v -> {
            mCanIgnoreUploadDialog.dismiss();
            if (v.getId() == R.id.tip_btn1) {
                HiVersion.getInstance().upgrade(SplashActivity.this);
                // After starting the upgrade, the splash finishes without going on to the guide or
                // login screen.
                finish();
            }
            if (v.getId() == R.id.tip_btn2) {
                checkVersionFinished();
            }
            if (v.getId() == R.id.tip_ok) {
                checkVersionFinished();
                // Records the offered store version, for example 25, so the next launch can skip
                // this prompt for that version.
                SharedPreferencesUtil.putValue(SplashActivity.this, "IGNORE_VERSION", appVersion);
            }
        });
        mCanIgnoreUploadDialog.setCancelable(false);
    }

    private void skipToView() {
        GuidePresenter mGuidePresenter = new GuidePresenter(this);
        // The guide is shown on first start and login otherwise. The splash then finishes so it
        // does not stay in the back stack.
        if (mGuidePresenter.getIsFirstStart()) {
            goToGuideView();
        } else {
            goToLoginView();
        }
        finish();
    }

    void setWindow() {
        Window localWindow = getWindow();
        // Window flags are applied only on KitKat and above, with further flag changes and a
        // status-bar colour of 0 on Lollipop and above. onCreate uses StatusBarHelper.translucent
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            localWindow.setFlags(67108864, 67108864);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localWindow.clearFlags(201326592);
            localWindow.getDecorView().setSystemUiVisibility(1280);
            localWindow.addFlags(Integer.MIN_VALUE);
            localWindow.setStatusBarColor(0);
        }

    }

    private void initVersion(){
        // The version label is the name from AssetUtils prefixed with "V", for example "V1.2.0".
        build_txt = "V"+AssetUtils.getAppVersionName(this);
        splash_version = (TextView) findViewById(R.id.splash_version);
        splash_version.setText(build_txt);
    }

    public void goToLoginView() {
        Intent intent = new Intent(this, LoginSettingActivity.class);
        // KEY_FROM is set to 1 for the login screen. FLAG_ACTIVITY_CLEAR_TOP removes any
        // activities above an existing login instance in the task.
        intent.putExtra("KEY_FROM", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void goToGuideView() {
        // Plain launch with no extras or flags. Deciding between guide and login is left to
        // skipToView.
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
    }
}
