/*
 * Defines the contract between a live-preview view and its presenter, shaped like the playback
 * contract but with no time range, seek or speed. The presenter starts a stream from a
 * ResourceBean, or from resource parameters plus a StreamType that changeStream can later replace.
 * It adds voice talk, local recording, fish-eye modes, PTZ direction and preset control, and a
 * selection-zoom command. Preview and voice-talk states are exposed as LiveData, while preset
 * queries and edits answer through InfoCallback rather than return values.
 */
package hik.common.isms.vmslogic.player;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.graphics.SurfaceTexture;

import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.common.isms.player.bean.CustomRect;
import hik.common.isms.player.bean.StreamType;
import hik.common.isms.vmslogic.data.InfoCallback;
import hik.common.isms.vmslogic.data.bean.CameraPlayCondition;
import hik.common.isms.vmslogic.data.bean.ISMSState;
import hik.common.isms.vmslogic.data.bean.PtzPresets;
import hik.common.isms.vmslogic.data.bean.ResourceBean;

public interface PreviewWindowContract {
    interface View {
        SurfaceTexture getSurfaceTexture();

        boolean isActive();

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void setCameraPlayCondition(CameraPlayCondition condition);

        void setPlaySuccessCaptureListener(PlaySuccessCaptureListener listener);

        void startPlay(ResourceBean resourceBean);

        /**
         * Unlike the playback startPlay, this overload picks the stream with a StreamType and
         * takes no time arguments.
         */
        void startPlay(String resType, String resId, int rscType, StreamType streamType);

        void stopPlay();

        void release();

        int getPlayerStatus();

        //region 播放控制
        boolean setVideoWindow(SurfaceTexture surfaceTexture);

        void setEzvizVerifyCode(String verifyCode);

        boolean queryHaveControl(String cameraIndexCode);

        boolean openAudio(boolean open);

        long getTotalTraffic();
        //endregion

        //region 辅助功能
        HiMediaFile capture(Context context);


        /**
         * Preview state and voice-talk state are separate LiveData streams, so observers of one
         * are not notified of changes to the other.
         */
        LiveData<ISMSState> getPreviewState();

        boolean startRecord(Context context);

        HiMediaFile stopRecord();

        boolean openDigitalZoom(CustomRect onRealRect, CustomRect offRealRect);

        boolean closeDigitalZoom();


        //region 语音对讲
        LiveData<ISMSState> getVoiceTalkState();

        void openVoiceTalk();

        void closeVoiceTalk();
        //endregion

        int getFetchStreamType();

        /**
         * The int argument selects the split type, and getFishEyeType reads back an int type, with
         * closeFishEyeMode ending the mode.
         */
        boolean openFishEyeMode(int splitType);

        boolean closeFishEyeMode();

        int getFishEyeType();

        void ptzControl(int ptzDirection, int ptzSpeed, int ptzAction);

        void ptzPreset(int presetIndex, int presetAction);


        /**
         * 鱼眼PTZ控制
         *
         * @param isStart 是否开启
         * @param pan     水平移动
         * @param tilt    垂直移动
         * @param zoom    焦距
         * @param winIndex 窗口序号
         */
        boolean handleFishEyePTZ(boolean isStart, float pan, float tilt, float zoom, float winIndex);

        void setOriginalPTZParam(float hPos, float vPos, int winWidth, int winHeight);

        /**
         * Presets come back through the callback as a PtzPresets bean; updatePreset and
         * deletePreset likewise report a Boolean through InfoCallback.
         */
        void getPresets(InfoCallback<PtzPresets> infoCallback);

        /**
         * Replaces the StreamType chosen at startPlay; getStreamType reads the current one back.
         */
        void changeStream(StreamType streamType);

        StreamType getStreamType();

        String getStringDataType(int dataType);

        void updatePreset(String presetName, int presetIndex, InfoCallback<Boolean> infoCallback);

        void deletePreset(int presetIndex, InfoCallback<Boolean> infoCallback);

        void againPlay();

        /**
         * Takes two points as four int coordinates, start point first and end point second.
         */
        void sendPtzSelZoom(int startPointX, int startPointY, int endPointX, int endPointY);
        //endregion
    }

}
