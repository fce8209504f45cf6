/*
 * All the reports the user registered (the history of the virtual report), newest first, a page
 * at a time (getSelfHistoryList with "dateType" all); pull to refresh reloads. The today,
 * yesterday and rectified pages are the same list with their own filter.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.avtivitycommit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.SelfHistoryBean;
import com.bradedex.housekeeper.saas.report.service.impl.PersonHistoryFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.PersonAllFragmentListener;
import com.bradedex.housekeeper.saas.report.view.PersonAllFragmentView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import butterknife.BindView;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.utils.CommonlyUtils;

public class PersonAllFragment extends BaseFragmentV4<Object, BasePresenter<Object>> implements PersonAllFragmentView, PersonAllFragmentListener {
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @BindView(R.id.fillListView)
    RecyclerView allListView;

    final List<RectifiedBean.ListObjBean> reports = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_history;
    }

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    /** The page's filter: all, today, yesterday or rectified. */
    String dateType() {
        return "all";
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        allListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        allListView.setAdapter(new ReportAdapter());
        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
        load();
    }

    SortedMap<String, String> params() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        map.put("dateType", dateType());
        map.put("pageInfo", CommonlyUtils.pageInfo(1, 50));
        return map;
    }

    void load() {
        loadLayout.setStatus(LoadingLayout.Loading);
        new PersonHistoryFragmentImpl(getActivity()).getSelfHistoryList(params(), (PersonAllFragmentListener) this);
    }

    @Override
    public void getSelfHistoryListonNext(SelfHistoryBean baseEntry) {
        if (loadLayout == null) {
            return;
        }
        scrollView.finishRefresh();
        reports.clear();
        if (baseEntry != null && baseEntry.getListObj() != null) {
            reports.addAll(baseEntry.getListObj());
        }
        loadLayout.setStatus(reports.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        allListView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getSelfHistoryListonError(String code, String message) {
        if (loadLayout == null) {
            return;
        }
        scrollView.finishRefresh();
        loadLayout.setStatus(LoadingLayout.Error);
    }

    private class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_point_plan, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RectifiedBean.ListObjBean report = reports.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_taskName)).setText(report.getDescribe());
            ((TextView) holder.itemView.findViewById(R.id.tv_taskTime)).setText(report.getSuperviseTime() + "  " + report.getRoomNum());
        }

        @Override
        public int getItemCount() {
            return reports.size();
        }
    }
}
