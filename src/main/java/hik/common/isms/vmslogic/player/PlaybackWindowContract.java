/*
 * Defines the contract between a view that shows recorded video and the presenter that plays it.
 * The view supplies a SurfaceTexture and an isActive flag, and it receives its presenter through
 * setPresenter. The presenter starts playback from raw resource parameters, a ResourceBean or an
 * index code. It then offers pause, resume, speed, seek, audio, capture, digital zoom and clip
 * recording. Record details, the query condition and playback state are published as LiveData,
 * beside the push-style OnRecordParamListener.
 */
package hik.common.isms.vmslogic.player;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.graphics.SurfaceTexture;

import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.common.isms.player.bean.CustomRect;
import hik.common.isms.vmslogic.data.bean.CameraPlayCondition;
import hik.common.isms.vmslogic.data.bean.ISMSState;
import hik.common.isms.vmslogic.data.bean.RecordParam;
import hik.common.isms.vmslogic.data.bean.RecordQueryCondition;
import hik.common.isms.vmslogic.data.bean.ResourceBean;

public interface PlaybackWindowContract {
    interface View {
        SurfaceTexture getSurfaceTexture();

        boolean isActive();

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        /**
         * 开始播放
         *
         * @param resType resType
         * @param resId   resId
         * @param rscType rscType
         * @param params  params
         */
        void startPlay(String resType, String resId, int rscType, String params, Long beginTime, Long endTime, Long position);

        /**
         * Same as the first startPlay with uType and verCode added; the time arguments are boxed
         * Long, so the signature admits null for any of them.
         */
        void startPlay(String resType, String resId, int rscType, String params, int uType, String verCode, Long beginTime, Long endTime, Long position);

        void stopPlay();

        void release();

        int getPlayerStatus();

        void setCameraPlayCondition(CameraPlayCondition condition);

        void setPlaySuccessCaptureListener(PlaySuccessCaptureListener listener);

        //region 录像信息
        void setRecordParamListener(OnRecordParamListener listener);

        /**
         * Returns RecordParam as LiveData, the same bean type that OnRecordParamListener.onChange
         * receives through the callback path.
         */
        LiveData<RecordParam> getRecordInfo();

        LiveData<RecordQueryCondition> getRecordQueryCondition();

        /**
         * Takes the camera id with the time range and a seek time in one call, using the same
         * boxed Long time types as startPlay.
         */
        void setQueryConditionAndPlay(String cameraId, Long beginTime, Long endTime, Long seekTime);

        void startPlay(ResourceBean resourceBean);

        void startPlayByIndexCode(String indexCode);
        //endregion

        //region 播放控制
        boolean setVideoWindow(SurfaceTexture surfaceTexture);

        void setEzvizVerifyCode(String verifyCode);

        boolean resume();

        boolean pause();

        boolean queryHaveControl(String cameraIndexCode);

        boolean openAudio(boolean open);

        void setPlaybackSpeed(int playbackSpeed);

        int getPlaybackSpeed();

        boolean seekPlayback(Long time);

        long getTotalTraffic();
        //endregion

        //region 辅助功能
        long getSystemTime();

        boolean openDigitalZoom(CustomRect onRealRect, CustomRect offRealRect);

        boolean closeDigitalZoom();

        HiMediaFile capture(Context context);

        int getFetchStreamType();

        String getStringDataType(int dataType);

        boolean startEditing(Context context);

        /**
         * Returns a HiMediaFile, the same type capture returns; of the two clip methods only
         * startEditing takes a Context.
         */
        HiMediaFile stopEditing();

        LiveData<ISMSState> getPlaybackState();

        void againPlay();
        //endregion
    }
}
