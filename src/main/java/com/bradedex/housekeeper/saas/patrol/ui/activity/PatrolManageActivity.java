/*
 * Patrol point management of the current project: its points (each can be deleted, or replaced by
 * a new tag) and the patrol tasks that ran past their time (a task opens its details,
 * OutTaskDetailsActivity). The add button, and the add button of the empty page, open
 * AddPatrolTypeActivity to add a point ("label_activity" 2); a point's replace opens it to replace
 * one (3). Opened without a patrol token, it first gets one.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolManagePresenter;
import com.bradedex.housekeeper.saas.patrol.ui.widget.CustomListView;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.saas.patrol.view.PatrolManageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class PatrolManageActivity extends BaseActivity<PatrolManageView, PatrolManagePresenter> implements PatrolManageView, LoadingLayout.OnReloadListener {
    @BindView(R.id.activity_patrol_manage)
    LoadingLayout layout;
    @BindView(R.id.patrol_manage_add)
    ImageView patrolManageAdd;
    @BindView(R.id.patrol_manage_location)
    TextView patrolManageLocation;
    @BindView(R.id.patrol_manage_list)
    CustomListView patrolManageList;
    @BindView(R.id.plan_record_list)
    CustomListView planRecordList;

    private UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_manage;
    }

    @Override
    public PatrolManagePresenter initPresenter() {
        return new PatrolManagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("巡更点位管理");
        showBackwardView(R.string.empty, true);
        userInfo = CommonlyUtils.getUserInfo(this);
        patrolManageLocation.setText(userInfo.getLeftOrgName());
        layout.setOnReloadListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AppKeyConfig.getPatrolKey(this))) {
            presenter.getToken(userInfo.getLeftOrgId(), new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
        } else {
            loadData();
        }
    }

    private Map<String, String> tokenMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("thirdParty", "0");
        return map;
    }

    private void loadData() {
        layout.setStatus(LoadingLayout.Loading);
        presenter.getPointList(tokenMap());
        presenter.getTimeOutTask(tokenMap());
    }

    @OnClick(R.id.patrol_manage_add)
    public void buttonOnClock(View view) {
        openPointType(2);
    }

    private void openPointType(int label) {
        Intent intent = new Intent(this, AddPatrolTypeActivity.class);
        intent.putExtra("label_activity", label);
        startActivity(intent);
    }

    @Override
    public void onReload(View v) {
        if (v.getId() == R.id.patrol_add) {
            openPointType(2);
        } else {
            loadData();
        }
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public void onRefreshData(final List<PointListBean> list) {
        layout.setStatus(list.isEmpty() ? LoadingLayout.No_Point : LoadingLayout.Success);
        patrolManageList.setAdapter(new ArrayAdapter<PointListBean>(this, R.layout.item_saas_patrol_point, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_saas_patrol_point, parent, false);
                final PointListBean point = getItem(position);
                ((TextView) view.findViewById(R.id.tv_pointName)).setText(point.getPointName());
                ((TextView) view.findViewById(R.id.tv_pointId)).setText("巡更ID：" + point.getPointId());
                ((TextView) view.findViewById(R.id.tv_pointRemark)).setText(point.getRemark());
                view.findViewById(R.id.tv_replace).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPointType(3);
                    }
                });
                view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = tokenMap();
                        map.put("pointId", point.getPointId());
                        presenter.delPoint(map);
                    }
                });
                return view;
            }
        });
    }

    @Override
    public void getTimeOutTask(final List<TimeOutTaskListBean> list) {
        planRecordList.setAdapter(new ArrayAdapter<TimeOutTaskListBean>(this, R.layout.item_saas_out_task, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_saas_out_task, parent, false);
                TimeOutTaskListBean task = getItem(position);
                ((TextView) view.findViewById(R.id.tv_planName)).setText(task.getPlanName());
                ((TextView) view.findViewById(R.id.tv_pointName)).setText(task.getPointName());
                ((TextView) view.findViewById(R.id.tv_planTime)).setText(task.getPlanTime());
                return view;
            }
        });
        planRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TimeOutTaskListBean task = list.get(position);
                startActivity(new Intent(PatrolManageActivity.this, OutTaskDetailsActivity.class)
                        .putExtra("planId", task.getPlanId()).putExtra("planName", task.getPlanName()));
            }
        });
    }

    @Override
    public void onDeletePoint() {
        ToastUtil.toast(this, "点位已删除");
        loadData();
    }

    @Override
    public void showLoading() {
        layout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void showMessage() {
        layout.setStatus(LoadingLayout.Error);
    }
}
