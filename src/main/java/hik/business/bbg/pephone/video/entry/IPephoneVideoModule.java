package hik.business.bbg.pephone.video.entry;

import android.content.Context;

import hik.business.bbg.pephone.bean.PlaybackCameraInfo;
import hik.business.bbg.pephone.bean.RealplayCameraInfo;

import java.util.ArrayList;

/**
 * 监控模块入口
 */
public interface IPephoneVideoModule {

    /**
     * 播放监控点
     * @param cameraInfoList 需要播放的监控点列表
     */
    void gotoRealPlay(ArrayList<RealplayCameraInfo> cameraInfoList , Context context);

    /**
     * 播放监控点回放
     * @param cameraInfoList 需要播放的监控点列表
     */
    void gotoPlayback(ArrayList<PlaybackCameraInfo> cameraInfoList , Context context);
}
