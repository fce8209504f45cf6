/*
 * Shows a single order statistics summary: counts, a completion percentage, and four progress bars
 * for the not-started, in-progress, completed and overtime counts. initView turns off load-more
 * and points pull-to-refresh and reload at getData. getData requests the stats for the user and
 * projects and passes the data to fillView on success. A failure or an empty data block sets the
 * loading layout to status 3.
 */
package com.bradedex.housekeeper.zwmf.ui.index.count;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.TaskStasticsBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class OrderCountFragment extends BaseFragmentV4 {
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Unlike the first load, reload calls getData without setting status 4 first.
        mLoadingLayout.setOnReloadListener(v1 -> getData());
        // There is one summary with no paging, so only refresh is enabled.
        scrollView.setEnableLoadMore(false);
        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        mLoadingLayout.setStatus(4);
        getData();
    }

    /**
     * 获取订单统计信息
     */
    private void getData() {
        SubscriberOnNextListener<TaskStasticsBean> getTopStoryOnNext = new SubscriberOnNextListener<TaskStasticsBean>() {

            @Override
            public void onNext(TaskStasticsBean data) {
                /*
                 * Activity为空，页面销毁状态直接返回
                 */
                if (!isAdded()) return;

                // Ends the refresh animation on both outcomes before the content is updated.
                scrollView.finishRefresh();
                // A missing data block is handled like a failure and gets status 3.
                if (data != null && data.getData() != null) {
                    mLoadingLayout.setStatus(0);
                    fillView(data.getData());
                } else {
                    mLoadingLayout.setStatus(3);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (!isAdded()) return;
                scrollView.finishRefresh();
                ToastUtil.toast(mActivity, msg);
                mLoadingLayout.setStatus(3);
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getUserId_2());
        params.put("projectId", CommonlyUtils.getProjectIds(mActivity));
        ZWMFHttpMethods.getInstance().taskStastics(new ZWMFProgressSubscriber<>(getTopStoryOnNext, mActivity), params);
    }

    //赋值
    private void fillView(TaskStasticsBean.TaskStasticsDataBean data) {
        // Null values go through UiUtils.handleNullValue. The exception is the completion
        // percentage, which is formatted to one decimal and shows "0.0" when missing.
        View view = getView();
        ((TextView) view.findViewById(R.id.count0)).setText(UiUtils.handleNullValue(data.getMatterCount()));
        ((TextView) view.findViewById(R.id.count1)).setText(UiUtils.handleNullValue(data.getWarned()));
        ((TextView) view.findViewById(R.id.count2)).setText(UiUtils.handleNullValue(data.getAvgUsedTime()));
        ((TextView) view.findViewById(R.id.count3)).setText(UiUtils.handleNullValue(data.getNotReceived()));
        ((TextView) view.findViewById(R.id.count4)).setText(data.getCompletedPer() == null ? "0.0" : UiUtils.formatNumberStrMust(data.getCompletedPer(), 1));
        ((TextView) view.findViewById(R.id.count5)).setText(UiUtils.handleNullValue(data.getNotStarted()));
        ((TextView) view.findViewById(R.id.count6)).setText(UiUtils.handleNullValue(data.getProceed()));
        ((TextView) view.findViewById(R.id.count7)).setText(UiUtils.handleNullValue(data.getCompleted()));
        ((TextView) view.findViewById(R.id.count8)).setText(UiUtils.handleNullValue(data.getOverTimed()));

        // The four bars share one maximum, the sum of the four state counts with null treated as
        // 0, so each bar shows its share of the total. Example: 2 not started, 3 in progress, 5
        // completed and 0 overtime give a maximum of 10, so the completed bar is half full.
        int maxCount = 0;
        if (data.getNotStarted() != null)
            maxCount += data.getNotStarted();
        if (data.getProceed() != null)
            maxCount += data.getProceed();
        if (data.getCompleted() != null)
            maxCount += data.getCompleted();
        if (data.getOverTimed() != null)
            maxCount += data.getOverTimed();
        ProgressBar progress0 = view.findViewById(R.id.progress0);
        ProgressBar progress1 = view.findViewById(R.id.progress1);
        ProgressBar progress2 = view.findViewById(R.id.progress2);
        ProgressBar progress3 = view.findViewById(R.id.progress3);
        // A zero total would give a zero maximum, so 1 is used instead; every progress value is
        // then 0 and all bars show empty.
        progress0.setMax(maxCount == 0 ? 1 : maxCount);
        progress1.setMax(maxCount == 0 ? 1 : maxCount);
        progress2.setMax(maxCount == 0 ? 1 : maxCount);
        progress3.setMax(maxCount == 0 ? 1 : maxCount);
        progress0.setProgress(data.getNotStarted() != null ? data.getNotStarted() : 0);
        progress1.setProgress(data.getProceed() != null ? data.getProceed() : 0);
        progress2.setProgress(data.getCompleted() != null ? data.getCompleted() : 0);
        progress3.setProgress(data.getOverTimed() != null ? data.getOverTimed() : 0);
    }

    public OrderCountFragment() {
    }

    /**
     * Does nothing when the fragment is not added; otherwise it triggers the refresh listener and
     * so getData.
     */
    public void refresh() {

        if (!isAdded()) return;
        scrollView.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zwmf_order_count_fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
