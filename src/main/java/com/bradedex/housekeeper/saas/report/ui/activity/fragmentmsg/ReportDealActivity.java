/*
 * Report handling, opened from the message hub's to-do entry: the title bar and a radio group of
 * pages over one container. Its page today is the report messages (MsgFragment: the pending and
 * processed counts and the list of the user's report messages).
 * Written for P02 from ReportDealActivity_ViewBinding (titleBar, radio_group) and its opener.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.widget.RadioGroup;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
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
        if (checkedId == R.id.rb_report_messages) {
            getFragmentManager().beginTransaction().replace(R.id.report_deal_container, new MsgFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
