/*
 * Patrol statement of the current project: its points and this month's tasks planned, done and
 * missed (pointProjectData), with the completion rate. The project line opens the project switch;
 * the project chosen there comes back as "projectId" / "projectName" and the figures, the calendar
 * and the chart reload for it (the pages read the chosen project from getProjectId()). The
 * pages below set the user's projects side by side (PatrolContrastiveFragment) and mark the days
 * of a month (PatrolStatCaleFragment) and chart the project's visits in two months
 * (PatrolStatementFragment).
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.PointProjectDataBean;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolStatementBizIml;

import android.support.v4.app.Fragment;

import com.bradedex.housekeeper.saas.patrol.ui.adapter.PatrolStatementPagerAdapter;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolContrastiveFragment;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolStatCaleFragment;
import com.bradedex.housekeeper.saas.patrol.ui.fragment.PatrolStatementFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class StatementActivity extends BaseActivity<Object, BasePresenter<Object>> {
    @BindView(R.id.patrol_statement_corporation)
    TextView patrolStatementCorporation;
    @BindView(R.id.patrol_statement_statistics)
    TextView patrolStatementStatistics;
    @BindView(R.id.patrol_statement_plan)
    TextView patrolStatementPlan;
    @BindView(R.id.patrol_statement_omit)
    TextView patrolStatementOmit;
    @BindView(R.id.patrol_statement_point)
    TextView patrolStatementPoint;
    @BindView(R.id.patrol_statement_complete)
    TextView patrolStatementComplete;
    @BindView(R.id.patrol_statement_table)
    ViewPager patrolStatementTable;
    @BindView(R.id.patrol_statement_type)
    RadioGroup patrolStatementType;

    private static final int SWITCH_PROJECT = 1;
    private String projectId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_statement;
    }

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("巡更报表");
        showBackwardView(R.string.empty, true);
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        projectId = userInfo.getLeftOrgId();
        patrolStatementCorporation.setText(userInfo.getLeftOrgName());
        patrolStatementStatistics.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date()));
        load();
        // the pages below: the projects' contrast, the calendar, the chart
        List<Fragment> pages = new ArrayList<>();
        pages.add(new PatrolContrastiveFragment());
        pages.add(new PatrolStatCaleFragment());
        pages.add(new PatrolStatementFragment());
        PatrolStatementPagerAdapter adapter = new PatrolStatementPagerAdapter(getSupportFragmentManager(), pages);
        adapter.setTitleList(new String[]{"项目对比", "巡更日历", "巡更统计"});
        patrolStatementTable.setAdapter(adapter);
    }

    private void load() {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", projectId);
        map.put("month", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()));
        new PatrolStatementBizIml(this).pointProjectData(map, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                List<PointProjectDataBean> list = (List<PointProjectDataBean>) object;
                if (list == null || list.isEmpty()) {
                    patrolStatementPoint.setText("0");
                    patrolStatementPlan.setText("0");
                    patrolStatementOmit.setText("0");
                    patrolStatementComplete.setText("0");
                    ToastUtil.toast(StatementActivity.this, "该项目暂无巡更数据");
                    return;
                }
                PointProjectDataBean data = list.get(0);
                patrolStatementPoint.setText(String.valueOf(data.getPointNum()));
                patrolStatementPlan.setText(String.valueOf(data.getPlanNum()));
                patrolStatementOmit.setText(String.valueOf(data.getMissNum()));
                patrolStatementComplete.setText(data.getPlanNum() == 0 ? "0%"
                        : (data.getDoneNum() * 100 / data.getPlanNum()) + "%");
            }

            @Override
            public void onError(String title, String message) {
                ToastUtil.toast(StatementActivity.this, message);
            }
        });
    }

    @OnClick(R.id.patrol_statement_corporation_layout)
    public void onClick(View view) {
        startActivityForResult(new Intent(this, SwitchProjectActivity.class), SWITCH_PROJECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SWITCH_PROJECT && resultCode == RESULT_OK && data != null) {
            projectId = data.getStringExtra("projectId");
            patrolStatementCorporation.setText(data.getStringExtra("projectName"));
            load();
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                if (page instanceof PatrolStatCaleFragment) {
                    ((PatrolStatCaleFragment) page).reload();
                } else if (page instanceof PatrolStatementFragment) {
                    ((PatrolStatementFragment) page).reload();
                }
            }
        }
    }

    public String getProjectId() {
        return projectId;
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }
}
