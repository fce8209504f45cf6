/*
 * The key points of a project (opened with "projectId"): each point with its number of reports
 * (getKeyPoint), filtered by the search text; pull to refresh reloads. A tapped point becomes
 * CommonlyUtils.pointsBean (read by the report register and the return visit) and the picker closes.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.AllOrgBean;
import com.bradedex.housekeeper.saas.report.bean.KeyPointBean;
import com.bradedex.housekeeper.saas.report.service.impl.KeyPointsActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.KeyPointsActivityListener;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.view.KeyPointsActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import butterknife.BindView;
import www.jinke.com.library.Config.AppKeyConfig;

public class KeyPointsActivity extends BaseActivity<KeyPointsActivityView, BasePresenter<KeyPointsActivityView>> implements KeyPointsActivityView, KeyPointsActivityListener {
    @BindView(R.id.expandableView)
    RecyclerView rvRegisterDepartment;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.ed_search_input)
    EditText searchInput;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;

    private final List<KeyPointBean.ItemBean> shown = new ArrayList<>();
    private List<KeyPointBean.ItemBean> all = new ArrayList<>();

    @Override
    public BasePresenter<KeyPointsActivityView> initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_key_points;
    }

    @Override
    protected void initView() {
        hideTitle();
        titleBar.setTitle("关键点位");
        titleBar.setSaveVISIBLE(View.GONE);
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        rvRegisterDepartment.setLayoutManager(new LinearLayoutManager(this));
        rvRegisterDepartment.setAdapter(new PointAdapter());
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        load();
    }

    private void load() {
        loadLayout.setStatus(LoadingLayout.Loading);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", getIntent().getStringExtra("projectId"));
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        new KeyPointsActivityImpl(this).getGJContentData(map, this);
    }

    private void filter() {
        String text = searchInput.getText().toString().trim();
        shown.clear();
        for (KeyPointBean.ItemBean point : all) {
            if (point.getName() != null && point.getName().contains(text)) {
                shown.add(point);
            }
        }
        loadLayout.setStatus(shown.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        rvRegisterDepartment.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getGJContentDataOnNext(KeyPointBean baseEntry) {
        smart_layout.finishRefresh();
        all = baseEntry == null || baseEntry.getListObj() == null ? new ArrayList<KeyPointBean.ItemBean>() : baseEntry.getListObj();
        filter();
    }

    @Override
    public void getGJContentDataOnError(String code, String message) {
        smart_layout.finishRefresh();
        loadLayout.setStatus(LoadingLayout.Error);
    }

    private class PointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_point_plan, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            KeyPointBean.ItemBean point = shown.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_taskName)).setText(point.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_taskTime)).setText("报事 " + point.getNum() + " 条");
            holder.itemView.setOnClickListener(v -> {
                AllOrgBean.ListObjBean picked = new AllOrgBean.ListObjBean();
                picked.setId(point.getId());
                picked.setName(point.getName());
                CommonlyUtils.pointsBean = picked;
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
