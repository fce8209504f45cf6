/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.statistics.video.pandect;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoPatrolInfoBean;

public class DefaultVideoStatisticsPandectContractView implements VideoStatisticsPandectContract.View {

    @Override
    public void onVideoStatisticsInfoSuccess(VideoPatrolInfoBean bean) {
    }

    @Override
    public void onVideoStatisticsInfoNoneSon() {
    }

    @Override
    public void onVideoStatisticsInfoError(String message) {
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
