package hik.common.isms.player;

import android.graphics.SurfaceTexture;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZAccessToken;

import hik.common.isms.hpsclient.AbsTime;
import hik.common.isms.player.ISMSPlayerCallback.PlayStatusCallback;
import hik.common.isms.player.ISMSPlayerCallback.VoiceTalkCallback;
import hik.common.isms.player.bean.CustomRect;
import hik.common.isms.player.bean.EZDeviceInfo;
import hik.common.isms.player.bean.HC_DeviceInfo;
import hik.common.isms.player.bean.JPEGData;

import java.util.Calendar;

/**
 * 网络播放器：平台取流（HPSClient）、设备直连（HCNetSDK）与萤石（EZOpenSDK）三种来源的预览、回放、
 * 对讲、云台、抓图与录像
 */
public interface ISMSPlayer {

    int getLastError();

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setSecretKey(String secretKey);

    void setHardDecodePlay(boolean isHardDecodePlay);

    void setSmartDetect(boolean isSmartDetect);

    boolean startRealPlay(String liveRtspUrl, String liveParam, PlayStatusCallback liveCallback);

    boolean changeStream(String liveRtspUrl, String liveParam, PlayStatusCallback liveCallback);

    boolean startPlayback(String playbackUrl, String playbackParam, AbsTime startTime, AbsTime absTime, PlayStatusCallback callback);

    boolean startPlaybackEx(String playbackUrl, String playbackParam, String startTime, String absTime, PlayStatusCallback callback);

    boolean startRealPlayDE(HC_DeviceInfo deviceInfo, PlayStatusCallback realPlayStatusCallback, VoiceTalkCallback talkStatusCallback);

    void startRealPlayEZ(EZDeviceInfo ezDeviceInfo, PlayStatusCallback realPlayStatusCallback, VoiceTalkCallback talkStatusCallback);

    boolean changeStreamEZ(EZDeviceInfo ezDeviceInfo) throws BaseException;

    boolean stopPlay();

    boolean stopPlayDE();

    boolean stopRealPlayEZ();

    boolean startPlaybackEZ(EZDeviceInfo ezDeviceInfo, Calendar startTime, Calendar stopTime, boolean isDeviceRecord, PlayStatusCallback playbackCallback);

    boolean stopPlaybackEZ();

    boolean seekAbsPlayback(AbsTime seekTime, String playbackParam, PlayStatusCallback callback);

    boolean seekAbsPlaybackEx(String seekTime, String playbackParam, PlayStatusCallback callback);

    boolean seekPlaybackEZ(Calendar progress);

    boolean pause();

    boolean pauseEZ();

    boolean resume();

    boolean resumeEZ();

    boolean ptzControlDE(int action, int command, int speed);

    boolean ptzSelZoomDE(int startX, int startY, int stopX, int stopY);

    boolean ptzPresetDE(int cmd, int action);

    boolean ptzCruiseDE(int presetCmd, int presetIndex);

    boolean ptzControlEZ(EZDeviceInfo deviceInfo, int action, int command) throws BaseException;

    int getPlaybackSpeed();

    boolean setPlaybackSpeed(int speed);

    boolean startVoiceTalk(String talkUrl, String talkParam, VoiceTalkCallback callback);

    boolean stopVoiceTalk();

    boolean startVoiceTalkDE(int chanNo);

    boolean stopVoiceTalkDE();

    boolean startVoiceTalkEZ();

    boolean stopVoiceTalkEZ();

    EZOpenSDK getEZOpenSDK();

    void setEZAccessToken(String liveToken);

    EZAccessToken getEZAccessToken();

    long getTotalTraffic();

    long getTotalTrafficEZ();

    boolean setVideoWindow(SurfaceTexture surfaceTexture);

    boolean enableAudio(boolean enable);

    boolean openDigitalZoom(CustomRect realRect, CustomRect viewRect);

    boolean closeDigitalZoom();

    JPEGData getJPEGData();

    boolean captureThumb(String fileFullName);

    boolean captureBitmap(String bitmapFileFullName, String thumbnailFileFullName);

    boolean startRecord(String mediaFullName);

    boolean startRecordEZ(String mediaFullName);

    boolean stopRecord();

    boolean stopRecordEZ();

    long getOSDTime();

    long getOSDTimeEZ();

    boolean openFishEyeMode(int correctType, int fecParam);

    boolean closeFishEyeMode();

    void setOriginalFECParam(float positionX, float positionY, int positionMaxX, int positionMaxY);

    boolean handleFishEyeCorrect(boolean isZoom,float zoom, float onGestureListenerScale, float stopXCurrent,float stopYCurrent);
}
