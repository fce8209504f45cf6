/*
 * Today's patrol reminders of the project: the tasks still to patrol with their time windows
 * (getRemindTime), or the empty page when there are none.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.RemindTimeBiz;
import com.bradedex.housekeeper.saas.patrol.service.impl.PointPlanBizImpl;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.utils.CommonlyUtils;

public class PatrolRemindActivity extends BaseActivity<Object, BasePresenter<Object>> implements LoadingLayout.OnReloadListener {
    @BindView(R.id.patrol_remind_list)
    ListView patrolRemindList;
    @BindView(R.id.patrol_remind_empty)
    RelativeLayout patrolRemindEmpty;
    @BindView(R.id.activity_patrol_manage)
    LoadingLayout activityPatrolManage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_remind;
    }

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("巡更提醒");
        showBackwardView(R.string.empty, true);
        activityPatrolManage.setOnReloadListener(this);
        load();
    }

    private void load() {
        activityPatrolManage.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        RemindTimeBiz biz = new PointPlanBizImpl(this);
        biz.getRemindTime(map, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                showTasks(((PointPlanBean) object).getListData());
            }

            @Override
            public void onError(String title, String message) {
                activityPatrolManage.setStatus(LoadingLayout.Error);
            }
        });
    }

    private void showTasks(List<PointPlanBean.ListDataBean> tasks) {
        activityPatrolManage.setStatus(LoadingLayout.Success);
        patrolRemindEmpty.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
        patrolRemindList.setAdapter(new ArrayAdapter<PointPlanBean.ListDataBean>(this, R.layout.item_point_plan, tasks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_point_plan, parent, false);
                PointPlanBean.ListDataBean task = getItem(position);
                ((TextView) view.findViewById(R.id.tv_taskName)).setText(task.getTaskName());
                ((TextView) view.findViewById(R.id.tv_taskTime)).setText("巡更时间：" + task.getStartTime() + " - " + task.getEndTime());
                return view;
            }
        });
    }

    @Override
    public void onReload(View v) {
        load();
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }
}
