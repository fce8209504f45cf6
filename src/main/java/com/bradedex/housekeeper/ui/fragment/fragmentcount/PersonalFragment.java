/*
 * The statistics tab's personal page: the user's name, the user's own figures in the current
 * project (recPerson) and what the user started, per kind (recProject).
 */
package com.bradedex.housekeeper.ui.fragment.fragmentcount;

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
import com.bradedex.housekeeper.bean.StatisticsgrInfo;
import com.bradedex.housekeeper.service.biz.PersonalFragmentBiz;
import com.bradedex.housekeeper.service.impl.PersonalFragmentImpl;
import com.bradedex.housekeeper.service.listener.PersonalFragmentListener;
import com.bradedex.housekeeper.ui.adapter.StatisticsAdapter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.SortedMap;
import java.util.TreeMap;

public class PersonalFragment extends BaseFragment implements PersonalFragmentListener, LoadingLayout.OnReloadListener {
    RecyclerView recPerson;
    RecyclerView recProject;
    TextView in_name;
    LoadingLayout loadLayout;

    private StatisticsAdapter personAdapter;
    private StatisticsAdapter projectAdapter;
    private PersonalFragmentBiz biz;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        biz = new PersonalFragmentImpl(getActivity());
        personAdapter = new StatisticsAdapter(getActivity());
        projectAdapter = new StatisticsAdapter(getActivity());
        recPerson.setLayoutManager(new LinearLayoutManager(getActivity()));
        recPerson.setAdapter(personAdapter);
        recProject.setLayoutManager(new LinearLayoutManager(getActivity()));
        recProject.setAdapter(projectAdapter);
        loadLayout.setOnReloadListener(this);
        in_name.setText(CommonlyUtils.getUserInfo(getActivity()).getName());
        load();
    }

    private void load() {
        CommonlyUtils.setLoadConnected(loadLayout, getActivity());
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("sessionId", MyApplication.getSessionId());
        map.put("projectId", CommonlyUtils.getProjectIds(getActivity()));
        biz.getStatisticsgr(map, this);
        SortedMap<String, String> map2 = new TreeMap<>();
        map2.put("userId", MyApplication.getUserId_2());
        map2.put("sessionId", MyApplication.getSessionId());
        biz.getIndStaSponIns(map2, this);
    }

    @Override
    public void onReload(View v) {
        load();
    }

    @Override
    public void getStatisticsgrNext(StatisticsgrInfo statisticsgrInfo) {
        personAdapter.setData(statisticsgrInfo == null ? null : statisticsgrInfo.getListObj());
        loadLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void getStatisticsgrError(String code, String msg) {
        loadLayout.setStatus(LoadingLayout.Error);
        ToastUtils.showShort(msg);
        CommonlyUtils.errorState(getActivity(), code);
    }

    @Override
    public void getIndStaSponInsNext(StatisticsgrInfo statisticsgrInfo) {
        projectAdapter.setData(statisticsgrInfo == null ? null : statisticsgrInfo.getListObj());
    }

    @Override
    public void getIndStaSponInsError(String code, String msg) {
        ToastUtils.showShort(msg);
    }
}
