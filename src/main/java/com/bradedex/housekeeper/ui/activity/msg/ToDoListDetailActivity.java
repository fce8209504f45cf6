package com.bradedex.housekeeper.ui.activity.msg;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.jsbridge.JsBridge;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.ToDoDetailUpBean;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * The id, userInfo and jsBridge fields are set once in initView and read later by the prompt
 * callback, upDate and onDestroy.
 */
public class ToDoListDetailActivity extends BaseActivity {
    WebView webView;
    private String id;
    private UserInfo userInfo;
    private JsBridge jsBridge;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_to_do_list_detail;
    }

    @Override
    protected void initView() {
        this.setTitle("待办事项详情");
        this.showBackwardViewIco(R.drawable.equipment_back_ico);
        id = getIntent().getStringExtra("id");
        webView = (WebView) findViewById(R.id.webview_tododetail);
        userInfo = CommonlyUtils.getUserInfo(this);

        Log.e("initView","id="+id+"auditor="+userInfo.getName());

        // One bridge instance is used for injection, prompt dispatch and release, so it must exist
        // before either client callback fires.
        jsBridge = JsBridge.loadModule();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.loadUrl(UrlConfig.getBuilding() + "appController/getAuditMsgInfo?id=" + id + "&auditor=" + userInfo.getName());

        // The WebView JS prompt channel carries page-to-app calls, so this client intercepts
        // prompts instead of showing a dialog.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String msg, String defaultValue, JsPromptResult result) {
                Log.e("jsBridge", "url=" + url + "msg=" + msg);

                // Prompts from any other origin skip both the bean parsing and the bridge, and get
                // the default prompt handling.
                if (!isBuildingUrl(url)) {
                    return super.onJsPrompt(view, url, msg, defaultValue, result);
                }

                ToDoDetailUpBean bean = GsonUtils.parseFromJson(msg, ToDoDetailUpBean.class);

                // Every link down to getData() is null-checked, so a malformed or unrelated
                // message falls through to the bridge without action.
                if(null!=bean&&null!=bean.getParameters()&&bean.getParameters().size()>0){
                    if(null!=bean.getParameters().get(0).getValue()&&null!=bean.getParameters().get(0).getValue().getData()){

                        if (TextUtils.equals(bean.getMethod(),"androidCallback")) {
                            // TextUtils.isEmpty is true for null as well as "", so a missing
                            // noticeStatus or auditContent is sent as an empty string rather than
                            // null.
                            upDate(TextUtils.isEmpty(bean.getParameters().get(0).getValue().getData().getNoticeStatus()) ? "" : bean.getParameters().get(0).getValue().getData().getNoticeStatus(),
                                    !TextUtils.isEmpty(bean.getParameters().get(0).getValue().getData().getAuditContent()) ? bean.getParameters().get(0).getValue().getData().getAuditContent() : "");
                        }else if(TextUtils.equals(bean.getMethod(),"androidCallbackView")){
                            // Reloads the same item through getMsgInfo with thirdParty=0 in place
                            // of the audit page, keeping the same id.
                            webView.loadUrl(UrlConfig.getBuilding() + "appController/getMsgInfo?id=" + id + "&thirdParty=0");
                        }
                    }
                }

                // The message is always offered to the bridge too, even after the audit handling
                // above ran. A true result means the bridge answered the prompt.
                if (jsBridge.callJsPrompt(msg, result)) {
                    return true;
                }
                return super.onJsPrompt(view, url, msg, defaultValue, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("JsBridgeDebug", consoleMessage.message());
                // Returning true marks the console message as handled after it is logged.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("jsBridge2", url);
                // Injection happens on every finished page, because each new page load starts
                // without the bridge script.
                if (isBuildingUrl(url)) {
                    jsBridge.injectJs(view);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView rather than handed to another app,
                // so the back key can walk that history.
                view.loadUrl(url);
                return true;
            }

        });
    }

    private boolean isBuildingUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(UrlConfig.getBuilding());
        return base.getHost() != null
                && TextUtils.equals(base.getScheme(), target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the key-down of the back key is consumed. Other keys and actions go to the default
        // handling.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();//返回上个页面
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * noticeStatus "17" with empty auditContent is refused locally with a toast, and no request is
     * sent.
     */
    private void upDate(String noticeStatus, String auditContent) {
        if (TextUtils.equals(noticeStatus, "17") && TextUtils.isEmpty(auditContent)) {
            ToastUtils.show(this, "请输入驳回理由");
            return;
        }

        // All values travel as query parameters of a GET. NO_CACHE sends every submit to the
        // network instead of answering from OkGo's cache.
        OkGo.<String>get(UrlConfig.getBuilding() + "appController/auditMsg")
                .params("id", id)
                .params("noticeStatus", noticeStatus)
                .params("auditor", userInfo.getName())
                .params("auditContent", auditContent)
                .params("thirdParty", "0")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            Log.e("auditMsg", s);
                            // The activity closes on any successful HTTP response, whatever the
                            // body s contains.
                            finish();
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.show(ToDoListDetailActivity.this, "提交失败，请重试");
                    }
                });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // jsBridge is created in the same initView that sets webView, so a non-null webView means
        // release has something to act on.
        if (webView != null) {
            jsBridge.release();
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long time = ViewConfiguration.getZoomControlsTimeout();
            // 等缩放控件超时后再销毁WebView
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            }, time);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            // Forwarding resume and pause lets the WebView resume or pause its own page processing
            // together with the activity.
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
    }
}
