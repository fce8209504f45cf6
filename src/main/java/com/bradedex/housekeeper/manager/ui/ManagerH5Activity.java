/*
 * Shows a web page in an embedded WebView, using the URL passed as the "url" extra by
 * startActivity. initView resets the progress bar and calls setWebView, which configures the view
 * and loads the URL only if it starts with http: or https:. The chrome client copies the page
 * title into the activity title and drives the progress bar. The view client keeps link navigation
 * inside the WebView and shows a toast on load errors. Both the toolbar back button and the
 * hardware back key walk back through page history before the screen closes.
 */
package com.bradedex.housekeeper.manager.ui;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;

public class ManagerH5Activity extends BaseActivity {
    /**
     * map and progress are filled in by ManagerH5Activity_ViewBinding and become null after it
     * unbinds.
     */
    @BindView(R.id.map)
    WebView map;
    @BindView(R.id.progress)
    ProgressBar progress;


    /**
     * Only delegates to the base class; all WebView setup happens in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, ManagerH5Activity.class);
        intent.putExtra("url", url);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context; the url is passed on
        // unchecked and only validated in setWebView.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        progress.setProgress(0);

        setWebView();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Goes back one page while there is history; only when there is none does the screen
        // finish.
        if (map.canGoBack()) {
            map.goBack();
        } else {
            finish();
        }
    }

    /**
     * webview的初始设置
     */
    private void setWebView() {

        map.getSettings().setJavaScriptEnabled(true);// 支持js
        map.getSettings().setSupportZoom(true);  // 支持缩放
        map.getSettings().setUseWideViewPort(true);  // 将图片调整到适合webview的大小
        map.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        map.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        map.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//  如果本地vache预缓存，优先加载，否则从网络
        map.getSettings().setDomStorageEnabled(true);//  支持本地缓存

        map.setWebViewClient(new Myclient());
        map.setWebChromeClient(new WebClient());
        // The encoding is used for pages that declare no charset of their own.
        map.getSettings().setDefaultTextEncodingName("gb2312");
        map.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)&&(url.startsWith("http:")||url.startsWith("https:"))) {
            map.loadUrl(getIntent().getStringExtra("url"));

        }else {
            ToastUtils.toast(this, "连接超时");
        }


    }

    private class WebClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each new page title replaces the activity title.
            setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // progress can be null once the bindings are cleared, so late callbacks are ignored;
            // for example 40 shows the bar at 40, and 100 hides it.
            if (progress != null) {
                progress.setProgress(newProgress);
                if (newProgress >= 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class Myclient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false makes the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * Logs the failing URL and toasts for each reported error, so several failures on one page
         * give several toasts.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            MyLog.i(failingUrl+"链接");
            ToastUtils.toast(ManagerH5Activity.this, "连接超时");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient handling cancels the request, so pages with certificate
            // errors do not load.
            super.onReceivedSslError(view, handler, error);

        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only consumes the back key while page history exists; otherwise the base handling closes
        // the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && map.canGoBack()) {
            map.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the bindings were cleared before onDestroy ran.
        if (map != null) {
            map.destroy();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_h5;
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen has no presenter.
        return null;
    }
}
