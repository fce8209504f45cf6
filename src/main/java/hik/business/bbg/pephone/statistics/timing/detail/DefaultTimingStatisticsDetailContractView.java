/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.timing.detail;

import android.content.Context;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;

import java.util.List;

public class DefaultTimingStatisticsDetailContractView implements TimingStatisticsDetailContract.View {

    @Override
    public void onTimingStatisticsListSuccess(List<PatrolStatisticsBean> patrolStatisticsBeans, boolean isLastPage) {
    }

    @Override
    public void onTimingStatisticsListError(String message) {
    }

    @Override
    public void showWait(String text) {
    }

    @Override
    public void hideWait() {
    }

    @Override
    public Context getContext() {
        return null;
    }
}
