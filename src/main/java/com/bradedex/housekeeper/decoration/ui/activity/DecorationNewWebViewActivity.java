/*
 * Hosts web pages served from Constant.decorationWeb in a WebView and links them to native
 * screens. Pages send commands through JavaScript prompt messages. Each message is parsed as a
 * DecorationBean and dispatched by its method name: it can start BluetoothLinkActivity, store a
 * local record, open the upload screen or close the activity, and is then passed to JsBridge.
 * EventBus events and link clicks reload the WebView with query strings built from the event and
 * the logged-in UserInfo. A page's file request runs a chain of camera capture, EXIF rotation,
 * PicDealingActivity and Luban compression, and ends by answering the pending ValueCallback held
 * in uploadMessage or uploadMessageAboveL.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.Manifest;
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
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.DecorationBean;
import com.bradedex.housekeeper.bean.DecorationLineBean;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.event.PointListEvent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.module.DecorationModel;
import com.bradedex.housekeeper.saas.equipment.ui.activity.BluetoothLinkActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.bradedex.housekeeper.ui.activity.decoration.DecorationFileUploadingActivity;
import com.yuyh.library.imgsel.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * BaseActivity supplies the title bar used here: showForwardView sets the right-hand label, and
 * taps on the bar arrive in onForward and onBackward.
 */
public class DecorationNewWebViewActivity extends BaseActivity {
    private Button button;
    private WebView webView;
    private JsBridge jsBridge;
    /**
     * Set by openFileChooser on older WebViews. It is answered with a Uri or null and then set
     * back to null, so the same callback is not answered twice.
     */
    private ValueCallback<Uri> uploadMessage;//选择文件回调（单个Uri）
    /**
     * Set by onShowFileChooser. The cancel, denied-permission, compression-success and
     * compression-error paths each answer it and then null it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;//选择文件回调（Uri数组）
    /**
     * Request codes for onActivityResult. The picture editor is started with the literal 0X20, and
     * BluetoothLinkActivity with 9210.
     */
    private final static int REQUEST_CODE_ALBUM = 1;//相册
    private final static int REQUEST_CODE_CAMERA = 2;//相机
    /**
     * Used only for the runtime camera permission request; the answer is handled in
     * onRequestPermissionsResult.
     */
    private final static int REQUEST_CODE_PERMISSION_CAMERA = 3;
    /**
     * Holds the file Luban produced for the last upload; uploadPicture deletes that file before
     * the next capture.
     */
    private String mLastPhothPath; //上一次压缩后的照片路径
    private String url;
    /**
     * Runs the deletion in uploadPicture, then signals mHandler so the capture continues on the
     * main thread.
     */
    private Thread mThread;
    /**
     * Absolute path of the file the camera writes into through EXTRA_OUTPUT. takePhoto sets it
     * before launching the camera, and the REQUEST_CODE_CAMERA result reads it back.
     */
    private String mCurrentPhotoPath; //真实路径
    private ProgressBar mPageLoadingProgressBar;
    private UserInfo userInfo;
    /**
     * JSON of the first parameter's data from the latest JS prompt that carried one. Inside
     * onActivityResult, the Intent parameter of the same name hides this field.
     */
    private String data;


    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the activity,
     * which is the main thread. Any message it receives launches the camera, whatever its what
     * value. The worker thread in uploadPicture uses it to get back to the main thread.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            takePhoto();
            return false;
        }
    });

    /**
     * The layout must provide btn_red, wb_webview and progressBar, which initView looks up.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    /**
     * No presenter; the page logic lives in the WebView callbacks of this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 注册EventBus
     */
    @Override
    public void onStart() {
        // onStart runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, hence the isRegistered check. Unregistering happens
        // only in onDestroy, so events still arrive while the activity is stopped.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reloads the WebView for the point in the event, on the main thread. When buildId or
     * buildName is null or empty, it opens partolIndexExt.html; otherwise it opens startCheck.html
     * with the two build values appended. The values are concatenated without URL encoding, so
     * planId=5 and applyId=7 give ...partolIndexExt.html?planId=5&applyId=7&projectId=... exactly
     * as the getters return them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PointEvent(PointEvent event) {

        Log.e("wjx", event.getBuildId() + event.getBuildName() + "build");
        Log.e("PointEvent", "partolIndexExt.html?planId=" + event.getPlanId() + "&applyId=" + event.getApplyId()
                + "&projectId=" + event.getProjectId()
                + "&houseNo=" + event.getHouseNo()
                + "&houseId=" + event.getHouseId()
                + "&patrolUserId=" + userInfo.getUserId()
                + "&patrolUserName=" + userInfo.getUserName()
                + "&patrolPhone=" + userInfo.getMobile());
        // Paired with dimissDialog in onPageFinished, which runs once the new page has loaded.
        showDialog();
        if (TextUtils.isEmpty(event.getBuildId()) || TextUtils.isEmpty(event.getBuildName())) {
            webView.loadUrl(
                    Constant.decorationWeb + "partolIndexExt.html?planId=" + event.getPlanId() + "&applyId=" + event.getApplyId()
                            + "&projectId=" + event.getProjectId()
                            + "&houseNo=" + event.getHouseNo()
                            + "&houseId=" + event.getHouseId()
                            + "&patrolUserId=" + userInfo.getUserId()
                            + "&patrolUserName=" + userInfo.getUserName()
                            + "&patrolPhone=" + userInfo.getMobile());
        } else {
            webView.loadUrl(
                    Constant.decorationWeb + "startCheck.html?planId=" + event.getPlanId() + "&applyId=" + event.getApplyId()
                            + "&projectId=" + event.getProjectId()
                            + "&houseNo=" + event.getHouseNo()
                            + "&houseId=" + event.getHouseId()
                            + "&patrolUserId=" + userInfo.getUserId()
                            + "&patrolUserName=" + userInfo.getUserName()
                            + "&patrolPhone=" + userInfo.getMobile()
                            + "&buildId=" + event.getBuildId()
                            + "&buildName=" + event.getBuildName());
        }
        Log.i("wjx", "url" + webView.getUrl());
    }

    /**
     * Receives every String posted on EventBus, and is also called directly by
     * shouldOverrideUrlLoading and onForward. It reloads one of three known pages with the user's
     * identity as URL-encoded query values. The incoming url only selects the page; its own query
     * is discarded. An address matching none of the three loads nothing. Any exception, such as a
     * null user field reaching URLEncoder.encode, is logged and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void partolEnd(String url) {
        Log.i("wjx", url);
        try {
            String roleName = "";
            String roleId = "";
            // Login data saved as JSON under the workBench key; its roles become the handleState
            // and role query values.
            String roleJson = PreferencesUtils.getString(this, "workBench");
            LoginInfo mLoginInfo = GsonUtils.parseFromJson(roleJson, LoginInfo.class);
            if (mLoginInfo != null && mLoginInfo.getRoles() != null) {
                // Joins role codes and names with commas. Example: roles with codes 11 and 12 give
                // "11,12," after the loop and "11,12" after the trim below; one role gives "11";
                // no roles give "". A null code or name is concatenated as the text null.
                if (mLoginInfo.getRoles().size() == 1) {
                    roleId += "" + mLoginInfo.getRoles().get(0).getRoleCode();
                    roleName += "" + mLoginInfo.getRoles().get(0).getRoleName();
                } else if (mLoginInfo.getRoles().size() > 1) {
                    roleId += mLoginInfo.getRoles().get(0).getRoleCode() + ",";
                    roleName += mLoginInfo.getRoles().get(0).getRoleName() + ",";
                    for (int i = 1; i < mLoginInfo.getRoles().size(); i++) {
                        roleId += mLoginInfo.getRoles().get(i).getRoleCode() + ",";
                        roleName += mLoginInfo.getRoles().get(i).getRoleName() + ",";
                    }
                } else {
                    roleName += "";
                    roleId += "";
                }
                // Removes the single trailing comma left by the multi-role loop.
                if (roleId.endsWith(",")) {
                    roleId = roleId.substring(0, roleId.length() - 1);
                }
                if (roleName.endsWith(",")) {
                    roleName = roleName.substring(0, roleName.length() - 1);
                }
                Log.e("roll2", "rollId=" + roleId + ",roll=" + roleName);
            }

            //projectId       项目id
            //patrolUserId    巡检人用户id
            //patrolUserName  巡检人姓名
            //projectName     项目名称
            //patrolPhone     巡检人电话
            //handleState     巡检人角色名称，用逗号分割
            Log.d("sdgfsdgsdfgsf", "partolEnd: ----" + Constant.decorationWeb + "partolIndex.html?projectId=" + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8") +
                    "&patrolUserId=" + URLEncoder.encode(userInfo.getUserId(), "UTF-8") + "&patrolUserName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8") +
                    "&projectName=" + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8") + "&patrolPhone=" + URLEncoder.encode(userInfo.getMobile(), "UTF-8") +
                    "&handleState=" + URLEncoder.encode(roleName, "UTF-8") + "&role=" + URLEncoder.encode(roleId, "UTF-8"));
            // The first two pages are matched against fixed absolute addresses, and the third
            // against Constant.decorationWeb. In every case the reloaded address is built on
            // Constant.decorationWeb.
            if (url.contains("http://dev-oa.company.example/Housekeeper/partolIndex.html") || url.contains("http://oa.company.example/Housekeeper/partolIndex.html")) {
                webView.loadUrl(Constant.decorationWeb + "partolIndex.html?projectId=" + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8") +
                        "&patrolUserId=" + URLEncoder.encode(userInfo.getUserId(), "UTF-8") + "&patrolUserName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8") +
                        "&projectName=" + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8") + "&patrolPhone=" + URLEncoder.encode(userInfo.getMobile(), "UTF-8") +
                        "&handleState=" + URLEncoder.encode(roleName, "UTF-8") + "&role=" + URLEncoder.encode(roleId, "UTF-8"));
            } else if (url.contains("http://dev-oa.company.example/Housekeeper/facadeIndex.html") || url.contains("http://oa.company.example/Housekeeper/facadeIndex.html")) {
                webView.loadUrl(Constant.decorationWeb + "facadeIndex.html?projectId=" + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8") +
                        "&patrolUserId=" + URLEncoder.encode(userInfo.getUserId(), "UTF-8") + "&patrolUserName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8") +
                        "&projectName=" + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8") + "&patrolPhone=" + URLEncoder.encode(userInfo.getMobile(), "UTF-8") +
                        "&handleState=" + URLEncoder.encode(roleName, "UTF-8") + "&role=" + URLEncoder.encode(roleId, "UTF-8"));
            } else if (url.contains(Constant.decorationWeb + "addCheckPlan.html")) {
                // Logs the field set from the launch intent, not the url parameter.
                Log.i("wjx", this.url);
                webView.loadUrl(Constant.decorationWeb + "addCheckPlan.html?projectId=" + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8") +
                        "&patrolUserId=" + URLEncoder.encode(userInfo.getUserId(), "UTF-8") + "&patrolUserName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8") +
                        "&projectName=" + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8") + "&patrolPhone=" + URLEncoder.encode(userInfo.getMobile(), "UTF-8") +
                        "&handleState=" + URLEncoder.encode(roleName, "UTF-8") + "&role=" + URLEncoder.encode(roleId, "UTF-8"));
            }
        } catch (Exception e) {
            Log.e("wjx", "partolEnd", e);
        }
    }


    /**
     * Uses the same page choice and query layout as PointEvent, applied to the list form of the
     * event. The personName entry appears only in the log, not in the loaded address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PointListEvent(PointListEvent event) {
        Log.e("PointEvent", "partolIndexExt.html?planId=" + event.getPlanId() + "&applyId=" + event.getApplyId()
                + "&projectId=" + event.getProjectId()
                + "&houseNo=" + event.getHouseNo()
                + "&houseId=" + event.getHouseId()
                + "&personName="
                + "&patrolUserId=" + userInfo.getUserId()
                + "&patrolUserName=" + userInfo.getUserName()
                + "&patrolPhone=" + userInfo.getMobile());
        showDialog();
        if (TextUtils.isEmpty(event.getBuildId()) || TextUtils.isEmpty(event.getBuildName())){
            webView.loadUrl(
                    Constant.decorationWeb + "partolIndexExt.html?planId=" + event.getPlanId() + "&applyId=" + event.getApplyId()
                            + "&projectId=" + event.getProjectId()
                            + "&houseNo=" + event.getHouseNo()
                            + "&houseId=" + event.getHouseId()
                            + "&patrolUserId=" + userInfo.getUserId()
                            + "&patrolUserName=" + userInfo.getUserName()
                            + "&patrolPhone=" + userInfo.getMobile());
        }else{
            webView.loadUrl(
                    Constant.decorationWeb + "startCheck.html?planId=" + event.getPlanId() + "&applyId=" + event.getApplyId()
                            + "&projectId=" + event.getProjectId()
                            + "&houseNo=" + event.getHouseNo()
                            + "&houseId=" + event.getHouseId()
                            + "&patrolUserId=" + userInfo.getUserId()
                            + "&patrolUserName=" + userInfo.getUserName()
                            + "&patrolPhone=" + userInfo.getMobile()
                            + "&buildId=" + event.getBuildId()
                            + "&buildName=" + event.getBuildName());
        }

    }

    /**
     * Handles the right-hand title button, whose label onPageFinished sets. "新增计划", shown on
     * facadeIndex pages, opens addCheckPlan.html through partolEnd; any other label closes the
     * activity.
     */
    @Override
    protected void onForward(View view) {
        super.onForward(view);
        // Requires the forward view to be a TextView, because its label text is the only thing
        // that selects the action.
        String title = ((TextView) view).getText().toString().trim();
        if ("新增计划".equals(title)) {
            partolEnd(Constant.decorationWeb + "addCheckPlan.html");
        } else {
            if (webView.getUrl() != null && webView.getUrl().contains(Constant.decorationWeb + "addCheckPlan.html")) {
                finish();
            } else {
                finish();
            }

        }
    }

    /**
     * Sets up the WebView and its two clients. userInfo must be read before any page or event
     * builds a query from it. The JsBridge module is loaded here so that onPageFinished can inject
     * it.
     */
    @Override
    protected void initView() {
        showForwardView("关闭", true);
        userInfo = CommonlyUtils.getUserInfo(this);

        jsBridge = JsBridge.loadModule(DecorationModel.class);//加载一个模块
        // Initial title from the launch intent; onReceivedTitle replaces it with each page's own
        // title.
        setTitle(getIntent().getStringExtra("title"));
        showBackwardViewIco(R.drawable.back_image);
        button = (Button) findViewById(R.id.btn_red);
        webView = (WebView) findViewById(R.id.wb_webview);
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // LOAD_NO_CACHE makes the WebView fetch resources from the network instead of the cache,
        // and the existing cache and form entries are cleared first.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearFormData();
        getCacheDir().delete();
        // The opener sends the address with its query values already encoded; it is loaded as is.
        url = getIntent().getStringExtra("url");
        // JavaScript is required for the prompt bridge; DOM storage lets pages use localStorage
        // and sessionStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            // Pages send commands through prompt(). A message is acted on natively only when its
            // first parameter has a non-null value with non-null data. Afterwards it goes to
            // jsBridge in every case, and the default prompt handling runs only when jsBridge does
            // not consume it.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("dic", "url=" + url + "msg=" + message);
                DecorationBean bean = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(message, DecorationBean.class);
                if (bean != null && bean.getParameters() != null && bean.getParameters().size() > 0
                        && bean.getParameters().get(0).getValue() != null && bean.getParameters().get(0).getValue().getData() != null) {
                    // decoration: a single point, with isList false. The four Bluetooth branches
                    // differ only in isList and isbuild; all pass the type, date and data extras
                    // and use request code 9210.
                    if (TextUtils.equals(bean.getMethod(), "decoration")) {
                        data = new Gson().toJson(bean.getParameters().get(0).getValue().getData());
                        Intent intentLink = new Intent(DecorationNewWebViewActivity.this, BluetoothLinkActivity.class);
                        intentLink.putExtra("type", "decoration");
                        intentLink.putExtra("date", "DAILY_PATROL");
                        intentLink.putExtra("data", data);
                        intentLink.putExtra("isList", false);
                        startActivityForResult(intentLink, 9210);
                    } else if (TextUtils.equals(bean.getMethod(), "addPoint")) {//新增选点

                    } else if (TextUtils.equals(bean.getMethod(), "pointList")) {//抄点
                        // pointList: a list of points, with isList true. The log prints data
                        // before it is replaced, so it shows the previous message's value.
                        Log.i("wjx", "pointList" + data);
                        data = new Gson().toJson(bean.getParameters().get(0).getValue().getData());
                        Intent intentLinkList = new Intent(DecorationNewWebViewActivity.this, BluetoothLinkActivity.class);
                        intentLinkList.putExtra("type", "decoration");
                        intentLinkList.putExtra("date", "DAILY_PATROL");
                        intentLinkList.putExtra("data", data);
                        intentLinkList.putExtra("isList", true);
                        startActivityForResult(intentLinkList, 9210);
                    } else if (TextUtils.equals(bean.getMethod(), "facadeList")) {
                        data = new Gson().toJson(bean.getParameters().get(0).getValue().getData());
                        Log.i("wjx", "facadeList" + data);

                        Intent intentLinkList = new Intent(DecorationNewWebViewActivity.this, BluetoothLinkActivity.class);
                        intentLinkList.putExtra("type", "decoration");
                        intentLinkList.putExtra("date", "DAILY_PATROL");
                        intentLinkList.putExtra("data", data);
                        intentLinkList.putExtra("isbuild", true);
                        intentLinkList.putExtra("isList", true);
                        startActivityForResult(intentLinkList, 9210);
                    } else if (TextUtils.equals(bean.getMethod(), "builddecoration")) {//外立面取点
                        // builddecoration: a single point, with isbuild true.
                        Log.i("wjx", "外立面获取点位");
                        data = new Gson().toJson(bean.getParameters().get(0).getValue().getData());
                        Intent intentLink = new Intent(DecorationNewWebViewActivity.this, BluetoothLinkActivity.class);
                        intentLink.putExtra("type", "decoration");
                        intentLink.putExtra("date", "DAILY_PATROL");
                        intentLink.putExtra("data", data);
                        intentLink.putExtra("isList", false);
                        intentLink.putExtra("isbuild", true);
                        startActivityForResult(intentLink, 9210);
                    } else if (TextUtils.equals(bean.getMethod(), "savedata")) {
                        data = new Gson().toJson(bean.getParameters().get(0).getValue().getData());
                        saveOFFLineData(data);
                    } else if (TextUtils.equals(bean.getMethod(), "lineactivity")) {
                        Intent intent = new Intent(DecorationNewWebViewActivity.this, DecorationFileUploadingActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.equals(bean.getMethod(), "addPlanSuccess")) {
                        Toast.makeText(getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                // Returning true tells the WebView the prompt has been handled, so it shows no
                // dialog of its own.
                if (jsBridge.callJsPrompt(message, result)) {
                    return true;
                }

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            // Shows the bar while progress is below 100 and hides it at 100.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 设置加载的进度
                mPageLoadingProgressBar.setProgress(newProgress);
                if (mPageLoadingProgressBar != null && newProgress < 100) {
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                } else if (mPageLoadingProgressBar != null) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                }
            }

            // Has no @Override because it is not part of the public WebChromeClient API; older
            // WebView versions call it by name. It leads into the same camera flow as
            // onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                uploadPicture();
            }

            // Returning true consumes page console output once it has been logged here.
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d("JsBridgeDebug", cm.message());
                return true;
            }

            // Returning true means the app takes charge of answering filePathCallback later.
            // fileChooserParams are ignored, so each request becomes a camera capture.
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Keeps the title bar in step with the loaded page's title.
                setTitle(title);
            }

        });
        webView.setWebViewClient(new WebViewClient() {

            // Runs after each load. Each page starts with a fresh script context, so the bridge
            // script is injected again. The loading dialog is closed and the forward label is set:
            // "新增计划" on facadeIndex pages, "关闭" everywhere else.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("jsBridge2", url);
                jsBridge.injectJs(view);
                dimissDialog();
                if (url.contains(Constant.decorationWeb + "partolIndex.html")) {
                    showForwardView("关闭", true);
                } else if (url.contains(Constant.decorationWeb + "facadeIndex.html")) {
                    showForwardView("新增计划", true);
                } else {
                    showForwardView("关闭", true);
                }
            }

            // Returns true for every link, so the WebView never follows one by itself. Links to
            // partolIndex, facadeIndex or addCheckPlan pages are rebuilt by partolEnd with the
            // user's encoded query; any other address is loaded unchanged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("wjx", "shouldOverrideUrlLoading" + url);
                if (url.contains(Constant.decorationWeb + "partolIndex.html")) {
                    partolEnd(url);
                } else if (url.contains(Constant.decorationWeb + "facadeIndex.html")) {
                    partolEnd(url);
                } else if (url.contains(Constant.decorationWeb + "addCheckPlan.html")) {
                    partolEnd(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * Continues the file-upload chain. A camera photo is rotated upright on disk and sent to
     * PicDealingActivity under 0X20. That result is compressed by Luban and handed to the pending
     * callback. With no callback pending nothing is done, and a cancelled step answers null so the
     * page can ask again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
            case REQUEST_CODE_CAMERA:
            case 0X20:
                // Ignores results that arrive when the page has no open file request.
                if (uploadMessage == null && uploadMessageAboveL == null) {
                    return;
                }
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
                            if (null != data) {
                                Uri result = data.getData();
                            }
                            break;
                        case REQUEST_CODE_CAMERA:
                            // The camera result carries no file; the path comes from takePhoto.
                            // The callback stays pending through the editor step.
                            if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                                int degree = readPictureDegree(mCurrentPhotoPath);
                                rotaingImageView(degree, mCurrentPhotoPath);
                                Intent intent = new Intent(this, PicDealingActivity.class);
                                intent.putExtra("photoPath", mCurrentPhotoPath);
                                startActivityForResult(intent, 0X20);
                            }
                            break;
                        case 0X20:
                            // Expects the editor's result intent to carry lastPath, the path of
                            // the edited image.
                            Log.i("wjx", "涂鸦完成" + data.getStringExtra("lastPath"));

                            // Compression runs asynchronously, so the callback is answered from
                            // the listener, not from this method.
                            Luban.with(this)
                                    .load(new File(data.getStringExtra("lastPath")))
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // The media scan broadcast makes the new file visible
                                            // to gallery apps. The path is remembered so that
                                            // uploadPicture deletes the file before the next
                                            // capture.
                                            Uri mUri = Uri.fromFile(file);
                                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mUri);
                                            sendBroadcast(mediaScanIntent);
                                            mLastPhothPath = file.getAbsolutePath();
                                            if (uploadMessage != null) {
                                                uploadMessage.onReceiveValue(mUri);
                                                uploadMessage = null;
                                            }
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(new Uri[]{mUri});
                                                uploadMessageAboveL = null;
                                            }
                                        }

                                        // A failed compression answers null, which ends the page's
                                        // request without a file.
                                        @Override
                                        public void onError(Throwable e) {
                                            Log.e("wjx", "compress", e);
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
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle: ROTATE_90 gives 90, ROTATE_180 gives
     * 180, ROTATE_270 gives 270. A missing tag, a flipped or transposed orientation, or an
     * IOException all give 0.
     */
    public int readPictureDegree(String path) {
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


    /**
     * Rotates the image at path by angle and overwrites the same file as a JPEG at quality 100,
     * returning the unchanged path. An undecodable file is left untouched. If the rotated copy
     * cannot be allocated, the original pixels are written back.
     */
    public String rotaingImageView(int angle, String path) {
        Bitmap imgBitmap = BitmapFactory.decodeFile(path);
        if (imgBitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {

        }
        // With angle 0, createBitmap may return the source itself, and after an OutOfMemoryError
        // the source is assigned here. The identity check stops the bitmap about to be written
        // from being recycled.
        if (resizedBitmap == null) {
            resizedBitmap = imgBitmap;
        }
        if (imgBitmap != resizedBitmap) {
            imgBitmap.recycle();

        }
        File f = new File(path);
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(f));
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);//写回原文件
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * The title bar's back arrow steps back through the WebView history before it closes the
     * activity.
     */
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Does not call super, so the hardware back key closes the activity only when the WebView has
     * no history left.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Hides the WebView and destroys it after the zoom-controls timeout rather than at once; the
     * posted Runnable holds the WebView until then. The bridge module is released immediately.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);//放大缩小控制是否显示
            webView.setVisibility(View.GONE);//先关闭整个webview的显示。
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            }, timeout);
            jsBridge.release();
        }
    }

    /**
     * Passes the activity's resume to the WebView so it resumes along with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Passes the activity's pause to the WebView so it pauses along with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * 上传图片
     */
    public void uploadPicture() {
        // Entry point for both file-chooser callbacks. If a compressed file from an earlier upload
        // exists, mThread deletes it and mHandler then calls takePhoto on the main thread.
        // mLastPhothPath is not cleared, so once one upload has been compressed, every later call
        // takes this branch.
        if (!TextUtils.isEmpty(mLastPhothPath)) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    File f = new File(mLastPhothPath);
                    if (f.exists()) {
                        f.delete();
                    }
                    mHandler.sendEmptyMessage(1);
                }
            });
            mThread.start();
        } else {
            // Without the camera permission, the request goes through onRequestPermissionsResult,
            // which either takes the photo or answers the callbacks with null.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CAMERA);
            }
        }
    }

    /**
     * An empty grantResults array means the request was interrupted and is treated as a denial. A
     * denial answers the pending callbacks with null so the page can ask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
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

    /**
     * 缩放方法1
     *
     * @param pathName 原图路径
     * @return 缩放后的图片
     */
    public static Bitmap getimage(String pathName) {
        // Decodes in two passes: the first, with inJustDecodeBounds, reads only the size; the
        // second decodes with inSampleSize. The factor is the integer ratio of the longer side to
        // 400: 1600x1200 gives 4, about 400x300, and 900x1000 gives 2. A square image matches
        // neither branch and keeps 1. The decoder rounds factors that are not powers of two down,
        // so 3 acts as 2. The sampled bitmap overwrites the file as a JPEG and is returned.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, newOpts);//此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 400f;//设置高度为400f时
        float ww = 400f;//设置宽度为400f,
        int be = 1;//be=1表示不缩放
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        bitmap = BitmapFactory.decodeFile(pathName, newOpts);
        try {
            BufferedOutputStream os = null;
            os = new BufferedOutputStream(new FileOutputStream(pathName));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);//写回原文件
            os.flush();
            os.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Launches the camera into a new, uniquely named file under the app's external Pictures
     * directory. The FileProvider authority is the application id plus .provider. Every app that
     * can handle the capture intent is granted read and write access to the Uri, because the
     * camera writes through it. When no camera app exists, only a toast is shown.
     */
    private void takePhoto() {
        Log.i("wjx", "调用手机拍照");
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID() + ("_upload.png"));
        // Stored before launching so that the REQUEST_CODE_CAMERA result can find the file.
        mCurrentPhotoPath = file.getAbsolutePath();
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            FileUtils.createFile(file);
            Uri photoUri = FileProvider.getUriForFile(this, FileUtils.getApplicationId(this) + ".provider", file);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePhotoIntent, REQUEST_CODE_CAMERA);
        } else {
            Toast.makeText(this, getString(R.string.open_camera_failure), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a system chooser limited to images; its result returns under REQUEST_CODE_ALBUM.
     */
    private void chooseAlbumPic() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_ALBUM);
    }
    /**
     * Parses the page's JSON into a DecorationLineBean and stamps it with the current local time
     * as yyyy-MM-dd HH:mm:ss. It then sets the user id from MyApplication and the fixed identifier
     * and photo values below, and saves the bean. The boolean from save selects the success or
     * failure toast.
     */
    private void saveOFFLineData(String listBeanBuilds) {
        DecorationLineBean Build= new DecorationLineBean();
        ArrayList<String> photolist=new ArrayList<>();


        //设置时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = simpleDateFormat.format(new Date());
        DecorationLineBean build=new Gson().fromJson(listBeanBuilds,DecorationLineBean.class);
        build.setStaffTime(str);


        //设置照片
        photolist.add("dadada");
        photolist.add("1123");
        photolist.add("seq");
        photolist.add("dsada");

        //设置标识
        build.setUseid(MyApplication.getUserId_2());
        build.setApplyId(12313L);
        build.setHouseId("123");
        build.setHouseNo("3");
        build.setProjectId(213);
        build.setProjectName("示例项目");
        build.setPhotolist(photolist);

        if (build.save()) {
            ToastUtil.toast(this, getString(R.string.activity_file_uploading_storage_success));

        } else {
            ToastUtil.toast(this, getString(R.string.activity_file_uploading_storage_failed));
        }
    }
}
