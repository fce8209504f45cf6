/*
 * Shows one past audit record. Summary fields come from a ManagerAuditHistoryBean passed in the
 * launching intent, and the remaining details are fetched by id through the presenter. onCreate
 * runs initData, which reads the bean and fills the header, and then handleNet, which sends the
 * request. The presenter answers through onManagerAuditHistoryDetail or
 * onManagerAuditHistoryError, which set the loading layout's status and fill the text views or
 * show the error.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryBean;
import com.bradedex.housekeeper.manager.bean.ManagerAuditHistoryDetailBean;
import com.bradedex.housekeeper.manager.constract.ManagerAuditHistoryDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ManagerAuditHistoryDetailPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;

import java.util.HashMap;
import java.util.Map;

public class ManagerAuditHistoryDetailActivity extends BaseActivity<ManagerAuditHistoryDetailContract.View, ManagerAuditHistoryDetailPresenter>
    implements ManagerAuditHistoryDetailContract.View {

    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_timeout_time)
    TextView tvTimeoutTime;
    @BindView(R.id.verification)
    TextView verification;
    @BindView(R.id.tv_verification_time)
    TextView tvVerificationTime;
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
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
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
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Intent extra key under which the caller must put a Serializable ManagerAuditHistoryBean;
     * initData reads it unconditionally, so the extra is required.
     */
    public static final String BEAN = "bean";

    /**
     * Kept after initData because onManagerAuditHistoryDetail still reads the result text and
     * opinion from it.
     */
    private ManagerAuditHistoryBean managerAuditBean;

    /**
     * Audit id copied from the intent bean and sent as the request's "id" parameter.
     */
    private int id;

    /**
     * Joins two values with two spaces; for example, region "A" and project "B" give "A  B".
     */
    private String locationFormat = "%s  %s";

    private String handlePersonFormat = "%s  %s";

    /**
     * Prints the yuan sign followed by the amount rounded to two decimals, so 1234.5 becomes
     * ¥1234.50. String.format uses the default locale, so the decimal separator follows it.
     */
    private String save2Data = "¥%.2f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because it sets id, which handleNet sends.
        initData();
        handleNet();
    }

    @Override
    public ManagerAuditHistoryDetailPresenter initPresenter() {
        return new ManagerAuditHistoryDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("审核");
        showBackwardViewIco(R.drawable.back_image);
    }

    private void initData() {
        managerAuditBean = (ManagerAuditHistoryBean) getIntent().getSerializableExtra(BEAN);
        id = managerAuditBean.getAuditId();
        tvProjectName.setText(managerAuditBean.getHousesName());

        tvLocation.setText(String.format(locationFormat, managerAuditBean.getRegionalOrganizationName(), managerAuditBean.getProjectOrganizationName()));
        // Double.valueOf turns the amount into a Double so that %.2f can format it.
        tvMoney.setText(String.format(save2Data, Double.valueOf(managerAuditBean.getArrearsAmount())));
        // Appends the day unit to the count, so 30 gives "30天", and passes the same color constant
        // used later for a non-1 state.
        tvTimeoutTime.setText(TextSplitUtil.splitTextColor(managerAuditBean.getArrearTime() + "天", 0xffd71438));
    }

    private void handleNet() {
        // Status 4 is set before the request; the callbacks later replace it with 0 on success or
        // 2 on error.
        loading.setStatus(4);
        Map<String, String> data = new HashMap<>();
        // The id is sent as a string inside a one-entry map, which HttpUtils turns into the
        // request body.
        data.put("id", String.valueOf(id));
        presenter.getManagerAuditHistoryDetail(HttpUtils.generateRequestBody(data));
    }

    @Override
    public void onManagerAuditHistoryDetail(ManagerAuditHistoryDetailBean bean) {
        loading.setStatus(0);
        tvHandlePerson.setText(String.format(handlePersonFormat, bean.getStartUserName(), bean.getStartRoleName()));
        tvUpgradePerson.setText(bean.getNextUserName() + "  " + bean.getNextRoleName());
        tvManner.setText(bean.getTypeText());
        tvReason.setText(bean.getRemark());
        tvUpgradeTime.setText(bean.getUpdateTime());

        tvVerificationTime.setText(bean.getCreateTime());

        // The result text and opinion come from the intent bean, but the color comes from the
        // fetched bean's state. State 1 gets 0xff7fa552, and any other value gets the same
        // 0xffd71438 as the timeout days.
        tvVerificationResult.setText(managerAuditBean.getStateText());
        tvVerificationResult.setTextColor(bean.getState() == 1 ? 0xff7fa552 : 0xffd71438);
        tvVerificationOpinion.setText(managerAuditBean.getResult());
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // finish runs after the base handling, so the screen always closes from the back control.
        finish();
    }

    @Override
    public void onManagerAuditHistoryError(String error) {
        loading.setStatus(2);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_history_audit_detail;
    }
}
