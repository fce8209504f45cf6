/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.scene.detail;

import android.content.Context;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;

import java.util.List;

public class DefaultSceneStatisticsDetailContractView implements SceneStatisticsDetailContract.View {

    @Override
    public void onSceneStatisticsListSuccess(List<PatrolStatisticsBean> data, boolean canLoadMore) {
    }

    @Override
    public void onSceneStatisticsListError(String errorMsg) {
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
