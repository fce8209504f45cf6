/*
 * Shows one web page in a WebView with its own title bar, progress bar and back and close buttons.
 * Callers start it through go, which passes the address as the baseUrl extra. initView reads that
 * address and wires the buttons, then initWeb sets up the WebView and loads the page. The
 * WebViewClient keeps http and https navigation inside the view and sends other schemes to the
 * system. The WebChromeClient copies the page title and load progress into the title bar, and page
 * scripts can call back through an object registered as android.
 */
package www.jinke.com.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.jinke.com.library.R;
import www.jinke.com.library.base.MyBaseActivity;
import www.jinke.com.library.utils.L;
import www.jinke.com.library.widget.LollipopFixedWebView;

public class WebViewMainActivity extends  MyBaseActivity {
    private LollipopFixedWebView mWebview;
    private ImageView titleClose;
    private ImageView titleBack;
    private ProgressBar webProgress;
    private TextView webviewTitle;
    private RelativeLayout webTitle;

    /**
     * initView replaces this with the baseUrl extra, which is null if the activity was started
     * without it.
     */
    private String url = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view_main;
    }

    public static void go(Activity activity, String baseUrl) {
        Intent intent = new Intent(activity, WebViewMainActivity.class);
        intent.putExtra("baseUrl",baseUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        mWebview = (LollipopFixedWebView) findViewById(R.id.web_view);
        titleClose = (ImageView) findViewById(R.id.title_close);
        titleBack = (ImageView) findViewById(R.id.title_back);
        webProgress =  (ProgressBar) findViewById(R.id.web_progress);
        webviewTitle = (TextView) findViewById(R.id.webview_title);
        webTitle = (RelativeLayout) findViewById(R.id.web_title);

        url = getIntent().getStringExtra("baseUrl");

        webviewTitle.setText("web");

        initOnclick();
        initWeb();

    }

    private void initOnclick() {
        titleBack.setOnClickListener(view -> {
            finish();
        });
        // The back arrow uses goBack, which steps back through web history and closes the screen
        // only when there is no history left.
        titleBack.setOnClickListener(view -> {
            goBack();
        });

        titleClose.setOnClickListener(view -> {
            finish();
        });
    }

    private void initWeb() {

        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(false);
        // Colour 0 is fully transparent ARGB, so the layout behind the view shows until the page
        // paints.
        mWebview.setBackgroundColor(0); // 设置背景色
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebview.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setDefaultTextEncodingName("UTF-8");
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadurl) {
                // A null address is left to the WebView's default handling.
                if (loadurl == null) return false;
                // Schemes such as tel: or mailto: become ACTION_VIEW intents. If no app handles
                // one, startActivity throws and the exception is caught, but the method still
                // returns true so the WebView never tries to load that address.
                try {
                    // 非 http/https 链接交给系统处理
                    if (!loadurl.startsWith("http://") && !loadurl.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadurl));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }

                // http and https links load in this same view, so they never open an outside
                // browser.
                view.loadUrl(loadurl);
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
                webviewTitle.setText(title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgress.setProgress(newProgress);
                // The bar hides at 100 and shows again when the next load reports less, for
                // example 35 after a new link is tapped.
                if (newProgress >= 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                }
                // Close is shown only when there is history, because with no history the back
                // arrow already closes the screen.
                if (mWebview.canGoBack()) {
                    titleClose.setVisibility(View.VISIBLE);
                }else {
                    titleClose.setVisibility(View.GONE);
                }
            }

        });

        Log.e("eee",url);


        mWebview.loadUrl(url);
        // Exposes AndroidtoJs to page scripts as the global object android.
        mWebview.addJavascriptInterface(new WebViewMainActivity.AndroidtoJs(), "android");
    }

    private void goBack() {
        if (mWebview.canGoBack()) {

            mWebview.goBack();
        } else {
            titleClose.setVisibility(View.GONE);
            finish();
        }
    }

    /**
     * This is an inner, non-static class so its methods can call the activity's finish. JavaScript
     * calls reach it on a WebView background thread, not the UI thread.
     */
    public class AndroidtoJs {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void toHomePage() {
            L.ee("收到 toHomePage 方法");
            // Closes the screen and returns to whatever started it.
            finish();
        }

        @JavascriptInterface
        public void copyContentToClipboard(String text) {

        }

    }

}
