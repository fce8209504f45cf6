/*
 * Hosts one WebView page whose address and options come from Intent extras set by the static go
 * helpers, under a title bar with back, close and title views. initView wires the title buttons
 * and configures the WebView before it reads the extras and loads the URL. The configuration
 * covers the settings, a chrome client for progress, title, geolocation and file chooser, a view
 * client that sends non-http links to other apps, and a JavaScript bridge. Back navigation steps
 * through WebView history before finishing, and the close icon follows whether history exists.
 * Pages call into the app through the object exposed as "android", and a closeMyWebViewActivity
 * event finishes the page.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.pzxj.activity.InspectionDetailActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportDetailActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lorsalix.apollo.core.annotations.Receive;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.L;

public class MyWebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title_close)
    ImageView titleClose;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.web_progress)
    ProgressBar webProgress;
    @BindView(R.id.webview_title)
    TextView webviewTitle;
    @BindView(R.id.web_title)
    RelativeLayout webTitle;

    /**
     * Address read from the "baseUrl" extra; when it is null or empty, loadData falls back to
     * initError instead of loading.
     */
    private String baseUrl = "";
    private boolean mIsBack = false;
    private boolean isFirst = true;
    private UserInfo userInfo;
    /**
     * Overwritten in initView by the "activity_type" extra, which defaults to 0 when absent, so
     * the initial 1 only holds until then.
     */
    private Integer activity_type = 1;
    private String projectId;
    /**
     * Boxed, but initView always assigns it from getBooleanExtra with a false default, so the
     * unboxing in the following if cannot meet null there.
     */
    private Boolean isHidenTitleView;
    /**
     * Keeps the callback passed to onShowFileChooser while the activity is neither finishing nor
     * destroyed.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private static final Integer TYPE_CODE_URL = 1;

    /**
     * Starts the page without the isHidenTitleView extra, so initView reads it as false and the
     * title bar stays visible.
     */
    public static void go(Context mContext, String baseUrl, Integer activity_type) {
        Intent intent = new Intent(mContext, MyWebViewActivity.class);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("activity_type", activity_type);
        mContext.startActivity(intent);

    }

    /**
     * Like the three-argument go, but true for isHidenTitleView makes initView hide the whole
     * title bar (webTitle), back and close buttons included.
     */
    public static void go(Context mContext, String baseUrl, Integer activity_type, boolean isHidenTitleView) {
        Intent intent = new Intent(mContext, MyWebViewActivity.class);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("activity_type", activity_type);
        intent.putExtra("isHidenTitleView", isHidenTitleView);
        mContext.startActivity(intent);

    }

    /**
     * Static handle to the most recently initialized instance. onDestroy clears it only when it
     * still points at the instance being destroyed, so an older page finishing does not clear a
     * newer one.
     */
    public static Activity mActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_web_view;
    }

    /**
     * The title text listener is empty. Back goes through goBack, which uses history first, while
     * close finishes at once whatever the history.
     */
    public void setOnclick() {
        webviewTitle.setOnClickListener(v -> {

        });
        titleBack.setOnClickListener(v ->goBack());
        titleClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        mActivity = this;
        setOnclick();
        // The settings, both clients and the JavaScript bridge are installed before loadData, so
        // they already apply to the first page.
        setWebView();
        if (null != getIntent()) {
            baseUrl = getIntent().getStringExtra("baseUrl");
            activity_type = getIntent().getIntExtra("activity_type", 0);
            isHidenTitleView = getIntent().getBooleanExtra("isHidenTitleView",false);
            L.ee("收到的地址：" + baseUrl);
            if(isHidenTitleView){
                webTitle.setVisibility(View.GONE);
            }
            // With false, loadData sets the close icon from canGoBack, which is false on a WebView
            // that has no history yet, so close starts hidden.
            loadData(false);

        } else {
            initError();
        }


    }

    @Override
    protected void onDestroy() {
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    private void initTitle() {
        userInfo = CommonlyUtils.getUserInfo(mContext);

        webviewTitle.setText(userInfo.getLeftOrgName());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * webview的初始化错误信息页
     */
    private void initError() {
        webView.clearView();
        // Emptying history makes canGoBack false, so a later goBack finishes the activity instead
        // of stepping back.
        webView.clearHistory();
        webView.loadUrl("");
    }


    /**
     * With isHiden true the close icon is forced off; otherwise it shows only when the WebView
     * already has back history.
     */
    private void loadData(Boolean isHiden) {
        if (!TextUtils.isEmpty(baseUrl)) {
            L.ee("加载地址：" + baseUrl);
            webView.loadUrl(baseUrl);
        } else {
            initError();
        }
        if (isHiden) {

            titleClose.setVisibility(View.GONE);
        } else {
            if (webView.canGoBack()) {
                titleClose.setVisibility(View.VISIBLE);
            } else {
                titleClose.setVisibility(View.GONE);
            }
        }

    }

    private void initWebView() {

    }

    @Override
    public void onBackPressed() {//重写返回键事件

        // The system back key and the title back button share goBack, so both walk the page
        // history the same way.
        goBack();

    }

    /**
     * On the first page, with no history, it hides close and finishes. Otherwise it steps back one
     * page, and onProgressChanged sets close again as that page loads.
     */
    private void goBack() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            titleClose.setVisibility(View.GONE);
            finish();
        }
    }

    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the AndroidtoH5 object added at the end of this method to be
        // callable from pages.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);

        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置缓存路径
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets an https page load some http subresources
            // rather than blocking all mixed content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAppCacheEnabled(false);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 启用足够宽的视野看一些古老的网站
        webSettings.setLoadWithOverviewMode(true);
        // 设置视图尽可能大的。
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDatabasePath(getApplicationContext().getDir("database", 0).getPath());


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
                // Grants twice the page's estimated size. For example, an estimate of 5 MB raises
                // the quota to 10 MB.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webProgress.setProgress(newProgress);
                // Progress runs from 0 to 100. The bar hides at 100 and shows again for any lower
                // value, so each new navigation brings it back.
                if (newProgress >= 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                }

                // Close visibility is recomputed from history on every progress update, which
                // keeps it right after link clicks and after goBack.
                if (webView.canGoBack()) {
                    if (mIsBack) {
                        titleClose.setVisibility(View.VISIBLE);
                    } else {
                        titleClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    titleClose.setVisibility(View.GONE);
                }

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                //注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                new AlertDialog.Builder(MyWebViewActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title leaves the previous text in place, so the bar does not go blank
                // between pages.
                if (!TextUtils.isEmpty(title)){
                    webviewTitle.setText(title);
                }

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells WebView the app takes charge of the callback. While
                // finishing or destroyed it returns false, so WebView treats the chooser as not
                // shown.
                if (!isFinishing() && !isDestroyed()) {
                    MyWebViewActivity.this.filePathCallback = filePathCallback;
                    return true;
                }
                return false;
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url == null) return false;

                try {
                    // Any scheme other than http or https goes to another app through ACTION_VIEW.
                    // Adding CATEGORY_BROWSABLE and clearing component and selector limit the
                    // intent to apps that accept browsable links, as a browser would.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }

                // Loading here and returning true keeps ordinary web links inside this WebView
                // rather than in an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                L.ee("onPageStarted-->url=" + url);
                //针对 weixin://wap/pay?xxxxx这种url
                if (url.startsWith("weixin://")) {//自定义的scheme
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        MyWebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                    }

                } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {//调用支付宝
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        MyWebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);


            }

        });

        // Pages reach the AndroidtoH5 instance as window.android, and only its methods annotated
        // @JavascriptInterface can be called from script.
        webView.addJavascriptInterface(new AndroidtoH5(), "android");
    }

    /**
     * Bridge methods are invoked on a WebView background thread, not the main thread. Each one
     * only logs and, except openWX, starts another screen through mContext.
     */
    class AndroidtoH5 {

        @JavascriptInterface
        public void toReportDetail(String orderId) {
            L.ee("收到toReportDetail orderId="+orderId);
            ReportDetailActivity.go(mContext,orderId);
        }


        @JavascriptInterface
        public void toInspectionDetail(int workProjectTaskId, String name, int status) {
            L.ee("toInspectionDetail workProjectTaskId="+workProjectTaskId);
            L.ee("toInspectionDetail name="+name);
            L.ee("toInspectionDetail status="+status);
            // The task id, name and status from the page are passed unchanged to
            // InspectionDetailActivity.go.
            InspectionDetailActivity.go(mContext,workProjectTaskId, name,status);
        }

        @JavascriptInterface
        public void openWX(String wxParam) {
            L.ee("收到openWX="+wxParam);
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Receive("closeMyWebViewActivity")
    public void closeMyWebViewActivity(String event) {

        L.ee("收到关闭页面event");
        finish();

    }

}
