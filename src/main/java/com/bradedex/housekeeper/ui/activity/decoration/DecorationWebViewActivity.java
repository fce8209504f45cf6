/*
 * Hosts a WebView that loads pages under Constant.decorationWeb and acts as their native side.
 * Prompt calls from a page are parsed as DecorationBean requests, which can start Bluetooth point
 * screens, save a record locally or open the upload screen, and are then handed to JsBridge.
 * EventBus events (PointEvent, PointListEvent and plain String page addresses) arrive on the main
 * thread and make the WebView load a page whose query string carries the event's ids and the
 * logged-in user's details. A page's file input is served by the camera: takePhoto fills an app
 * file, onActivityResult compresses and rotates it, PicDealingActivity edits it, and the result
 * goes back to the pending ValueCallback. The two callback fields and mCurrentPhotoPath carry
 * state between these steps, and each callback is cleared once answered.
 */
package com.bradedex.housekeeper.ui.activity.decoration;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.jsbridge.JsBridge;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.DecorationBean;
import com.bradedex.housekeeper.bean.DecorationLineBean;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.event.PointListEvent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.module.DecorationModel;
import com.bradedex.housekeeper.saas.equipment.ui.activity.BluetoothLinkActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolLinkActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.yuyh.library.imgsel.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.bradedex.com.library.Config.URLUtil;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

/****
 * 二次装修打开列表
 */
public class DecorationWebViewActivity extends BaseActivity {
    private WebView webView;
    /**
     * Decoded from the "url" intent extra in initView and loaded as the first page; later pages
     * are chosen by the event handlers and navigation overrides.
     */
    private String url;
    private ProgressBar mPageLoadingProgressBar;
    /**
     * Pending callback from the single-Uri openFileChooser path; it gets a Uri or null in
     * onActivityResult or onRequestPermissionsResult and is then set to null so it is answered
     * once.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; it gets an array holding one Uri, or null, and is
     * then set to null.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request codes checked in onActivityResult; the literal 0x20 is used there as a further code
     * for the reply from PicDealingActivity.
     */
    private static final int REQUEST_CODE_ALBUM = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 3;
    /**
     * Absolute path of the file takePhoto creates for the camera to write into; the camera branch
     * of onActivityResult and its compress callback read it again.
     */
    private String mCurrentPhotoPath;
    /**
     * 缓存的图片地址
     */
    private String mLastPhothPath;
    private Button button;
    /**
     * JSON text of the data object from the latest prompt request; the pointList branch logs it
     * before reassigning, so that log shows the previous request's data.
     */
    private String data;
    /**
     * Read once in initView; every page address built here takes the user id, name, phone and org
     * values from it.
     */
    private UserInfo userInfo;
    /**
     * Set to 2 by the addPoint prompt and passed to PatrolLinkActivity, both from initBluetooth
     * and after Bluetooth has been switched on.
     */
    private int label_activity;

    /**
     * Loaded from DecorationModel in initView, injected after each finished page, offered every
     * prompt message, and released in onDestroy.
     */
    private JsBridge jsBridge;

    @Override
    public void onStart() {
        super.onStart();
        // onStart repeats each time the activity comes back to the foreground, and EventBus throws
        // on a second register of the same subscriber, so registration is checked first; it is
        // undone only in onDestroy, so events still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Loads the check page for a point: startCheck.html with buildId and buildName when both are
     * non-empty, otherwise partolIndexExt.html without them. For example an empty buildName falls
     * to partolIndexExt.html. Values are joined into the query string without URL encoding, unlike
     * in partolEnd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PointEvent(PointEvent data) {
        Log.e("wjx", data.getBuildId() + data.getBuildName() + "build");
        Log.e("PointEvent", "partolIndexExt.html?planId=" + data.getPlanId()
                + "&applyId=" + data.getApplyId()
                + "&projectId=" + data.getProjectId()
                + "&houseNo=" + data.getHouseNo()
                + "&houseId=" + data.getHouseId()
                + "&patrolUserId=" + userInfo.getUserId()
                + "&patrolUserName=" + userInfo.getUserName()
                + "&patrolPhone=" + userInfo.getMobile()
        );
        // The dialog is removed in onPageFinished once the new page has loaded.
        showProgressDialog();
        if (!TextUtils.isEmpty(data.getBuildId()) && !TextUtils.isEmpty(data.getBuildName())) {
            webView.loadUrl(Constant.decorationWeb + "startCheck.html?planId=" + data.getPlanId()
                    + "&applyId=" + data.getApplyId()
                    + "&projectId=" + data.getProjectId()
                    + "&houseNo=" + data.getHouseNo()
                    + "&houseId=" + data.getHouseId()
                    + "&patrolUserId=" + userInfo.getUserId()
                    + "&patrolUserName=" + userInfo.getUserName()
                    + "&patrolPhone=" + userInfo.getMobile()
                    + "&buildId=" + data.getBuildId()
                    + "&buildName=" + data.getBuildName()
            );
        } else {
            webView.loadUrl(Constant.decorationWeb + "partolIndexExt.html?planId=" + data.getPlanId()
                    + "&applyId=" + data.getApplyId()
                    + "&projectId=" + data.getProjectId()
                    + "&houseNo=" + data.getHouseNo()
                    + "&houseId=" + data.getHouseId()
                    + "&patrolUserId=" + userInfo.getUserId()
                    + "&patrolUserName=" + userInfo.getUserName()
                    + "&patrolPhone=" + userInfo.getMobile()
            );
        }
        // loadUrl only starts loading, so getUrl here may still return the previous page.
        Log.i("wjx", "url" + webView.getUrl());
    }

    /**
     * Runs for String events and is also called directly by shouldOverrideUrlLoading and
     * onForward. data is a page address; its file name picks which of three pages is reloaded with
     * the user's org, id, name, phone and the role values, each URL-encoded as UTF-8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void partolEnd(String data) {
        Log.i("wjx", data);
        try {

            // Roles come from the login JSON stored under the "workBench" preference; if it parses
            // to null or has no role list, both role strings stay empty.
            String result = PreferencesUtils.getString(this, "workBench");
            LoginInfo info = GsonUtils.parseFromJson(result, LoginInfo.class);
            String rollId="";
            String roll="";
            // Joins role codes and role names with commas in list order, e.g. codes A and B give
            // rollId "A,B". The first role is added before the loop, which therefore starts at
            // index 1; an empty list matches neither branch and leaves both strings empty.
            if (info!=null&&info.getRoles()!=null) {
                if (info.getRoles().size()==1) {
                    rollId+=info.getRoles().get(0).getRoleCode();
                    roll+=info.getRoles().get(0).getRoleName();
                }else if(info.getRoles().size()>1){
                    rollId+=info.getRoles().get(0).getRoleCode()+",";
                    roll+=info.getRoles().get(0).getRoleName()+",";
                    for (int i = 1; i < info.getRoles().size(); i++) {
                        rollId=rollId+info.getRoles().get(i).getRoleCode()+",";
                        roll=roll+info.getRoles().get(i).getRoleName()+",";
                    }
                }
                // In the multi-role branch every role appends a comma, so exactly one trailing
                // comma is cut from each string here.
                if (rollId.endsWith(",")){
                    rollId=rollId.substring(0,rollId.length()-1);
                }
                if (roll.endsWith(",")){
                    roll=roll.substring(0,roll.length()-1);
                }
                Log.e("roll2","rollId="+rollId+",roll="+roll);
            }

            Log.d("sdgfsdgsdfgsf", "partolEnd: ----" + Constant.decorationWeb + "partolIndex.html?projectId="
                    + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8")
                    + "&patrolUserId="
                    + URLEncoder.encode(userInfo.getUserId(), "UTF-8")
                    + "&patrolUserName="
                    + URLEncoder.encode(userInfo.getUserName(), "UTF-8")
                    + "&projectName="
                    + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8")
                    + "&patrolPhone="
                    + URLEncoder.encode(userInfo.getMobile(), "UTF-8")
                    + "&handleState="
                    + URLEncoder.encode(roll, "UTF-8")
                    + "&role="
                    + URLEncoder.encode(rollId, "UTF-8"));
            // partolIndex and facadeIndex match either the configured base address or the onServer
            // form of a fixed address, and both rebuild the same query string on their own page.
            if (data.contains(Constant.decorationWeb + "partolIndex.html") ||data.contains(URLUtil.onServer("http://oa.example/Housekeeper/partolIndex.html"))) {
                webView.loadUrl(Constant.decorationWeb + "partolIndex.html?projectId="
                        + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8")
                        + "&patrolUserId="
                        + URLEncoder.encode(userInfo.getUserId(), "UTF-8")
                        + "&patrolUserName="
                        + URLEncoder.encode(userInfo.getUserName(), "UTF-8")
                        + "&projectName="
                        + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8")
                        + "&patrolPhone="
                        + URLEncoder.encode(userInfo.getMobile(), "UTF-8")
                        + "&handleState="
                        + URLEncoder.encode(roll, "UTF-8")
                        + "&role="
                        + URLEncoder.encode(rollId, "UTF-8"));
            } else if (data.contains(Constant.decorationWeb + "facadeIndex.html")||data.contains(URLUtil.onServer("http://oa.example/Housekeeper/facadeIndex.html"))) {
                webView.loadUrl(Constant.decorationWeb + "facadeIndex.html?projectId="
                        + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8")
                        + "&patrolUserId="
                        + URLEncoder.encode(userInfo.getUserId(), "UTF-8")
                        + "&patrolUserName="
                        + URLEncoder.encode(userInfo.getUserName(), "UTF-8")
                        + "&projectName="
                        + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8")
                        + "&patrolPhone="
                        + URLEncoder.encode(userInfo.getMobile(), "UTF-8")
                        + "&handleState="
                        + URLEncoder.encode(roll, "UTF-8")
                        + "&role="
                        + URLEncoder.encode(rollId, "UTF-8"));
            } else if (data.contains(Constant.decorationWeb + "addCheckPlan.html")) {
                Log.i("wjx", url);
                // addCheckPlan is matched only against Constant.decorationWeb; an address matching
                // none of the three pages loads nothing and the WebView stays where it is.
                webView.loadUrl(Constant.decorationWeb + "addCheckPlan.html?projectId="
                        + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8")
                        + "&patrolUserId="
                        + URLEncoder.encode(userInfo.getUserId(), "UTF-8")
                        + "&patrolUserName="
                        + URLEncoder.encode(userInfo.getUserName(), "UTF-8")
                        + "&projectName="
                        + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8")
                        + "&patrolPhone="
                        + URLEncoder.encode(userInfo.getMobile(), "UTF-8")
                        + "&handleState="
                        + URLEncoder.encode(roll, "UTF-8")
                        + "&role="
                        + URLEncoder.encode(rollId, "UTF-8"));

            }
        } catch (Exception e) {
            // Any exception, including URLEncoder.encode being handed a null user field, is logged
            // here and no page is loaded.
            Log.e("wjx", "partolEnd", e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PointListEvent(PointListEvent data) {

        Log.e("PointEvent", "partolIndexExt.html?planId=" + data.getPlanId()
                + "&applyId=" + data.getApplyId()
                + "&projectId=" + data.getProjectId()
                + "&houseNo=" + data.getHouseNo()
                + "&houseId=" + data.getHouseId()
                + "&patrolUserId=" + userInfo.getUserId()
                + "&patrolUserName=" + userInfo.getUserName()
                + "&patrolPhone=" + userInfo.getMobile()
        );
        showProgressDialog();
        if (!TextUtils.isEmpty(data.getBuildId()) && !TextUtils.isEmpty(data.getBuildName())) {
            webView.loadUrl(Constant.decorationWeb + "startCheck.html?planId=" + data.getPlanId()
                    + "&applyId=" + data.getApplyId()
                    + "&projectId=" + data.getProjectId()
                    + "&houseNo=" + data.getHouseNo()
                    + "&houseId=" + data.getHouseId()
                    + "&patrolUserId=" + userInfo.getUserId()
                    + "&patrolUserName=" + userInfo.getUserName()
                    + "&patrolPhone=" + userInfo.getMobile()
                    + "&buildId=" + data.getBuildId()
                    + "&buildName=" + data.getBuildName()
            );
        } else {
            webView.loadUrl(Constant.decorationWeb + "partolIndexExt.html?planId=" + data.getPlanId()
                    + "&applyId=" + data.getApplyId()
                    + "&projectId=" + data.getProjectId()
                    + "&houseNo=" + data.getHouseNo()
                    + "&houseId=" + data.getHouseId()
                    + "&patrolUserId=" + userInfo.getUserId()
                    + "&patrolUserName=" + userInfo.getUserName()
                    + "&patrolPhone=" + userInfo.getMobile()
            );

        }
    }

    @Override
    protected void onForward(View v) {
        // The button's text decides the action: the label onPageFinished sets on facadeIndex pages
        // opens addCheckPlan through partolEnd; any other label steps back in WebView history on
        // an addCheckPlan page and closes the activity elsewhere.
        super.onForward(v);

        // Assumes the forward view is a TextView, as its text label is read.
        if ("新增计划".equals(((TextView) v).getText().toString().trim())) {
            partolEnd(Constant.decorationWeb + "addCheckPlan.html");
        } else {

            if (webView.getUrl() != null && webView.getUrl().contains(Constant.decorationWeb + "addCheckPlan.html")) {
                // With no history on an addCheckPlan page the click does nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        // Starts with the close label; onPageFinished resets the label for each loaded page.
        showForwardView("关闭", true);
        userInfo = CommonlyUtils.getUserInfo(DecorationWebViewActivity.this);
        jsBridge = JsBridge.loadModule(DecorationModel.class);
        // The intent title shows only until onReceivedTitle replaces it with the page's own title.
        setTitle(getIntent().getStringExtra("title"));
        showBackwardViewIco(R.drawable.back_image);
        button = findViewById(R.id.btn_red);
        webView = findViewById(R.id.wb_webview);
        mPageLoadingProgressBar = findViewById(R.id.progressBar);

        // HTTP caching is disabled and cache and form data cleared so each page is fetched fresh
        // from the server.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.clearCache(true);
        webView.clearFormData();
        getCacheDir().delete();
        try {
            // The url extra arrives percent-encoded and is decoded before loading.
            url = URLDecoder.decode(getIntent().getStringExtra("url"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // JavaScript is needed for the injected bridge and for the pages' prompt calls; DOM
        // storage lets pages keep local data.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("dic", "url=" + url + "msg=" + message);

                // A message that does not parse, or has no parameters, value or data, skips every
                // native action below.
                DecorationBean mc = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(message, DecorationBean.class);
                if (mc != null) {
                    if (mc.getParameters() != null && mc.getParameters().size() > 0) {
                        if (mc.getParameters().get(0).getValue() != null) {
                            if (mc.getParameters().get(0).getValue().getData() != null) {
                                // The four Bluetooth branches differ only in flags sent to
                                // BluetoothLinkActivity: decoration sends isList false, pointList
                                // isList true, facadeList isList true with isbuild true, and
                                // builddecoration isList false with isbuild true.
                                if (TextUtils.equals(mc.getMethod(), "decoration")) {


                                    // The data object is serialised back to JSON so it can travel
                                    // as a String extra.
                                    data = new Gson().toJson(mc.getParameters().get(0).getValue().getData());
                                    Intent in = new Intent(DecorationWebViewActivity.this, BluetoothLinkActivity.class);
                                    in.putExtra("type", "decoration");
                                    in.putExtra("date", "DAILY_PATROL");
                                    in.putExtra("data", data);
                                    in.putExtra("isList", false);
                                    startActivityForResult(in, 9210);
                                } else if (TextUtils.equals(mc.getMethod(), "addPoint")) {
                                    // addPoint uses no data; label 2 is stored before the
                                    // Bluetooth check so PatrolLinkActivity receives it on either
                                    // path.
                                    label_activity = 2;
                                    initBluetooth();
                                } else if (TextUtils.equals(mc.getMethod(), "pointList")) {
                                    Log.i("wjx", "pointList" + data);
                                    data = new Gson().toJson(mc.getParameters().get(0).getValue().getData());
                                    Intent in = new Intent(DecorationWebViewActivity.this, BluetoothLinkActivity.class);
                                    in.putExtra("type", "decoration");
                                    in.putExtra("date", "DAILY_PATROL");
                                    in.putExtra("data", data);
                                    in.putExtra("isList", true);
                                    startActivityForResult(in, 9210);
                                } else if (TextUtils.equals(mc.getMethod(), "facadeList")) {
                                    data = new Gson().toJson(mc.getParameters().get(0).getValue().getData());
                                    Log.i("wjx", "facadeList" + data);
                                    Intent in = new Intent(DecorationWebViewActivity.this, BluetoothLinkActivity.class);
                                    in.putExtra("type", "decoration");
                                    in.putExtra("date", "DAILY_PATROL");
                                    in.putExtra("data", data);
                                    in.putExtra("isbuild", true);
                                    in.putExtra("isList", true);
                                    startActivityForResult(in, 9210);
                                } else if (TextUtils.equals(mc.getMethod(), "builddecoration")) {
                                    Log.i("wjx", "外立面获取点位");
                                    data = new Gson().toJson(mc.getParameters().get(0).getValue().getData());
                                    Intent in = new Intent(DecorationWebViewActivity.this, BluetoothLinkActivity.class);
                                    in.putExtra("type", "decoration");
                                    in.putExtra("date", "DAILY_PATROL");
                                    in.putExtra("data", data);
                                    in.putExtra("isList", false);
                                    in.putExtra("isbuild", true);
                                    startActivityForResult(in, 9210);
                                } else if (TextUtils.equals(mc.getMethod(), "savedata")) {
                                    data = new Gson().toJson(mc.getParameters().get(0).getValue().getData());
                                    // savedata writes the record locally instead of opening a
                                    // screen.
                                    saveOFFLineData(data);
                                } else if (TextUtils.equals(mc.getMethod(), "lineactivity")) {
                                    // Opens the upload screen with no extras.
                                    Intent in = new Intent(DecorationWebViewActivity.this, DecorationFileUploadingActivity.class);
                                    startActivity(in);
                                }
                            }
                        }
                    }
                }
                // Returning true means JsBridge has completed the prompt result itself.
                if (jsBridge.callJsPrompt(message, result)) {
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                mPageLoadingProgressBar.setProgress(newProgress);
                // The bar is shown while progress is below 100 and hidden once it reaches 100.
                if (mPageLoadingProgressBar != null && newProgress < 100) {
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                } else if (mPageLoadingProgressBar != null) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                }

            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // The callback is kept until a result arrives; returning true tells WebView the
                // chooser is handled here, so the callback must later be answered once, with null
                // when nothing is chosen.
                uploadMessageAboveL = filePathCallback;
                uploadPicture();

                return true;
            }

            // Not an override: WebView on older platforms finds this hidden method by its name and
            // signature, which therefore must stay as they are.
            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
                uploadMessage = uploadMsgs;
                uploadPicture();
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to logcat; returning true stops WebView's own logging
                // of it.
                Log.d("JsBridgeDebug", consoleMessage.message());
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                // Injected script does not survive a navigation, so the bridge is injected again
                // after each page, and the loading dialog from the event handlers is removed.
                super.onPageFinished(view, url);
                Log.e("jsBridge2", url);
                // 注入 js
                jsBridge.injectJs(view);
                removeProgressDialog();
                // The forward label is the only page-specific state: facadeIndex pages get the
                // label that onForward turns into opening addCheckPlan, and every other page gets
                // the close label.
                if (url.contains(Constant.decorationWeb + "partolIndex.html")) {
                    showForwardView("关闭", true);
                } else if (url.contains(Constant.decorationWeb + "facadeIndex.html")) {
                    showForwardView("新增计划", true);
                } else {
                    showForwardView("关闭", true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is handled here and true is always returned. The three list
                // pages are rebuilt through partolEnd with fresh user and role parameters; an http
                // or https link to a host other than URLUtil.getServerHost goes to another app
                // through ACTION_VIEW; everything else loads in this WebView. A URL whose host
                // cannot be parsed compares unequal and counts as outside.
                Log.i("wjx", "shouldOverrideUrlLoading" + url);
                if (url.contains(Constant.decorationWeb + "partolIndex.html")) {
                    partolEnd(url);
                } else if (url.contains(Constant.decorationWeb + "facadeIndex.html")) {
                    partolEnd(url);
                } else if (url.contains(Constant.decorationWeb + "addCheckPlan.html")) {
                    partolEnd(url);
                } else if (url.startsWith("http") && !URLUtil.getServerHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    // 外部链接用系统浏览器打开，不带 JsBridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }


    /**
     * 初始化蓝牙
     */
    private void initBluetooth() {
        // A null default adapter means the device has no Bluetooth hardware, so only a toast is
        // shown; if Bluetooth is off, the system enable request is shown and onActivityResult
        // continues under REQUEST_ENABLE_BT.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                //	有蓝牙
                Intent in = new Intent(DecorationWebViewActivity.this, PatrolLinkActivity.class);
                in.putExtra("label_activity", label_activity);
                in.putExtra("type", "decorate");
                startActivity(in);
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        } else {
            ToastUtils.showShort("没有检测到蓝牙模块");
        }
    }

    /**
     * 请求打开蓝牙的requestCode
     */
    private static final int REQUEST_ENABLE_BT = 1313;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles two chains: album, camera and 0x20 results for the pending file chooser, and
        // REQUEST_ENABLE_BT for the Bluetooth request.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_ALBUM || requestCode == REQUEST_CODE_CAMERA || requestCode == 0x20) {
            // With no pending callback a picture result has nowhere to go and is dropped.
            if (uploadMessage == null && uploadMessageAboveL == null)
                return;

            // A result other than OK, for example backing out of the camera or of
            // PicDealingActivity, answers both callbacks with null and clears them so the page's
            // file input can be used again.
            if (resultCode != RESULT_OK) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }

            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CODE_ALBUM:
                        if (intent == null)
                            return;
                        Uri mCurrentImageUri = intent.getData();
                        break;
                    case REQUEST_CODE_CAMERA:
                        // The camera wrote into mCurrentPhotoPath through EXTRA_OUTPUT, so the
                        // returned intent carries no data; Luban compresses in the background and
                        // the listener below continues the chain.
                        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {//拿到保存在本地的图片
                            Log.i("wjx", readPictureDegree(mCurrentPhotoPath) + "旋转角度");
                            Luban.with(this)
                                    .load(new File(mCurrentPhotoPath))
                                    .setCompressListener(new OnCompressListener() {

                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            Log.i("wjx", readPictureDegree(mCurrentPhotoPath) + "旋转角度2");
                                            // The file at mCurrentPhotoPath is rewritten in place
                                            // by its EXIF angle, e.g. ORIENTATION_ROTATE_90 gives
                                            // 90. The rewritten JPEG has no EXIF orientation, so
                                            // the next readPictureDegree call returns 0.
                                            rotaingImageView(readPictureDegree(mCurrentPhotoPath), mCurrentPhotoPath);
                                            Log.i("wjx", readPictureDegree(mCurrentPhotoPath) + "旋转角度1");
                                            Intent in = new Intent(DecorationWebViewActivity.this, PicDealingActivity.class);
                                            in.putExtra("photoPath", mCurrentPhotoPath);

                                            Log.i("wjx", mCurrentPhotoPath + "路径");
                                            // PicDealingActivity replies under request code 0x20
                                            // with the edited file's path in the lastPath extra.
                                            startActivityForResult(in, 0x20);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.e("wjx", "compress", e);
                                            // A compress failure answers the pending callbacks
                                            // with null so the page is not left waiting.
                                            if (uploadMessage != null) {
                                                uploadMessage.onReceiveValue(null);
                                                uploadMessage = null;
                                            }
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    }).launch();
                        }
                        break;
                    case 0x20:
                        // The edited file is announced to the media scanner and its file Uri
                        // handed to whichever callback is pending. Its path is kept in
                        // mLastPhothPath, so the next chooser request deletes that file before
                        // taking a new photo.
                        Log.i("wjx", "涂鸦完成");
                        Log.i("wjx", "返回路径" + intent.getStringExtra("lastPath"));
                        File myFile = new File(intent.getStringExtra("lastPath"));
                        Uri mCurrentImageUri2 = Uri.fromFile(myFile);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mCurrentImageUri2));
                        Uri uri = Uri.fromFile(myFile);
                        mLastPhothPath = myFile.getAbsolutePath();
                        Log.i("wjx", "涂鸦完成路径：" + mLastPhothPath);
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(uri);
                            uploadMessage = null;
                        }

                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                            uploadMessageAboveL = null;
                        }
                        break;
					default:
						break;
                }
            }
        }
        //初始化蓝牙
        if (requestCode == REQUEST_ENABLE_BT) {
            // After RESULT_OK, isEnabled is checked again before opening PatrolLinkActivity with
            // the same extras as initBluetooth; a refusal gives a toast and other result codes do
            // nothing.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        //	有蓝牙
                        Intent in = new Intent(DecorationWebViewActivity.this, PatrolLinkActivity.class);
                        in.putExtra("label_activity", label_activity);
                        in.putExtra("type", "decorate");
                        startActivity(in);
                    } else {
                        ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                    break;
            }
        }
    }

    // 读取图片的旋转的角度
    public int readPictureDegree(String path) {
        // Maps the EXIF orientation tag to clockwise degrees 90, 180 or 270. Any other value,
        // including mirrored orientations and the NORMAL default for a missing tag, gives 0, as
        // does a file ExifInterface cannot read.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.i("tag", "读取角度-" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    //修改图片的旋转角度
    public String rotaingImageView(int angle, String path) {

        // Rotates the image at path by angle and overwrites the same file as JPEG at quality 100,
        // always returning path. A file BitmapFactory cannot decode is left untouched.
        Bitmap returnBm = null;

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }

        // If createBitmap runs out of memory, the unrotated bitmap is written back instead.
        if (returnBm == null) {
            returnBm = bitmap;
        }
        // createBitmap can return the source bitmap itself, for example at angle 0 over the full
        // size, so the source is recycled only when a new bitmap was made; recycling the returned
        // bitmap would break the write below.
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        File myFile = new File(path);

        //写入到图片路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myFile))) {
            // The file keeps the png-suffixed name takePhoto gave it while holding JPEG data.
            returnBm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return path;
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // Both the toolbar back and the system back step through WebView history first and close
        // the activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events posted after destruction from reaching this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The WebView is hidden at once and destroyed on its own message queue after the
        // zoom-controls timeout; jsBridge is released immediately, before that delayed destroy.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long delayTime = ViewConfiguration.getZoomControlsTimeout();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            }, delayTime);
            jsBridge.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView pauses and resumes its page work together with the activity.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; all work runs in this class.
        return null;
    }

    /**
     * Entry point for both file-chooser methods. If a previously delivered photo is recorded, that
     * file is deleted on a new thread and the Handler then runs takePhoto on the main thread.
     * Otherwise the camera permission decides between calling takePhoto now and requesting it,
     * with the answer handled in onRequestPermissionsResult.
     */
    public void uploadPicture() {
        if (!TextUtils.isEmpty(mLastPhothPath)) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    File myFile = new File(mLastPhothPath);
                    if (myFile.exists()) {
                        myFile.delete();
                    }
                    // mHandler was created in a field initializer on the main thread, so takePhoto
                    // runs there rather than on the worker thread.
                    mHandler.sendEmptyMessage(1);
                }
            });
            mThread.start();
        } else {
            //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                //用户已经授予权限
                takePhoto();
            } else {
                //用户未授予权限则请求权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_PERMISSION_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            // An empty result, which the platform gives when the request is cancelled, counts as
            // denied; both pending callbacks are then answered with null.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
        }
    }

    private Thread mThread;
    /**
     * Every message, whatever its what value, triggers takePhoto; returning false lets
     * Handler.handleMessage run too, and by default it does nothing.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            takePhoto();
            return false;
        }
    });


    // 根据路径获得图片并压缩，返回bitmap用于显示
    public static Bitmap getimage(String srcPath) {
        // Decodes in two passes: the first, with inJustDecodeBounds, reads only the size; the
        // second decodes with inSampleSize taken from the longer side over 400. For 3000x2000 the
        // sample is (int)(3000/400) = 7, which the decoder rounds down to the power of two 4,
        // giving about 750x500. Square images and ones within 400 keep a sample of 1. The reduced
        // bitmap also overwrites srcPath as JPEG.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 400f;// 这里设置高度为400f
        float ww = 400f;// 这里设置宽度为400f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // 压缩好比例大小后再进行质量压缩
        try {

            //写入到图片路径
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(srcPath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void takePhoto() {
        Log.i("wjx", "调用手机拍照");
        // A random UUID name stops one photo from overwriting another; the path is stored before
        // the camera check so the result branch can find the file.
        File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID() + "_upload.png");
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            FileUtils.createFile(photoFile);
            // The camera receives a content Uri from FileProvider with the authority applicationId
            // plus ".provider", as a plain file Uri cannot be shared with another app.
            Uri uri = FileProvider.getUriForFile(this, FileUtils.getApplicationId(this) + ".provider", photoFile);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Read and write are granted explicitly to each app that can handle the capture
                // intent, since the Uri in EXTRA_OUTPUT is not always granted through the intent
                // itself.
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
        } else {
            Toast.makeText(this, getString(R.string.open_camera_failure), Toast.LENGTH_SHORT).show();
        }
    }

    private void chooseAlbumPic() {
        // Opens a system chooser for any openable image; its result returns under
        // REQUEST_CODE_ALBUM.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_ALBUM);
    }

    /**
     *保存数据脱网防止网络问题数据丢失
     */
    private void saveOFFLineData(String date) {
        // Parses the page's JSON into DecorationLineBean, stamps it with the current local time as
        // yyyy-MM-dd HH:mm:ss, sets the remaining fields to fixed values and the current user id,
        // and saves it; the toast reports whether save returned true.
        DecorationLineBean bean = new DecorationLineBean();
        ArrayList<String> picList = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String staffTime = df.format(new Date());
        // The object built above is replaced by the parsed one, and the setters below override any
        // of those fields the page sent.
        bean = new Gson().fromJson(date, DecorationLineBean.class);
        bean.setStaffTime(staffTime);
        picList.add("dadada");
        picList.add("1123");
        picList.add("seq");
        picList.add("dsada");
        bean.setUseid(MyApplication.getUserId_2());
        bean.setApplyId(12313L);
        bean.setHouseId("123");
        bean.setHouseNo("3");
        bean.setProjectId(213);
        bean.setProjectName("示例");
        bean.setPhotolist(picList);
        if (bean.save()) {
            ToastUtil.toast(this, getString(R.string.activity_file_uploading_storage_success));
        } else {
            ToastUtil.toast(this, getString(R.string.activity_file_uploading_storage_failed));
        }

    }

}
