/*
 * The timing (scheduled picture) patrol statistics' summary page (pephone_timing_stats, first page
 * of StatisticsFragment): entity coverage, pictures browsed, failed pictures and lost marks,
 * reforms and the problem-type share of the chosen period and organisation. Each code 120 result
 * of the host (period and organisation) reloads it.
 */
package hik.business.bbg.pephone.statistics.timing.pandect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import hik.business.bbg.pephone.bean.TimingPatrolStatisticsBean;
import hik.business.bbg.pephone.statistics.BaseStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.cards.DividerLayout;
import hik.business.bbg.pephone.statistics.cards.PatrolEntityCard;
import hik.business.bbg.pephone.statistics.cards.ReformIssueRateCard;
import hik.business.bbg.pephone.statistics.cards.ReformRateCard;
import hik.business.bbg.pephone.statistics.cards.SingleReformRateCard;

public class TimingStatisticsPandectFragment extends BaseStatisticsPandectFragment<TimingStatisticsPandectContract.View,
        TimingStatisticsPandectPresenter> implements TimingStatisticsPandectContract.View {

    private PatrolEntityCard entityCard;
    private SingleReformRateCard browseCard;
    private SingleReformRateCard unPassCard;
    private ReformRateCard reformRateCard;
    private ReformIssueRateCard issueRateCard;

    public static TimingStatisticsPandectFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_START_TIME, startTime);
        bundle.putString(INTENT_END_TIME, endTime);
        bundle.putString(INTENT_ORG_UUID, orgUuid);
        TimingStatisticsPandectFragment fragment = new TimingStatisticsPandectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initIntent();
        setEmptyVisible(false);

        container.addView(new DividerLayout(mActivity).getRootView());
        entityCard = new PatrolEntityCard(mActivity, PatrolEntityCard.TIMING_TYPE);
        container.addView(entityCard.getRootView());
        browseCard = new SingleReformRateCard(mActivity, SingleReformRateCard.BROWSE_TYPE);
        container.addView(browseCard.getRootView());
        browseCard.setColors(Color.parseColor("#7EFCA6"), Color.parseColor("#02BF0F"));
        unPassCard = new SingleReformRateCard(mActivity, SingleReformRateCard.UN_PASS_PIC_TYPE);
        container.addView(unPassCard.getRootView());
        unPassCard.setColors(Color.parseColor("#FFDB01"), Color.parseColor("#FF6B27"));
        reformRateCard = new ReformRateCard(mActivity, ReformRateCard.REFORM_TYPE);
        container.addView(reformRateCard.getRootView());
        reformRateCard.setColors(Color.parseColor("#009AD2"), Color.parseColor("#00EBD3"));
        issueRateCard = new ReformIssueRateCard(mActivity);
        container.addView(issueRateCard.getRootView());
    }

    @Override
    public void refresh() {
        mPresenter.requestTimingStatisticsPandect(startTime, endTime, orgUuid);
    }

    @Override
    public void onTimingStatisticsPandectSuccess(TimingPatrolStatisticsBean bean) {
        entityCard.setData(bean);
        browseCard.setData(bean);
        unPassCard.setData(bean);
        reformRateCard.setData(bean);
        issueRateCard.setData(bean);
    }

    @Override
    public void onTimingStatisticsPandectError(String message) {
        toastError(message);
    }
}
