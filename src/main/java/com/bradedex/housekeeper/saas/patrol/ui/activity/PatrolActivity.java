/*
 * Home of the SaaS patrol (workbench entry 2-16): gets the user's patrol token for the current
 * project, lists the project's patrol points, and opens the four functions: start a patrol (the
 * NFC or reader choice, then the sign-in screen), point management, today's reminders and the
 * statements.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolPresenter;
import com.bradedex.housekeeper.saas.patrol.view.PaltrolView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class PatrolActivity extends BaseActivity<PaltrolView, PatrolPresenter> implements PaltrolView {
    @BindView(R.id.activity_patrol_recyclerview)
    RecyclerView recyclerView;

    private final List<PointListBean> points = new ArrayList<>();
    private UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol;
    }

    @Override
    public PatrolPresenter initPresenter() {
        return new PatrolPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("智能巡更");
        showBackwardView(R.string.empty, true);
        userInfo = CommonlyUtils.getUserInfo(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PointAdapter());
        presenter.getToken(userInfo.getLeftOrgId(), new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("token", AppKeyConfig.getPatrolKey(PatrolActivity.this));
                map.put("projectId", userInfo.getLeftOrgId());
                map.put("thirdParty", "0");
                presenter.getPointList(map);
            }
        });
    }

    public void functionOcClick(View view) {
        switch (view.getId()) {
            case R.id.patrol_began:
                startActivity(new Intent(this, PatrolTypeSelectActivity.class));
                break;
            case R.id.patrol_location:
                startActivity(new Intent(this, PatrolManageActivity.class));
                break;
            case R.id.patrol_remind:
                startActivity(new Intent(this, PatrolRemindActivity.class));
                break;
            case R.id.patrol_statement:
                startActivity(new Intent(this, StatementActivity.class));
                break;
        }
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public void getPointListBean(List<PointListBean> list) {
        dimissDialog();
        points.clear();
        points.addAll(list);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void onError(String s) {
        dimissDialog();
        ToastUtil.toast(this, s);
    }

    @Override
    public void showMessage(String message) {
        dimissDialog();
        ToastUtil.toast(this, message);
    }

    private class PointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_patrol_home_point, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PointListBean point = points.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_pointName)).setText(point.getPointName());
            ((TextView) holder.itemView.findViewById(R.id.tv_pointRemark)).setText(point.getRemark());
        }

        @Override
        public int getItemCount() {
            return points.size();
        }
    }
}
