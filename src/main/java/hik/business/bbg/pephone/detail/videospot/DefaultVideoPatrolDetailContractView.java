/*
 * The VideoPatrolDetail screen's stand-in while none is attached: every call is dropped.
 */
package hik.business.bbg.pephone.detail.videospot;

import android.content.Context;

import hik.business.bbg.pephone.bean.SpotPatrolDetailBean;
import hik.business.bbg.pephone.bean.VideoPatrolDetailBean;

public class DefaultVideoPatrolDetailContractView implements VideoPatrolDetailContract.View {

    @Override
    public void onGetVideoPatrolSuccess(VideoPatrolDetailBean bean) {
    }

    @Override
    public void onGetVideoPatrolFail(String errorMess) {
    }

    @Override
    public void onGetSpotPatrolSuccess(SpotPatrolDetailBean bean) {
    }

    @Override
    public void onGetSpotPatrolFail(String errorMess) {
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
