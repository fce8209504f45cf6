/*
 * The video patrol statistics' summary page (pephone_video_stats, first page of StatisticsFragment):
 * entity coverage, reforms and the problem-type share of the chosen period and organisation, as a
 * stack of cards. The host sends the period and organisation as a code 120 result once its root
 * node is known, and on every later change; each one reloads the summary.
 */
package hik.business.bbg.pephone.statistics.video.pandect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import hik.business.bbg.pephone.bean.VideoPatrolInfoBean;
import hik.business.bbg.pephone.statistics.BaseStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.cards.DividerLayout;
import hik.business.bbg.pephone.statistics.cards.PatrolEntityCard;
import hik.business.bbg.pephone.statistics.cards.ReformIssueRateCard;
import hik.business.bbg.pephone.statistics.cards.ReformRateCard;

public class VideoStatisticsPandectFragment extends BaseStatisticsPandectFragment<VideoStatisticsPandectContract.View,
        VideoStatisticsPandectPresenter> implements VideoStatisticsPandectContract.View {

    private PatrolEntityCard entityCard;
    private ReformRateCard reformRateCard;
    private ReformIssueRateCard issueRateCard;

    public static VideoStatisticsPandectFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_START_TIME, startTime);
        bundle.putString(INTENT_END_TIME, endTime);
        bundle.putString(INTENT_ORG_UUID, orgUuid);
        VideoStatisticsPandectFragment fragment = new VideoStatisticsPandectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initIntent();
        setEmptyView("暂无巡查数据");
        setEmptyVisible(false);

        container.addView(new DividerLayout(mActivity).getRootView());
        entityCard = new PatrolEntityCard(mActivity, PatrolEntityCard.VIDEO_TYPE);
        container.addView(entityCard.getRootView());
        reformRateCard = new ReformRateCard(mActivity, ReformRateCard.REFORM_TYPE);
        container.addView(reformRateCard.getRootView());
        reformRateCard.setColors(Color.parseColor("#009AD2"), Color.parseColor("#00EBD3"));
        issueRateCard = new ReformIssueRateCard(mActivity);
        container.addView(issueRateCard.getRootView());
    }

    @Override
    public void refresh() {
        mPresenter.obtainVideoStatisticsInfo(startTime, endTime, orgUuid);
    }

    @Override
    public void onVideoStatisticsInfoSuccess(VideoPatrolInfoBean bean) {
        setEmptyVisible(false);
        entityCard.setData(bean);
        reformRateCard.setData(bean);
        issueRateCard.setData(bean);
    }

    @Override
    public void onVideoStatisticsInfoNoneSon() {
        setEmptyVisible(true);
    }

    @Override
    public void onVideoStatisticsInfoError(String message) {
        toastError(message);
    }
}
