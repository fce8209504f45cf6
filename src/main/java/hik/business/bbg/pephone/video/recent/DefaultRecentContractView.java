/*
 * Implements every RecentContract.View callback as a no-op, so a presenter can call back into it
 * without reaching a real screen.
 */
package hik.business.bbg.pephone.video.recent;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;

import java.util.List;

class DefaultRecentContractView implements RecentContract.View {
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
    public void onGetRecentListSuccess(List<VideoPatrolCameraInfo> collectionList) {
        //Nothing
    }

    @Override
    public void onGetRecentListFail(String error) {
        //Nothing
    }
}
