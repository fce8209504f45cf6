package com.bradedex.housekeeper.fee.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fee.iview.ManagerFeeView;
import com.bradedex.housekeeper.fee.presenter.ManagerFeePresenter;
import com.bradedex.housekeeper.fee.utils.ShowToast;

public class AuthorizationWebViewActivity extends BaseActivity<ManagerFeeView,ManagerFeePresenter> {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Kept so that onBackward reaches the same settings object that initView configured; it stays
     * null until initView runs.
     */
    private WebSettings webSettings;

    /**
     * The address travels under the "url" key, the same key initView reads back, so both sides
     * must change together.
     */
    public static void invoke(Context context, String url) {
        Intent intent = new Intent(context, AuthorizationWebViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    public ManagerFeePresenter initPresenter() {
        return new ManagerFeePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authorization_webview;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("绑定授权");
        showBackwardView(true);
        // Read from the extra set by invoke and passed unchanged to loadUrl at the end of this
        // method.
        String url = getIntent().getStringExtra("url");
        webSettings = webView.getSettings();
        // 设置WebView属性,能够执行JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置网页加载缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否使用dom storage
        webView.getSettings().setDomStorageEnabled(true);
        //请求Web焦点
        webView.requestFocus();
        //获取网页内容适应当前设备的宽度，若设备的宽度 小于 网页宽度，则会出现缩放现象
        webView.getSettings().setUseWideViewPort(true);
        //缩小内容以适应屏幕宽度
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置默认为true，Webview默认是false的，所以webview就变得无法缩放，所以设置zoom属性为true就可以让WebView支持缩放设置。
        webView.getSettings().setSupportZoom(true);
        // 设置出现缩放工具 是否使用内置缩放机制
        webView.getSettings().setBuiltInZoomControls(true);
        //5.0以上按兼容模式处理http及https混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed content setting exists only from API 21, hence the version guard;
            // compatibility mode lets some http resources load inside an https page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置Web视图
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Callback parsing runs only on API 21 and above; on older versions every request
                // is simply loaded into the view.
                if (Build.VERSION.SDK_INT>=21){
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        String scheme = uri.getScheme();
                        if (!TextUtils.isEmpty(scheme)) {
                            if (scheme.equals("daguanjia")) {
                                String host = uri.getHost();
                                if (!TextUtils.isEmpty(host)) {
                                    if (host.equals("goBack")) {
                                        String paramName = uri.getQueryParameter("code");
                                        // Both known codes finish this activity, so pressing back
                                        // does not reopen the authorization page.
                                        if (!TextUtils.isEmpty(paramName) && paramName.equals("200")) {
                                            AuthorizationWebViewActivity.this.startActivity(new Intent(AuthorizationWebViewActivity.this,ManagerFeeActivity.class));
                                            AuthorizationWebViewActivity.this.finish();
                                        }else if (!TextUtils.isEmpty(paramName) && paramName.equals("1000")){
                                            ShowToast.showToast(AuthorizationWebViewActivity.this, "授权失败，该淘宝账号已被其他用户绑定，请更换淘宝账号，重新授权。");
                                            AuthorizationWebViewActivity.this.startActivity(new Intent(AuthorizationWebViewActivity.this,BindingAuthorizationActivity.class));
                                            AuthorizationWebViewActivity.this.finish();
                                        }
                                        // A goBack link is always consumed here, even when the
                                        // code is missing or unknown, and in that case the user
                                        // stays on the current page.
                                        return true;
                                    }
                                    view.loadUrl(request.getUrl().toString());
                                    return true;
                                }
                                view.loadUrl(request.getUrl().toString());
                                return true;
                            }
                            view.loadUrl(request.getUrl().toString());
                            return true;
                        }
                        view.loadUrl(request.getUrl().toString());
                    }
                    return true;
                }else {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Used by system versions that never call the request-based overload above.
                Uri uri = Uri.parse(url);
                if ("daguanjia".equals(uri.getScheme()) && "goBack".equals(uri.getHost())) {
                    String paramName = uri.getQueryParameter("code");
                    if ("200".equals(paramName)) {
                        AuthorizationWebViewActivity.this.startActivity(new Intent(AuthorizationWebViewActivity.this,ManagerFeeActivity.class));
                        AuthorizationWebViewActivity.this.finish();
                    } else if ("1000".equals(paramName)) {
                        ShowToast.showToast(AuthorizationWebViewActivity.this, "授权失败，该淘宝账号已被其他用户绑定，请更换淘宝账号，重新授权。");
                        AuthorizationWebViewActivity.this.startActivity(new Intent(AuthorizationWebViewActivity.this,BindingAuthorizationActivity.class));
                        AuthorizationWebViewActivity.this.finish();
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

        });
        // The page loads only after the client is installed, so redirects from the first page are
        // already intercepted.
        webView.loadUrl(url);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
