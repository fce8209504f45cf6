/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.timing.pandect;

import android.content.Context;

import hik.business.bbg.pephone.bean.TimingPatrolStatisticsBean;

public class DefaultTimingStatisticsPandectContractView implements TimingStatisticsPandectContract.View {

    @Override
    public void onTimingStatisticsPandectSuccess(TimingPatrolStatisticsBean bean) {
    }

    @Override
    public void onTimingStatisticsPandectError(String message) {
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
