/*
 * Shows one fitment application's approval detail and lets the reviewer approve or reject it.
 * initView reads a task id and an isfinish flag from the intent and asks ApplyPersenter for the
 * data. getDataResultNext then fills the labels and either locks the screen read-only for a
 * finished task or attaches the input listeners. Submitting runs check(), which sets the shared
 * pass field from the radio group, and then sends an HttpApplyBean through submitData; success
 * closes the screen. Tapping a material row opens a web page for four template types and an image
 * pager for everything else.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.view.MyListView;
import com.bradedex.housekeeper.fitment.adapter.ApplyAdapter;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.bean.HttpApplyBean;
import com.bradedex.housekeeper.fitment.constract.ApplyConstract;
import com.bradedex.housekeeper.fitment.persenter.ApplyPersenter;
import com.bradedex.housekeeper.fitment.util.EnumerationsUtils;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmTextWatch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

/**
 * 【装修】审批中心 详情  ---审批结果
 */
public class FitmentApplyActivity extends BaseActivity<ApplyConstract.View, ApplyPersenter> implements ApplyConstract.View, ApplyAdapter.Myclick {

    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.numberhint)
    TextView numberhint;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.ownerhint)
    TextView ownerhint;
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.phonehint)
    TextView phonehint;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.classifyhint)
    TextView classifyhint;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.timehint)
    TextView timehint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.dashline)
    TextView dashline;
    @BindView(R.id.unithint)
    TextView unithint;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.companyhint)
    TextView companyhint;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.principalhint)
    TextView principalhint;
    @BindView(R.id.principal)
    TextView principal;
    @BindView(R.id.principalphonehint)
    TextView principalphonehint;
    @BindView(R.id.principalphone)
    TextView principalphone;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.limit)
    TextView limit;

    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.recyclerView)
    MyListView recyclerView;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    private ApplyAdapter applyAdapter;
    /**
     * Task id from the intent's "id" extra. It stays 0 when the intent has no extras, and it is
     * sent with the submission and passed to HtmlActivity.
     */
    private int auditTaskId = 0;
    /**
     * True when the intent marks the task as already decided; getDataResultNext then shows the
     * stored result instead of the input controls.
     */
    private boolean isfinish;
    /**
     * Set only by check(): true when the first radio child is selected. onClick(View) reads it
     * right after check() returns true, so it is current there.
     */
    private boolean pass;

    @Override
    public ApplyPersenter initPresenter() {
        return new ApplyPersenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //校验审核结果
    private boolean check() {
        // Scans the radio group's children in order and stops at the first checked one; every
        // child is cast to RadioButton. Index 0 means approve. Any other index means reject and
        // also needs a remark that is not blank after trimming, so a remark of "  " fails with a
        // toast. Returns false with a toast when nothing is checked.
        boolean ischeck = false;
        for (int i = 0; i < radiogroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radiogroup.getChildAt(i);
            if (radioButton.isChecked()) {
                ischeck = true;
                if (i == 0) {
                    pass = true;
                } else {
                    pass = false;
                    if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                        ToastUtil.toast(FitmentApplyActivity.this, "请简述意见");
                        return false;
                    }
                }
                break;
            }
        }
        if (!ischeck) {
            ToastUtil.toast(FitmentApplyActivity.this, "请选择审核结果");
            return false;
        }
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_apply;
    }

    @Override
    protected void initView() {
        setTitle("装修申请页面");
        showBackwardViewIco(R.drawable.back_image);
        iniData();

    }

    //初始化数据
    private void iniData() {
        applyAdapter = new ApplyAdapter(this, this);
        recyclerView.setAdapter(applyAdapter);
        // Without extras nothing is loaded and auditTaskId stays 0, leaving the labels empty.
        if (getIntent().getExtras() != null) {
            auditTaskId = getIntent().getExtras().getInt("id", 0);
            isfinish = getIntent().getExtras().getBoolean("isfinish", false);
            // Any open progress dialog is closed first so only one is shown; getDataResultNext or
            // getDataResultError closes this one.
            UIUtils.cancelProgressDialog();
            UIUtils.showLoadingProgressDialog(this, "加载中。。。");
            // The id is sent as a string; getInt returns 0 when the key is absent, which gives
            // "0".
            presenter.getData("" + getIntent().getExtras().getInt("id"));
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @OnClick(R.id.submit)
    @Override
    public void onClick(View view) {
        //请求接口提交审核结果
        if (check()) {
            HttpApplyBean httpApplyBean = new HttpApplyBean();
            httpApplyBean.setApprove(pass);
            httpApplyBean.setAuditTaskId(auditTaskId);
            // Comments are sent only for a rejection; approving leaves them unset even if text was
            // typed before switching to approve.
            if (!pass) {
                httpApplyBean.setComments(etRemark.getText().toString().trim());
            }
            // The reviewer's name and mobile come from the locally stored user info, not from the
            // loaded application.
            UserInfo userInfo = CommonlyUtils.getUserInfo(FitmentApplyActivity.this);
            httpApplyBean.setUserRealName(userInfo.getName());
            httpApplyBean.setPhone(userInfo.getMobile());
            UIUtils.cancelProgressDialog();
            UIUtils.showLoadingProgressDialog(this, "数据提交中。。。");
            presenter.submitData(httpApplyBean);
        }
    }

    private void initListener() {
        // Two watchers are attached; the second one caps the remark at 500 characters and keeps
        // the counter up to date.
        etRemark.addTextChangedListener(new EmTextWatch(etRemark, FitmentApplyActivity.this));
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString();
                // Pasting 520 characters cuts the text to the first 500 and moves the cursor to
                // the end. The setText call fires this watcher again with 500 characters, which
                // takes the else branch and also writes "500/500".
                if (trim.length() > 500) {
                    etRemark.setText(trim.substring(0, 500));
                    etRemark.requestFocus();
                    etRemark.setSelection(etRemark.getText().length());
                    ToastUtil.toast(FitmentApplyActivity.this, "最多输入500个字!");
                    limit.setText("500/500");
                } else {
                    limit.setText(trim.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The submit button turns the red theme colour as soon as any result is chosen.
                submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                switch (checkedId) {
                    case R.id.pass:
                        // Approving hides the remark box and counter, and rejecting shows them,
                        // which matches check() requiring a remark only for a rejection.
                        etRemark.setVisibility(View.GONE);
                        limit.setVisibility(View.GONE);
                        break;
                    case R.id.unpass:
                        etRemark.setVisibility(View.VISIBLE);
                        limit.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void getDataResultNext(ApplyBean bean) {
        // Handles the getData response: closes the loading dialog, reveals the remark area and
        // copies the fields onto the labels. Coded values (house type, fitment type, construction
        // unit) are shown through EnumerationsUtils.getEnumerations.
        UIUtils.cancelProgressDialog();
        rl_edit.setVisibility(View.VISIBLE);
        projectName.setText(bean.getProjectName());
        typename.setText(EnumerationsUtils.getEnumerations(bean.getApplyBasicInfo().getHouseType()));
        number.setText(bean.getHouseName());
        owner.setText(bean.getApplyBasicInfo().getOwnerName());
        phone.setText(bean.getApplyBasicInfo().getOwnerPhone());

        classify.setText(EnumerationsUtils.getEnumerations(bean.getApplyBasicInfo().getFitmentType()));
        // Start time, a line break, then 至 and the end time.
        time.setText(bean.getApplyBasicInfo().getStartTime() + "\n至" + bean.getApplyBasicInfo().getEndTime());
        unit.setText(EnumerationsUtils.getEnumerations(bean.getApplyBasicInfo().getConstComp()));
        company.setText(bean.getApplyBasicInfo().getDecoCompName());
        principal.setText(bean.getApplyBasicInfo().getDecoCompLeader());
        principalphone.setText(bean.getApplyBasicInfo().getLeaderPhone());
        applyAdapter.setData(bean.getOwnerMaterials());
        // A finished task shows its stored comments in a non-focusable remark box, with no radio
        // group or submit button. isfinish can only be true when extras existed, so the
        // getExtras() call below has extras to read.
        if (isfinish) {
            LogUtil.showLog("完成");
            submit.setVisibility(View.GONE);
            radiogroup.setVisibility(View.GONE);
            etRemark.setVisibility(View.VISIBLE);
            limit.setVisibility(View.GONE);
            etRemark.setText(bean.getComments());
            etRemark.setFocusableInTouchMode(false);
            etRemark.setFocusable(false);
            // When the intent also marks the task as passed, the whole remark area is hidden.
            if (getIntent().getExtras().getBoolean("ispass", false)) {
                etRemark.setVisibility(View.GONE);
                limit.setVisibility(View.GONE);
                rl_edit.setVisibility(View.GONE);
            }
        } else {
            //初始化点击sumit前的监听器
            initListener();
        }
    }

    @Override
    public void getDataResultError(String msg, String message) {
        // The second argument becomes the toast text; the first is not used.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(FitmentApplyActivity.this, message);
    }

    @Override
    public void submitDataResultNext(boolean bean) {
        // Closing the screen after success leaves no submit button here to press again.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(FitmentApplyActivity.this, "审批成功");
        finish();
    }

    @Override
    public void submitDataResultError(String msg, String message) {
        // The screen stays open with the reviewer's choice and remark intact, so the reviewer can
        // submit again.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(FitmentApplyActivity.this, message);
    }

    @Override
    public void onClick(ApplyBean.OwnerMaterialsBean ownerMaterialsBean) {
        //查看资料：模板类打开网页，其余查看大图
        boolean istemplet = false;
        // The material's type code is turned into its display name. Four names mark template
        // documents, and any other name opens images instead.
        String enumerations = EnumerationsUtils.getEnumerations(ownerMaterialsBean.getType());
        switch (enumerations) {
            case "消防责任书":
                //模板
                istemplet = true;
                break;
            case "承诺书":
                //模板
                istemplet = true;
                break;
            case "装修须知":
                //模板
                istemplet = true;
                break;
            case "服务协议":
                //模板
                istemplet = true;
                break;
        }
        List<String> zhucelist = new ArrayList<>();

        // The locals hold the opposite getters: processedUrls holds getOriginalUrls() and is tried
        // first, and the getProcessedUrls() list is the fallback. If both are null or empty, a
        // toast appears and nothing opens.
        List<String> originalUrls = ownerMaterialsBean.getProcessedUrls();
        List<String> processedUrls = ownerMaterialsBean.getOriginalUrls();
        if ((originalUrls != null && originalUrls.size() >= 1) || (processedUrls != null && processedUrls.size() >= 1)) {
            if (processedUrls != null && processedUrls.size() > 0) {
                zhucelist.addAll(processedUrls);
            } else if (originalUrls != null && originalUrls.size() > 0) {
                zhucelist.addAll(originalUrls);
            }
        } else {
            ToastUtil.toast(FitmentApplyActivity.this, "暂无资料");
            return;
        }

        // Templates open HtmlActivity read-only, with the page from getHtml(), the collected urls
        // and a fixed comments text. Other materials open the image pager at the first image.
        if (istemplet) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", auditTaskId + "");
            bundle1.putString("title", EnumerationsUtils.getEnumerations(ownerMaterialsBean.getType()));
            bundle1.putString("type", ownerMaterialsBean.getType());
            bundle1.putString("comments", "暂无批注");
            bundle1.putBoolean("editable", false);
            bundle1.putBoolean("shouwRl", false);
            bundle1.putSerializable("urls", (Serializable) zhucelist);
            bundle1.putSerializable("url", ownerMaterialsBean.getHtml());
            CommonUtil.gotoActivityWithData(FitmentApplyActivity.this, HtmlActivity.class, bundle1,
                    false);
        } else {
            ImagePagerActivity.startActivity(FitmentApplyActivity.this, zhucelist, 0);
        }
    }
}
