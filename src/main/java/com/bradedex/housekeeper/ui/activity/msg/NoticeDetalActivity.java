/*
 * Shows one notice in a WebView. The notice id arrives as the intent extra "id" and goes into a
 * server URL that the page loads. Links inside the page keep opening in the same WebView, and the
 * back key closes the screen. The lifecycle methods pause, resume and finally destroy the WebView.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

//通知公告详情
public class NoticeDetalActivity extends BaseActivity {

    /**
     * Null until initView runs; the lifecycle methods check for that before touching it.
     */
    WebView webView;
    private String id;

    @Override
    protected void initView() {
        setTitle("通知公告详情");
        showBackwardViewIco(R.drawable.equipment_back_ico);
        webView = findViewById(R.id.notice_detal_webview);
        id = getIntent().getStringExtra("id");
        Log.e("initView", id);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Returning true after loading the URL here keeps every followed link inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // With id "42" the request is the UrlConfig.getBuilding() base followed by
        // appController/getMsgInfo?id=42&thirdParty=0.
        webView.loadUrl(UrlConfig.getBuilding() + "appController/getMsgInfo?id=" + id+"&thirdParty=0");
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity on key down, so pages visited inside the WebView are
        // not stepped back through; other keys get the default handling.
        if(event.getAction()== KeyEvent.ACTION_DOWN)//响应点击事件
        {
            if(keyCode == KeyEvent.KEYCODE_BACK)//是否点击返回键
            {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_detal;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The view is hidden at once so nothing stays on screen while destroy waits; the
            // length of the wait comes from ViewConfiguration.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long delayTime = ViewConfiguration.getZoomControlsTimeout();
            // destroy after the zoom controls have timed out
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            }, delayTime);
        }
    }

}
