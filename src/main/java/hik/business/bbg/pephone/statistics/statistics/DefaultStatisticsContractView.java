/*
 * The StatisticsContract.View a presenter talks to while no screen is attached: it does nothing.
 */
package hik.business.bbg.pephone.statistics.statistics;

import android.content.Context;

import hik.business.bbg.pephone.bean.RootNode;

public class DefaultStatisticsContractView implements StatisticsContract.View {

    @Override
    public void obtainRootNodeSuccess(RootNode curRootNode) {
    }

    @Override
    public void obtainRootNodeError(String errorMsg) {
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
