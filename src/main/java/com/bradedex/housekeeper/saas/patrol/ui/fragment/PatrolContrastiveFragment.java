/*
 * The patrol statement's contrast page: the user's projects side by side for today, this month and
 * this year (contrastData, "type" 1, 2, 3), one line chart each, with the completion rate per
 * project or, after the switch, the visits done; a period with no figures shows its empty text.
 * Written from PatrolContrastiveFragment_ViewBinding and PatrolStatementBiz.contrastData.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseFragment;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.ContrastDataBean;
import com.bradedex.housekeeper.saas.patrol.listener.ContrastRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolStatementBizIml;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;

public class PatrolContrastiveFragment extends BaseFragment<Object, BasePresenter<Object>> {

    LineChart datePickerDay;
    LineChart datePickerMonth;
    LineChart datePickerYear;
    TextView datePickerDayEmpty;
    TextView datePickerMonthEmpty;
    TextView datePickerYearEmpty;
    TextView tv_analysis_switch;

    /** The figures of today, this month and this year, as the server answered them. */
    private final List<List<ContrastDataBean>> periods = new ArrayList<>();
    private boolean showRate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patrol_contrastive;
    }

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle saveBundledInstance) {
        for (int type = 1; type <= 3; type++) {
            periods.add(new ArrayList<ContrastDataBean>());
            load(type);
        }
    }

    private void load(final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(getActivity()));
        map.put("type", String.valueOf(type));
        new PatrolStatementBizIml(getActivity()).contrastData(map, new ContrastRequestListener() {
            @Override
            public void onContrastSuccess(List<ContrastDataBean> list) {
                periods.set(type - 1, list == null ? new ArrayList<ContrastDataBean>() : list);
                show(type - 1);
            }

            @Override
            public void onError(String title, String message) {
                ToastUtil.toast(getActivity(), message);
            }
        });
    }

    private void show(int period) {
        LineChart chart = period == 0 ? datePickerDay : period == 1 ? datePickerMonth : datePickerYear;
        TextView empty = period == 0 ? datePickerDayEmpty : period == 1 ? datePickerMonthEmpty : datePickerYearEmpty;
        if (chart == null) {
            return;
        }
        List<ContrastDataBean> list = periods.get(period);
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        chart.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ContrastDataBean bean = list.get(i);
            entries.add(new Entry(i, showRate ? (bean.getPlanNum() == 0 ? 0 : bean.getDoneNum() * 100f / bean.getPlanNum()) : bean.getDoneNum()));
        }
        LineDataSet set = new LineDataSet(entries, showRate ? "完成率" : "完成数");
        set.setColor(Color.rgb(198, 47, 47));
        chart.setData(new LineData(set));
    }

    public void onClick(View view) {
        showRate = !showRate;
        tv_analysis_switch.setText(showRate ? "完成率" : "完成数");
        for (int period = 0; period < 3; period++) {
            show(period);
        }
    }
}
