/*
 * Implements every RelatedContract.View callback as a no-op, so a presenter can call back into it
 * without reaching a real screen.
 */
package hik.business.bbg.pephone.video.related;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;

import java.util.List;

class DefaultRelatedContractView implements RelatedContract.View {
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
    public void onGetCameraListSuccess(List<VideoPatrolCameraInfo> cameraInfoList, boolean haveNextPage) {
        //Nothing
    }

    @Override
    public void onGetCameraListFail(String errorMsg) {
        //Nothing
    }
}
