package hik.business.bbg.pephone.videotask.realplay.cameralist;

import android.content.Context;

import hik.business.bbg.pephone.bean.VideoTaskCameraInfo;

import java.util.List;

public class DefaultCameraListContractView implements CameraListContract.View {

    @Override
    public void onGetCameraList(List<VideoTaskCameraInfo> list, boolean hasMore) {
    }

    @Override
    public void onGetCameraListFail(String msg) {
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
