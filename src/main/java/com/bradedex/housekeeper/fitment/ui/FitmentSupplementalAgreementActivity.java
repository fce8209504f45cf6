/*
 * Shows an owner's supplementary agreement as a series of HTML pages and lets the reviewer pass or
 * fail it with a short remark. initView reads the material record and flags from the launching
 * intent, then initData resets paging and loadUrl renders the page at index step. onViewClicked
 * either moves step back and forth or starts a submission. submitData sends the verdict through
 * the presenter, and the presenter's callbacks close the progress dialog and, on success, return
 * the verdict and remark to the caller.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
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

import java.util.List;
import java.util.Objects;

import www.jinke.com.library.db.UserInfo;

public class FitmentSupplementalAgreementActivity extends BaseActivity<ApplyResultConstract.View, ApplyResultPersenter> implements ApplyResultConstract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.disqualification)
    TextView disqualification;
    @BindView(R.id.qualified)
    TextView qualified;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Record whose getHtmlList() pages are displayed; it is read from the extras under the key
     * Intent.ACTION_ATTACH_DATA.
     */
    private ApplyBean.OwnerMaterialsBean ssa;
    /**
     * Zero-based index into ssa.getHtmlList() of the page currently rendered; only initData and
     * the Before/Next clicks change it.
     */
    private int step = 0;
    private boolean editable;
    private String auditTaskId;
    private String type;
    /**
     * Set just before submitData and read again in submitDataResultNext, so the result intent
     * carries the verdict that was actually sent.
     */
    private boolean isQualified;
    private String comments;

    @Override
    public ApplyResultPersenter initPresenter() {
        return new ApplyResultPersenter(this);
    }

    @Override
    protected void initView() {


        // requireNonNull fails fast when the activity is started without extras, so the later
        // getExtras() calls in this method can assume a non-null bundle.
        ssa = (ApplyBean.OwnerMaterialsBean) Objects.requireNonNull(getIntent().getExtras())
                .getSerializable(Intent.ACTION_ATTACH_DATA);


        // A missing "editable" flag counts as false, which opens the screen in read-only mode.
        editable = getIntent().getExtras().getBoolean("editable", false);
        auditTaskId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        String str = getIntent().getExtras().getString("comments");
        // Read-only mode shows the comments passed by the caller, locks the remark field and hides
        // both verdict buttons, so nothing can be submitted.
        if (!editable) {
            etRemark.setText(str);
            etRemark.setFocusable(false);
            etRemark.setFocusableInTouchMode(false);
            disqualification.setVisibility(View.INVISIBLE);
            limit.setVisibility(View.GONE);
            imageView3.setVisibility(View.INVISIBLE);
            qualified.setVisibility(View.INVISIBLE);
            line.setVisibility(View.INVISIBLE);
            lin.setVisibility(View.GONE);
        }
        setTitle("补充协议");
        showBackwardViewIco(R.drawable.back_image);
        initData();
    }

    private void initData() {
        step = 0;
        // Next appears only when there is a second page; for example, with 3 pages Next shows and
        // Before stays hidden on page 0.
        if (ssa.getHtmlList().size() > 1) {
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.GONE);
        }
        tvBefore.setVisibility(View.GONE);
        loadUrl();
    }

    @Override
    protected void onBackward(View paramView) {
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }


    private void loadUrl() {
        // Bounds guard: when step is at or past the list size nothing is loaded and the current
        // page stays. Each entry is loaded as HTML content with a null base URL, not fetched as an
        // address.
        if (step < ssa.getHtmlList().size()) {
            webView.loadDataWithBaseURL(null, ssa.getHtmlList().get(step), "text/html", "UTF-8", null);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_supplement_agreement;
    }


    @OnClick({R.id.tv_before, R.id.tv_next, R.id.disqualification, R.id.qualified})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                // Going back from page 1 reaches the first page, so Before is hidden there; from
                // any later page it stays visible. Next is always shown again because a later page
                // now exists.
                if (step == 1) {
                    step = 0;
                    tvBefore.setVisibility(View.GONE);
                } else {
                    step = step - 1;
                    tvBefore.setVisibility(View.VISIBLE);
                }
                tvNext.setVisibility(View.VISIBLE);
                loadUrl();
                break;
            case R.id.tv_next:
                // The index is incremented first, then checked against the last index; for
                // example, with 3 pages step goes from 1 to 2, and 2 + 1 == 3 hides Next.
                step++;
                if (step + 1 == ssa.getHtmlList().size()) {
                    tvBefore.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvBefore.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.VISIBLE);
                }
                loadUrl();
                break;
            case R.id.disqualification:
                // A fail verdict needs a non-empty trimmed remark, while the pass verdict below is
                // sent with or without one.
                if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtil.toast(this, "请填写短语批注");
                } else {
                    UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                    isQualified = false;
                    submitData();
                }
                break;
            case R.id.qualified:
                UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
                isQualified = true;
                submitData();
                break;
        }
    }

    /**
     * Builds the audit result from the verdict, the task id and type from the intent, the
     * signed-in user's name and mobile, and the trimmed remark, then hands it to the presenter.
     */
    private void submitData() {
        HttpApplyResultBean httpApplyResultBean = new HttpApplyResultBean();

        httpApplyResultBean.setApprove(isQualified);
        httpApplyResultBean.setAuditTaskId(auditTaskId);
        httpApplyResultBean.setType(type);
        //传参姓名
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        httpApplyResultBean.setUserRealName(userInfo.getName());
        //传参手机号
        httpApplyResultBean.setPhone(userInfo.getMobile());
        //传参短语批注
        httpApplyResultBean.setComments(etRemark.getText().toString().trim());
        httpApplyResultBean.setProcessedUrls(null);
        LogUtil.showLog(new Gson().toJson(httpApplyResultBean));
        // Keeps the exact remark that was sent so the success handler can return it to the caller.
        comments = etRemark.getText().toString().trim();
        presenter.submitData(httpApplyResultBean);
    }

    @Override
    public void submitResourceNext(List<String> pathList) {
        LogUtils.e("submitResourceNext");
    }

    @Override
    public void submitResourceError(String code, String msg) {
        LogUtils.e("submitResourceError");
        // Both error paths only close the dialog and show a toast, so the screen stays open for
        // another attempt.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void submitDataResultNext(boolean bean) {
        LogUtils.e("submitDataResultNext");
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "数据提交成功");
        // The caller receives RESULT_OK with isQualified, comments and a null "pathList" before
        // this screen closes.
        Intent intent = new Intent();
        intent.putExtra("isQualified", isQualified);
        intent.putExtra("comments", comments);
        intent.putStringArrayListExtra("pathList", null);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void submitDataResultError(String code, String msg) {
        LogUtils.e("submitDataResultError");
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "数据提交失败" + msg);
    }

    @Override
    public void submitFinishResultNext(boolean bean) {
        LogUtils.e("submitFinishResultNext");
    }

    @Override
    public void submitFinishResultError(String code, String msg) {
        LogUtils.e("submitFinishResultError");
    }

    @Override
    public void getDataResultNext(ApplyBean bean) {
        LogUtils.e("getDataResultNext");
    }

    @Override
    public void getDataResultError(String code, String msg) {
        LogUtils.e("getDataResultError");

    }
}
