/*
 * The view the presenter talks to while no screen is attached: every call does nothing.
 */
package hik.business.bbg.pephone.problem.reforming.videotasksubmit.reformcameralist;

import android.content.Context;
import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;

import java.util.List;

public class DefaultReformCameraListContractView implements ReformCameraListContract.View {

    @Override
    public void onGetCameraList(List<VideoTaskCameraInfo> videoTaskCameraInfos, boolean hasMore) {
    }

    @Override
    public void onGetCameraListFail(String error) {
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
