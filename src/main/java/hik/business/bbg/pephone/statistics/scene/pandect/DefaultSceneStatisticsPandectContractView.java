/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.scene.pandect;

import android.content.Context;

import hik.business.bbg.pephone.bean.SceneStatisticsBean;

public class DefaultSceneStatisticsPandectContractView implements SceneStatisticsPandectContract.View {

    @Override
    public void onSceneStatisticsInfoSuccess(SceneStatisticsBean bean) {
    }

    @Override
    public void onSceneStatisticsInfoError(String message) {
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
