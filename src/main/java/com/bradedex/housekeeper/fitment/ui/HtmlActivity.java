/*
 * Renders HTML passed in the intent in a WebView, with a remark box and pass and fail buttons, and
 * submits the verdict for an audit task through the presenter. initView reads the extras, shows a
 * loading dialog and loads the page, and the page's progress callback closes that dialog at 100.
 * Either button builds an HttpApplyResultBean from the task id, type, current user and remark. It
 * also records the URL list and remark, so submitDataResultNext can hand them back as the activity
 * result. With editable false the screen is read-only: the remark shows the passed comments and
 * the buttons and counter are hidden.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyResultBean;
import com.bradedex.housekeeper.fitment.constract.ApplyResultConstract;
import com.bradedex.housekeeper.fitment.persenter.ApplyResultPersenter;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmTextWatch;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

public class HtmlActivity extends BaseActivity<ApplyResultConstract.View, ApplyResultPersenter> implements ApplyResultConstract.View {


    /**
     * Copy of the URL list that was last submitted; on success it is returned under "pathList".
     */
    private ArrayList<String> path;
    private final int REQESTCODE = 1001;
    private String auditTaskId;
    private String type;
    private int position = -1;
    private List<String> Urls;
    private String comments;


    @BindView(R.id.disqualification)
    TextView disqualification;
    @BindView(R.id.qualified)
    TextView qualified;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Set by the button pressed just before submitData; it is read when building the request and
     * again when returning the result.
     */
    private boolean isQualified;
    private boolean editable;
    private boolean showRL;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.line)
    View line;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_html;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public ApplyResultPersenter initPresenter() {
        return new ApplyResultPersenter(this);
    }

    @Override
    protected void initView() {
        // Expects the intent to carry an extras bundle, since every read here goes through
        // getExtras().
        editable = getIntent().getExtras().getBoolean("editable", false);
        // The "shouwRl" key defaults to true, so the bar stays visible unless the caller passes
        // false.
        showRL = getIntent().getExtras().getBoolean("shouwRl", true);
        setTitle(getIntent().getExtras().getString("title"));
        showBackwardViewIco(R.drawable.back_image);
        if (!showRL) {
            rl.setVisibility(View.GONE);
        }

        // Read-only mode: the remark shows the stored comments and cannot take focus. The buttons,
        // counter, icon and divider become invisible but keep their space in the layout.
        if (!editable) {
            etRemark.setText(getIntent().getExtras().getString("comments"));
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);
            disqualification.setVisibility(View.INVISIBLE);
            limit.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
            qualified.setVisibility(View.INVISIBLE);
            line.setVisibility(View.INVISIBLE);
        }

        // initData must run before initWebView, because it shows the loading dialog that the
        // page's progress callback later cancels.
        initData();
        initWebView();
        initListener();

    }

    private void initListener() {

        // EmTextWatch is added first, so it sees each change before the length check below.
        EmTextWatch emTextWatch = new EmTextWatch(etRemark, this);
        etRemark.addTextChangedListener(emTextWatch);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String s1 = s.toString();
                // Caps the remark at 500 characters. For example, pasting up to 520 keeps the
                // first 500, moves the cursor to the end and shows the warning. The inner setText
                // fires this callback again with 500 characters, and that call takes the else
                // branch.
                if (s1.length() > 500) {
                    etRemark.setText(s1.substring(0, 500));
                    etRemark.requestFocus();
                    etRemark.setSelection(etRemark.getText().length());
                    ToastUtil.toast(HtmlActivity.this, "最多输入500个字!");
                    limit.setText("500/500");
                } else {
                    // The counter shows the current length over the limit, for example "37/500".
                    limit.setText(s1.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Cached content is used whenever it exists, even if expired, before the network is tried.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        //文件无法访问，防止攻击
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        webview.clearHistory();
        webview.clearFormData();
        webview.setWebViewClient(new WebViewClient());

        webview.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress of 100 marks the end of loading; the loading dialog opened by initData
                // is closed here.
                if (newProgress >= 100) {
                    UIUtils.cancelProgressDialog();
                }
            }
        });
        // The "url" extra is rendered as HTML markup with a null base URL, not fetched as an
        // address.
        webview.loadDataWithBaseURL(null, getIntent().getExtras().getString("url"), "text/html", "utf-8", null);

        LogUtil.showLog(getIntent().getExtras().getString("url"));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history; that history was cleared above, so it
        // starts empty for this page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    private void initData() {
        path = new ArrayList<>();
        auditTaskId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        // Unchecked cast, so the caller must pass a List<String> under "urls"; both buttons submit
        // this list unchanged.
        Urls = (List<String>) getIntent().getExtras().getSerializable("urls");

        UIUtils.showLoadingProgressDialog(this, "资源加载中");
    }


    @OnClick({R.id.qualified, R.id.disqualification})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.qualified:
                UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                isQualified = true;
                submitData(Urls);
                break;
            case R.id.disqualification:

                // A fail verdict needs a non-blank remark; a pass does not.
                if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtil.toast(this, "请填写短语批注");
                    return;
                }

                UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                isQualified = false;
                submitData(Urls);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);

        finish();

    }

    @Override
    public void submitResourceNext(List<String> Urls) {


        submitData(Urls);

    }

    private void submitData(List<String> Urls) {


        HttpApplyResultBean bean = new HttpApplyResultBean();
        bean.setApprove(isQualified);
        bean.setAuditTaskId(auditTaskId);
        bean.setType(type);
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        bean.setUserRealName(userInfo.getName());
        bean.setPhone(userInfo.getMobile());
        bean.setComments(etRemark.getText().toString().trim());
        bean.setProcessedUrls(Urls);
        LogUtil.showLog(new Gson().toJson(bean));
        // The elements are copied into path and comments is read at submit time, so later edits to
        // the remark do not change the returned result.
        path.clear();
        path.addAll(Urls);
        comments = etRemark.getText().toString().trim();
        // The outcome arrives in submitDataResultNext or submitDataResultError, and both close the
        // progress dialog.
        presenter.submitData(bean);
    }


    @Override
    public void getDataResultNext(ApplyBean bean) {

    }

    @Override
    public void getDataResultError(String code, String msg) {
    }

    @Override
    public void submitResourceError(String code, String msg) {
        // Closing the dialog opened by click leaves the screen usable for another try after this
        // error.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void submitDataResultNext(boolean b) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "数据提交成功");
        Intent intent = new Intent();
        intent.putExtra("isQualified", isQualified);
        intent.putExtra("comments", comments);
        intent.putStringArrayListExtra("pathList", path);
        // The caller reads isQualified, comments and pathList from this result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void submitDataResultError(String code, String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "数据提交失败" + msg);
    }

    @Override
    public void submitFinishResultNext(boolean b) {

    }

    @Override
    public void submitFinishResultError(String code, String msg) {

    }
}
