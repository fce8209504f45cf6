/*
 * The VideoTaskStatisticsPandectContract.View a presenter talks to while no screen is attached: it does nothing.
 */
package hik.business.bbg.pephone.statistics.videotask.pandect;

import android.content.Context;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;

public class DefaultVideoTaskStatisticsPandectContractView implements VideoTaskStatisticsPandectContract.View {

    @Override
    public void onVideoTaskStatisticsSuccess(PatrolStatisticsBean bean) {
    }

    @Override
    public void onVideoTaskStatisticsError(String message) {
    }

    @Override
    public void obtainRootNodeSuccess(RootNode rootNode) {
    }

    @Override
    public void obtainRootNodeError(String message) {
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
