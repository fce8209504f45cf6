/*
 * Summary of a finished patrol on the patrol screen: who patrolled, the sign-in and sign-out
 * times, the points patrolled and missed (arguments from the sign-in screen). Its button closes
 * the patrol screen.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseFragment;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.config.PatrolConfig;

import butterknife.BindView;
import butterknife.OnClick;

public class PatrolSignOutFragment extends BaseFragment<Object, BasePresenter<Object>> {
    @BindView(R.id.patrolling_personnel)
    TextView patrollingPersonnel;
    @BindView(R.id.patrolling_position)
    TextView patrollingPosition;
    @BindView(R.id.patrol_sign_in_time)
    TextView patrolSignInTime;
    @BindView(R.id.patrol_sign_out_time)
    TextView patrolSignOutTime;
    @BindView(R.id.patrol_frequencies)
    TextView patrolFrequencies;
    @BindView(R.id.patrol_leak_detection)
    TextView patrolLeakDetection;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patrol_sign_out;
    }

    @Override
    protected void initView(View view, Bundle saveBundledInstance) {
        Bundle args = getArguments();
        patrollingPersonnel.setText("巡更人员：" + PatrolConfig.getTokenBean().getStaffName());
        patrollingPosition.setText("岗位：" + PatrolConfig.getTokenBean().getPosition());
        patrolSignInTime.setText("签到时间：" + args.getString("signInTime"));
        patrolSignOutTime.setText("签退时间：" + args.getString("signOutTime"));
        patrolFrequencies.setText("已巡点位：" + args.getInt("patrolRecordNumber"));
        patrolLeakDetection.setText("漏巡点位：" + args.getInt("patrolRecordLeakNumber"));
    }

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @OnClick(R.id.sign_out_sure_button)
    protected void buttonOnClock(View view) {
        getActivity().finish();
    }
}
