/*
 * Picks the patrol task to patrol (opened for a result by the sign-in screen): lists the
 * project's tasks of today; a tap gets the task's points ("isStart") and returns the task as
 * "dateName" and its points as "date".
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;
import com.bradedex.housekeeper.saas.patrol.precenter.PointPlanPresenter;
import com.bradedex.housekeeper.saas.patrol.view.PointPlanView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.utils.CommonlyUtils;

public class PointPlanListActivity extends BaseActivity<PointPlanView, PointPlanPresenter> implements PointPlanView {
    @BindView(R.id.point_plan_list)
    ListView pointPlanList;

    private PointPlanBean.ListDataBean chosen;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_point_plan_list;
    }

    @Override
    public PointPlanPresenter initPresenter() {
        return new PointPlanPresenter(this);
    }

    private Map<String, String> tokenMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        return map;
    }

    @Override
    protected void initView() {
        setTitle("选择巡更任务");
        showBackwardView(R.string.empty, true);
        presenter.getTaskInfo(tokenMap());
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public void getPointListBean(final PointPlanBean pointPlanBean) {
        pointPlanList.setAdapter(new ArrayAdapter<PointPlanBean.ListDataBean>(this, R.layout.item_point_plan, pointPlanBean.getListData()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_point_plan, parent, false);
                PointPlanBean.ListDataBean task = getItem(position);
                ((TextView) view.findViewById(R.id.tv_taskName)).setText(task.getTaskName());
                ((TextView) view.findViewById(R.id.tv_taskTime)).setText(task.getStartTime() + " - " + task.getEndTime());
                return view;
            }
        });
        pointPlanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen = pointPlanBean.getListData().get(position);
                Map<String, String> map = tokenMap();
                map.put("taskId", String.valueOf(chosen.getTaskId()));
                presenter.isStart(map);
            }
        });
    }

    @Override
    public void isStartBean(IsStartBean mIsStartBean) {
        setResult(RESULT_OK, new Intent().putExtra("dateName", chosen).putExtra("date", mIsStartBean));
        finish();
    }

    @Override
    public void onError(String s) {
        ToastUtil.toast(this, s);
    }

    @Override
    public void showMessage(String s) {
        ToastUtil.toast(this, s);
    }
}
