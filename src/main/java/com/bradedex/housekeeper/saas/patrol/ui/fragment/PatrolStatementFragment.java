/*
 * The patrol statement's chart page: the user's project in two months side by side (by default the
 * last and this one; each month line opens a date picker), a bar chart of the visits planned, done
 * and missed (pointProjectData) and the two months' figures as a list under the project's name; the
 * project is the one chosen in StatementActivity (reload() after it changes).
 * Written from PatrolStatementFragment_ViewBinding and PatrolStatementBiz.pointProjectData.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseFragment;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.PointProjectDataBean;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolStatementBizIml;
import com.bradedex.housekeeper.saas.patrol.ui.activity.StatementActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.CustomListView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;

public class PatrolStatementFragment extends BaseFragment<Object, BasePresenter<Object>> {

    TextView datePickerMonth;
    TextView datePickerYear;
    RelativeLayout datePickerLayout;
    TextView datePickerMonthN;
    TextView datePickerYearN;
    RelativeLayout datePickerLayout2;
    TextView datePickerHint1;
    TextView datePickerHint2;
    BarChart datePickerMap;
    TextView datePickerMapEmpty;
    CustomListView datePickerMapList;
    RelativeLayout datePickerMapListBody;
    TextView datePickerMapCompanyName;

    /** The two months ({year, month 0-based}) and their figures once answered. */
    private final int[][] months = new int[2][2];
    private final PointProjectDataBean[] figures = new PointProjectDataBean[2];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patrol_statement;
    }

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle saveBundledInstance) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        load(0, month.get(Calendar.YEAR), month.get(Calendar.MONTH));
        month.add(Calendar.MONTH, 1);
        load(1, month.get(Calendar.YEAR), month.get(Calendar.MONTH));
    }

    private void load(final int slot, int year, int month) {
        months[slot][0] = year;
        months[slot][1] = month;
        (slot == 0 ? datePickerYear : datePickerYearN).setText(year + "年");
        (slot == 0 ? datePickerMonth : datePickerMonthN).setText((month + 1) + "月");
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(getActivity()));
        map.put("projectId", ((StatementActivity) getActivity()).getProjectId());
        map.put("month", String.format(Locale.ROOT, "%d-%02d", year, month + 1));
        new PatrolStatementBizIml(getActivity()).pointProjectData(map, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                List<PointProjectDataBean> list = (List<PointProjectDataBean>) object;
                figures[slot] = list == null || list.isEmpty() ? null : list.get(0);
                show();
            }

            @Override
            public void onError(String title, String message) {
                ToastUtil.toast(getActivity(), message);
            }
        });
    }

    public void reload() {
        for (int slot = 0; slot < 2; slot++) {
            load(slot, months[slot][0], months[slot][1]);
        }
    }

    private void show() {
        if (datePickerMap == null) {
            return;
        }
        List<BarDataSet> sets = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (int slot = 0; slot < 2; slot++) {
            PointProjectDataBean data = figures[slot];
            if (data == null) {
                continue;
            }
            datePickerMapCompanyName.setText(data.getProjectName());
            List<BarEntry> entries = new ArrayList<>();
            entries.add(new BarEntry(0, data.getPlanNum()));
            entries.add(new BarEntry(1, data.getDoneNum()));
            entries.add(new BarEntry(2, data.getMissNum()));
            String month = months[slot][0] + "年" + (months[slot][1] + 1) + "月";
            BarDataSet set = new BarDataSet(entries, month);
            set.setColor(slot == 0 ? Color.GRAY : Color.rgb(198, 47, 47));
            sets.add(set);
            rows.add(month + "  应巡" + data.getPlanNum() + "  已巡" + data.getDoneNum() + "  漏巡" + data.getMissNum());
        }
        datePickerMapEmpty.setVisibility(sets.isEmpty() ? View.VISIBLE : View.GONE);
        datePickerMap.setVisibility(sets.isEmpty() ? View.GONE : View.VISIBLE);
        datePickerMapListBody.setVisibility(sets.isEmpty() ? View.GONE : View.VISIBLE);
        datePickerMap.setData(new BarData(sets.toArray(new BarDataSet[0])));
        datePickerMapList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    public void onClickListener(View view) {
        final int slot = view.getId() == R.id.date_picker_layout ? 0 : 1;
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                load(slot, year, month);
            }
        }, months[slot][0], months[slot][1], 1).show();
    }
}
