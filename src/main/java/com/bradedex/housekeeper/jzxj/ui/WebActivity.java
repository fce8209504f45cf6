/*
 * Shows a web page whose address and title come from the launching Intent's "url" and "title"
 * extras, in a WebView with JavaScript, DOM storage and geolocation turned on. Page scripts can
 * close the screen or copy text to the clipboard through an object registered under the name
 * "android". Links starting with "http" are reloaded inside the WebView with an extra header, and
 * every other scheme is handed to the system as an ACTION_VIEW intent. When the page asks for a
 * file, the WebView's callback is kept in a field and the image picker opens; onActivityResult
 * later turns the chosen media into file Uris and answers that stored callback once.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity {



    /**
     * Set from the "url" extra in initView and loaded once by initWeb; it stays null if the extra
     * is absent.
     */
    private String url;

    /**
     * These three fields are filled by WebActivity_ViewBinding when ButterKnife.bind runs, and set
     * back to null by its unbind.
     */
    @BindView(R.id.web_progress)
    ProgressBar web_progress;
    @BindView(R.id.web_banner)
    WebView mWebView;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_banner;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        // The extras are read before initWeb runs, because initWeb loads this url straight away.
        url = this.getIntent().getStringExtra("url");
        setTitle(this.getIntent().getStringExtra("title"));
        initWeb();
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Applies the WebView settings, starts loading url, then installs the page and chrome clients
     * and the JavaScript bridge.
     */
    private void initWeb() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        //默认缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许JS自动打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //LocalStorage
        mWebView.getSettings().setDomStorageEnabled(true);
        //支持viewport
        mWebView.getSettings().setUseWideViewPort(true);
        //缩放至屏幕大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setGeolocationEnabled(true);//允许访问地理位置
        mWebView.getSettings().setBuiltInZoomControls(false);//不支持缩放
        mWebView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        mWebView.setHorizontalScrollBarEnabled(false);//设置水平滚动条是否使用
        mWebView.setVerticalScrollbarOverlay(true);//设置浮在内容上的垂直滚动条
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//不占用空间

        String u = url;
        Log.e("zq", u);
        mWebView.loadUrl(u);
        initClient();
        // A page script reaches the bridge as window.android, for example
        // android.copyContentToClipboard("text") or android.finish().
        mWebView.addJavascriptInterface(new AndroidtoJs(), "android");
    }

    public class AndroidtoJs {

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void finish() {
            WebActivity.this.finish();
        }

        /**
         * Passes the page's text on to the activity's copyContentToClipboard.
         */
        @JavascriptInterface
        public void copyContentToClipboard(String m) {
            WebActivity.this.copyContentToClipboard(m);
        }
    }

    private void initClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> extraHeaders = new HashMap<>();
                //这里必须为token_wangda=自己的token
                extraHeaders.put("token_wangda", "YOUR_TOKEN_HERE");
                if (url.startsWith("http") || url.startsWith("https")) {
                    mWebView.loadUrl(url, extraHeaders);
                } else {
                    try {
                        WebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("zq", url);
                    }
                }

                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (web_progress != null && newProgress != 100) {
                    web_progress.setVisibility(View.VISIBLE);
                    web_progress.setProgress(newProgress);
                } else if (web_progress != null) {
                    web_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }

            // These overloads carry no @Override; each keeps a single-Uri callback in
            // uploadMessage, which onActivityResult answers with only the first chosen file.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                uploadPicture();

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                uploadPicture();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                uploadPicture();
            }
        });
    }


    /**
     * Opens the image gallery with a camera button, up to 9 picks and compression enabled, so each
     * result usually carries a compress path; the result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void uploadPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())          // 外部传入图片加载引擎
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isOriginalImageControl(false)// 是否显示原图按钮
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isMultipleSkipCrop(false)// 多图裁剪时是否支持跳过
                .isMultipleRecyclerAnimation(false)// 多图裁剪底部列表预览动画效果
                .maxSelectNum(9)
                .maxVideoSelectNum(9) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.ofPNG())// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .cutOutQuality(90)//裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(30)//视频秒数录制
                .queryMaxFileSize(20)// 只查多少M以内的图片。
                .synOrAsy(true)//同步true或异步false 压缩
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Pending WebView callbacks; each is set to null after it is answered, so a callback never
     * receives a second value.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadMessage;
    private Uri imageUri;
    private final static int FILECHOOSER_RESULTCODE = 15;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // With no callback waiting there is nobody to answer, so the result is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            Uri result = null;
            Uri[] results = null;
            // results is built only for RESULT_OK with data; otherwise it stays null, and a null
            // value tells the WebView that nothing was chosen.
            if (intent != null && resultCode == RESULT_OK) {
                results = new Uri[selectList.size()];
                //有的时候选择了资源管理器，而不是图库中选择的话， getRealPath()可能返回null或者""
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    String url = "";
                    //如果经过压缩
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        url = localMedia.getCompressPath();
                        //如果经过原图
                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        url = localMedia.getRealPath();
                        //都没就用最原始的
                    } else {
                        url = localMedia.getPath();
                    }
                    results[i] = Uri.fromFile(new File(url));
                }
            }
            // When both callbacks are set, the multi-Uri one is answered and uploadMessage is left
            // pending.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            } else if (null != uploadMessage && selectList.isEmpty()) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (null != uploadMessage) {
                String url = "";
                //如果经过压缩
                if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                    url = selectList.get(0).getCompressPath();
                    //如果经过原图
                } else if (!TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                    url = selectList.get(0).getRealPath();
                    //都没就用最原始的
                } else {
                    url = selectList.get(0).getPath();
                }
                result = Uri.fromFile(new File(url));
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * 文件选择回调
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != PictureConfig.CHOOSE_REQUEST
                || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "Label", replacing
     * whatever was copied before.
     */
    public void copyContentToClipboard(String m) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", m);
        clipboardManager.setPrimaryClip(clipData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Passing true also deletes the WebView's disk cache files; the null check covers a
            // field already cleared by unbind.
            mWebView.clearCache(true);
            mWebView.destroy();
        }
    }
}
