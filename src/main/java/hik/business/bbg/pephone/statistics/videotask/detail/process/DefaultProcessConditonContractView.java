/*
 * The ProcessConditionContract.View a presenter talks to while no screen is attached: it does nothing.
 */
package hik.business.bbg.pephone.statistics.videotask.detail.process;

import android.content.Context;

import java.util.List;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;

public class DefaultProcessConditonContractView implements ProcessConditionContract.View {

    @Override
    public void onProcessConditionListSuccess(List<PatrolStatisticsBean> list, boolean canLoadMore) {
    }

    @Override
    public void onProcessConditionListError(String errorMsg) {
    }

    @Override
    public void requestRootNodeSuccess(RootNode rootNode) {
    }

    @Override
    public void requestRootNodeError(String errorMsg) {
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
