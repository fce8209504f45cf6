/*
 * The patrol statement's calendar page: a month of the user's project (timeData), each day marked
 * missed, late or in time, with the number of days of each under the calendar, for the project
 * chosen in StatementActivity (reload() after it changes). The month line
 * opens a date picker; the month picked there loads. Written from PatrolStatCaleFragment_ViewBinding,
 * PatrolStatCaleView and PatrolStatCaleBiz.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseFragment;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.TimeDataBean;
import com.bradedex.housekeeper.saas.patrol.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.patrol.service.impl.PatrolStatCaleBizIml;
import com.bradedex.housekeeper.saas.patrol.ui.activity.StatementActivity;
import com.bradedex.housekeeper.saas.patrol.ui.widget.sign_calender.DatePicker2;
import com.bradedex.housekeeper.saas.patrol.view.PatrolStatCaleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;

public class PatrolStatCaleFragment extends BaseFragment<PatrolStatCaleView, BasePresenter<PatrolStatCaleView>>
        implements PatrolStatCaleView {

    DatePicker2 datePicker;
    TextView datePickerLeak;
    TextView datePickerPost;
    TextView datePickerNormal;
    TextView datePickerMonth;
    TextView datePickerYear;

    private int year;
    private int month;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patrol_stat_cale;
    }

    @Override
    public BasePresenter<PatrolStatCaleView> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle saveBundledInstance) {
        Calendar now = Calendar.getInstance();
        load(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    private void load(int year, int month) {
        this.year = year;
        this.month = month;
        datePickerYear.setText(year + "年");
        datePickerMonth.setText((month + 1) + "月");
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(getActivity()));
        map.put("projectId", ((StatementActivity) getActivity()).getProjectId());
        map.put("month", String.format(Locale.ROOT, "%d-%02d", year, month + 1));
        new PatrolStatCaleBizIml(getActivity()).timeData(map, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                timeData((List<TimeDataBean>) object);
            }

            @Override
            public void onError(String title, String message) {
                PatrolStatCaleFragment.this.onError(message);
            }
        });
    }

    public void reload() {
        load(year, month);
    }

    @Override
    public void timeData(List<TimeDataBean> dataBeanList) {
        if (datePicker == null) {
            return;
        }
        List<TimeDataBean> days = dataBeanList == null ? new ArrayList<TimeDataBean>() : dataBeanList;
        Map<Integer, String> states = new HashMap<>();
        int leak = 0;
        int post = 0;
        int normal = 0;
        for (TimeDataBean day : days) {
            states.put(Integer.parseInt(day.getDay().substring(8, 10)), day.getState());
            if ("L".equals(day.getState())) {
                leak++;
            } else if ("T".equals(day.getState())) {
                post++;
            } else {
                normal++;
            }
        }
        datePicker.setMonth(year, month, states);
        datePickerLeak.setText("漏巡 " + leak + "天");
        datePickerPost.setText("超时 " + post + "天");
        datePickerNormal.setText("正常 " + normal + "天");
    }

    @Override
    public void onError(String s) {
        ToastUtil.toast(getActivity(), s);
    }

    public void onClickListener(View view) {
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                load(year, month);
            }
        }, year, month, 1).show();
    }
}
