/*
 * The manager's message centre, opened from the messages tab: one row a kind of message, each
 * opening its list (VIP applications, VIP audits, birthdays, publicity, work activities, manager
 * tasks, arrears reminders). Kinds whose screens this app lacks say so.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.bradedex.housekeeper.manager.ui.BirthdayReminderActivity;
import com.bradedex.housekeeper.manager.ui.PublicityListActivity;
import com.bradedex.housekeeper.manager.ui.WorkMessageListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerTaskListActivity;

public class VipMessageActivity extends BaseActivity {
    TextView tvSmNum;
    TextView tvSmNum1;
    TextView tvBirthdayNum;
    TextView tvAuditNum;
    TextView tvFreeNum;
    TextView tv_taskNum;
    TextView tvPublicityNum;
    TextView tvReportNum;
    TextView tvWithdrawNum;
    TextView tvActivity;
    TextView tv_zengzhifuwu;
    TextView tv_zengzhifuwu_label;
    RelativeLayout layoutSm;
    RelativeLayout layoutSm1;
    RelativeLayout layoutAudit;
    RelativeLayout layoutBirthday;
    RelativeLayout layoutFree;
    RelativeLayout layoutPublicity;
    RelativeLayout layoutReport;
    RelativeLayout layoutWithdraw;
    RelativeLayout layout_zengzhifuwu;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_message;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("工作消息");
        showBackwardView("", true);
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_sm:
                startActivity(new Intent(this, VipMessageListActivity.class));
                break;
            case R.id.layout_audit:
                startActivity(new Intent(this, VipAuditListActivity.class));
                break;
            case R.id.layout_birthday:
                startActivity(new Intent(this, BirthdayReminderActivity.class));
                break;
            case R.id.layout_publicity:
                startActivity(new Intent(this, PublicityListActivity.class));
                break;
            case R.id.layout_activity:
                startActivity(new Intent(this, WorkMessageListActivity.class));
                break;
            case R.id.layout_task:
                startActivity(new Intent(this, ManagerTaskListActivity.class));
                break;
            case R.id.layout_sm1:
                startActivity(new Intent(this, LackHousingActivity.class).putExtra("isRush", true));
                break;
            case R.id.layout_free:
            case R.id.layout_report:
            case R.id.layout_withdraw:
            case R.id.layout_zengzhifuwu:
                ToastUtils.showShort(R.string.module_not_open);
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
