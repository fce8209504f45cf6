/*
 * Entry screen that asks the presenter which modules the user may open and shows an inspection row
 * and a feedback row to match. Tapping inspection opens JianZhaTaskActivity; tapping feedback
 * opens AddUnqualifiedFeedbackActivity. The loading layout shows status 4 while the request runs,
 * 3 on error with a reload that repeats it, and 0 or 1 once data arrives.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.jzxj.bean.IndexBean;
import com.bradedex.housekeeper.jzxj.contract.BuildSlagContract;
import com.bradedex.housekeeper.jzxj.perserter.BuildSlagPresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class BuildSlagIndexActivity extends BaseActivity<BuildSlagContract.DataView, BuildSlagPresenter> implements BuildSlagContract.DataView {
    @BindView(R.id.tv_inspection)
    TextView tvInspection;
    @BindView(R.id.ll_inspection)
    LinearLayout llInspection;
    @BindView(R.id.tv_feed_back)
    TextView tvFeedBack;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Clicks are bound to the text views inside each row, so a row hidden by getData cannot be
     * tapped.
     */
    @Override
    @OnClick({R.id.tv_inspection, R.id.tv_feed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_inspection:
                Intent intent1 = new Intent(this, JianZhaTaskActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_feed_back:
                Intent intent2 = new Intent(this, AddUnqualifiedFeedbackActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public BuildSlagPresenter initPresenter() {
        return new BuildSlagPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_build_slag_index;
    }

    @Override
    protected void initView() {
        setTitle("供方评估");
        showBackwardView("", true);

        // Set before the first request; the reload listener reuses the same presenter.getData
        // call.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData();
            }
        });
        presenter.getData();
    }

    /**
     * Any failure switches to status 3, from which onReload asks again.
     */
    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }

    /**
     * Scans the result for appModuleTag 0 (inspection row) and 1 (feedback row); each scan stops
     * at its first match, and duplicates or other tags change nothing. For example, tags [1, 5]
     * hide inspection, show feedback and set status 0, while an empty list hides both and sets
     * status 1.
     */
    @Override
    public void getData(IndexBean bean) {
        boolean haveInspection = false;
        for (IndexBean.ResultBean resultBean : bean.getResult()) {
            if (resultBean.getAppModuleTag() == 0) {
                haveInspection = true;
                break;
            }
        }

        boolean haveInspectionFeed = false;
        for (IndexBean.ResultBean resultBean : bean.getResult()) {
            if (resultBean.getAppModuleTag() == 1) {
                haveInspectionFeed = true;
                break;
            }
        }

        if (haveInspection) llInspection.setVisibility(View.VISIBLE);
        else llInspection.setVisibility(View.GONE);

        if (haveInspectionFeed) llFeedBack.setVisibility(View.VISIBLE);
        else llFeedBack.setVisibility(View.GONE);

        if (haveInspectionFeed || haveInspection)
            loadingLayout.setStatus(0);
        else loadingLayout.setStatus(1);
    }
}
