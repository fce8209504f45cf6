/*
 * Splash advertisement screen that may show an ad page in a WebView, counts down on a skip button
 * and then logs the stored user in again. The ad data comes as a JSON intent extra, and the first
 * ad link is loaded if it is not empty. Both the one-second handler countdown and the skip button
 * call getUserLoginData, which the isRequest flag lets through only once until an error resets it.
 * A successful login result is saved to the session store, the user store, the database and
 * preferences, a push alias is set, and MainsActivity is started while this screen finishes.
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.AdvertisementData;
import com.bradedex.housekeeper.db.DBUserUtils;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.manoeuvre.util.SPUtils;
import com.bradedex.housekeeper.presenter.AdvertisementPresenter;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.TencentConfig;
import com.bradedex.housekeeper.view.AdvertisementView;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 启动页广告
 */
public class AdvertisementActivity extends BaseActivity<AdvertisementView, AdvertisementPresenter> implements AdvertisementView {
    @BindView(R.id.wb_webview)
    WebView webView;

    @BindView(R.id.id_jump)
    TextView jump;

    @BindView(R.id.id_image)
    ImageView imageBg;

    @BindView(R.id.id_mute)
    ImageView mute;

    /**
     * Parsed ad list from the "values" extra; it stays null when the extra is the literal text
     * "null".
     */
    private AdvertisementData data;
    /**
     * Seconds shown on the skip button; it starts at 5 and is lowered once per tick.
     */
    private int timeNum = 5;
    /**
     * Each 1001 message is one tick. When a tick finds timeNum already at 1, login starts and no
     * further tick is queued; otherwise the count drops and setTextView queues the next tick.
     * Trace: the button shows 5s at start, then 4s, 3s, 2s and 1s one second apart, and the sixth
     * tick, about five seconds in, logs in.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (timeNum == 1) {
                    getUserLoginData();
                } else {
                    timeNum--;
                    setTextView();
                }
            }
            // Returning false lets the Handler go on to its own handleMessage as well.
            return false;
        }
    });

    @Override
    public AdvertisementPresenter initPresenter() {
        return new AdvertisementPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        // The decor view gets stable, fullscreen, hide-navigation and sticky immersive flags when
        // the layout id is requested, so the ad covers both the status bar and the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); //隐藏虚拟按键(导航栏)
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            String values = getIntent().getStringExtra("values");
            // The literal string "null" means there is no ad; any other value is handed to Gson as
            // AdvertisementData JSON.
            if(TextUtils.equals("null",values)){
                initData(false);
            }else {
                data = new Gson().fromJson(values, AdvertisementData.class);
                // An ad is shown only if the parsed list has at least one entry; an empty or null
                // list falls back to the no-ad layout.
                if (data.getData() != null && data.getData().size() > 0) {
                    initData(true);
                } else {
                    initData(false);
                }
            }
        } else {
            initData(false);
        }

        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUserLoginData();
            }
        });

        // Shows the starting count and queues the first tick one second later.
        setTextView();
    }

    /**
     * With an ad, the WebView replaces the background image and loads the first entry's link
     * unless that link equals the empty string. Without an ad, only the mute icon is hidden, and
     * the background image stays in place.
     */
    private void initData(boolean isData) {
        if (isData) {
            webView.setVisibility(View.VISIBLE);
            imageBg.setVisibility(View.GONE);
            if (!TextUtils.equals("", data.getData().get(0).getAdlink()))
                initWebView(data.getData().get(0).getAdlink());
        } else {
            mute.setVisibility(View.GONE);
        }

    }

    /**
     * Pages come from the cache when one is stored and from the network otherwise; wide viewport
     * plus overview mode fit the page width to the screen.
     */
    private void initWebView(String loadUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 是否显示缩放按钮
        settings.setDisplayZoomControls(true);
        // 设置默认字体大小，默认为16
        settings.setDefaultFontSize(40);
        // 设置默认的文本编码名称,以便在解码html页面时使用（支持中文）
        settings.setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set after loadUrl, so it handles redirects and onPageFinished for this
        // load and for later ones.
        webView.loadUrl(loadUrl);
        webView.setWebViewClient(new MyWebViewClient());
    }

    //解决图片大小不适应屏幕问题
    private void imgReset() {
        // Runs a script on the loaded page that caps every img at 100% width with automatic
        // height, so large images fit the screen; it does nothing once webView has been cleared.
        if (webView != null)
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];    " +
                    "img.style.maxWidth = '100%';img.style.height='auto';" +
                    "}" +
                    "})()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL in this same WebView keeps link navigation
            // inside the ad view instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Re-applied after every page load, because each new page brings its own images.
            imgReset();
        }
    }

    /**
     * Each call queues exactly one next tick, and the handler calls it again, which keeps the
     * countdown running. Once onDestroy has nulled the handler, no tick is queued.
     */
    private void setTextView() {
        String ss = "跳过" + timeNum + "s";
        jump.setText(ss);
        if (handler != null)
            handler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * True while a login request is outstanding; only onLoginError sets it back to false.
     */
    private boolean isRequest;

    /**
     * Reads the stored user name and password and sends them with a device description. The
     * TreeMap keeps the parameters sorted by key. phoneType has the form
     * "phone:设备:<Build.BRAND>,系统版本:<Android release>,app版本:<versionName>".
     */
    public void getUserLoginData() {
        if (isRequest) return;
        isRequest = true;
        SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(this);
        SortedMap<String, String> param = new TreeMap<>();
        param.put("userName", sessionInfo.getUserName());
        param.put("passWord", sessionInfo.getPassword());
        StringBuilder sb = new StringBuilder();
        sb.append("phone");
        sb.append(":设备:");
        sb.append(Build.BRAND);
        sb.append(",系统版本:");
        sb.append(Build.VERSION.RELEASE);
        sb.append(",app版本:");
        sb.append(getVersionName(this));
        param.put("phoneType", sb.toString());
        presenter.getUserLoginData(param);
    }

    /**
     * Returns this package's versionName, or the empty string if the package lookup throws
     * NameNotFoundException.
     */
    public String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks and nulling the handler stops the countdown from starting a login
        // after the screen is gone.
        if (handler != null) {
            handler.removeMessages(1001);
            handler = null;
        }
    }

    @Override
    public void onLoginInfo(LoginInfo loginInfo) {
        // Only a result with a non-empty name is handled.
        if (loginInfo.getName().length() > 0) {
            LogUtils.i("code:" + AppUtils.getAppVersionCode());
            TencentConfig.initUpDate(loginInfo.getAppVersion());
            Log.e("userId", loginInfo.getUserId() + "");
            SessionInfo sessionInfo = CommonlyUtils.getSessionInfo(AdvertisementActivity.this);
            saveLoginInfo(loginInfo, sessionInfo.getUserName(), sessionInfo.getPassword());
            // Starts the presenter's follow-up call with a fixed key string after the session has
            // been saved.
            presenter.getUserLoginDataOnNext("APP_KEY_PLACEHOLDER");

            // 最多取前25个组织编码，以逗号分隔保存
            if (loginInfo != null && loginInfo.getOrganization() != null) {
                StringBuffer stringBuffer = new StringBuffer();
                // Joins at most the first 25 organization codes with commas and no trailing comma.
                // For three organizations A, B, C the loop writes "A,", "B," and then "C", giving
                // "A,B,C". For 30 organizations only indices 0 to 24 are used, and only index 24
                // gets no comma.
                for (int i = 0; i < (loginInfo.getOrganization().size() > 25 ? 25 : loginInfo.getOrganization().size()); i++) {
                    if (i < Math.min(loginInfo.getOrganization().size(), 25) - 1) {
                        stringBuffer.append(loginInfo.getOrganization().get(i).getOrgCode());
                        stringBuffer.append(",");
                    } else {
                        stringBuffer.append(loginInfo.getOrganization().get(i).getOrgCode());
                    }
                }
                MyLog.i(stringBuffer.toString());
                SPUtils.putString("managerUserInfoProject", stringBuffer.toString());
            }

            DBUserUtils.saveLoginInfo(this, loginInfo, sessionInfo.getPassword(), sessionInfo.getUserName());
            //缓存账号信息
            Gson gson = new Gson();
            String json = gson.toJson(loginInfo, LoginInfo.class);
            // The whole LoginInfo is also cached as JSON under the "workBench" preference key.
            PreferencesUtils.putString(this, "workBench", json);

            Intent intent = new Intent(this, MainsActivity.class);
            intent.putExtra("info", loginInfo);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onLoginError(String s) {
        // Clears the guard so a later skip tap can retry; the countdown has already stopped by
        // this point.
        isRequest = false;
    }

    /**
     * Only logs the push alias result: 0 means success, 6002 means a timeout, and any other code
     * is logged as a failure. No retry is scheduled here.
     */
    TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            Log.i("Startup", "code" + code + "mess>>" + s);
            switch (code) {
                case 0:
                    Log.e("Startup", "Set tag and alias success极光推送别名设置成功");
                    break;
                case 6002:
                    Log.e("Startup", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    Log.e("Startup", "极光推送设置失败，Failed with errorCode = " + code);
                    break;
            }
        }
    };

    public void saveLoginInfo(LoginInfo loginInfo, String userName, String userPassword) {
        // The push alias is set to the user id, so pushes can be addressed to this user.
        JPushInterface.setAlias(this, loginInfo.getUserId() + "", tagAliasCallback);
        Intent intent = new Intent(this, MainsActivity.class);
        intent.putExtra("info", loginInfo);
        startActivity(intent);
        finish();
        UserInfo userInfo = new UserInfo();
        userInfo.setPassWord(userPassword);
        userInfo.setUserName(userName);
        userInfo.setSex(loginInfo.getSex());
        userInfo.setUserId(loginInfo.getUserId() + "");
        userInfo.setProjectIds(loginInfo.getProjectIds());
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setUserId(String.valueOf(loginInfo.getUserId()));
        sessionInfo.setSessionId(loginInfo.getSessionId());
        sessionInfo.setUserName(userName);
        sessionInfo.setPassword(userPassword);
        sessionInfo.setRoleType(loginInfo.getRoleType());
        userInfo.setRoleType(loginInfo.getRoleType());
        userInfo.setPower(loginInfo.getPower());
        userInfo.setType(loginInfo.getType());
        userInfo.setName(loginInfo.getName());
        // Organization fields are filled from the first organization only, and only if the list is
        // non-empty.
        if (loginInfo.getOrganization() != null && loginInfo.getOrganization().size() > 0) {
            userInfo.setOrganization(loginInfo.getOrganization().get(0).getOrgName());
            userInfo.setOrgCodel(loginInfo.getOrganization().get(0).getOrgCode());
            userInfo.setOrgName(loginInfo.getOrganization().get(0).getOrgName());
            sessionInfo.setOrgCodel(loginInfo.getOrganization().get(0).getOrgCode());
            sessionInfo.setOrgName(loginInfo.getOrganization().get(0).getOrgName());
        }

        if (loginInfo.getRoles() != null && loginInfo.getRoles().size() > 0) {
            userInfo.setRoles(loginInfo.getRoles().get(0).getRoleName());
        }

        // organization2 is read without a null check, so the login result must contain it.
        userInfo.setLeftOrgId(loginInfo.getOrganization2().getOrgCode());
        userInfo.setLeftOrgName(loginInfo.getOrganization2().getOrgName());
        userInfo.setEasyId(loginInfo.getOrganization2().getEasyId());
        userInfo.setProjectFlag(loginInfo.getOrganization2().getProjectFlag());

        userInfo.setMobile(loginInfo.getMobile());
        userInfo.setFenCompany(loginInfo.getFenCompany());
        userInfo.setDeptName(loginInfo.getDeptName());
        userInfo.setPosition(loginInfo.getPosition());
        userInfo.setSex(loginInfo.getSex());

        userInfo.setCommpany(loginInfo.getCommpany());

        // The session and the user record are written after both objects have been fully filled.
        CommonlyUtils.saveSession(this, sessionInfo);
        CommonlyUtils.saveUserInfo(this, userInfo);
    }
}
