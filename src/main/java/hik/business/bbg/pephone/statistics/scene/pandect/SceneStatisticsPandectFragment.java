/*
 * The scene (on-site) patrol statistics' summary page (pephone_scene_stats, first page of
 * StatisticsFragment): entity coverage, failed pictures and lost marks, reforms and the
 * problem-type share of the chosen period and organisation. Each code 120 result of the host
 * (period and organisation) reloads it.
 */
package hik.business.bbg.pephone.statistics.scene.pandect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import hik.business.bbg.pephone.bean.SceneStatisticsBean;
import hik.business.bbg.pephone.statistics.BaseStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.cards.DividerLayout;
import hik.business.bbg.pephone.statistics.cards.PatrolEntityCard;
import hik.business.bbg.pephone.statistics.cards.ReformIssueRateCard;
import hik.business.bbg.pephone.statistics.cards.ReformRateCard;
import hik.business.bbg.pephone.statistics.cards.SingleReformRateCard;

public class SceneStatisticsPandectFragment extends BaseStatisticsPandectFragment<SceneStatisticsPandectContract.View,
        SceneStatisticsPandectPresenter> implements SceneStatisticsPandectContract.View {

    private PatrolEntityCard entityCard;
    private SingleReformRateCard unPassCard;
    private ReformRateCard reformRateCard;
    private ReformIssueRateCard issueRateCard;

    public static SceneStatisticsPandectFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_START_TIME, startTime);
        bundle.putString(INTENT_END_TIME, endTime);
        bundle.putString(INTENT_ORG_UUID, orgUuid);
        SceneStatisticsPandectFragment fragment = new SceneStatisticsPandectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initIntent();
        setEmptyVisible(false);

        container.addView(new DividerLayout(mActivity).getRootView());
        entityCard = new PatrolEntityCard(mActivity, PatrolEntityCard.SCENE_TYPE);
        container.addView(entityCard.getRootView());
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
        mPresenter.requestSceneStatisticsInfo(startTime, endTime, orgUuid);
    }

    @Override
    public void onSceneStatisticsInfoSuccess(SceneStatisticsBean bean) {
        entityCard.setData(bean);
        unPassCard.setData(bean);
        reformRateCard.setData(bean);
        issueRateCard.setData(bean);
    }

    @Override
    public void onSceneStatisticsInfoError(String message) {
        toastError(message);
    }
}
