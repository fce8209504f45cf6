/*
 * Shows one pending patrol-plan approval passed in through the intent, lets the reviewer choose
 * approve or reject, and sends the decision through WaitCheckDetailPresenter. initView finds the
 * views and calls initData, which fills the labels and keeps planId and planStatus. Clicks go
 * through onViewClicked: they set isAgree via setAgreeLayout, open the plan's points or times
 * screens, or call submit. submit checks that a decision exists and, on reject, that a reason
 * exists, turns planStatus and isAgree into a state code, and getMap builds the request. The
 * presenter answers through toExaminePlan, which closes the screen, or onFailed, which only
 * toasts; both drop the loading dialog.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.precenter.WaitCheckDetailPresenter;
import com.bradedex.housekeeper.saas.patrol.view.IWaitCheckDetailView;
import com.bradedex.housekeeper.utils.Common;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class WaitCheckDetailActivity extends BaseActivity<IWaitCheckDetailView, WaitCheckDetailPresenter> implements IWaitCheckDetailView, TextWatcher {
    private TextView tv_areaCompany;
    private TextView tv_project;
    private TextView tv_patrolPlan;
    private TextView tv_makePlanPerson;
    private TextView tv_agreeChoice;
    private TextView tv_notAgreeChoice;
    private TextView tv_contentSize;
    private EditText et_notAgreeReason;
    private RelativeLayout rl_agreeChoice;
    private RelativeLayout rl_notAgreeChoice;
    private LinearLayout ll_editInputArea;

    /**
     * Decision chosen by the reviewer: -1 until an option is tapped, 1 for approve and 0 for
     * reject. submit refuses to send while it is still -1.
     */
    private int isAgree=-1;
    private String planId;
    /**
     * Status code of the plan taken from the intent; submit only acts on the values D and CY.
     */
    private String planStatus;
    private UserInfo userInfo;

    @Override
    protected void initView() {
        setTitle("待办审批详情");
        showBackwardView(R.string.empty, true);
        tv_areaCompany = (TextView) getViewById(R.id.tv_areaCompany);
        tv_project = (TextView) getViewById(R.id.tv_project);
        tv_patrolPlan = (TextView) getViewById(R.id.tv_patrolPlan);
        tv_makePlanPerson = (TextView) getViewById(R.id.tv_makePlanPerson);
        tv_agreeChoice = (TextView) getViewById(R.id.tv_agreeChoice);
        tv_notAgreeChoice = (TextView) getViewById(R.id.tv_notAgreeChoice);
        tv_contentSize = (TextView) getViewById(R.id.tv_contentSize);
        et_notAgreeReason = (EditText) getViewById(R.id.et_notAgreeReason);
        rl_agreeChoice = (RelativeLayout) getViewById(R.id.rl_agreeChoice);
        rl_notAgreeChoice = (RelativeLayout) getViewById(R.id.rl_notAgreeChoice);
        ll_editInputArea = (LinearLayout) getViewById(R.id.ll_editInputArea);
        // The activity is its own TextWatcher, so the character counter under the reason box
        // updates on every change.
        et_notAgreeReason.addTextChangedListener(this);
        // The reason box stays hidden until the reject option is chosen in setAgreeLayout.
        ll_editInputArea.setVisibility(View.GONE);
        // Lets a long plan name scroll inside its label instead of being cut off.
        tv_patrolPlan.setMovementMethod(ScrollingMovementMethod.getInstance());
        initData();
    }

    @Override
    public WaitCheckDetailPresenter initPresenter() {
        return new WaitCheckDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wait_check_detail;
    }

    private void initData() {
        // Read before the intent check, so getMap has a user even when the extra is absent.
        userInfo = CommonlyUtils.getUserInfo(this);
        WaitAgencyBean.itemData itemData = (WaitAgencyBean.itemData) getIntent().getSerializableExtra("WaitAgency");
        // Without the WaitAgency extra the labels stay empty and planId and planStatus stay null.
        if (itemData != null){
            tv_areaCompany.setText(itemData.getCityName());
            tv_project.setText(itemData.getProjectName());
            tv_patrolPlan.setText(itemData.getPlanName());
            tv_makePlanPerson.setText(itemData.getPlanCreateName());
            planId = itemData.getId();
            planStatus = itemData.getPlanStatus();
        }
    }

    @OnClick({R.id.rl_agreeChoice, R.id.rl_notAgreeChoice, R.id.tv_planPoint, R.id.tv_planTime, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_agreeChoice:
                setAgreeLayout(1);
                break;
            case R.id.rl_notAgreeChoice:
                setAgreeLayout(0);
                break;
            // Both detail screens receive the same planId. Only the points screen is also given
            // this class's simple name as the source page.
            case R.id.tv_planPoint:
                Intent intent1 = new Intent(this, HaveChoicePointActivity.class);
                intent1.putExtra("plan_id", planId);
                intent1.putExtra(Common.FROM_WHICH_PAGE, WaitCheckDetailActivity.class.getSimpleName());
                startActivity(intent1);
                break;
            case R.id.tv_planTime:
                Intent intent = new Intent(this, PlanPatrolTimeActivity.class);
                intent.putExtra("plan_id", planId);
                startActivity(intent);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Highlights the chosen option and greys the other. itemType 1 marks approve red; 0 marks
     * reject red and reveals the reason box. The value is stored in isAgree for submit.
     */
    private void setAgreeLayout(int itemType) {
        isAgree = itemType;
        int color1 = getResources().getColor(R.color.color_999999);
        int color2 = getResources().getColor(R.color.color_D71437);
        rl_agreeChoice.setBackground(itemType==1?getResources().getDrawable(R.drawable.shape_red_bg):getResources().getDrawable(R.drawable.shape_not_agree));
        tv_agreeChoice.setTextColor(itemType==1?color2:color1);
        tv_agreeChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(itemType==1?R.mipmap.agree_red:R.mipmap.agree_gray,0,0,0);
        rl_notAgreeChoice.setBackground(itemType==0?getResources().getDrawable(R.drawable.shape_red_bg):getResources().getDrawable(R.drawable.shape_not_agree));
        tv_notAgreeChoice.setTextColor(itemType==0?color2:color1);
        tv_notAgreeChoice.setCompoundDrawablesRelativeWithIntrinsicBounds(itemType==0?R.mipmap.not_agree_red:R.mipmap.not_agree_gray,0,0,0);
        ll_editInputArea.setVisibility(itemType==0?View.VISIBLE:View.GONE);
    }

    private void submit() {
        if (isAgree == -1){
            ToastUtil.toast(this,"请选择审核结果");
            return;
        }
        String reason = et_notAgreeReason.getText().toString().trim();
        // A reason is required only on reject. On approve, any text still in the box is sent as
        // pointRemark.
        if (isAgree == 0){
            if (TextUtils.isEmpty(reason)){
                ToastUtil.toast(this,"请输入审核不通过原因");
                return;
            }
        }

        // State code sent to the server: D with approve gives 3, D with reject gives 4, CY with
        // approve gives 5, and CY with reject gives 6. Any other planStatus leaves it empty. For
        // example, planStatus CY with isAgree 0 sends state 6.
        String state = "";
        if (TextUtils.equals(planStatus,"D")){
            if (isAgree == 1){
                state = "3";
            }else if (isAgree == 0){
                state = "4";
            }
        }else if (TextUtils.equals(planStatus,"CY")){
            if (isAgree == 1){
                state = "5";
            }else if (isAgree == 0){
                state = "6";
            }
        }
        getMap(state,reason);
    }

    /**
     * Builds the request map for the approval call, sending a blank user id or name as an empty
     * string. The loading dialog is shown right after the presenter call is issued.
     */
    private void getMap(String state, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("planId",planId);
        map.put("userId", TextUtils.isEmpty(userInfo.getUserId()) ? "" : userInfo.getUserId());
        map.put("userName", TextUtils.isEmpty(userInfo.getUserName()) ? "" : userInfo.getUserName());
        map.put("state",state);
        map.put("pointRemark",reason);
        map.put("thirdParty","0");
        presenter.toExaminePlan(map);
        showLoading();
    }

    @Override
    public void toExaminePlan() {
        ToastUtil.toast(this, "提交成功");
        setResult(RESULT_OK);
        finish();
        hideLoading();
    }

    @Override
    public void onFailed(String errCode, String message) {
        ToastUtil.toast(this, "提交失败");
        hideLoading();
    }

    @Override
    protected void onBackward(View v) {
        // Hides the keyboard, then closes without setting a result.
        hideKeyBoard();
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the length capped at 255: 10 characters show 10/255, and 300 show
        // 255/255. At 255 or more, the limit toast fires on every change.
        if (s.length() <= 255) {
            tv_contentSize.setText(s.length() + "/255");
        } else {
            tv_contentSize.setText("255/255");
        }
        if (s.length() >= 255) {
            ToastUtil.toast(this, "最多输入255字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }
}
