/*
 * Shows a web page in a WebView and bridges it to native patrol, Bluetooth and camera screens.
 * Pages call in through JavaScript prompts: onJsPrompt reads a JSON DecorationBean and starts
 * BluetoothLinkActivity or the Bluetooth check, then hands the same prompt to JsBridge, which is
 * injected again after each page finishes loading. EventBus events delivered on the main thread
 * reload the WebView with patrol pages whose query strings carry the current user from userInfo.
 * File inputs are answered with a camera photo: the WebView callback waits in a field until
 * onActivityResult or a denied permission delivers a value and clears it. http links to other
 * hosts open outside the app.
 */
package com.bradedex.housekeeper.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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

import com.apkfuns.jsbridge.JsBridge;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.DecorationBean;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.event.PointListEvent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import www.bradedex.com.library.Config.URLUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.module.DecorationModel;
import com.bradedex.housekeeper.saas.equipment.ui.activity.BluetoothLinkActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolLinkActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

public class WebViewActivity extends BaseActivity {
    private String url;
    private Button button;
    /**
     * Last JSON built from a prompt's first parameter data; it is also passed as the "data" extra
     * to BluetoothLinkActivity.
     */
    private String data;
    /**
     * Value sent as the "label_activity" extra to PatrolLinkActivity; addPoint sets it to 2 before
     * initBluetooth, and it is read again when the Bluetooth enable request returns with code
     * 1313.
     */
    private int label_activity;

    /**
     * Both overloads pass url and title unchanged, but initView URL-decodes the url, so a caller
     * should pass it encoded: decoding turns "+" into a space and "%2F" into "/".
     * FLAG_ACTIVITY_NEW_TASK lets the Context overload start the screen from outside an Activity.
     */
    public  static  void go(Activity activity,String url,String title){
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
    public  static  void go(Context context,String url,String title){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private WebView webView;
    private ProgressBar mPageLoadingProgressBar;

    /**
     * onStart can run many times during one lifetime, so the isRegistered check keeps a single
     * registration; the matching unregister is in onDestroy.
     */
    @Override public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Reloads the page with the extended patrol page for one plan and house. Event fields and user
     * fields are appended as they are, without URL encoding, and the progress dialog shown here is
     * removed by onPageFinished. For planId 5 and houseId 7 the query starts "planId=5&applyId="
     * and ends with the user's id, name and mobile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void PointEvent(PointEvent pointEvent){
        Log.e("PointEvent","partolIndexExt.html?planId="+pointEvent.getPlanId()+"&applyId="+pointEvent.getApplyId()
                +"&projectId="+pointEvent.getProjectId()+"&houseNo="+pointEvent.getHouseNo()+"&houseId="+pointEvent.getHouseId()
                +"&patrolUserId="+userInfo.getUserId()+"&patrolUserName="+userInfo.getUserName()+"&patrolPhone="+userInfo.getMobile());
        showProgressDialog();
        webView.loadUrl(Constant.decorationWeb+"partolIndexExt.html?planId="+pointEvent.getPlanId()+"&applyId="+pointEvent.getApplyId()
                         +"&projectId="+pointEvent.getProjectId()+"&houseNo="+pointEvent.getHouseNo()+"&houseId="+pointEvent.getHouseId()
                       +"&patrolUserId="+userInfo.getUserId()+"&patrolUserName="+userInfo.getUserName()+"&patrolPhone="+userInfo.getMobile());
    }
    /**
     * EventBus matches subscribers by event type, so any String posted to the default bus reloads
     * the patrol index; the string itself is ignored, and shouldOverrideUrlLoading also calls this
     * directly with an empty one. Role codes and names from the saved "workBench" login JSON are
     * joined with commas, e.g. roles (R1, Guard) and (R2, Lead) give role "R1,R2" and handleState
     * "Guard,Lead"; no roles or missing login info leaves both empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void partolEnd(String pointEvent){
        try {
            StringBuilder rollId = new StringBuilder();
            StringBuilder roll = new StringBuilder();
            LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
            if (loginInfo != null && loginInfo.getRoles() != null) {
                if (loginInfo.getRoles().size() == 1) {
                    rollId.append(loginInfo.getRoles().get(0).getRoleCode());
                    roll.append(loginInfo.getRoles().get(0).getRoleName());
                } else if (loginInfo.getRoles().size() > 1) {
                    rollId.append(loginInfo.getRoles().get(0).getRoleCode() + ",");
                    roll.append(loginInfo.getRoles().get(0).getRoleName() + ",");
                    for (int i = 1; i < loginInfo.getRoles().size(); i++) {
                        rollId.append(loginInfo.getRoles().get(i).getRoleCode() + ",");
                        roll.append(loginInfo.getRoles().get(i).getRoleName() + ",");
                    }
                }
                // With two or more roles every entry gets a comma after it, so the trailing one is
                // cut here; a single role never gets one.
                if (rollId.toString().endsWith(",")) {
                    rollId = new StringBuilder(rollId.substring(0, rollId.length() - 1));
                }
                if (roll.toString().endsWith(",")) {
                    roll = new StringBuilder(roll.substring(0, roll.length() - 1));
                }
                Log.e("roll2", "rollId=" + rollId + ",roll=" + roll);
            }
            // Every value is UTF-8 URL-encoded, so names with spaces or non-ASCII characters
            // survive; any exception, including one from a null user field, is caught and logged
            // and loadUrl is not reached.
            Log.d("sdgfsdgsdfgsf", "partolEnd: ----"+Constant.decorationWeb + "partolIndex.html?projectId="
                    + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8") + "&patrolUserId=" + URLEncoder.encode(userInfo.getUserId(), "UTF-8")
                    + "&patrolUserName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8") + "&projectName="
                    + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8") + "&patrolPhone=" + URLEncoder.encode(userInfo.getMobile(), "UTF-8")+"&handleState="+URLEncoder.encode(roll.toString(),"UTF-8") +"&role="+URLEncoder.encode(rollId.toString(),"UTF-8"));
            webView.loadUrl(Constant.decorationWeb + "partolIndex.html?projectId="
                    + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8") + "&patrolUserId=" + URLEncoder.encode(userInfo.getUserId(), "UTF-8")
                    + "&patrolUserName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8") + "&projectName="
                    + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8") + "&patrolPhone=" + URLEncoder.encode(userInfo.getMobile(), "UTF-8")+"&handleState="+URLEncoder.encode(roll.toString(),"UTF-8") +"&role="+URLEncoder.encode(rollId.toString(),"UTF-8"));
        }catch (Exception e){
            Log.e("partolEnd", "build patrol url failed", e);
        }
    }
    /**
     * Same reload as PointEvent but for a PointListEvent; both build the identical
     * partolIndexExt.html query from their event's fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void PointListEvent(PointListEvent pointEvent){
        Log.e("PointEvent","partolIndexExt.html?planId="+pointEvent.getPlanId()+"&applyId="+pointEvent.getApplyId()
                +"&projectId="+pointEvent.getProjectId()+"&houseNo="+pointEvent.getHouseNo()+"&houseId="+pointEvent.getHouseId()
                +"&patrolUserId="+userInfo.getUserId()+"&patrolUserName="+userInfo.getUserName()+"&patrolPhone="+userInfo.getMobile());
        showProgressDialog();
        webView.loadUrl(Constant.decorationWeb+"partolIndexExt.html?planId="+pointEvent.getPlanId()+"&applyId="+pointEvent.getApplyId()
                +"&projectId="+pointEvent.getProjectId()+"&houseNo="+pointEvent.getHouseNo()+"&houseId="+pointEvent.getHouseId()
                +"&patrolUserId="+userInfo.getUserId()+"&patrolUserName="+userInfo.getUserName()+"&patrolPhone="+userInfo.getMobile());
    }
    /**
     * The forward view is the close button set in initView; it ends the screen at once, without
     * walking back through web history as onBackward does.
     */
    @Override
    protected void onForward(View v) {
        super.onForward(v);
        finish();
    }

    /**
     * Current user, read in initView; the event handlers read it to build query strings, so they
     * rely on initView having run.
     */
    private UserInfo userInfo;
    /**
     * Bridge built from DecorationModel; it answers the prompts it recognizes and is injected into
     * each finished page.
     */
    private JsBridge jsBridge;
    @Override
    protected void initView() {
        showForwardView("关闭",true);

        userInfo= CommonlyUtils.getUserInfo(this);
        jsBridge = JsBridge.loadModule(DecorationModel.class);

        setTitle(getIntent().getStringExtra("title"));
        showBackwardViewIco(R.drawable.back_image);

        button= (Button) findViewById(R.id.btn_red);
        webView= (WebView) findViewById(R.id.wb_webview);
        mPageLoadingProgressBar=(ProgressBar) findViewById(R.id.progressBar);
//不加载缓存内容
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);

        webView.clearFormData();
        this.getCacheDir().delete();
        // The url extra is URL-decoded once here; if decoding throws, url stays null.
        try {
             url = URLDecoder.decode(getIntent().getStringExtra("url"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // JavaScript is needed for prompts and the injected bridge; DOM storage enables
        // localStorage and sessionStorage for the pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            // Prompts are the channel from page to app. The message is parsed as a DecorationBean
            // and acted on only when its first parameter has a value with non-null data; the
            // method name then picks the action. Whatever happens, the prompt then goes to
            // jsBridge, and the default prompt handling runs only if jsBridge does not claim it.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("dic", "url=" + url + "msg=" +message );
                DecorationBean decorationBean = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(message, DecorationBean.class);
                if (decorationBean!=null&&decorationBean.getParameters()!=null&&decorationBean.getParameters().size()>0
                        &&decorationBean.getParameters().get(0).getValue()!=null&&decorationBean.getParameters().get(0).getValue().getData()!=null){
                    // decoration and pointList both send the data as JSON to BluetoothLinkActivity
                    // under request code 9210, differing only in isList false or true; addPoint
                    // ignores the data but still needs it present to pass the check above.
                    if (TextUtils.equals(decorationBean.getMethod(),"decoration")){
                        data = new Gson().toJson(decorationBean.getParameters().get(0).getValue().getData());
                        Intent intent = new Intent(WebViewActivity.this, BluetoothLinkActivity.class);
                        intent.putExtra("type","decoration");
                        intent.putExtra("date","DAILY_PATROL");
                        intent.putExtra("data",data);
                        intent.putExtra("isList",false);
                        startActivityForResult(intent,9210);
                    }else if (TextUtils.equals(decorationBean.getMethod(),"addPoint")){
                        label_activity=2;
                        initBluetooth();
                    }else if (TextUtils.equals(decorationBean.getMethod(),"pointList")){
                        data = new Gson().toJson(decorationBean.getParameters().get(0).getValue().getData());
                        Intent intent = new Intent(WebViewActivity.this, BluetoothLinkActivity.class);
                        intent.putExtra("type","decoration");
                        intent.putExtra("date","DAILY_PATROL");
                        intent.putExtra("data",data);
                        intent.putExtra("isList",true);
                        startActivityForResult(intent,9210);
                    }
                }
                // 传递给jsBridge化处理, 若是自己的标准调用, 则拦截通过
                // 否则走默认流程
                if (jsBridge.callJsPrompt(message, result)) {
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }


            // The bar shows the load progress and stays visible while it is below 100; at 100 it
            // is hidden.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPageLoadingProgressBar.setProgress(newProgress);
                if(mPageLoadingProgressBar!=null
                        &&newProgress<100){
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);

                }else if(mPageLoadingProgressBar!=null) {

                    mPageLoadingProgressBar.setVisibility(View.GONE);
                }
            }

            // Returning true tells the WebView that filePathCallback will be called later;
            // uploadPicture starts the camera, and onActivityResult or onRequestPermissionsResult
            // delivers the result.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }
            //For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                uploadPicture();
            }
            // Returning true marks console messages as handled, so each goes only to the
            // JsBridgeDebug log.
            @Override
            public boolean onConsoleMessage(ConsoleMessage paramConsoleMessage) {
                Log.d("JsBridgeDebug",paramConsoleMessage.message());
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            // Runs after every page load, including loads started by this client, so JsBridge is
            // injected again into each new page.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("jsBridge2",url);
                // 注入JsBridge
                jsBridge.injectJs(view);
                removeProgressDialog();
            }

            // Always returns true, so the WebView never follows a link on its own and each branch
            // decides. Links containing the patrol index address for either host are rebuilt by
            // partolEnd so user and role parameters are added. http or https links whose host
            // differs from URLUtil.getServerHost(), ignoring case, go to an outside app; a link
            // with no host also lands there, since equalsIgnoreCase(null) is false. Other links
            // load here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(URLUtil.onServer("http://dev-web.example/Housekeeper/partolIndex.html"))||url.contains(URLUtil.onServer("http://web.example/Housekeeper/partolIndex.html"))){
                    partolEnd("");
                }else if (url.startsWith("http") && !URLUtil.getServerHost().equalsIgnoreCase(Uri.parse(url).getHost())){
                    // 外部链接用系统浏览器打开，不带 JsBridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else {
                    view.loadUrl(url);
                }

                return true;
            }
        });
    }

    /**
     * With no adapter only a toast is shown. With Bluetooth on, PatrolLinkActivity starts at once;
     * otherwise the system enable dialog opens under request code 1313 and onActivityResult
     * resumes the same launch.
     */
    private void initBluetooth() {
        //获取默认蓝牙适配器
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                Intent intent1=new Intent(this, PatrolLinkActivity.class);
                intent1.putExtra("label_activity",label_activity);
                intent1.putExtra("type","decorate");
                startActivity(intent1);
            } else {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 1313);
            }
        } else {
            ToastUtils.showShort("没有检测到蓝牙模块");
        }
    }
    /**
     * Album and camera results finish a pending file chooser, and request code 1313 resumes the
     * Bluetooth launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending callback the result is dropped. A result other than RESULT_OK sends null
        // so the page's file input can be used again; each callback is delivered once and then
        // cleared.
        if (requestCode == REQUEST_CODE_ALBUM || requestCode == REQUEST_CODE_CAMERA) {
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
                Uri uri = null;
                switch (requestCode) {
                    case REQUEST_CODE_ALBUM:
                        if (data != null) {
                            uri = data.getData();
                        }
                        break;
                    // The camera writes to the file chosen in takePhoto, so the result intent is
                    // not read; the file is announced to the media scanner and remembered as the
                    // last photo, which the next uploadPicture deletes before shooting again.
                    case REQUEST_CODE_CAMERA:
                        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                            File file = new File(mCurrentPhotoPath);
                            Uri contentUri = Uri.fromFile(file);
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                            sendBroadcast(mediaScanIntent);
                            uri = Uri.fromFile(file);
                            mLastPhothPath = mCurrentPhotoPath;
                        }
                        break;
                }
                // uri stays null when the album returns no data or no photo path is set, and that
                // null is still delivered; the array form wraps it as its one element.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                    uploadMessageAboveL = null;
                }
            }
        }
        if (requestCode == 1313) {    //说明是打开
            if (resultCode != RESULT_OK) {//点击了对话框上的“Cancel”按钮
                if (resultCode == RESULT_CANCELED) {
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                }
            } else {
                // Even after RESULT_OK the adapter is checked again; if Bluetooth is still off the
                // toast is shown instead of the patrol screen.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Intent intent1=new Intent(this, PatrolLinkActivity.class);
                    intent1.putExtra("label_activity",label_activity);
                    intent1.putExtra("type","decorate");
                    startActivity(intent1);

                } else {
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                }
            }
        }

    }

    /**
     * Steps back through web history first and closes the screen only at the first page;
     * onBackPressed does the same for the system back key.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        if (webView.canGoBack())
            webView.goBack();
        else
            finish();
    }
    @Override
    public void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else
            finish();
    }
    /**
     * Unregisters from EventBus, then hides the WebView and defers destroy by the zoom controls
     * timeout instead of destroying at once; jsBridge is released right away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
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
     * Resumes the WebView paused in onPause, so the page only does work while the screen is in
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * Request codes for album, camera and camera permission; they differ from 1313 and 9210 so
     * onActivityResult can tell each result apart.
     */
    private static final int REQUEST_CODE_ALBUM = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 3;
    /**
     * Pending chooser callback from onShowFileChooser; cleared after one delivery.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Pending single-Uri callback from openFileChooser; cleared after one delivery.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Path of the file the camera was last asked to write, set before the camera starts.
     */
    private String mCurrentPhotoPath;
    /**
     * Path of the last photo returned; uploadPicture deletes that file before the next shot.
     */
    private String mLastPhothPath;
    private Thread mThread;

    /**
     * With a previous photo, a background thread deletes its file, then posts to mHandler so
     * takePhoto runs on the handler's thread. Without one, takePhoto runs at once if CAMERA is
     * granted, or after onRequestPermissionsResult grants it.
     */
    public void uploadPicture() {
        if (!TextUtils.isEmpty(mLastPhothPath)) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = new File(mLastPhothPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    mHandler.sendEmptyMessage(1);
                }
            });
            mThread.start();
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CAMERA);
            }
        }
    }
    /**
     * A denied or empty result sends null to any pending callback so the WebView is not left
     * waiting for a file.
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
     * Created with the activity, so it uses the looper of the thread that builds the activity;
     * handleMessage ignores the message content, so any message starts takePhoto.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            takePhoto();
            return false;
        }
    });

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID() + "_upload.png");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri photoUri = FileProvider.getUriForFile(this, "com.bradedex.housekeeper.fileProvider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }else {
            Uri photoUri = Uri.fromFile(photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
    }
    /**
     * Opens a chooser for openable images; the result comes back under REQUEST_CODE_ALBUM, where
     * its data URI is delivered to the pending callback.
     */
    private void chooseAlbumPic() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openAlbumIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(openAlbumIntent, "Image Chooser"), REQUEST_CODE_ALBUM);
    }
}
