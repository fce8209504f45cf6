/*
 * Shows one audit record and lets the current user approve or reject it with a remark. onCreate
 * reads the record id and sets up the flow list, then asks the presenter for the detail.
 * onManagerAuditDetail fills the header and uses the record's taskId to request the audit flow,
 * which onManagerAuditDetailFlow puts into the list. Clicking the iv_ok button sends the opinion,
 * and onPushAuditOpinion closes the screen. The loading view moves to status 4 while a request is
 * running, to 0 on success and to 1 on error.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.ManagerAuditBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditDetailFlowBean;
import com.bradedex.housekeeper.manager.bean.PushAuditOpinionBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ManagerAuditDetailPresenter;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.manager.widget.DottedLineView;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerAuditDetailActivity extends BaseActivity<ManagerAuditDetailContract.View, ManagerAuditDetailPresenter>
        implements ManagerAuditDetailContract.View, KeyboardStateObserver.OnKeyboardVisibilityListener {

    public static final String BEAN = "bean";
    public static final String ID = "id";
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_timeout_time)
    TextView tvTimeoutTime;
    @BindView(R.id.tv_handle_person)
    TextView tvHandlePerson;
    @BindView(R.id.tv_upgrade_person)
    TextView tvUpgradePerson;
    @BindView(R.id.tv_manner)
    TextView tvManner;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_upgrade_time)
    TextView tvUpgradeTime;
    @BindView(R.id.verification)
    TextView verification;
    @BindView(R.id.tv_verification_time)
    TextView tvVerificationTime;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.verification_result)
    TextView verificationResult;
    @BindView(R.id.tv_verification_result)
    TextView tvVerificationResult;
    @BindView(R.id.opinion)
    TextView opinion;
    @BindView(R.id.tv_verification_opinion)
    TextView tvVerificationOpinion;
    @BindView(R.id.ll_approved)
    LinearLayout llApproved;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.ll_audit_opinion)
    LinearLayout llAuditOpinion;
    @BindView(R.id.rb_audit)
    RadioButton rbAudit;
    @BindView(R.id.rb_unaudit)
    RadioButton rbUnaudit;
    @BindView(R.id.rg_audit)
    RadioGroup rgAudit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_push)
    TextView ivPush;
    @BindView(R.id.ll_funcation)
    LinearLayout llFuncation;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Intent key for the record id; the id is then sent under the request key held in ID.
     */
    public static final String EXTRAID = "extraId";
    private String extraId;
    private String id;
    /**
     * Region name followed by project organization name.
     */
    private String locationFormat = "%s  %s";
    /**
     * Handler user name followed by role name.
     */
    private String handlePersonFormat = "%s  %s";
    /**
     * Two decimal places, e.g. 1234.5 becomes ¥1234.50.
     */
    private String amountFormat = "¥%.2f";
    private ManagerAuditBean managerAuditBean;

    private BaseQuickAdapter<ManagerAuditDetailFlowBean, BaseViewHolder> baseQuickAdapter;

    /**
     * initData and handleNet use the bound recyclerView and loading views, so they must run after
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        handleNet();
    }



    @Override
    public ManagerAuditDetailPresenter initPresenter() {
        return new ManagerAuditDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("审核");
        showBackwardViewIco(R.drawable.back_image);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        new KeyboardStateObserver(this).setKeyboardVisibilityListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra(EXTRAID);

        baseQuickAdapter = new BaseQuickAdapter<ManagerAuditDetailFlowBean, BaseViewHolder>(R.layout.item_verification_status) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerAuditDetailFlowBean item) {

                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvVerification = helper.getView(R.id.tv_verification);
                TextView tvProjectManager = helper.getView(R.id.tv_project_manager);
                TextView tvProjectManagerName = helper.getView(R.id.tv_project_manager_name);
                TextView tvHandleResult = helper.getView(R.id.tv_handle_result);

                DottedLineView dottedLineView = helper.getView(R.id.process_line);
                // Only the last flow row turns off its connecting line, so the dotted line ends at
                // the final step.
                dottedLineView.setEnableFlowLine(helper.getLayoutPosition() != baseQuickAdapter.getItemCount() - 1);

                tvTime.setText(item.getCreateTime());
                // State 1 shows as approved in green (0xff7fa552); every other state shows as not
                // approved in red (0xffd71438).
                tvVerification.setText(item.getState() == 1 ? "审核通过" : "审核不通过");
                tvVerification.setTextColor(item.getState() == 1 ? 0xff7fa552 : 0xffd71438);
                tvProjectManager.setText(item.getRoleName() + "：");
                tvProjectManagerName.setText(item.getUserName());
                tvHandleResult.setText(item.getResult());
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Only the detail is requested here; the flow request needs the taskId from the detail
     * response.
     */
    private void handleNet() {
        loading.setStatus(4);

        Map<String, String> params = new HashMap<>();
        params.put(ID, String.valueOf(id));

        presenter.getManagerAuditDetail(HttpUtils.generateRequestBody(params));
    }
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();


    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_audit_flow_detail;
    }

    @Override
    public void onManagerAuditDetail(ManagerAuditDetailBean managerAuditDetailBean) {
        loading.setStatus(0);
        tvProjectName.setText(managerAuditDetailBean.getHousesName());
        tvLocation.setText(String.format(locationFormat, managerAuditDetailBean.getRegionalOrganizationName(),
                managerAuditDetailBean.getProjectOrganizationName()));
        // The amount is converted with Double.valueOf before it is formatted with amountFormat.
        tvMoney.setText(String.format(amountFormat, Double.valueOf(managerAuditDetailBean.getArrearsAmount())));
        // The overdue time gets a day suffix.
        tvTimeoutTime.setText(managerAuditDetailBean.getArrearTime() + "天");
        tvHandlePerson.setText(String.format(handlePersonFormat, managerAuditDetailBean.getHandlerUserName(), managerAuditDetailBean.getHandlerRoleName()));
        tvUpgradePerson.setText(managerAuditDetailBean.getNextUserName() + "  " + managerAuditDetailBean.getNextRoleName());
        tvManner.setText(managerAuditDetailBean.getTypeText());
        tvReason.setText(managerAuditDetailBean.getRemark());
        tvUpgradeTime.setText(managerAuditDetailBean.getCreateTime());

        // The loading view goes back to status 4 for the second request; it leaves that state only
        // when a flow callback arrives.
        loading.setStatus(4);
        Map<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(managerAuditDetailBean.getTaskId()));

        presenter.getManagerAuditDetailFlow(HttpUtils.generateRequestBody(params));


    }

    @Override
    public void onManagerAuditDetailError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // A failed detail request also means the flow request is never sent, because the flow
        // request is only made from onManagerAuditDetail.
        loading.setStatus(1);
    }

    @Override
    public void onManagerAuditDetailFlow(List<ManagerAuditDetailFlowBean> managerAuditDetailFlowBeans) {
        loading.setStatus(0);
        baseQuickAdapter.setNewData(managerAuditDetailFlowBeans);
    }

    @Override
    public void onManagerAuditDetailFlowError(String msg) {
        loading.setStatus(1);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPushAuditOpinion(PushAuditOpinionBean pushAuditOpinionBean) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Bound to iv_ok, not to the ivPush view that the keyboard callbacks hide.
     */
    @OnClick(R.id.iv_ok)
    protected void onPushAudit(View view) {
        String renmark = etRemark.getText().toString();
        // The remark is checked first, so an empty remark never opens the progress dialog.
        if (TextUtils.isEmpty(renmark)) {
            Toast.makeText(this, "请输入审核意见", Toast.LENGTH_SHORT).show();
            return;
        }

        int result = rgAudit.getCheckedRadioButtonId();
        // Any checked id other than rb_audit, including no selection (-1), sends state "2".
        String state = result == R.id.rb_audit ? "1" : "2";

        UIUtils.showLoadingProgressDialog(this, "提交中...");
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("remark", renmark);
        // The reviewer is taken from MyApplication's stored user id, not from the Intent.
        params.put("userId", MyApplication.getUserId_2());
        params.put("state", state);
        presenter.getPushAuditOpinion(HttpUtils.generateRequestBody(params));
    }

    @Override
    public void onPushAuditOpinionError(String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onKeyboardShow() {
        ivPush.setVisibility(View.GONE);
        llFuncation.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        // The views come back 100 ms after the keyboard hides, not at once; onKeyboardShow hides
        // them with no delay.
        ivPush.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivPush.setVisibility(View.VISIBLE);
                llFuncation.setVisibility(View.VISIBLE);
            }
        }, 100);
    }
}
