/*
 * A patrol task that ran past its time (opened from the point management's timed-out tasks with
 * "planId" and "planName"): the points its plan sets, asked of the server by plan.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.HaveChoicePointBean;
import com.bradedex.housekeeper.saas.patrol.precenter.HaveChoicePointPresenter;
import com.bradedex.housekeeper.saas.patrol.ui.adapter.HaveChoicePointAdapter;
import com.bradedex.housekeeper.saas.patrol.ui.widget.CustomListView;
import com.bradedex.housekeeper.saas.patrol.view.IHaveChoicePointView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;

public class OutTaskDetailsActivity extends BaseActivity<IHaveChoicePointView, HaveChoicePointPresenter> implements IHaveChoicePointView {
    CustomListView outTaskDetailsLayout;

    private HaveChoicePointAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_out_task_details;
    }

    @Override
    public HaveChoicePointPresenter initPresenter() {
        return new HaveChoicePointPresenter(this);
    }

    @Override
    protected void initView() {
        String planName = getIntent().getStringExtra("planName");
        setTitle(TextUtils.isEmpty(planName) ? "超时任务详情" : planName);
        showBackwardView(R.string.empty, true);
        adapter = new HaveChoicePointAdapter(this);
        outTaskDetailsLayout.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("planId", getIntent().getStringExtra("planId"));
        map.put("thirdParty", "0");
        presenter.getPlanPoints(map);
    }

    @Override
    public void getPlanPoints(HaveChoicePointBean data) {
        if (data != null && data.getListData() != null) {
            adapter.setListData(data.getListData());
        }
    }

    @Override
    public void getLouPoints(HaveChoicePointBean data) {
    }

    @Override
    public void onFailed(String code, String msg) {
        ToastUtil.toast(this, msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }
}
