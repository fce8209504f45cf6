/*
 * Implements every CollectionContract.View callback as a no-op, so a presenter can call back into it
 * without reaching a real screen.
 */
package hik.business.bbg.pephone.video.collection;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;

import java.util.List;

class DefaultCollectionContractView implements CollectionContract.View {
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showWait(String msg) {
        //Nothing
    }

    @Override
    public void hideWait() {
        //Nothing
    }

    @Override
    public void onGetCollectedListSuccess(List<VideoPatrolCameraInfo> data, boolean hasNext) {
        //Nothing
    }

    @Override
    public void onGetCollectedListFail(String msg) {
        //Nothing
    }
}
