/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.video.detail;

import android.content.Context;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;

import java.util.List;

public class DefaultVideoStatisticsDetailContractView implements VideoStatisticsDetailContract.View {

    @Override
    public void onVideoStatisticsDetailListSuccess(List<PatrolStatisticsBean> patrolStatisticsBeans, boolean isLastPage) {
    }

    @Override
    public void onVideoStatisticsDetailListError(String failedMsg) {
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
