/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.image.alltask;

import android.content.Context;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.ImageTaskStatisticsChartBean;

public class DefaultImageAllTaskContractView implements ImageAllTaskContract.View {

    @Override
    public void onImageAllTaskSuccess(PatrolStatisticsBean patrolStatisticsBean) {
    }

    @Override
    public void onImageAllTaskError(String message) {
    }

    @Override
    public void onTaskChartSuccess(ImageTaskStatisticsChartBean bean) {
    }

    @Override
    public void onTaskChartError(String errorMessage) {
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
