/*
 * Implements every callback of RealplayFragment.RealplayOuterInterface with an empty body, so each
 * event it receives is silently dropped. A caller that cares about only a few events can subclass
 * it and override just those. RealplaySettings holds an instance of this type in mOutInterface.
 */
package hik.business.ebg.video.realplay;

import hik.business.ebg.video.bean.CameraInfo;

import java.util.HashMap;

public class DefaultRealplayOuterInterface implements RealplayFragment.RealplayOuterInterface{
    @Override
    public void onCaptureFail() {

    }

    @Override
    public void onCollect(CameraInfo cameraInfo, boolean isCollect) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onGotoPlayback() {

    }

    @Override
    public void onPlayFail(int i, int i1) {

    }

    @Override
    public void onPlayStart(CameraInfo cameraInfo) {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlaySuccess(CameraInfo cameraInfo) {

    }

    @Override
    public void onPlaySuccessCapture(HashMap<String, String> hashMap) {

    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void onScreenChange(int i) {

    }
}
