/*
 * Quality inspection (workbench menu 2-15-7): the current project's figures of the day, the
 * reports registered, handled and still open (gettodayWork) and the reports rectified today and
 * yesterday (gettodayChange), one row each; a tap on "reback" goes back. Written from
 * QualityInspectionActivity_ViewBinding and QualityInspectionActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.TodayChangeInfo;
import com.bradedex.housekeeper.saas.report.bean.TodayWorkInfo;
import com.bradedex.housekeeper.saas.report.service.impl.QualityInspectionActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.QualityInspectionActivityListener;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.QualityInspectionActivityView;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class QualityInspectionActivity extends BaseActivity implements QualityInspectionActivityView, QualityInspectionActivityListener {

    RecyclerView recyclerView;

    private static final String[] NAMES = {"今日登记", "今日处理", "未关闭", "今日整改", "昨日整改"};
    private final List<String[]> figures = new ArrayList<>();
    private BaseQuickAdapter<String[], BaseViewHolder> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quality_inspection;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        for (String name : NAMES) {
            figures.add(new String[]{name, "-"});
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<String[], BaseViewHolder>(android.R.layout.simple_list_item_2, figures) {
            @Override
            protected void convert(BaseViewHolder helper, String[] figure) {
                helper.setText(android.R.id.text1, figure[0]);
                helper.setText(android.R.id.text2, figure[1]);
            }
        };
        recyclerView.setAdapter(adapter);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("orgId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        QualityInspectionActivityImpl biz = new QualityInspectionActivityImpl(this);
        biz.gettodayWork(map, this);
        biz.gettodayChange(map, this);
    }

    private void show(int index, int value) {
        figures.get(index)[1] = String.valueOf(value);
        adapter.notifyItemChanged(index);
    }

    @Override
    public void getToDayWorkOnNext(TodayWorkInfo todayWorkBean) {
        getTodayWorkOnNext(todayWorkBean);
    }

    @Override
    public void getTodayWorkOnNext(TodayWorkInfo baseEntry) {
        show(0, baseEntry.getRegisterNum());
        show(1, baseEntry.getDealNum());
        show(2, baseEntry.getOpenNum());
    }

    @Override
    public void getToDayWorkOnError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void getToDayChangeOnNext(TodayChangeInfo baseEntry) {
        show(3, baseEntry.getTodayNum());
        show(4, baseEntry.getYesterdayNum());
    }

    @Override
    public void getToDayChangeOnError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_quality_inspection_text_reback) {
            finish();
        } else {
            super.onClick(view);
        }
    }
}
