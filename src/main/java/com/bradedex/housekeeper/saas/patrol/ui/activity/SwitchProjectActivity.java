/*
 * Picks one of the user's projects for the patrol statement (opened for a result): the projects
 * from the report system's project list; a tap returns its "projectId" and "projectName".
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
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.service.RegisterFirmActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.RegisterFirmActivityListener;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import butterknife.BindView;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;
import www.jinke.com.library.utils.CommonlyUtils;

public class SwitchProjectActivity extends BaseActivity<Object, BasePresenter<Object>> implements RegisterFirmActivityListener {
    @BindView(R.id.rv_registerFirm)
    RecyclerView rvRegisterFirm;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;

    private final List<RegisterProjectBean.ListObjBean> projects = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_switch_project;
    }

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("切换项目");
        showBackwardView(R.string.empty, true);
        rvRegisterFirm.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterFirm.setAdapter(new ProjectAdapter());
        loadLayout.setStatus(LoadingLayout.Loading);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        new RegisterFirmActivityImpl(this).getXMList(map, this);
    }

    @Override
    public void getXMListonNext(RegisterProjectBean bean) {
        projects.clear();
        if (bean != null && bean.getListObj() != null) {
            projects.addAll(bean.getListObj());
        }
        loadLayout.setStatus(projects.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        rvRegisterFirm.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getXMListonError(String code, String message) {
        loadLayout.setStatus(LoadingLayout.Error);
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    private class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_point_plan, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final RegisterProjectBean.ListObjBean project = projects.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_taskName)).setText(project.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra("projectId", project.getId()).putExtra("projectName", project.getName()));
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return projects.size();
        }
    }
}
