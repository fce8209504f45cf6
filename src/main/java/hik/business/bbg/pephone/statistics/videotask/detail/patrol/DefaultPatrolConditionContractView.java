/*
 * The PatrolConditionContract.View a presenter talks to while no screen is attached: it does nothing.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.patrol;

import android.content.Context;

import java.util.List;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;

public class DefaultPatrolConditionContractView implements PatrolConditionContract.View {

    @Override
    public void onPatrolConditionListSuccess(List<PatrolStatisticsBean> list, boolean canLoadMore) {
    }

    @Override
    public void onPatrolConditionListError(String errorMsg) {
    }

    @Override
    public void obtainRootNodeSuccess(RootNode rootNode) {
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
