/*
 * The statistics tab's project page: the figures of one project (the current project until
 * another is picked in ProjectSelectionActivity, optionally narrowed to a department picked in
 * DepartmentSelectActivity): the totals (all, finished, unfinished), the count of each kind and
 * the count of each month.
 */
package com.bradedex.housekeeper.ui.fragment.fragmentcount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.ChangTotalInfo;
import com.bradedex.housekeeper.bean.StatisticsInfo;
import com.bradedex.housekeeper.bean.StatisticsgrInfo;
import com.bradedex.housekeeper.bean.StatisticstInfo;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.service.listener.ProjectSFragmentListener;
import com.bradedex.housekeeper.ui.activity.fragmentcount.DepartmentSelectActivity;
import com.bradedex.housekeeper.ui.activity.fragmentcount.ProjectSelectionActivity;
import com.bradedex.housekeeper.ui.adapter.StatisticsAdapter;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ProjectSFragment extends BaseFragment implements ProjectSFragmentListener, View.OnClickListener {
    private static final int REQUEST_PROJECT = 1;
    private static final int REQUEST_DEPARTMENT = 2;

    private TextView tvProject;
    private TextView tvDepartment;
    private TextView tvTotal;
    private TextView tvFinished;
    private TextView tvUnfinished;
    private StatisticsAdapter kindAdapter;
    private StatisticsAdapter monthAdapter;

    private String projectId;
    private String departmentId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_statistics;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvProject = (TextView) view.findViewById(R.id.tv_count_project);
        tvDepartment = (TextView) view.findViewById(R.id.tv_count_department);
        tvTotal = (TextView) view.findViewById(R.id.tv_count_total);
        tvFinished = (TextView) view.findViewById(R.id.tv_count_finished);
        tvUnfinished = (TextView) view.findViewById(R.id.tv_count_unfinished);
        RecyclerView kinds = (RecyclerView) view.findViewById(R.id.rec_count_kind);
        RecyclerView months = (RecyclerView) view.findViewById(R.id.rec_count_month);
        kindAdapter = new StatisticsAdapter(getActivity());
        monthAdapter = new StatisticsAdapter(getActivity());
        kinds.setLayoutManager(new LinearLayoutManager(getActivity()));
        kinds.setAdapter(kindAdapter);
        months.setLayoutManager(new LinearLayoutManager(getActivity()));
        months.setAdapter(monthAdapter);
        tvProject.setOnClickListener(this);
        tvDepartment.setOnClickListener(this);
        projectId = CommonlyUtils.getProjectIds(getActivity());
        tvProject.setText(CommonlyUtils.getProjectName(getActivity()));
        load();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_count_project) {
            startActivityForResult(new Intent(getActivity(), ProjectSelectionActivity.class), REQUEST_PROJECT);
        } else if (v.getId() == R.id.tv_count_department) {
            Intent intent = new Intent(getActivity(), DepartmentSelectActivity.class);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, REQUEST_DEPARTMENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PROJECT) {
            projectId = data.getStringExtra("id");
            tvProject.setText(data.getStringExtra("name"));
            departmentId = "";
            tvDepartment.setText(R.string.department_all);
        } else if (requestCode == REQUEST_DEPARTMENT) {
            departmentId = data.getStringExtra("id");
            tvDepartment.setText(data.getStringExtra("name"));
        }
        load();
    }

    private SortedMap<String, String> params() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("projectId", projectId == null ? "" : projectId);
        map.put("departmentId", departmentId == null ? "" : departmentId);
        return map;
    }

    private void load() {
        SortedMap<String, String> totals = params();
        HttpMethods.getInstance().getChangTotal(new ProgressSubscriber<ChangTotalInfo>(new SubscriberOnNextListener<ChangTotalInfo>() {
            @Override
            public void onNext(ChangTotalInfo info) {
                getChangTotalNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                getChangTotalError(code, msg);
            }
        }, getActivity(), false), totals, MyApplication.createSign(totals));
        SortedMap<String, String> kinds = params();
        HttpMethods.getInstance().getStatistics(new ProgressSubscriber<StatisticsInfo>(new SubscriberOnNextListener<StatisticsInfo>() {
            @Override
            public void onNext(StatisticsInfo info) {
                getStatisticsNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                getStatisticsError(code, msg);
            }
        }, getActivity(), false), kinds, MyApplication.createSign(kinds));
        SortedMap<String, String> months = params();
        HttpMethods.getInstance().getStatisticst(new ProgressSubscriber<StatisticstInfo>(new SubscriberOnNextListener<StatisticstInfo>() {
            @Override
            public void onNext(StatisticstInfo info) {
                getStatisticstNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                getStatisticstError(code, msg);
            }
        }, getActivity(), false), months, MyApplication.createSign(months));
    }

    @Override
    public void getChangTotalNext(ChangTotalInfo changTotalInfo) {
        tvTotal.setText(String.valueOf(changTotalInfo == null ? 0 : changTotalInfo.getTotal()));
        tvFinished.setText(String.valueOf(changTotalInfo == null ? 0 : changTotalInfo.getFinished()));
        tvUnfinished.setText(String.valueOf(changTotalInfo == null ? 0 : changTotalInfo.getUnfinished()));
    }

    @Override
    public void getChangTotalError(String code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getStatisticsNext(StatisticsInfo statisticsInfo) {
        List<StatisticsgrInfo.ListObjBean> rows = new ArrayList<>();
        if (statisticsInfo != null && statisticsInfo.getListObj() != null) {
            for (StatisticsInfo.ListObjBean kind : statisticsInfo.getListObj()) {
                StatisticsgrInfo.ListObjBean row = new StatisticsgrInfo.ListObjBean();
                row.setName(kind.getName());
                row.setNum(kind.getNum());
                rows.add(row);
            }
        }
        kindAdapter.setData(rows);
    }

    @Override
    public void getStatisticsError(String code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getStatisticstNext(StatisticstInfo statisticstInfo) {
        List<StatisticsgrInfo.ListObjBean> rows = new ArrayList<>();
        if (statisticstInfo != null && statisticstInfo.getListObj() != null) {
            for (StatisticstInfo.ListObjBean month : statisticstInfo.getListObj()) {
                StatisticsgrInfo.ListObjBean row = new StatisticsgrInfo.ListObjBean();
                row.setName(month.getTime());
                row.setNum(month.getNum());
                rows.add(row);
            }
        }
        monthAdapter.setData(rows);
    }

    @Override
    public void getStatisticstError(String code, String msg) {
        ToastUtils.showShort(msg);
    }
}
