/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.image.container;

import android.content.Context;

import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;

import java.util.List;

public class DefaultImageStatisticsContractView implements ImageStatisticsContract.View {

    @Override
    public void obtainRootNodeSuccess(RootNode rootNode) {
    }

    @Override
    public void obtainRootNodeError(String errorMessage) {
    }

    @Override
    public void onTaskListSuccess(List<StatisticsTaskBean> tasks) {
    }

    @Override
    public void onTaskListError(String errorMessage) {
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
