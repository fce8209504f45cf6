/*
 * The VideoTaskContainerContract.View a presenter talks to while no screen is attached: it does nothing.
 */
package hik.business.bbg.pephone.statistics.videotask.container;

import android.content.Context;

import java.util.List;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;

public class DefaultVideoTaskContainerContractView implements VideoTaskContainerContract.View {

    @Override
    public void onTaskListSuccess(List<StatisticsTaskBean> taskBeanList) {
    }

    @Override
    public void onTaskListError(String error) {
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
