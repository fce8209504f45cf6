/*
 * Report handling, opened from the message hub's to-do entry: the title bar and a radio group of
 * pages over one container: the report messages (MsgFragment: the pending and processed counts and
 * the list of the user's report messages), the user's work orders waiting for rectification
 * (WaitRectifiedFragment), those rectified (HasRectifiedFragment) and the colleagues'
 * (ColleaguesWorkOrderFragment).
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.widget.RadioGroup;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal.ColleaguesWorkOrderFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal.HasRectifiedFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal.WaitRectifiedFragment;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.fragment.activitymain.MsgFragment;

public class ReportDealActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback, RadioGroup.OnCheckedChangeListener {

    NavigationView titleBar;
    RadioGroup radiogroup;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_deal;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("报事处理");
        titleBar.setOnNavigationCallback(this);
        radiogroup.setOnCheckedChangeListener(this);
        radiogroup.check(R.id.rb_report_messages);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // the report messages are a framework fragment, the work-order pages support fragments:
        // each page leaves the container to the other manager's page
        android.app.Fragment messages = getFragmentManager().findFragmentById(R.id.report_deal_container);
        android.support.v4.app.Fragment orders = getSupportFragmentManager().findFragmentById(R.id.report_deal_container);
        if (checkedId == R.id.rb_report_messages) {
            if (orders != null) {
                getSupportFragmentManager().beginTransaction().remove(orders).commitNowAllowingStateLoss();
            }
            getFragmentManager().beginTransaction().replace(R.id.report_deal_container, new MsgFragment()).commitAllowingStateLoss();
        } else {
            if (messages != null) {
                getFragmentManager().beginTransaction().remove(messages).commitAllowingStateLoss();
                getFragmentManager().executePendingTransactions();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.report_deal_container,
                    checkedId == R.id.rb_wait_rectified ? new WaitRectifiedFragment()
                            : checkedId == R.id.rb_has_rectified ? new HasRectifiedFragment() : new ColleaguesWorkOrderFragment())
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
