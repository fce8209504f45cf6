/*
 * Implements ISMSPlayer over three stream sources that share one decode path: HPSClient sessions
 * (live, time-based playback, voice talk), HCNetSDK device logins (live, voice talk) and EZOpenSDK
 * players. For the first two, network callbacks deliver a stream header that opens a PlayM4 Player
 * port on the SurfaceTexture, then data chunks that are fed into that port. Session, login and
 * port handles sit in volatile fields that methods check against -1 before acting. Speed, fisheye,
 * capture, zoom and recording act on the current port, and EZ status arrives through a main-looper
 * Handler. setSurfaceTexture must come before any start, because the texture is read when the port
 * starts.
 */
package hik.common.isms.player;

import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.gxlog.GLog;
import com.hikvision.audio.AudioCodecParam;
import com.hikvision.audio.AudioEngine;
import com.hikvision.audio.AudioEngineCallBack;
import com.hikvision.netsdk.ExceptionCallBack;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_COMPRESSION_AUDIO;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_POINT_FRAME;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;
import com.hikvision.netsdk.RealPlayCallBack;
import com.hikvision.netsdk.VoiceDataCallBack;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import hik.common.isms.hpsclient.AbsTime;
import hik.common.isms.hpsclient.AudioParam;
import hik.common.isms.hpsclient.HPSClient;
import hik.common.isms.hpsclient.HPSDataCallback;
import hik.common.isms.hpsclient.HPSVoiceDataCallBack;
import hik.common.isms.player.ISMSPlayerCallback.PlayStatusCallback;
import hik.common.isms.player.ISMSPlayerCallback.Status;
import hik.common.isms.player.ISMSPlayerCallback.VoiceTalkCallback;
import hik.common.isms.player.bean.CustomRect;
import hik.common.isms.player.bean.EZDeviceInfo;
import hik.common.isms.player.bean.HC_DeviceInfo;
import hik.common.isms.player.bean.JPEGData;
import hik.common.isms.player.bean.StreamType;
import hik.common.isms.player.utils.FileUtils;
import hik.common.isms.player.utils.ISMSFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.Player.CYCLE_PARAM;
import org.MediaPlayer.PlayM4.Player.FISHEYE_PARAM;
import org.MediaPlayer.PlayM4.Player.MPFloat;
import org.MediaPlayer.PlayM4.Player.MPInteger;
import org.MediaPlayer.PlayM4.Player.MPRect;
import org.MediaPlayer.PlayM4.Player.MPSystemTime;
import org.MediaPlayer.PlayM4.Player.PTZ_PARAM;
import org.MediaPlayer.PlayM4.Player.SRTRANS_ELEMENT;
import org.MediaPlayer.PlayM4.Player.SRTRANS_PARAM;
import org.MediaPlayer.PlayM4.PlayerCallBack;

import static hik.common.isms.player.ErrorCode.getHCNetErrorCode;
import static hik.common.isms.player.ErrorCode.getPlayerErrorCode;

/**
 * Package-private implementation. Every handle field uses -1 for "none". The synchronized start
 * and stop methods change handles, while SDK callback threads read them to filter out events from
 * sessions, ports or logins that have since been replaced.
 */
final class ISMSNetPlayer implements ISMSPlayer {
    /**
     * One worker thread per player. inputAudioData queues every received voice chunk here, so
     * AudioEngine.inputData runs in arrival order and off the SDK callback thread.
     */
    private ExecutorService mTalkExecutorService;
    private static final int CALL_SUCCESS = 0;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes. It is passed to Player.openStream as the source buffer
     * size for every port this class opens.
     */
    private static final int PLAY_BUFFER_SIZE = 5 * 1024 * 1024;
    private static final String TAG = "ISMSNetPlayer";
    /**
     * Shared "no handle" value. Results of createSession, getPort, NET_DVR_Login_V30 and
     * NET_DVR_RealPlay_V40 are compared against it, and every release path writes it back.
     */
    private static final int HIK_PLAYER_INVALIDATE_PLAY_ID = -1;
    /**
     * Tag values for mVoiceTalkType. The record callback in openAudioEngine switches on them to
     * decide whether microphone data goes to HPSClient.sendVoiceData or to
     * NET_DVR_VoiceComSendData.
     */
    private static final int VOICE_TALK_HPS_CLIENT = 0x00000021;
    private static final int VOICE_TALK_HCNet = 0x00000022;
    /**
     * Update types for setParamFEC. They are copied into FISHEYE_PARAM.updateType; callers pass
     * zero for the fields the chosen type does not name.
     */
    private static final int FEC_UPDATE_PTZPARAM = 8; //更新PTZ参数，PTZParam
    private static final int FEC_UPDATE_WIDESCANOFFSET = 4; //更新水平展开偏移，WideScanOffset
    private static final int FEC_UPDATE_PTZZOOM = 2; //更新PTZZoom，Zoom
    /**
     * Volatile because SDK callback threads read these handles. Unsynchronized methods copy them
     * into locals first, so a validity check and the calls after it use the same value.
     */
    private volatile int mSessionHandle = -1;
    private volatile int mHCRealHandle = -1;
    private volatile int mHCUserId = -1;
    /**
     * Assigned only at the end of handleHeaderData, after playEx succeeds, so it stays -1 until a
     * stream is actually rendering; releasePlayerPort writes -1 back.
     */
    private volatile int mPlayerPort = -1;
    private volatile int mVoiceTalkId = HIK_PLAYER_INVALIDATE_PLAY_ID;
    /**
     * The HPSClient voice callbacks compare incoming session handles with this value, so audio
     * from an earlier talk session is dropped.
     */
    private volatile int mTalkSessionId = HIK_PLAYER_INVALIDATE_PLAY_ID;
    private int mFishEyePort = -1;
    private int mVoiceTalkType = VOICE_TALK_HPS_CLIENT;
    /**
     * Header bytes of the stream that opened the current port. openFetchStream ignores a new
     * header that is byte-equal to it, so a switched or sought session keeps the running port;
     * stopPlay clears it.
     */
    private byte[] mHeaderData = null;
    /**
     * Last failure code from any SDK. It is overwritten by every failing call, including calls
     * whose failure does not abort the operation (pause, resume, release steps), and getLastError
     * returns it.
     */
    private int mErrorCode = -1;
    /**
     * Read by handleHeaderData when a port opens and cleared by releasePlayerPort, so it must be
     * set again before each new start.
     */
    private boolean mIsHardDecode = false;
    private boolean mIsSmartDetect = false;
    private SurfaceTexture mSurfaceTexture = null;
    private AudioEngine mAudioEngine;
    private FileOutputStream mRecordFileOutputStream = null;
    private File mRecordFile = null;
    private Calendar mOSDTime = null;
    private MPSystemTime mPlayBackSystemTime = null;
    /**
     * Makes FINISH fire only once per session when data type 100 repeats; releaseSessionHandle
     * resets it.
     */
    private boolean mIsPlaybackFinish = false;
    /**
     * Set by the pre-record callback when the first chunk is written, or by startRecordEZ.
     * stopPlay and stopPlayDE therefore call stopRecord only after data has reached the file.
     */
    private boolean mIsRecord = false;
    private String mSecretKey;
    /**
     * Speed level, in the -2..2 range that getRate maps. setPlaybackSpeed steps relative to it and
     * stopPlay resets it to 0.
     */
    private int mLastSpeed = 0;
    private String mPlaybackUrl;
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    /**
     * Stored by openFishEyeMode. It selects the branch taken in setOriginalFECParam and
     * handleFishEyeCorrect.
     */
    private int mCorrectType;
    private MPFloat mPositionX;
    private MPFloat mPositionY;
    /**
     * Touch position saved at gesture start by setOriginalFECParam. handleFishEyeCorrect measures
     * drag distance from it, and closeFishEyeMode nulls both parameter objects.
     */
    private PTZ_PARAM mDownPtzParam = null;
    private PTZ_PARAM mMovePtzParam = null;
    private FISHEYE_PARAM mFishEyeParam;
    private boolean mIsFishEyeEnable;
    private String mEndTime;
    private AbsTime mEndTimeAbs;
    /**
     * One-shot flag shared by all display callbacks. Each setPlayerDisplayCB call rearms it, so
     * SUCCESS is reported once per binding.
     */
    private boolean onDisplayIsCall;
    /**
     * Running byte count of data passed to handleStreamData. Nothing in this class resets it, so
     * getTotalTraffic covers every session since construction.
     */
    private long mCurrentDataLength = 0;

    /*萤石相关*/
    private Handler mVideoHandler = null;
    /**
     * While non-null, the port-based helpers (audio, digital zoom, capture) use this player's port
     * instead of mPlayerPort.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Gate for the delayed SUCCESS callback. EZ failure and exception messages clear it, so a
     * queued 500 ms success is dropped; every EZ start and stop sets it again.
     */
    private boolean mIsFirstPlay = true;
    /**
     * Marks the end of EZ playback, so a later playback error is not also reported as FAILED.
     */
    private boolean mIsFinish = false;

    /**
     * The executor is created here and reused by both voice-talk paths for the life of the player.
     */
    ISMSNetPlayer() {
        mTalkExecutorService = Executors.newSingleThreadExecutor();
    }

    @Override
    public int getLastError() {
        return mErrorCode;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        mSurfaceTexture = checkNotNull(surfaceTexture, "SurfaceTexture is null");
    }

    @Override
    public void setSecretKey(String secretKey) {
        mSecretKey = secretKey;
    }

    @Override
    public void setHardDecodePlay(boolean isHardDecodePlay) {
        mIsHardDecode = isHardDecodePlay;
    }

    @Override
    public void setSmartDetect(boolean isSmartDetect) {
        mIsSmartDetect = isSmartDetect;
    }

    /**
     * Replaces any current HPSClient session with a new real-time one. Success here only means
     * HPSClient accepted the request; the port opens later when the header arrives in
     * openFetchStream, and SUCCESS is reported on the first decoded frame.
     */
    @Override
    public synchronized boolean startRealPlay(final String liveRtspUrl,
                                              final String liveParam,
                                              final PlayStatusCallback liveCallback) {
        checkStringNotNull(liveRtspUrl, "startRealPlay failed! liveRtspUrl is null");
        // stopPlay also stops recording and frees the port, so a restart always begins without a
        // port and the next header opens a fresh one.
        if (mSessionHandle != HIK_PLAYER_INVALIDATE_PLAY_ID) {
            Log.i(TAG, "Current SessionHandle :" + mSessionHandle +
                    "--->Release this SessionHandle that is previewing........................");
            stopPlay();
        }
        // createSession only allocates a handle; nothing streams until the private startRealPlay
        // below succeeds.
        mSessionHandle = HPSClient.getIns().createSession();
        if (mSessionHandle == HIK_PLAYER_INVALIDATE_PLAY_ID) {
            mErrorCode = HIK_PLAYER_INVALIDATE_PLAY_ID;
            Log.e(TAG, "startRealPlay failed! createSession() ErrorCode=" + mErrorCode);
            return false;
        }
        final int streamMode = 0; //实时流
        final int streamHandle = mSessionHandle;
        // The error code is read through the new handle before destroySession, because HPSClient
        // reports errors per session. The handle is then reset so later calls see no session.
        if (!startRealPlay(streamHandle, liveRtspUrl, liveParam, streamMode, liveCallback)) {
            mErrorCode = HPSClient.getIns().getLastError(streamHandle);
            Log.e(TAG, "startRealPlay failed! SessionHandle=" + mSessionHandle +
                    ",startRealPlay() ErrorCode=" + Integer.toHexString(mErrorCode));
            HPSClient.getIns().destroySession(streamHandle);
            mSessionHandle = HIK_PLAYER_INVALIDATE_PLAY_ID;
            return false;
        }
        Log.i(TAG, "startRealPlay success! SessionHandle=" + mSessionHandle);
        return true;
    }

    /**
     * Switches the live stream without tearing down the port. The new session is opened first and
     * the old one released only after the new one starts. If the new header equals mHeaderData,
     * openFetchStream ignores it and the existing port decodes the new data; a different header
     * reopens the port through handleHeaderData.
     */
    @Override
    public synchronized boolean changeStream(String liveRtspUrl,
                                             String liveParam,
                                             final PlayStatusCallback liveCallback) {
        checkStringNotNull(liveRtspUrl, "changeStream failed! liveRtspUrl is null");
        final int localPlayerPort = mPlayerPort;
        // A port must exist, so a stream change only applies once a stream is rendering.
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", changeStream invalid!");
            return false;
        }
        //先开后关
        final int streamHandle = HPSClient.getIns().createSession();
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == streamHandle) {
            mErrorCode = HIK_PLAYER_INVALIDATE_PLAY_ID;
            Log.e(TAG, "startPlaybackEx failed! createSession() ErrorCode=" + mErrorCode);
            return false;
        }

        final int streamMode = 0; //实时流
        if (!startRealPlay(streamHandle, liveRtspUrl, liveParam, streamMode, liveCallback)) {
            mErrorCode = HPSClient.getIns().getLastError(streamHandle);
            Log.e(TAG, "startRealPlay failed! SessionHandle=" + streamHandle +
                    ",startRealPlay() ErrorCode=" + Integer.toHexString(mErrorCode));
            HPSClient.getIns().destroySession(streamHandle);
            return false;
        }
        // Rebinding the display callback rearms onDisplayIsCall, so the caller's callback receives
        // SUCCESS again on the next frame from this port.
        if (!setPlayerDisplayCB(localPlayerPort, liveCallback)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "handleHeaderData failed! Port=" + localPlayerPort + " ,setDisplayCB() ErrorCode is = " + mErrorCode);
            HPSClient.getIns().stop(streamHandle);
            HPSClient.getIns().destroySession(streamHandle);
            stopPlay();
            return false;
        }
        //开流成功后，关闭旧流
        releaseSessionHandle();
        // Assigned only after releaseSessionHandle, because that method stops whatever
        // mSessionHandle holds; assigning first would stop the new stream instead of the old one.
        mSessionHandle = streamHandle;
        Log.i(TAG, "changeStream success! SessionHandle=" + mSessionHandle);
        return true;
    }

    /**
     * Time-based playback with AbsTime start and end. It uses stream mode 1 and has the same
     * create, start and destroy-on-failure shape as startRealPlay. absTime is the end time and is
     * not null-checked here.
     */
    @Override
    public synchronized boolean startPlayback(final String playbackUrl,
                                              final String playbackParam,
                                              final AbsTime startTime,
                                              final AbsTime absTime,
                                              final PlayStatusCallback callback) {
        checkStringNotNull(playbackUrl, "startPlayback failed!  playbackUrl is null");
        checkNotNull(startTime, "startPlayback failed!  start time is null");
        if (HIK_PLAYER_INVALIDATE_PLAY_ID != mSessionHandle) {
            Log.i(TAG, "Current SessionHandle :" + mSessionHandle +
                    "--->Stop this SessionHandle that is playbacking........................");
            stopPlay();
        }
        mSessionHandle = HPSClient.getIns().createSession();
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mSessionHandle) {
            mErrorCode = HIK_PLAYER_INVALIDATE_PLAY_ID;
            Log.e(TAG, "startPlayback failed! createSession() ErrorCode=" + mErrorCode);
            return false;
        }
        final int streamHandle = mSessionHandle;
        final int streamMode = 1; //文件流
        if (!playbackByTime(streamHandle, playbackUrl, playbackParam, startTime, absTime, streamMode, callback)) {
            mErrorCode = HPSClient.getIns().getLastError(streamHandle);
            Log.e(TAG, "startPlayback failed! SessionHandle=" + mSessionHandle +
                    ",playbackByTime() ErrorCode=" + Integer.toHexString(mErrorCode));
            HPSClient.getIns().destroySession(streamHandle);
            mSessionHandle = HIK_PLAYER_INVALIDATE_PLAY_ID;
            return false;
        }
        // Saved only after success. seekAbsPlayback reuses this URL and end time with a new start
        // time, while startPlaybackEx fills mEndTime instead, so each seek method pairs with its
        // own start method.
        mPlaybackUrl = playbackUrl;
        mEndTimeAbs = absTime;
        Log.i(TAG, "startPlayback success! SessionHandle=" + mSessionHandle);
        return true;
    }

    /**
     * String-time variant of startPlayback. It hands the times to HPSClient.playbackByTimeEx
     * unchanged, and seekAbsPlaybackEx pairs with it.
     */
    @Override
    public synchronized boolean startPlaybackEx(final String playbackUrl,
                                                final String playbackParam,
                                                final String startTime,
                                                final String absTime,
                                                final PlayStatusCallback callback) {
        checkStringNotNull(playbackUrl, "startPlaybackEx failed!  playbackUrl is null");
        checkNotNull(startTime, "startPlaybackEx failed!  start time is null");
        if (HIK_PLAYER_INVALIDATE_PLAY_ID != mSessionHandle) {
            Log.i(TAG, "Current SessionHandle :" + mSessionHandle +
                    "--->Stop this SessionHandle that is playbacking........................");
            stopPlay();
        }
        mSessionHandle = HPSClient.getIns().createSession();
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mSessionHandle) {
            mErrorCode = HIK_PLAYER_INVALIDATE_PLAY_ID;
            Log.e(TAG, "startPlaybackEx failed! createSession() ErrorCode=" + mErrorCode);
            return false;
        }
        final int streamHandle = mSessionHandle;
        final int streamMode = 1; //文件流
        if (!playbackByTimeEx(streamHandle, playbackUrl, playbackParam, startTime, absTime,
                streamMode, callback)) {
            mErrorCode = HPSClient.getIns().getLastError(streamHandle);
            Log.e(TAG, "startPlaybackEx failed! SessionHandle=" + mSessionHandle +
                    ",playbackByTimeEx() ErrorCode=" + Integer.toHexString(mErrorCode));
            HPSClient.getIns().destroySession(streamHandle);
            mSessionHandle = HIK_PLAYER_INVALIDATE_PLAY_ID;
            return false;
        }
        mPlaybackUrl = playbackUrl;
        mEndTime = absTime;
        Log.i(TAG, "startPlayback success! SessionHandle=" + mSessionHandle);
        return true;
    }


    /**
     * Logs in to a device and starts a preview. The order is: exception callback,
     * NET_DVR_Login_V30 (the filled device info struct is not kept), preview info, then
     * NET_DVR_RealPlay_V40, whose data callback opens the port when the header arrives. An earlier
     * preview is first ended by stopPlayDE, which stops it, logs out and frees the port.
     */
    @Override
    public synchronized boolean startRealPlayDE(HC_DeviceInfo deviceInfo,
                                                PlayStatusCallback realPlayStatusCallback,
                                                VoiceTalkCallback talkStatusCallback) {
        checkNotNull(deviceInfo, "startRealPlayDE fail! HC_DeviceInfo is null");
        if (HIK_PLAYER_INVALIDATE_PLAY_ID != mHCRealHandle) {
            GLog.i(TAG, "Current SessionHandle :" + mSessionHandle +
                    "--->Release this SessionHandle that is previewing........................");
            stopPlayDE();
        }
        // The exception callback is registered before login so it is in place for the whole
        // session. It filters on the current mHCUserId and mHCRealHandle.
        if (!setHCNetExceptionCallback(realPlayStatusCallback, talkStatusCallback)) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "startRealPlayDE fail! NET_DVR_SetExceptionCallBack() ErrorCode=" + mErrorCode);
            return false;
        }
        NET_DVR_DEVICEINFO_V30 mDeviceInfo = new NET_DVR_DEVICEINFO_V30();
        mHCUserId = HCNetSDK.getInstance().NET_DVR_Login_V30(deviceInfo.deviceIp, deviceInfo.devicePort,
                deviceInfo.deviceUsername, deviceInfo.devicePassword, mDeviceInfo);
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mHCUserId) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "startRealPlayDE fail! NET_DVR_Login_V30() ErrorCode=" + mErrorCode);
            return false;
        }
        NET_DVR_PREVIEWINFO startPreviewInfo = new NET_DVR_PREVIEWINFO();
        startPreviewInfo.bBlocked = 0;
        startPreviewInfo.lChannel = deviceInfo.channelNum;
        // StreamType maps to dwStreamType: both sub-stream levels give 1 and MAIN_STREAM_HIGH
        // gives 0. Any other value keeps the initial value of the field in a new
        // NET_DVR_PREVIEWINFO.
        switch (deviceInfo.streamType) {
            case SUB_STREAM_LOW: {
                startPreviewInfo.dwStreamType = 1;
            }
            break;
            case SUB_STREAM_STANDARD: {
                startPreviewInfo.dwStreamType = 1;
            }
            break;

            case MAIN_STREAM_HIGH: {
                startPreviewInfo.dwStreamType = 0;
            }
            break;
            default:
                break;
        }
        // The data callback compares each iRealHandle with mHCRealHandle, so data is only
        // processed once this assignment has stored the handle.
        mHCRealHandle = startHCNetRealPlay(realPlayStatusCallback, startPreviewInfo);
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mHCRealHandle) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "startRealPlayDE fail! NET_DVR_RealPlay_V40() ErrorCode=" + mErrorCode);
            HCNetSDK.getInstance().NET_DVR_Logout_V30(mHCUserId);
            mHCUserId = HIK_PLAYER_INVALIDATE_PLAY_ID;
            return false;
        }
        GLog.i(TAG, "startRealPlayDE success! HC_NET_UserId=" + mHCUserId + "<----->RealHandle=" + mHCRealHandle);
        return true;
    }

    /**
     * Starts EZ live view asynchronously. The method returns once EZPlayer.startRealPlay is
     * issued, and the outcome arrives as Handler messages built by setEZHandler. The Handler
     * captures the callbacks only when none exists, so callbacks passed on later calls are ignored
     * until a stop clears mVideoHandler.
     */
    @Override
    public synchronized void startRealPlayEZ(EZDeviceInfo ezDeviceInfo,
                                                PlayStatusCallback realPlayStatusCallback,
                                                VoiceTalkCallback talkStatusCallback) {
        checkNotNull(getEZOpenSDK(), "EZOpenSDK is not init");
        checkNotNull(getEZAccessToken(), "EZOpenSDK do not have AccessToken");
        checkNotNull(ezDeviceInfo, "ezDeviceInfo is null ");

        if (mEZPlayer != null) {
            stopRealPlayEZ();
        }
        if (mVideoHandler == null) {
            mVideoHandler = setEZHandler(realPlayStatusCallback, talkStatusCallback);
        }
        mEZPlayer = getEZOpenSDK().createPlayer(ezDeviceInfo.deviceSerial, ezDeviceInfo.channelNum);

        if (mEZPlayer == null) {
            if (realPlayStatusCallback != null) {
                // A null player is reported as FAILED with code 400001, and no Handler message
                // follows.
                realPlayStatusCallback.onPlayerStatus(Status.FAILED, 400001);
            }
            return;
        }
        // Rearms the gate so the first success message from this player reaches the callback.
        mIsFirstPlay = true;
        mEZPlayer.setPlayVerifyCode(ezDeviceInfo.verifyCode);
        mEZPlayer.setHandler(mVideoHandler);
        mEZPlayer.setSurfaceEx(mSurfaceTexture);
        mEZPlayer.startRealPlay();
    }

    /**
     * Maps StreamType through getVideoLevel and asks EZOpenSDK to set that level on the device
     * channel. It returns the SDK's result, may throw BaseException, and does not use mEZPlayer.
     */
    @Override
    public boolean changeStreamEZ(EZDeviceInfo ezDeviceInfo) throws BaseException {
        checkNotNull(getEZOpenSDK(), "EZOpenSDK is not init");
        checkNotNull(getEZAccessToken(), "EZOpenSDK do not have AccessToken");
        checkNotNull(ezDeviceInfo, "ezDeviceInfo is null ");

        return getEZOpenSDK().setVideoLevel(ezDeviceInfo.deviceSerial, ezDeviceInfo.channelNum,
                getVideoLevel(ezDeviceInfo.streamType));
    }

    /**
     * Tears down the HPSClient path in this order: stop recording (which needs the port still
     * open), stop and destroy the session, free the port, then clear speed, key, playback URL, end
     * times and header. It always returns true, even when nothing was playing.
     */
    @Override
    public synchronized boolean stopPlay() {
        if (mIsRecord) {
            GLog.i(TAG, "Current SessionHandle :" + mSessionHandle +
                    "--->This player stopping record........................");
            stopRecord();
        }
        releaseSessionHandle();
        releasePlayerPort();
        mLastSpeed = 0;
        // The key is cleared, so an encrypted stream needs setSecretKey again before the next
        // start.
        mSecretKey = null;
        mPlaybackUrl = "";
        mEndTime = null;
        mEndTimeAbs =null;
        mHeaderData = null;
        return true;
    }

    /**
     * HCNet counterpart of stopPlay: recording first, then preview stop and logout, then the port.
     * It does not end an HCNet voice talk; stopVoiceTalkDE does that.
     */
    @Override
    public synchronized boolean stopPlayDE() {
        if (mIsRecord) {
            GLog.i(TAG, "Current SessionHandle :" + mSessionHandle +
                    "--->This player stopping record........................");
            stopRecord();
        }
        logoutHCNet();
        releasePlayerPort();
        return true;
    }

    /**
     * Release order: local recording, the live stream, the surface, the player itself, then
     * EZOpenSDK.releasePlayer. Dropping mVideoHandler makes the next start build a Handler with
     * fresh callbacks.
     */
    @Override
    public synchronized boolean stopRealPlayEZ() {
        if (mEZPlayer == null) {
            GLog.i(TAG, "Current EZPlayer is null, stopRealPlay invalid!");
            return false;
        }

        if (mIsRecord) {
            GLog.i(TAG, "This EZPlayer stopping record........................");
            stopRecordEZ();
            mIsRecord = false;
        }
        mEZPlayer.stopRealPlay();
        mEZPlayer.setSurfaceEx(null);
        mEZPlayer.release();
        EZOpenSDK.getInstance().releasePlayer(mEZPlayer);
        mEZPlayer = null;
        mVideoHandler = null;
        mIsFirstPlay = true;
        return true;
    }

    /**
     * isDeviceRecord chooses a device-stored record file or a cloud record file; both carry only
     * the start and stop times. The method returns true once the request is issued, and results
     * arrive as Handler messages 205, 206 and 201.
     */
    @Override
    public boolean startPlaybackEZ(EZDeviceInfo ezDeviceInfo, Calendar startTime, Calendar stopTime, boolean isDeviceRecord, PlayStatusCallback playbackCallback) {
        checkNotNull(getEZOpenSDK(), "EZOpenSDK is not init");
        checkNotNull(getEZAccessToken(), "EZOpenSDK do not have AccessToken");
        checkNotNull(ezDeviceInfo, "ezDeviceInfo is null ");

        if (mEZPlayer != null) {
            stopPlaybackEZ();
        }
        if (mVideoHandler == null) {
            mVideoHandler = setEZHandler(playbackCallback, null);
        }
        mEZPlayer = getEZOpenSDK().createPlayer(ezDeviceInfo.deviceSerial, ezDeviceInfo.channelNum);
        if (mEZPlayer == null) {
            if (playbackCallback != null) {
                playbackCallback.onPlayerStatus(Status.FAILED, 400001);
            }
            return false;
        }
        mIsFirstPlay = true;
        mEZPlayer.setPlayVerifyCode(ezDeviceInfo.verifyCode);
        mEZPlayer.setHandler(mVideoHandler);
        mEZPlayer.setSurfaceEx(mSurfaceTexture);

        if (isDeviceRecord) {
            EZDeviceRecordFile record = new EZDeviceRecordFile();
            record.setStartTime(startTime);
            record.setStopTime(stopTime);
            mEZPlayer.startPlayback(record);
        } else {
            EZCloudRecordFile record = new EZCloudRecordFile();
            record.setStartTime(startTime);
            record.setStopTime(stopTime);
            record.setEncryption("");
            mEZPlayer.startPlayback(record);
        }
        return true;
    }

    @Override
    public synchronized boolean stopPlaybackEZ() {
        if (mEZPlayer == null) {
            GLog.i(TAG, "Current EZPlayer is null, stopPlayback invalid!");
            return false;
        }

        if (mIsRecord) {
            GLog.i(TAG, "This EZPlayer stopping record........................");
            stopRecordEZ();
            mIsRecord = false;
        }

        mEZPlayer.stopPlayback();
        mEZPlayer.setSurfaceEx(null);
        mEZPlayer.release();
        EZOpenSDK.getInstance().releasePlayer(mEZPlayer);
        mEZPlayer = null;
        mVideoHandler = null;
        mIsFirstPlay = true;
        return true;
    }

    /**
     * Seeks by opening a second playback session at seekTime, with the stored URL and mEndTimeAbs,
     * while the old session still runs. It then rebinds the display callback, releases the old
     * session and empties the port's source buffer so buffered frames from the old position are
     * discarded. The port is kept; a new header equal to mHeaderData is skipped.
     */
    @Override
    public synchronized boolean seekAbsPlayback(AbsTime seekTime, final String playbackParam, PlayStatusCallback callback) {
        checkNotNull(seekTime, "seekTime is null");
        final int localPlayerPort = mPlayerPort;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", setPlaybackPos invalid!");
            return false;
        }

        final int streamHandle = HPSClient.getIns().createSession();
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == streamHandle) {
            mErrorCode = HIK_PLAYER_INVALIDATE_PLAY_ID;
            GLog.e(TAG, "seekAbsPlayback failed! createSession() ErrorCode=" + mErrorCode);
            return false;
        }
        final int streamMode = 1; //文件流
        if (!playbackByTime(streamHandle, mPlaybackUrl, playbackParam, seekTime, mEndTimeAbs, streamMode, callback)) {
            mErrorCode = HPSClient.getIns().getLastError(streamHandle);
            Log.e(TAG, "seekAbsPlayback failed! SessionHandle=" + streamHandle +
                    ",playbackByTimeEx() ErrorCode=" + Integer.toHexString(mErrorCode));
            HPSClient.getIns().destroySession(streamHandle);
            return false;
        }
        if (!setPlayerDisplayCB(localPlayerPort, callback)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "handleHeaderData failed! Port=" + localPlayerPort + " ,setDisplayCB() ErrorCode is = "
                    + mErrorCode);
            HPSClient.getIns().stop(streamHandle);
            HPSClient.getIns().destroySession(streamHandle);
            stopPlay();
            return false;
        }
        //开流成功后，关闭旧流
        releaseSessionHandle();
        //开流成功后，播放器重置为空
        Player.getInstance().resetSourceBuffer(localPlayerPort);
        // Stored only after the old session is released, for the same reason as in changeStream.
        mSessionHandle = streamHandle;
        GLog.i(TAG, "seekAbsPlayback success! SessionHandle=" + mSessionHandle + ", PlayerPort=" + mPlayerPort);
        return true;
    }

    /**
     * Opposite order to seekAbsPlayback: the old session is released and the buffer emptied before
     * the new session starts. If creating or starting the new session fails, mSessionHandle is -1
     * while the port stays open, so pause and resume report invalid until the next start.
     */
    @Override
    public synchronized boolean seekAbsPlaybackEx(String seekTime, final String playbackParam, PlayStatusCallback callback) {
        checkNotNull(seekTime, "seekTime is null");
        final int localPlayerPort = mPlayerPort;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", setPlaybackPos invalid!");
            return false;
        }
        //先关闭旧流，并重置播放器缓冲
        releaseSessionHandle();
        // The reset comes after the old session stops, so no data from the old position lands in
        // the emptied buffer.
        Player.getInstance().resetSourceBuffer(localPlayerPort);

        mSessionHandle = HPSClient.getIns().createSession();
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mSessionHandle) {
            mErrorCode = HIK_PLAYER_INVALIDATE_PLAY_ID;
            GLog.e(TAG, "seekAbsPlayback failed! createSession() ErrorCode=" + mErrorCode);
            return false;
        }
        final int streamHandle = mSessionHandle;
        final int streamMode = 1; //文件流

        if (!playbackByTimeEx(streamHandle, mPlaybackUrl, playbackParam, seekTime, mEndTime, streamMode, callback)) {
            mErrorCode = HPSClient.getIns().getLastError(streamHandle);
            Log.e(TAG, "seekAbsPlayback failed! SessionHandle=" + streamHandle +
                    ",playbackByTimeEx() ErrorCode=" + Integer.toHexString(mErrorCode));
            HPSClient.getIns().destroySession(streamHandle);
            mSessionHandle = HIK_PLAYER_INVALIDATE_PLAY_ID;
            return false;
        }
        if (!setPlayerDisplayCB(localPlayerPort, callback)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "handleHeaderData failed! Port=" + localPlayerPort + " ,setDisplayCB() ErrorCode is = "
                    + mErrorCode);
            stopPlay();
            return false;
        }
        GLog.i(TAG, "seekAbsPlayback success! SessionHandle=" + mSessionHandle + ", PlayerPort=" + mPlayerPort);
        return true;
    }

    @Override
    public synchronized boolean seekPlaybackEZ(Calendar progress) {
        if (mEZPlayer == null) {
            GLog.e(TAG, "EZPlayer seekPlayback failed, mEZPlayer is null");
            return false;
        }
        return mEZPlayer.seekPlayback(progress);
    }

    /**
     * Pauses both ends: HPSClient stops delivery and Player.pause(port, 1) holds rendering; resume
     * passes 0. A failure of either call is logged and kept in mErrorCode, but the method still
     * returns true; false only means there is no session or no port. HCNet previews have no
     * session handle, so this is a no-op for them.
     */
    @Override
    public boolean pause() {
        final int localSessionHandle = mSessionHandle;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        final int localPlayerPort = mPlayerPort;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if ((HIK_PLAYER_INVALIDATE_PLAY_ID == localSessionHandle) ||
                (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort)) {
            GLog.i(TAG, "Current SessionHandle or PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", pause invalid!");
            return false;
        }
        if (!HPSClient.getIns().pause(localSessionHandle)) {
            mErrorCode = HPSClient.getIns().getLastError(localSessionHandle);
            GLog.e(TAG, "pause fail! SessionHandle=" + localSessionHandle
                    + ",playerPort=" + localPlayerPort + "pause() ErrorCode=" + Integer.toHexString(mErrorCode));
        }
        if (!Player.getInstance().pause(localPlayerPort, 1)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "pause fail! SessionHandle=" + localSessionHandle
                    + ",playerPort=" + localPlayerPort + "pause() ErrorCode=" + mErrorCode);
        }
        GLog.i(TAG, "Player pausing play! SessionHandle=" + localSessionHandle + "----" + "playerPort=" + localPlayerPort);
        return true;
    }

    @Override
    public boolean pauseEZ() {
        if (mEZPlayer == null) {
            GLog.e(TAG, "EZPlayer pause failed ,EZPlayer is null");
            return false;
        }
        return mEZPlayer.pausePlayback();
    }

    @Override
    public boolean resume() {
        // Same checks and error handling as pause, in the same order: server side first, then the
        // player.
        final int localSessionHandle = mSessionHandle;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        final int localPlayerPort = mPlayerPort;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if ((HIK_PLAYER_INVALIDATE_PLAY_ID == localSessionHandle) ||
                (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort)) {
            GLog.i(TAG, "Current SessionHandle or PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", resume invalid!");
            return false;
        }
        if (!HPSClient.getIns().resume(localSessionHandle)) {
            mErrorCode = HPSClient.getIns().getLastError(localSessionHandle);
            GLog.e(TAG, "Player resume fail! SessionHandle=" + localSessionHandle
                    + ",playerPort=" + localPlayerPort + "resume() ErrorCode=" + Integer.toHexString(mErrorCode));
        }
        if (!Player.getInstance().pause(localPlayerPort, 0)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "Player resume fail! SessionHandle=" + localSessionHandle
                    + ",playerPort=" + localPlayerPort + "resume() ErrorCode=" + mErrorCode);
        }
        GLog.i(TAG, "Player resume play! SessionHandle=" + localSessionHandle + "----" + "playerPort=" + localPlayerPort);
        return true;
    }

    @Override
    public boolean resumeEZ() {
        if (mEZPlayer == null) {
            GLog.e(TAG, "EZPlayer resume failed ,EZPlayer is null");
            return false;
        }
        return mEZPlayer.resumePlayback();
    }

    /**
     * Stops and destroys the current HPSClient session, then resets mSessionHandle and
     * mIsPlaybackFinish. Failures of stop or destroy are logged, and the handle is cleared anyway.
     * The port is left alone, which changeStream and the seek methods rely on. Returns false only
     * when there was no session.
     */
    private boolean releaseSessionHandle() {
        int localSessionHandle = mSessionHandle;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localSessionHandle) {
            GLog.i(TAG, "Current SessionHandle is " + HIK_PLAYER_INVALIDATE_PLAY_ID +
                    ", releaseSessionHandle invalid!");
            return false;
        }
        if (!HPSClient.getIns().stop(mSessionHandle)) {
            mErrorCode = HPSClient.getIns().getLastError(localSessionHandle);
            GLog.e(TAG, "HPSClient stop() failed! SessionHandle=" + mSessionHandle
                    + ",mErrorCode is " + Integer.toHexString(mErrorCode));
        }
        if (!HPSClient.getIns().destroySession(localSessionHandle)) {
            mErrorCode = HPSClient.getIns().getLastError(localSessionHandle);
            GLog.e(TAG, "HPSClient destroySession() failed! SessionHandle="
                    + localSessionHandle + ",mErrorCode is " + Integer.toHexString(mErrorCode));
        }
        GLog.i(TAG, "Current SessionHandle \ufffd\ufffd" + localSessionHandle + "\ufffd\ufffdreleaseSessionHandle success!");
        localSessionHandle = HIK_PLAYER_INVALIDATE_PLAY_ID;
        mSessionHandle = localSessionHandle;
        mIsPlaybackFinish = false;
        return true;
    }

    /**
     * Stops the device preview, then logs out. Failures are logged, and both handles are reset
     * regardless. The port is not freed here: stopPlayDE does that itself, and the header-failure
     * path in startHCNetRealPlay leaves the port that handleHeaderData already cleaned up.
     */
    private boolean logoutHCNet() {
        final int localHCRealHandle = mHCRealHandle;
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localHCRealHandle) {
            GLog.i(TAG, "Current RealHandle is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", logoutHCNet invalid!");
            return false;
        }
        if (!HCNetSDK.getInstance().NET_DVR_StopRealPlay(mHCRealHandle)) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "NET_DVR_StopRealPlay is failed!ErrorCode:" + mErrorCode);
        }
        if (!HCNetSDK.getInstance().NET_DVR_Logout_V30(mHCUserId)) {
            GLog.e(TAG, "NET_DVR_Logout_V30 is failed!");
        }
        GLog.i(TAG, "Current HCRealHandle \ufffd\ufffd" + localHCRealHandle + "\ufffd\ufffdlogoutHCNet success!");
        mHCRealHandle = HIK_PLAYER_INVALIDATE_PLAY_ID;
        mHCUserId = HIK_PLAYER_INVALIDATE_PLAY_ID;
        return true;
    }

    /**
     * Frees the PlayM4 port in this order: fisheye off (closeFishEyeMode needs the live port),
     * stop, hardware decoding off, closeStream, freePort. Each failure is logged, the next step
     * still runs, and mPlayerPort always ends as -1.
     */
    private boolean releasePlayerPort() {
        int localPlayerPort = mPlayerPort;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", releasePlayerPort invalid!");
            return false;
        }
        if (mIsFishEyeEnable) {
            closeFishEyeMode();
        }
        if (!Player.getInstance().stop(localPlayerPort)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "Player stop() failed! PlayerPort=" + localPlayerPort + ",mErrorCode is " + mErrorCode);
        }
        // Clears mIsHardDecode as well as the port setting, so a later start decodes in software
        // unless setHardDecodePlay(true) is called again.
        if (mIsHardDecode) {
            Player.getInstance().setHardDecode(localPlayerPort, 0);
            mIsHardDecode = false;
        }
        if (!Player.getInstance().closeStream(localPlayerPort)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "Player closeStream() failed! PlayerPort=" + localPlayerPort + ",mErrorCode is " + mErrorCode);
        }
        if (!Player.getInstance().freePort(localPlayerPort)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "Player freePort() failed! PlayerPort=" + localPlayerPort + ",mErrorCode is " + mErrorCode);
        }
        GLog.i(TAG, "PlayerPort=" + localPlayerPort + "\ufffd\ufffdreleasePlayerPort success!");
        localPlayerPort = HIK_PLAYER_INVALIDATE_PLAY_ID;
        mPlayerPort = localPlayerPort;
        return true;
    }

    /**
     * Passes command before action to NET_DVR_PTZControlWithSpeed, the reverse of this method's
     * parameter order. It needs an active preview handle, not just a login.
     */
    @Override
    public boolean ptzControlDE(int action, int command, int speed) {
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mHCRealHandle) {
            GLog.i(TAG, "Current RealHandle is " + HIK_PLAYER_INVALIDATE_PLAY_ID +
                    ", ptzControlDE invalid!");
            return false;
        }
        if (!HCNetSDK.getInstance().NET_DVR_PTZControlWithSpeed(mHCRealHandle, command, action, speed)) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "Player ptzControlDE fail! mErrorCode is " + mErrorCode);
            return false;
        }
        GLog.d(TAG, "Player ptzControlDE success! command is " + command);
        return true;
    }

    /**
     * The rectangle corners are passed unchanged, in whatever coordinate space the caller uses,
     * and the preview handle identifies the channel.
     */
    @Override
    public boolean ptzSelZoomDE(int startX, int startY, int stopX, int stopY) {
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mHCRealHandle) {
            GLog.i(TAG, "Current RealHandle is " + HIK_PLAYER_INVALIDATE_PLAY_ID +
                    ", ptzControlDE invalid!");
            return false;
        }
        NET_DVR_POINT_FRAME rectFrame = new NET_DVR_POINT_FRAME();
        rectFrame.xTop = startX;
        rectFrame.yTop = startY;
        rectFrame.xBottom = stopX;
        rectFrame.yBottom = stopY;
        if (!HCNetSDK.getInstance().NET_DVR_PTZSelZoomIn(mHCRealHandle, rectFrame)) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "Player ptzSelZoomDe fail! mErrorCode is " + mErrorCode);
            return false;
        }
        GLog.d(TAG, "Player ptzSelZoomDe success!");
        return true;
    }

    @Override
    public boolean ptzPresetDE(int cmd, int action) {
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mHCRealHandle) {
            GLog.i(TAG, "Current RealHandle is " + HIK_PLAYER_INVALIDATE_PLAY_ID +
                    ", ptzControlDE invalid!");
            return false;
        }
        if (!HCNetSDK.getInstance().NET_DVR_PTZPreset(mHCRealHandle, cmd, action)) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "Player ptzPresetDE fail! mErrorCode is " + mErrorCode);
            return false;
        }
        GLog.d(TAG, "Player ptzPresetDE success! presetCmd is " + cmd);
        return true;
    }

    /**
     * presetIndex is narrowed to a byte, so values above 127 wrap negative (200 becomes -56). The
     * two trailing arguments are always 1.
     */
    @Override
    public boolean ptzCruiseDE(int presetCmd, int presetIndex) {
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mHCRealHandle) {
            GLog.e(TAG, "Current RealHandle is " + HIK_PLAYER_INVALIDATE_PLAY_ID +
                    ", ptzControlDE invalid!");
            return false;
        }
        if (!HCNetSDK.getInstance().NET_DVR_PTZCruise(mHCRealHandle, presetCmd,
                (byte) presetIndex, (byte) 1, (short) 1)) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "Player ptzCruiseDE fail! mErrorCode is " + mErrorCode);
            return false;
        }
        GLog.d(TAG, "Player ptzCruiseDE success! cruiseCmd is " + presetCmd);
        return true;
    }

    /**
     * Command codes are mapped by getEzvizCommandByCmd and getEzvizAction, and the speed is always
     * 1. The call goes through EZOpenSDK to the device and works even without an EZPlayer.
     */
    @Override
    public boolean ptzControlEZ(EZDeviceInfo deviceInfo, int action, int command) throws BaseException {
        checkNotNull(getEZOpenSDK(), "EZOpenSDK is not init");
        checkNotNull(deviceInfo, "ezDeviceInfo is null ");
        return getEZOpenSDK().controlPTZ(deviceInfo.deviceSerial, deviceInfo.channelNum,
                getEzvizCommandByCmd(command), getEzvizAction(action), 1);
    }

    /**
     * With no port it returns 0, even if mLastSpeed holds another level.
     */
    @Override
    public int getPlaybackSpeed() {
        if(HIK_PLAYER_INVALIDATE_PLAY_ID == mPlayerPort){
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", getPlaybackSpeed invalid!");
            return 0;
        }
        return mLastSpeed;
    }

    /**
     * Moves from mLastSpeed to speed by one doubling or halving per level, starting from
     * getRate(mLastSpeed). From 0 to 2, playFast(2, 1) sends rates 2 then 4 to HPSClient and calls
     * Player.fast twice. From 2 to -1, playSlow(3, 4) sends 2, 1 and 0.5, ending at getRate(-1),
     * and calls slow three times. An unchanged speed sends nothing.
     */
    @Override
    public boolean setPlaybackSpeed(int speed) {
        if(HIK_PLAYER_INVALIDATE_PLAY_ID == mPlayerPort){
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", setPlaybackSpeed invalid!");
            return false;
        }
        if (speed > mLastSpeed) {
            playFast(speed - mLastSpeed, getRate(mLastSpeed));
        } else if (speed < mLastSpeed) {
            playSlow(mLastSpeed - speed,  getRate(mLastSpeed));
        }
        // Stored regardless of the underlying calls, whose results playFast and playSlow do not
        // check.
        mLastSpeed = speed;
        return true;
    }

    /**
     * Maps levels -2..2 to rates 1/4, 1/2, 1, 2 and 4. Any other level gives 1, so stepping from
     * an out-of-range level starts from rate 1.
     */
    private float getRate(int speed) {
        float rate = 1;
        switch (speed) {
            case -2:
                rate = 1/4f;
                break;
            case -1:
                rate = 1/2f;
                break;
            case 0:
                rate = 1;
                break;
            case 1:
                rate = 2;
                break;
            case 2:
                rate = 4;
                break;
            default:
                break;
        }
        return rate;
    }

    /**
     * The rate doubles before the first call, so the first rate sent is one level above the start.
     * Each HPSClient rate change is paired with one Player.fast, keeping server delivery and local
     * rendering speed in step.
     */
    private void playFast(int count, float rate) {
        if (0 >= count) {
            return;
        }
        rate *= 2;
        for (int i = 0; i < count; i++) {
            HPSClient.getIns().changeRate(mSessionHandle, rate);
            Player.getInstance().fast(mPlayerPort);
            rate *= 2;
        }
    }

    /**
     * Mirror of playFast: halves before each send and pairs every changeRate with one Player.slow.
     */
    private void playSlow(int count,float rate) {
        if (0 >= count) {
            return;
        }
        rate /= 2;
        for (int i = 0; i < count; i++) {
            HPSClient.getIns().changeRate(mSessionHandle,rate);
            Player.getInstance().slow(mPlayerPort);
            rate /= 2;
        }
    }

    /**
     * Two-way audio over HPSClient. It creates a talk session and starts it with a callback that
     * feeds received audio into the AudioEngine. It then reads the session's audio format, maps it
     * to an AudioCodecParam and opens the engine, whose record callback sends microphone data back
     * via sendVoiceData. Any failure after the session starts stops and destroys it. Independent
     * of the video session.
     */
    @Override
    public synchronized boolean startVoiceTalk(final String talkUrl, final String talkParam,
                                               final VoiceTalkCallback callback) {
        // Set first so the record callback routes to HPSClient. The field is shared with
        // startVoiceTalkDE, so when both run, microphone data goes only to the most recently
        // started path.
        mVoiceTalkType = VOICE_TALK_HPS_CLIENT;
        checkStringNotNull(talkUrl, "talkUrl is null");
        mTalkSessionId = HPSClient.getIns().createSession();
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mTalkSessionId) {
            mErrorCode = HIK_PLAYER_INVALIDATE_PLAY_ID;
            GLog.e(TAG, "startVoiceTalk createSession fail! createSession ErrorCode=" + mErrorCode);
            return false;
        }
        if (!HPSClient.getIns().startVoiceTalk(mTalkSessionId, new HPSVoiceDataCallBack() {
            @Override
            public void onHPSVoiceData(final int sessionHandle, int iDataType, byte[] pDataBuffer, int iDataSize) {
                // Compared with the field rather than a captured value, so chunks from a replaced
                // talk session are dropped.
                if (mTalkSessionId == sessionHandle) {
                    inputAudioData(pDataBuffer, iDataSize);
                }
            }

            @Override
            public void onHPSVoiceException(final int sessionHandle, int iType, int iErrCode) {
                GLog.e(TAG, "HPSClient startVoiceTalk occur an exception ," +
                        "SessionHandle=" + sessionHandle + "\ufffd\ufffdErrorCode=" + Integer.toHexString(iErrCode));
                if (callback != null && mTalkSessionId == sessionHandle) {
                    callback.onTalkStatus(Status.EXCEPTION, iErrCode);
                }
            }
        }, talkUrl, talkParam)) {
            mErrorCode = HPSClient.getIns().getLastError(mTalkSessionId);
            HPSClient.getIns().destroySession(mTalkSessionId);
            mTalkSessionId = HIK_PLAYER_INVALIDATE_PLAY_ID;
            GLog.e(TAG, "startVoiceTalk failed, startVoiceTalk ErrorCode:" + Integer.toHexString(mErrorCode));
            return false;
        }

        AudioParam audioParam = new AudioParam();
        if (!HPSClient.getIns().getAudioInfo(mTalkSessionId, audioParam)) {
            mErrorCode = HPSClient.getIns().getLastError(mTalkSessionId);
            HPSClient.getIns().stop(mTalkSessionId);
            HPSClient.getIns().destroySession(mTalkSessionId);
            mTalkSessionId = HIK_PLAYER_INVALIDATE_PLAY_ID;
            GLog.e(TAG, "startVoiceTalk failed, getAudioInfo ErrorCode:" + Integer.toHexString(mErrorCode));
            return false;
        }

        // An unsupported encode type gives null, and the already started talk session is torn
        // down.
        AudioCodecParam audioCodecParam = getHPSAudioCodecParam(audioParam.encodeType);
        if (audioCodecParam == null) {
            HPSClient.getIns().stop(mTalkSessionId);
            HPSClient.getIns().destroySession(mTalkSessionId);
            mTalkSessionId = HIK_PLAYER_INVALIDATE_PLAY_ID;
            return false;
        }
        if (!openAudioEngine(audioCodecParam)) {
            HPSClient.getIns().stop(mTalkSessionId);
            HPSClient.getIns().destroySession(mTalkSessionId);
            mTalkSessionId = HIK_PLAYER_INVALIDATE_PLAY_ID;
            return false;
        }
        return true;
    }

    /**
     * Microphone capture stops before playback and close, and the HPSClient session ends after
     * that, so the record callback stops sending before the session is gone. Returns false without
     * touching the session when no AudioEngine exists.
     */
    @Override
    public synchronized boolean stopVoiceTalk() {
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mTalkSessionId) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", stopVoiceTalk invalid!");
            return false;
        }
        if (mAudioEngine == null) {
            GLog.i(TAG, "Current AudioEngine is null, stopVoiceTalk invalid!");
            return false;
        }
        mAudioEngine.stopRecord();
        mAudioEngine.stopPlay();
        mAudioEngine.close();
        HPSClient.getIns().stop(mTalkSessionId);
        HPSClient.getIns().destroySession(mTalkSessionId);
        mTalkSessionId = HIK_PLAYER_INVALIDATE_PLAY_ID;
        GLog.d(TAG, "stopVoiceTalk success!");
        return true;
    }

    /**
     * Needs a login from startRealPlayDE. It reads the device's current audio compression, maps it
     * with getHCNetAudioCodecParam, and opens the engine before starting the device voice channel,
     * so playback is ready when the first chunk arrives.
     */
    @Override
    public synchronized boolean startVoiceTalkDE(final int chanNo) {
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mHCUserId) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", startVoiceTalkDE invalid!");
            return false;
        }
        mVoiceTalkType = VOICE_TALK_HCNet;

        NET_DVR_COMPRESSION_AUDIO struCompressionAudio = new NET_DVR_COMPRESSION_AUDIO();
        if (!HCNetSDK.getInstance().NET_DVR_GetCurrentAudioCompress(mHCUserId, struCompressionAudio)) {
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "NET_DVR_GetCurrentAudioCompress failed, error:" + mErrorCode);
            return false;
        }
        AudioCodecParam audioCodecParam = getHCNetAudioCodecParam(struCompressionAudio.byAudioEncType);
        if (audioCodecParam == null) {
            return false;
        }
        if (!openAudioEngine(audioCodecParam)) {
            return false;
        }
        // The data callback compares each handle with mVoiceTalkId, so only chunks for the handle
        // stored here reach the engine.
        mVoiceTalkId = HCNetSDK.getInstance().NET_DVR_StartVoiceCom_MR_V30(mHCUserId, chanNo, new VoiceDataCallBack() {
            @Override
            public void fVoiceDataCallBack(int iVoiceComHandle, byte[] pRecvDataBuffer, int iDataSize, int iAudioFlag) {
                if (mVoiceTalkId == iVoiceComHandle) {
                    inputAudioData(pRecvDataBuffer, iDataSize);
                }
            }
        });
        if(HIK_PLAYER_INVALIDATE_PLAY_ID == mVoiceTalkId){
            mErrorCode = getHCNetErrorCode(HCNetSDK.getInstance().NET_DVR_GetLastError());
            GLog.e(TAG, "NET_DVR_StartVoiceCom_MR_V30 failed,error:" + mErrorCode);
            mAudioEngine.stopRecord();
            mAudioEngine.stopPlay();
            mAudioEngine.close();
            return false;
        }
        return true;
    }

    /**
     * Posts received audio to the single talk thread. The null check runs on that thread when the
     * task executes, not when it is queued.
     */
    private void inputAudioData(final byte[] pDataBuffer, final int iDataSize) {
        mTalkExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                if (mAudioEngine != null) {
                    mAudioEngine.inputData(pDataBuffer, iDataSize);
                }
            }
        });
    }

    /**
     * Stops engine capture before closing the device voice channel, so NET_DVR_VoiceComSendData is
     * not fed after the channel closes. Returns false without closing the channel when no
     * AudioEngine exists.
     */
    @Override
    public synchronized boolean stopVoiceTalkDE() {
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == mVoiceTalkId) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", stopVoiceTalkDE invalid!");
            return false;
        }
        if(mAudioEngine == null){
            GLog.i(TAG, "Current AudioEngine is null, stopVoiceTalkDE invalid!");
            return false;
        }
        mAudioEngine.stopRecord();
        mAudioEngine.stopPlay();
        mAudioEngine.close();
        HCNetSDK.getInstance().NET_DVR_StopVoiceCom(mVoiceTalkId);
        mVoiceTalkId = HIK_PLAYER_INVALIDATE_PLAY_ID;
        GLog.d(TAG, "VoiceTalkHelper stopVoiceTalkDE success!");
        return true;
    }

    /**
     * Delegates to the current EZPlayer; talk results arrive as Handler messages 113 and 114.
     */
    @Override
    public synchronized boolean startVoiceTalkEZ() {
        if (mEZPlayer == null) {
            GLog.e(TAG, "EZPlayer resume failed ,EZPlayer is null");
            return false;
        }
        return mEZPlayer.startVoiceTalk();
    }

    @Override
    public synchronized boolean stopVoiceTalkEZ() {
        if (mEZPlayer == null) {
            GLog.e(TAG, "EZPlayer resume failed ,EZPlayer is null");
            return false;
        }
        return mEZPlayer.stopVoiceTalk();
    }

    /**
     * Creates one AudioEngine lazily and reuses it for both voice-talk paths. Setup order: open,
     * playback params, record params, record-data callback, start playback, start recording. Every
     * failure closes the engine, stores the code in mErrorCode and returns false. The record
     * callback reads mVoiceTalkType, mTalkSessionId and mVoiceTalkId each time it runs, not when
     * it is registered.
     */
    private boolean openAudioEngine(final AudioCodecParam audioCodecParam) {
        if (mAudioEngine == null) {
            mAudioEngine = new AudioEngine(3);
        }
        int ret = mAudioEngine.open();
        if (ret != 0) {
            mErrorCode = ret;
            GLog.e(TAG, "audio engine open failed, error:" + ret);
            return false;
        }

        ret = mAudioEngine.setAudioParam(audioCodecParam, 2); //PARAM_MODE_PLAY
        if (ret != 0) {
            mErrorCode = ret;
            GLog.e(TAG, "audio.setAudioParam PARAM_MODE_PLAY failed, error:" + ret);
            mAudioEngine.close();
            return false;
        }
        ret = mAudioEngine.setAudioParam(audioCodecParam, 1); //PARAM_MODE_RECORDE
        if (ret != 0) {
            mErrorCode = ret;
            GLog.e(TAG, "audio.setAudioParam PARAM_MODE_RECORDE failed, error:" + ret);
            mAudioEngine.close();
            return false;
        }
        ret = mAudioEngine.setAudioCallBack(new AudioEngineCallBack.RecordDataCallBack() {
            @Override
            public void onRecordDataCallBack(byte[] audioData, int dataSize) {
                switch (mVoiceTalkType){
                    case VOICE_TALK_HPS_CLIENT:
                        HPSClient.getIns().sendVoiceData(mTalkSessionId, audioData,dataSize);
                        break;
                    case VOICE_TALK_HCNet:
                        HCNetSDK.getInstance().NET_DVR_VoiceComSendData(mVoiceTalkId,audioData,dataSize);
                        break;
                    default:
                        break;
                }
            }
        }, 2); //RECORDE_DATA_CALLBACK
        if (ret != 0) {
            mErrorCode = ret;
            GLog.e(TAG, "audio.setAudioCallBack RECORDE_DATA_CALLBACK failed, error:" + ret);
            mAudioEngine.close();
            return false;
        }
        ret = mAudioEngine.startPlay();
        if (ret != 0) {
            mErrorCode = ret;
            GLog.e(TAG, "audio.startPlay failed, error:" + ret);
            mAudioEngine.close();
            return false;
        }
        ret = mAudioEngine.startRecord();
        if (ret != 0) {
            mErrorCode = ret;
            GLog.e(TAG, "audio.startRecord failed, error:" + ret);
            mAudioEngine.stopPlay();
            mAudioEngine.close();
            return false;
        }
        GLog.e(TAG, "ISMSNetPlayer openAudioEngine success!");
        return true;
    }

    /**
     * Turns the encodeType reported by HPSClient.getAudioInfo into engine settings. Every
     * supported type is mono with bit width 2 and volume 100; each branch sets codec type, sample
     * rate and bit rate. Unknown types are logged and give null.
     */
    private AudioCodecParam getHPSAudioCodecParam(final int audioEncodeType) {
        GLog.i(TAG, "current audioEncodeType is " + Integer.toHexString(audioEncodeType));
        AudioCodecParam audioCodecParam = new AudioCodecParam();
        audioCodecParam.nVolume = 100;
        audioCodecParam.nChannel = 1;
        audioCodecParam.nBitWidth = 2;
        if (audioEncodeType == 49155) {
            audioCodecParam.nCodecType = 3;
            audioCodecParam.nSampleRate = 16 * 1000;
            audioCodecParam.nBitRate = 16000;
        } else if (audioEncodeType == 49153) {
            audioCodecParam.nCodecType = 2;
            audioCodecParam.nSampleRate = 8 * 1000;
            audioCodecParam.nBitRate = 64 * 1000;
        } else if (audioEncodeType == 49154) {
            audioCodecParam.nCodecType = 1;
            audioCodecParam.nSampleRate = 8 * 1000;
            audioCodecParam.nBitRate = 64 * 1000;
        } else if (audioEncodeType == 49156){
            audioCodecParam.nCodecType = 4;
            audioCodecParam.nSampleRate = 8 * 1000;
            audioCodecParam.nBitRate = 16 * 1000;
        } else {
            GLog.e(TAG, "the device audio type is not support by AudioEngineSDK for android ," +
                    "type : " + audioEncodeType);
            return null;
        }
        return audioCodecParam;
    }

    /**
     * Same shape for HCNet byAudioEncType: 0, 1 and 2 give codec types 3, 2 and 1, as in the
     * HPSClient table, but every type uses a bit rate of 16000. Other values give null.
     */
    private AudioCodecParam getHCNetAudioCodecParam(final int audioEncodeType) {
        GLog.i(TAG, "current audioEncodeType is " + Integer.toHexString(audioEncodeType));
        AudioCodecParam audioCodecParam = new AudioCodecParam();
        audioCodecParam.nVolume = 100;
        audioCodecParam.nChannel = 1;
        audioCodecParam.nBitWidth = 2;
        if (audioEncodeType == 0) {
            audioCodecParam.nCodecType = 3;
            audioCodecParam.nSampleRate = 16 * 1000;
            audioCodecParam.nBitRate = 16000;
        } else if (audioEncodeType == 1) {
            audioCodecParam.nCodecType = 2;
            audioCodecParam.nSampleRate = 8 * 1000;
            audioCodecParam.nBitRate = 16000;
        } else if (audioEncodeType == 2) {
            audioCodecParam.nCodecType = 1;
            audioCodecParam.nSampleRate = 8 * 1000;
            audioCodecParam.nBitRate = 16000;
        } else {
            GLog.e(TAG, "the device audio type is not support by AudioEngineSDK for android ," +
                    "type : " + audioEncodeType);
            return null;
        }
        return audioCodecParam;
    }

    /**
     * Returns the SDK singleton. The EZ methods' checkNotNull calls treat a null here as an SDK
     * that was never initialized.
     */
    @Override
    public EZOpenSDK getEZOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    /**
     * Silently does nothing when no SDK instance exists.
     */
    @Override
    public void setEZAccessToken(String liveToken) {
        EZOpenSDK ezOpenSDK = EZOpenSDK.getInstance();
        if (ezOpenSDK != null) {
            ezOpenSDK.setAccessToken(liveToken);
        }
    }

    @Override
    public EZAccessToken getEZAccessToken() {
        EZOpenSDK ezOpenSDK = EZOpenSDK.getInstance();
        return ezOpenSDK != null ? ezOpenSDK.getEZAccessToken() : null;
    }

    /**
     * Byte total counted by handleStreamData, kept across sessions.
     */
    @Override
    public long getTotalTraffic() {
        return mCurrentDataLength;
    }

    /**
     * Returns 0 when there is no EZPlayer; otherwise the player's own stream-flow count.
     */
    @Override
    public long getTotalTrafficEZ() {
        if (mEZPlayer != null) {
            return mEZPlayer.getStreamFlow();
        }
        return 0;
    }

    /**
     * Rebinds the current port's rendering target. mSurfaceTexture is not updated, so later zoom,
     * fisheye and new-stream calls keep using the stored texture.
     */
    @Override
    public boolean setVideoWindow(SurfaceTexture surfaceTexture) {
        final int localPlayerPort = mPlayerPort;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", setVideoWindow invalid!");
            return false;
        }
        if (!Player.getInstance().setVideoWindowEx(localPlayerPort, 0, surfaceTexture)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.i(TAG, "setVideoWindow fail! playerPort=" + localPlayerPort + "setVideoWindow() ErrorCode=" + mErrorCode);
            return false;
        }
        return true;
    }

    /**
     * Targets the EZPlayer's port when one exists, otherwise the HPSClient/HCNet port. Turning
     * audio off calls stopSound without a port; the port is then used only to read the error code.
     */
    @Override
    public boolean enableAudio(boolean enable) {
        int localPlayerPort = mPlayerPort;
        if (mEZPlayer != null) {
            localPlayerPort = mEZPlayer.getPlayPort();
        }
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.e(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", openAudio invalid!");
            return false;
        }
        //打开声音
        if (enable) {
            if (!Player.getInstance().playSound(localPlayerPort)) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.e(TAG, "playSound failed! Port=" + localPlayerPort + "\ufffd\ufffdErrorCode = " + mErrorCode);
                return false;
            }
        } else {
            if (!Player.getInstance().stopSound()) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.e(TAG, "stopSound failed! Port=" + localPlayerPort + "\ufffd\ufffdErrorCode = " + mErrorCode);
                return false;
            }
        }
        GLog.i(TAG, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd success! playerPort=" + localPlayerPort);
        return true;
    }

    /**
     * Maps a view-space rectangle onto picture pixels: realRect is the visible area and viewRect
     * the enlarged content. Scale is realRect width / viewRect width; offsets are edge distances
     * scaled by picture/view size. Example: picture 1920x1080, realRect left 0, top 0, width 1000;
     * viewRect left -400, top -200, width 2000, height 1125. Scale is 0.5, so the region is
     * 960x540 at (384, 192), with right 1344 and bottom 732.
     */
    @Override
    public boolean openDigitalZoom(CustomRect realRect, CustomRect viewRect) {
        checkNotNull(realRect, "CustomRect is null");
        checkNotNull(viewRect, "CustomRect is null");
        int localPlayerPort = mPlayerPort;
        if (mEZPlayer != null) {
            localPlayerPort = mEZPlayer.getPlayPort();
        }
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", openDigitalZoom invalid!");
            return false;
        }
        final MPInteger mPictureWidth = new MPInteger();
        final MPInteger mPictureHeight = new MPInteger();
        if (!Player.getInstance().getPictureSize(localPlayerPort, mPictureWidth, mPictureHeight)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "getPictureSize failed! Port=" + localPlayerPort + "\ufffd\ufffdErrorCode = " + mErrorCode);
            return false;
        }

        //宽高均按水平比例缩放
        final float horizontalRate = (float) (realRect.getWidth() * 1.0 / viewRect.getWidth());
        // Using the horizontal rate for the height too keeps the region's aspect ratio equal to
        // the picture's.
        final float viewRectPictureWidth = mPictureWidth.value * horizontalRate;
        final float viewRectPictureHeight = horizontalRate * mPictureHeight.value;

        final float startX = (float) (mPictureWidth.value * Math.abs(viewRect.getLeft() - realRect.getLeft()) * 1.0 /
                viewRect.getWidth());
        final float startY = (float) (mPictureHeight.value * Math.abs(viewRect.getTop() - realRect.getTop()) * 1.0 /
                viewRect.getHeight());

        final MPRect displayRect = new MPRect();
        displayRect.left = 0;
        displayRect.top = 0;
        displayRect.right = mPictureWidth.value;
        displayRect.bottom = mPictureHeight.value;
        final MPRect mDisplayRegion = new MPRect();
        mDisplayRegion.left = (int) startX;
        mDisplayRegion.top = (int) startY;
        mDisplayRegion.right = (int) (viewRectPictureWidth + startX);
        mDisplayRegion.bottom = (int) (viewRectPictureHeight + startY);

        // Applied to window 0 with the stored mSurfaceTexture, on the EZ port or the own port as
        // chosen above.
        if (!Player.getInstance().setDisplayRegionEx(localPlayerPort, 0,
                mDisplayRegion, mSurfaceTexture, 1)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "setDisplayRegion failed! Port=" + localPlayerPort + "\ufffd\ufffdErrorCode = "
                    + mErrorCode + "\ufffd\ufffdopenDigitalZoom failed");
            return false;
        }
        GLog.i(TAG, "Player openDigitalZoom success! playerPort=" + localPlayerPort);
        return true;
    }

    /**
     * Passes a null region for the same window and texture that openDigitalZoom used.
     */
    @Override
    public boolean closeDigitalZoom() {
        int localPlayerPort = mPlayerPort;
        if (mEZPlayer != null) {
            localPlayerPort = mEZPlayer.getPlayPort();
        }
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID
                    + ", closeDigitalZoom invalid!");
            return false;
        }
        if (!Player.getInstance().setDisplayRegionEx(localPlayerPort, 0, null, mSurfaceTexture, 1)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "setDisplayRegion failed! Port=" + localPlayerPort + "\ufffd\ufffdErrorCode = "
                    + mErrorCode + "\ufffd\ufffdcloseDigitalZoom failed");
            return false;
        }
        GLog.i(TAG, "Player closeDigitalZoom success! playerPort=" + localPlayerPort);
        return true;
    }

    /**
     * Fills JPEGData with the bytes that Player.getBMP returns. The buffer size estimate is
     * width*height*4+54; for 1920x1080 that is 8,294,454 bytes. When getDecoderType returns 1, the
     * size is first queried with a null buffer and that value replaces the estimate. Returns null
     * when there is no port, no usable size or a failed read; mJpegSize is the byte count the
     * player reports.
     */
    @Override
    public JPEGData getJPEGData() {
        int localPlayerPort = mPlayerPort;
        if (mEZPlayer != null) {
            localPlayerPort = mEZPlayer.getPlayPort();
        }
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID +
                    ", getJPEGData invalid!");
            return null;
        }
        final JPEGData data = new JPEGData();
        final MPInteger mPictureWidth = new MPInteger();
        final MPInteger mPictureHeight = new MPInteger();
        if (!Player.getInstance().getPictureSize(localPlayerPort, mPictureWidth, mPictureHeight)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.d(TAG, "Player getPictureSize fail! playerPort=" + localPlayerPort);
            return null;
        }
        data.mOriginalHeight = mPictureHeight.value;
        data.mOriginalWidth = mPictureWidth.value;
        //申请位图文件大小
        int size = data.mOriginalWidth * data.mOriginalHeight * 4 + 54;
        //申请位图位数据
        byte[] picbuf;
        final MPInteger mSize = new MPInteger();
        //硬解码时先查询图像大小
        if (Player.getInstance().getDecoderType(localPlayerPort) == 1) {
            if (!Player.getInstance().getBMP(localPlayerPort, null, 0, mSize)) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.d(TAG, "Player getJPEG fail! playerPort=" + localPlayerPort);
            }
            size = mSize.value;
        }
        // Rejects a failed size query. It also rejects an estimate whose product passed
        // Integer.MAX_VALUE and wrapped negative.
        if (size <= 0) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            return null;
        }
        picbuf = new byte[size];
        if (!Player.getInstance().getBMP(localPlayerPort, picbuf, size, mSize)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.d(TAG, "Player getJPEG fail! playerPort=" + localPlayerPort);
            return null;
        }
        if (mSize.value <= 0) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            return null;
        }
        data.mJpegBuffer = picbuf;
        data.mJpegSize = mSize.value;
        GLog.d(TAG, "Player getJPEGData success! playerPort=" + localPlayerPort);
        return data;
    }

    /**
     * Uses the same port choice as getJPEGData, so the check here stops an empty path or a missing
     * port before any picture is taken.
     */
    @Override
    public boolean captureThumb(String fileFullName) {
        int localPlayerPort = mPlayerPort;
        if (mEZPlayer != null) {
            localPlayerPort = mEZPlayer.getPlayPort();
        }
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", capture invalid!");
            return false;
        }

        if (TextUtils.isEmpty(fileFullName)) {
            GLog.e(TAG, "Player captureThumb failed, thumbnailPath is empty!");
            return false;
        }
        JPEGData data = getJPEGData();
        return ISMSFileUtils.createThumbnailFile(fileFullName, data);
    }

    /**
     * Writes the full picture, then the thumbnail. If the thumbnail fails, the picture file is
     * deleted, so the call leaves either both files or neither.
     */
    @Override
    public boolean captureBitmap(String bitmapFileFullName, String thumbnailFileFullName) {
        int localPlayerPort = mPlayerPort;
        if (mEZPlayer != null) {
            localPlayerPort = mEZPlayer.getPlayPort();
        }
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", capture invalid!");
            return false;
        }

        if (TextUtils.isEmpty(bitmapFileFullName) || TextUtils.isEmpty(thumbnailFileFullName)) {
            GLog.e(TAG, "Player captureBitmap failed, path is empty!");
            return false;
        }
        JPEGData data = getJPEGData();
        if (data == null) {
            GLog.e(TAG, "Player captureBitmap getJPEGData failed !");
            return false;
        }

        if (ISMSFileUtils.createPictureFile(bitmapFileFullName, data)) {
            if (!ISMSFileUtils.createThumbnailFile(thumbnailFileFullName, data)) {
                FileUtils.deleteFile(bitmapFileFullName);
                GLog.e(TAG, "Player createThumbnailFile failed !");
                return false;
            }
            GLog.d(TAG, "Player createPictureFile success ! bitmapPath = " + bitmapFileFullName);
        } else {
            GLog.e(TAG, "Player createPictureFile failed !");
            return false;
        }
        return true;
    }

    /**
     * Saves the raw stream through PlayM4's pre-record hook: the file is created now, the flag and
     * callback are set on the port, and inputStream appends each chunk. mIsRecord turns true only
     * once the first chunk is written. If registering the callback fails, the flag is turned back
     * off and mRecordFile cleared.
     */
    @Override
    public boolean startRecord(String mediaFullName) {
        int localPlayerPort = mPlayerPort;
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", startRecord invalid!");
            return false;
        }
        if (TextUtils.isEmpty(mediaFullName)) {
            GLog.e(TAG, "Player startRecord failed, mediaFilePath is empty!");
            return false;
        }
        mRecordFile = ISMSFileUtils.createNewFile(mediaFullName);
        if (mRecordFile == null) {
            GLog.e(TAG, "Player create mediaFile failed!");
            return false;
        }
        if (!Player.getInstance().setPreRecordFlag(localPlayerPort, true)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "Player setPreRecordFlag fail! mErrorCode is " + mErrorCode);
            mRecordFile = null;
            return false;
        }
        if (!Player.getInstance().setPreRecordCallBack(localPlayerPort, new PlayerCallBack.PlayerPreRecordCB() {
            @Override
            public void onPreRecord(int i, byte[] bytes, int i1) {
                // Checked against the current mPlayerPort, so chunks from a port replaced by a new
                // header are dropped. A null mRecordFile, left by stopWriteStreamData, also stops
                // writes.
                if (i == mPlayerPort && mRecordFile != null) {
                    inputStream(bytes, i1);
                    mIsRecord = true;
                }
            }
        })) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "Player setPreRecordCallBack fail! mErrorCode is " + mErrorCode);
            Player.getInstance().setPreRecordFlag(localPlayerPort, false);
            mRecordFile = null;
            return false;
        }

        GLog.i(TAG, "Player start record! playerPort=" + localPlayerPort);
        return true;
    }

    /**
     * EZ recording is handled entirely by EZPlayer; mIsRecord is set here because no pre-record
     * callback exists on this path.
     */
    @Override
    public boolean startRecordEZ(String mediaFullName) {
        if (TextUtils.isEmpty(mediaFullName)) {
            GLog.e(TAG, "Player startRecord failed, mediaFilePath is empty!");
            return false;
        }

        if (mEZPlayer == null) {
            GLog.e(TAG, "EZPlayer startRecord failed, EZPlayer is null!");
            return false;
        }
        if (!mEZPlayer.startLocalRecordWithFile(mediaFullName)) {
            GLog.e(TAG, "EZPlayer startLocalRecordWithFile failed!");
            return false;
        }
        mIsRecord = true;
        return true;
    }

    /**
     * Unhooks the callback and clears the flag before closing the file, so no chunk is written
     * after the stream closes. It needs a live port, which is why stopPlay calls it before
     * releasing the port.
     */
    @Override
    public boolean stopRecord() {
        int localPlayerPort = mPlayerPort;
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", stopRecord invalid!");
            return false;
        }
        Player.getInstance().setPreRecordCallBack(localPlayerPort, null);
        Player.getInstance().setPreRecordFlag(localPlayerPort, false);
        mIsRecord = false;
        stopWriteStreamData();
        GLog.i(TAG, "Player stop record! playerPort=" + localPlayerPort);
        return true;
    }

    @Override
    public boolean stopRecordEZ() {
        if (mEZPlayer == null) {
            GLog.e(TAG, "EZPlayer stopRecord failed, EZPlayer is null!");
            return false;
        }
        mEZPlayer.stopLocalRecord();
        mIsRecord = false;
        GLog.i(TAG, "EZPlayer stop record! ");
        return true;
    }

    /**
     * Reads the frame timestamp into a reused MPSystemTime, zeroed first so that a year of 0 means
     * no time is available yet and -1 is returned. Player months start at 1 and Calendar months at
     * 0, so month 12 becomes Calendar index 11. The result is read in the default time zone of the
     * GregorianCalendar.
     */
    @Override
    public long getOSDTime() {
        int localPlayerPort = mPlayerPort;  //注意区分线程和非线程方法的区别,mPlayerPort是非线程方法变量
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", getOSDTime invalid!");
            return -1;
        }
        if (mPlayBackSystemTime == null) {
            mPlayBackSystemTime = new MPSystemTime();
        }
        mPlayBackSystemTime.year = 0;
        mPlayBackSystemTime.month = 0;
        mPlayBackSystemTime.day = 0;
        mPlayBackSystemTime.hour = 0;
        mPlayBackSystemTime.min = 0;
        mPlayBackSystemTime.sec = 0;
        if (!Player.getInstance().getSystemTime(localPlayerPort, mPlayBackSystemTime)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            return -1;
        }
        int year = mPlayBackSystemTime.year;
        int month = mPlayBackSystemTime.month;
        int day = mPlayBackSystemTime.day;
        int hour = mPlayBackSystemTime.hour;
        int minute = mPlayBackSystemTime.min;
        int second = mPlayBackSystemTime.sec;
        if (year == 0) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            return -1;
        }
        if (mOSDTime == null) {
            mOSDTime = new GregorianCalendar();
        }
        mOSDTime.set(year, month - 1, day, hour, minute, second);
        return mOSDTime.getTimeInMillis();
    }

    /**
     * Returns -1 when there is no EZPlayer or it has no OSD time yet.
     */
    @Override
    public long getOSDTimeEZ() {
        if (mEZPlayer == null) {
            return -1;
        }
        if (mEZPlayer.getOSDTime() == null) {
            return -1;
        }
        return mEZPlayer.getOSDTime().getTimeInMillis();
    }

    /**
     * Turns on fisheye correction for the current port. With hardware decoding it makes one
     * getPortFEC call, and getPortFEC(port, 0, 0) serves as rollback on a negative result. With
     * software decoding it enables FEC once, deletes any earlier FEC window, requests a new one,
     * detaches the main window and binds the surface to the FEC port with setWndEx. A failed
     * binding deletes the FEC port and disables FEC; the second step also reattaches the main
     * surface.
     */
    @Override
    public boolean openFishEyeMode(int correctType, int fecParam) {
        int localPlayerPort = mPlayerPort;
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.i(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", openFishEyeMode invalid!");
            return false;
        }
        int portFEC = -1;

        //硬解码
        if (Player.getInstance().getDecoderType(localPlayerPort) == 1) {
            portFEC = Player.getInstance().getPortFEC(localPlayerPort, fecParam, correctType); //fecParam鱼眼安装模式，correctType鱼眼调节模式
            GLog.e(TAG, "openFishEyeMode Player getPortFEC=" + portFEC);
            if (portFEC < 0) {
                Player.getInstance().getPortFEC(localPlayerPort, 0, 0);
                mIsFishEyeEnable = false;
                return false;
            }
        } else {
            //鱼眼使能
            if (!mIsFishEyeEnable) {
                if(!setFishEyeEnable()){
                    return false;
                }
            }
            //已有鱼眼窗口时先删除
            if (HIK_PLAYER_INVALIDATE_PLAY_ID != mFishEyePort) {
                GLog.i(TAG, "PortFEC:" + mFishEyePort +
                        "--->Current playing FEC ，deleting this port........................");
                Player.getInstance().delPortFEC(localPlayerPort, mFishEyePort);
                mFishEyePort = -1;
            }

            //鱼眼开启
            portFEC = Player.getInstance().getPortFEC(localPlayerPort, fecParam, correctType); //fecParam鱼眼安装模式，correctType鱼眼调节模式
            GLog.e(TAG, "openFishEyeMode Player getPortFEC=" + portFEC);
            // A port outside 2..5 disables FEC and clears the flag, and the method still continues
            // to the window steps with that value.
            if (portFEC > 5 || portFEC < 2) {
                Player.getInstance().disableFEC(localPlayerPort);
                mIsFishEyeEnable = false;
            }
            if (!Player.getInstance().setVideoWindowEx(localPlayerPort, 0, (SurfaceTexture) null)) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.e(TAG, "openFishEyeMode failed! Port=" + localPlayerPort + " ,setWnd() ErrorCode is = " + mErrorCode);
                Player.getInstance().delPortFEC(localPlayerPort, portFEC);
                Player.getInstance().disableFEC(localPlayerPort);
                mIsFishEyeEnable = false;
                return false;
            }
            if (!Player.getInstance().setWndEx(localPlayerPort, portFEC, mSurfaceTexture)) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.e(TAG, "openFishEyeMode failed! Port=" + localPlayerPort + " ,setWnd() ErrorCode is = " + mErrorCode);
                Player.getInstance().delPortFEC(localPlayerPort, portFEC);
                Player.getInstance().disableFEC(localPlayerPort);
                mIsFishEyeEnable = false;
                Player.getInstance().setVideoWindowEx(localPlayerPort, 0, mSurfaceTexture);
                return false;
            }
        }
        // Saved for the gesture methods, which branch on correctType values 0, 1, 2 and 4 to 7.
        mFishEyePort = portFEC;
        mCorrectType = correctType;
        GLog.i(TAG, "openFishEyeMode success! FishEyePort=" + mFishEyePort);
        return true;
    }

    /**
     * Reverses openFishEyeMode. With hardware decoding it calls getPortFEC(port, 0, 0); otherwise
     * it deletes the FEC port, disables FEC and reattaches mSurfaceTexture to the main window,
     * logging failures. The state is cleared anyway, and because gesture state is nulled,
     * setOriginalFECParam must run before the next handleFishEyeCorrect.
     */
    @Override
    public boolean closeFishEyeMode() {
        int localPlayerPort = mPlayerPort;
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.e(TAG, "Current PlayerPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID + ", closeFishEyeMode invalid!");
            return false;
        }
        if (Player.getInstance().getDecoderType(localPlayerPort) == 1) {
            Player.getInstance().getPortFEC(localPlayerPort, 0, 0);
        } else {
            if (!Player.getInstance().delPortFEC(localPlayerPort, mFishEyePort)) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.e(TAG, "closeFishEyeMode failed! Port=" + localPlayerPort + " ,delPortFEC() ErrorCode is = " + mErrorCode);
            }
            if (!Player.getInstance().disableFEC(localPlayerPort)) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.e(TAG, "closeFishEyeMode failed! Port=" + localPlayerPort + " ,disableFEC() ErrorCode is = " + mErrorCode);
            }
            if (!Player.getInstance().setVideoWindowEx(localPlayerPort, 0, mSurfaceTexture)) {
                mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
                GLog.e(TAG, "closeFishEyeMode failed! Port=" + localPlayerPort + " ,setVideoWindowEx() ErrorCode is = " + mErrorCode);
            }
        }
        mFishEyePort = -1;
        mIsFishEyeEnable = false;

        mDownPtzParam = null;
        mMovePtzParam = null;
        mPositionX = null;
        mPositionY = null;
        GLog.i(TAG, "closeFishEyeMode success\ufffd\ufffd");

        return true;
    }

    /**
     * Called at gesture start. It stores the surface size, reads the current fisheye parameters
     * and saves the touch point. Modes 1 and 2 keep the raw x in pixels. Mode 0 normalizes to
     * 0..1, so x 540 on a width of 1080 gives 0.5. Modes 4 to 7 keep raw x and y.
     */
    @Override
    public void setOriginalFECParam(float positionX, float positionY, int positionMaxX, int positionMaxY) {
        if (mDownPtzParam == null) {
            mDownPtzParam = new PTZ_PARAM();
        }
        if (mMovePtzParam == null) {
            mMovePtzParam = new PTZ_PARAM();
        }
        if (mPositionX == null) {
            mPositionX = new MPFloat();
        }
        if (mPositionY == null) {
            mPositionY = new MPFloat();
        }
        mSurfaceWidth = positionMaxX;
        mSurfaceHeight = positionMaxY;
        mFishEyeParam = getParamFEC();

        switch (mCorrectType) {
            case 1: //180度矫正
                mDownPtzParam.ptzPositionX = positionX;
                break;
            case 2: //360度矫正
                mDownPtzParam.ptzPositionX = positionX;
                break;
            case 0: //PTZ矫正
                mDownPtzParam.ptzPositionX = positionX / mSurfaceWidth;
                mDownPtzParam.ptzPositionY = positionY / mSurfaceHeight;
                // If the stored PTZ position is exactly the centre (0.5, 0.5), it is moved to
                // 0.49, 0.49 and the parameters are read again, so the drag starts from the moved
                // position.
                if ((mFishEyeParam.ptzParam.ptzPositionX == 0.5) && (mFishEyeParam.ptzParam.ptzPositionY == 0.5)) {
                    setParamFEC(FEC_UPDATE_PTZPARAM, 0f, 0f, 0.49f, 0.49f,
                            0f, 0f, 0f, 0f);
                    mFishEyeParam = getParamFEC();
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                mDownPtzParam.ptzPositionX = positionX;
                mDownPtzParam.ptzPositionY = positionY;
                break;
            default:
                break;
        }
    }

    /**
     * Applies one drag or pinch step relative to the point saved by setOriginalFECParam, branching
     * on mCorrectType. It needs setOriginalFECParam first, because every drag branch reads
     * mDownPtzParam. Modes 4 to 7 do not check mFishEyeParam.
     */
    @Override
    public boolean handleFishEyeCorrect(boolean isZoom,float zoom, float onGestureListenerScale,
                                        float stopXCurrent,float stopYCurrent) {
        switch (mCorrectType) {
            case 1: //180度矫正
                if (mFishEyeParam != null) {
                    // The full surface width maps to 180 degrees, added to the offset read at
                    // gesture start and clamped to 0..180. With width 1080, start x 100 and
                    // current x 370, 270 px times 180/1080 adds 45.
                    float distanceX = stopXCurrent - mDownPtzParam.ptzPositionX;
                    float coefficient = (float) 180 / mSurfaceWidth;
                    float xWideScanOffset = mFishEyeParam.wideScanOffset + coefficient * distanceX;
                    if (xWideScanOffset < 0) {
                        xWideScanOffset = 0;
                    } else if (xWideScanOffset > 180) {
                        xWideScanOffset = 180;
                    }
                    if (!setParamFEC(FEC_UPDATE_WIDESCANOFFSET, 0, xWideScanOffset, 0f, 0f,
                            0f, 0f, 0f, 0f)) {
                        GLog.e(TAG, "setParamFEC FEC_CORRECT_180 failed!");
                        return false;
                    }
                }
                break;
            case 2: //360度矫正
                if (mFishEyeParam != null) {
                    // The full width spans 360 degrees. Out-of-range values jump to the other end
                    // instead of clamping: below 0 becomes 360 and above 360 becomes 0.
                    float distanceX = stopXCurrent - mDownPtzParam.ptzPositionX;
                    float coefficient = (float) 360 / mSurfaceWidth;
                    float xWideScanOffset = mFishEyeParam.wideScanOffset + coefficient * distanceX;
                    if (xWideScanOffset < 0) {
                        xWideScanOffset = 360;
                    } else if (xWideScanOffset > 360) {
                        xWideScanOffset = 0;
                    }
                    if (!setParamFEC(FEC_UPDATE_WIDESCANOFFSET, 0, xWideScanOffset, 0f, 0f,
                            0f, 0f, 0f, 0f)) {
                        GLog.e(TAG, "setParamFEC FEC_CORRECT_360 failed!");
                        return false;
                    }
                }
                break;
            case 0: //PTZ矫正
                if (mFishEyeParam != null) {
                    // The current point is normalized like the start point. setPTZ2Window takes
                    // the stored PTZ parameter plus the start and current points and fills
                    // mPositionX/Y, which setParamFEC then applies as a PTZ zoom when isZoom is
                    // set, otherwise as a PTZ position.
                    mMovePtzParam.ptzPositionX = stopXCurrent / mSurfaceWidth;
                    mMovePtzParam.ptzPositionY = stopYCurrent / mSurfaceHeight;
                    if (!Player.getInstance().
                            setPTZ2Window(mPlayerPort, mFishEyePort, mFishEyeParam.ptzParam,
                                    mDownPtzParam, mMovePtzParam, mPositionX,
                                    mPositionY)) {
                        mErrorCode = Player.getInstance().getLastError(mPlayerPort);
                        GLog.e(TAG, "handleFishEyePTZ FEC_CORRECT_PTZ failed!  setPTZ2Window() ErrorCode is = " + mErrorCode);
                        return false;
                    }
                    if(isZoom) {
                        if (!setParamFEC(FEC_UPDATE_PTZZOOM, zoom, 0f, mPositionX.fValue, mPositionY.fValue,
                                0f, 0f, 0f, 0f)) {
                            GLog.e(TAG, "setParamFEC FEC_CORRECT_PTZ failed!");
                            return false;
                        }
                    } else {
                        if (!setParamFEC(FEC_UPDATE_PTZPARAM, 0f, 0f, mPositionX.fValue, mPositionY.fValue,
                                0f, 0f, 0f, 0f)) {
                            GLog.e(TAG, "setParamFEC FEC_CORRECT_PTZ failed!");
                            return false;
                        }
                    }
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                if (isZoom) {
                    // The pinch scale is divided by the surface height with a per-mode factor: 3
                    // for mode 4, 4 for mode 5 and 2 for mode 6; mode 7 passes the raw scale. In
                    // mode 4, scale 1.5 on height 1000 gives 0.0045, sent as the rotate value with
                    // all axes zero.
                    float lastZoom = onGestureListenerScale;
                    if(mCorrectType == 4){
                        lastZoom = 3.0f * onGestureListenerScale / mSurfaceHeight;
                    } else if (mCorrectType == 5){
                        lastZoom = 4.0f * onGestureListenerScale / mSurfaceHeight;
                    } else if(mCorrectType == 6){
                        lastZoom = 2.0f * onGestureListenerScale / mSurfaceHeight;
                    }
                    if(!setFish3DRotate(0, 0, 0, lastZoom, 0)){
                        GLog.e(TAG, "setFish3DRotate FEC_CORRECT_PTZ failed!");
                        return false;
                    }
                } else {
                    // Movement under 5 px on an axis is ignored. Distance is divided by three
                    // times the surface size, so 300 px across a width of 1000 gives 0.1. The
                    // vertical delta is passed as the X axis value and the horizontal delta as Y.
                    float distanceX = stopXCurrent - mDownPtzParam.ptzPositionX;
                    if(Math.abs(distanceX) < 5){
                        distanceX = 0;
                    }
                    float distanceY = stopYCurrent - mDownPtzParam.ptzPositionY;
                    if(Math.abs(distanceY) < 5){
                        distanceY = 0;
                    }
                    float deltaAngleX = distanceX / (mSurfaceWidth * 3);
                    float deltaAngleY = distanceY / (mSurfaceHeight * 3);
                    if(!setFish3DRotate(deltaAngleY, deltaAngleX, 0, 0, 0)){
                        GLog.e(TAG, "setFish3DRotate FEC_CORRECT_PTZ failed!");
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Updates mIsFishEyeEnable on both outcomes, so openFishEyeMode calls enableFEC only while the
     * flag is false.
     */
    private boolean setFishEyeEnable() {
        int localPlayerPort = mPlayerPort;
        if (!Player.getInstance().enableFEC(localPlayerPort)) {
            mIsFishEyeEnable = false;
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "setFishEyeMode failed! Port=" + localPlayerPort +
                    " ,enableFEC() ErrorCode is = " + mErrorCode);
            return false;
        }
        mIsFishEyeEnable = true;
        return true;
    }

    /**
     * Builds a complete FISHEYE_PARAM from scalar arguments, with updateType choosing what
     * applies. It targets mPlayerPort and mFishEyePort, so it only acts after openFishEyeMode has
     * stored a FEC port.
     */
    private boolean setParamFEC(int updateType, float zoom, float wideScanOffset, float ptzPositionX,
                                float ptzPositionY, float radiusLeft, float radiusTop,
                                float radiusRight, float radiusBottom) {
        //设置点函数参数
        PTZ_PARAM ptzParam = new PTZ_PARAM();
        ptzParam.ptzPositionX = ptzPositionX;
        ptzParam.ptzPositionY = ptzPositionY;
        CYCLE_PARAM cycleParam = new CYCLE_PARAM();
        cycleParam.radiusLeft = radiusLeft;
        cycleParam.radiusRight = radiusRight;
        cycleParam.radiusTop = radiusTop;
        cycleParam.radiusBottom = radiusBottom;

        FISHEYE_PARAM param = new FISHEYE_PARAM();
        param.updateType = updateType;
        param.zoom = zoom;
        param.wideScanOffset = wideScanOffset;
        param.ptzParam = ptzParam;
        param.cycleParam = cycleParam;
        if (!Player.getInstance().setParamFEC(mPlayerPort, mFishEyePort, param)) {
            mErrorCode = Player.getInstance().getLastError(mPlayerPort);
            GLog.e(TAG, "setParamFEC is failed! Port=" + mPlayerPort + " , ErrorCode is = " + mErrorCode);
            return false;
        }
        return true;
    }

    /**
     * Pre-allocates the nested structs so the player can fill them in. On failure it logs and
     * returns the object with its initial values, so callers always get a non-null result.
     */
    private FISHEYE_PARAM getParamFEC() {
        FISHEYE_PARAM param = new FISHEYE_PARAM();
        param.cycleParam = new CYCLE_PARAM();
        param.ptzParam = new PTZ_PARAM();
        if (!Player.getInstance().getParamFEC(mPlayerPort, mFishEyePort, param)) {
            mErrorCode = Player.getInstance().getLastError(mPlayerPort);
            GLog.e(TAG, "getParamFEC is failed!" + "Port=" + mPlayerPort + " , ErrorCode is = " + mErrorCode);
        }
        return param;
    }

    /**
     * Wraps one rotate, scale or translate element for setFish3DRotate on the current FEC port;
     * handleFishEyeCorrect always passes a count of 0.
     */
    private boolean setFish3DRotate(float fAxisX, float fAxisY, float fAxisZ, float fValue, int nTransCount){
        SRTRANS_PARAM srtransParam = new SRTRANS_PARAM();
        srtransParam.srtransElement = new SRTRANS_ELEMENT();
        srtransParam.srtransElement.fAxisX = fAxisX;
        srtransParam.srtransElement.fAxisY = fAxisY;
        srtransParam.srtransElement.fAxisZ = fAxisZ;
        srtransParam.srtransElement.fValue = fValue;
        srtransParam.nTransCount = nTransCount;
        if (!Player.getInstance().setFish3DRotate(mPlayerPort, mFishEyePort, srtransParam)) {
            mErrorCode = Player.getInstance().getLastError(mPlayerPort);
            GLog.e(TAG, "setFish3DRotate is failed with: Port=" + mPlayerPort + " , ErrorCode is = " + mErrorCode);
            return false;
        }
        return true;
    }

    /**
     * Starts HPSClient real play on streamHandle with a callback that forwards only events whose
     * session matches streamHandle, so late data from a session replaced by changeStream is
     * dropped. Exceptions become EXCEPTION status, and stream data goes to openFetchStream with
     * the given stream mode.
     */
    private boolean startRealPlay(final int streamHandle, final String liveRtspUrl,
                                  final String liveParam,  final int streamMode,
                                  final PlayStatusCallback liveCallback) {
        if (!HPSClient.getIns().startRealPlay(streamHandle, new HPSDataCallback() {

            @Override
            public void onHPSStreamData(int sessionHandle, int dataType, byte[] streamData, int dataSize) {
                if(sessionHandle == streamHandle){
                    openFetchStream(sessionHandle, dataType, streamData, dataSize, streamMode, liveCallback);
                }
            }

            @Override
            public void onHPSException(int sessionHandle, int type, int errorCode) {
                if(sessionHandle == streamHandle){
                    Log.e(TAG, "HPSClient startRealPlay occur an exception ," +
                            "StreamHandle=" + sessionHandle + "，ErrorCode=" + Integer.toHexString(errorCode));
                    if (liveCallback != null) {
                        liveCallback.onPlayerStatus(Status.EXCEPTION, errorCode);
                    }
                }
            }
        }, liveRtspUrl, liveParam)) {
            return false;
        }
        return true;
    }

    /**
     * Same filtering as the live starter, for AbsTime playback. Every start and seek passes stream
     * mode 1 through to handleHeaderData.
     */
    private boolean playbackByTime(final int streamHandle, final String playbackUrl,
                                   final String playbackParam, final AbsTime absStartTime,
                                   final AbsTime absTime,final int streamMode,
                                   final PlayStatusCallback playbackCallback) {
        if (!HPSClient.getIns().playbackByTime(streamHandle, new HPSDataCallback() {

            @Override
            public void onHPSStreamData(int sessionHandle, int dataType, byte[] streamData, int dataSize) {
                if(sessionHandle == streamHandle){
                    openFetchStream(sessionHandle, dataType, streamData, dataSize, streamMode, playbackCallback);
                }
            }

            @Override
            public void onHPSException(int sessionHandle, int type, int errorCode) {
                if (sessionHandle == streamHandle) {
                    Log.e(TAG, "HPSClient playbackByTime occur an exception ," +
                            "StreamHandle=" + sessionHandle + "，ErrorCode=" + Integer.toHexString(errorCode));
                    if (playbackCallback != null) {
                        playbackCallback.onPlayerStatus(Status.EXCEPTION, errorCode);
                    }
                }
            }
        }, playbackUrl, playbackParam, absStartTime, absTime)) {
            return false;
        }
        return true;
    }

    /**
     * String-time counterpart of playbackByTime, with identical session filtering and exception
     * reporting.
     */
    private boolean playbackByTimeEx(final int streamHandle, final String playbackUrl,
                                   final String playbackParam, final String startTime, final String absTime,
                                   final int streamMode,final PlayStatusCallback playbackCallback) {
        if (!HPSClient.getIns().playbackByTimeEx(streamHandle, new HPSDataCallback() {
            @Override
            public void onHPSStreamData(int sessionHandle, int dataType, byte[] streamData, int dataSize) {
                if(sessionHandle == streamHandle){
                    openFetchStream(sessionHandle, dataType, streamData, dataSize, streamMode, playbackCallback);
                }
            }

            @Override
            public void onHPSException(int sessionHandle, int type, int errorCode) {
                if(sessionHandle == streamHandle){
                    Log.e(TAG, "HPSClient playbackByTimeEx occur an exception ," +
                            "StreamHandle=" + sessionHandle + "，ErrorCode=" + Integer.toHexString(errorCode));
                    if (playbackCallback != null) {
                        playbackCallback.onPlayerStatus(Status.EXCEPTION, errorCode);
                    }
                }
            }

        }, playbackUrl, playbackParam, startTime, absTime)) {
            return false;
        }
        return true;
    }

    /**
     * Dispatches HPSClient data by type. Type 1 headers open a port or keep the current one, types
     * 2 and 18 feed the decoder, and type 100 reports the end of playback once. A header failure
     * releases the session and reports FAILED with the last error; handleHeaderData has already
     * freed its own partial port.
     */
    private void openFetchStream(int sessionHandle, int dataType, byte[] streamData, int dataSize,
                                 int streamMode, PlayStatusCallback callback) {
        switch (dataType) {
            case 1: { //流头数据
                // Arrays.equals is false for a null mHeaderData against a non-null header, so the
                // first header after stopPlay always opens a port.
                if (Arrays.equals(mHeaderData, streamData)){
                    //与停流前数据一致,避免重复缓冲无异常
                    return;
                }
                if (!handleHeaderData(sessionHandle, streamData, dataSize, streamMode, callback)) {
                    releaseSessionHandle();
                    if (callback != null) {
                        callback.onPlayerStatus(Status.FAILED, getLastError());
                    }
                }
                break;
            }
            case 2:
            case 18: { //码流数据
                handleStreamData(streamData, dataSize);
                break;
            }
            case 100: { //回放结束
                if (!mIsPlaybackFinish) {
                    mIsPlaybackFinish = true;
                    if (callback != null) {
                        callback.onPlayerStatus(Status.FINISH, -1);
                    }
                }
                break;
            }
            default: {
                Log.e(TAG, dataType + " is no existing data type.");
                break;
            }
        }
    }

    /**
     * Opens a PlayM4 port for a stream header. Steps: release any old port, getPort, stream mode,
     * optional decryption key, openStream with the header and a 5 MiB buffer, skip error data,
     * decode mode, overlay flags, display callback, then playEx on mSurfaceTexture. Failures after
     * getPort free the port, and also close the stream once it is open. Shared by HPSClient (mode
     * from caller) and HCNet (mode 0).
     */
    private boolean handleHeaderData(int streamHandle, byte[] streamData, int dataSize,
                                     int streamMode, PlayStatusCallback callback) {
        // The old port's buffer is reset and the port released before a new one is taken, so every
        // accepted header runs on a fresh port.
        if(mPlayerPort != HIK_PLAYER_INVALIDATE_PLAY_ID){
            //播放器重置播放缓冲
            Player.getInstance().resetSourceBuffer(mPlayerPort);
            //当前播放器port不为空时，先关闭port
            releasePlayerPort();
        }
        //获取播放器port
        final int localPlayerPort = Player.getInstance().getPort();
        if (HIK_PLAYER_INVALIDATE_PLAY_ID == localPlayerPort) {
            GLog.e(TAG, "handleHeaderData fail! Player getPort is " + HIK_PLAYER_INVALIDATE_PLAY_ID);
            return false;
        }
        if (!Player.getInstance().setStreamOpenMode(localPlayerPort, streamMode)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "handleHeaderData failed! Port=" + localPlayerPort + " ,setStreamOpenMode() ErrorCode is = " + mErrorCode);
            Player.getInstance().freePort(localPlayerPort);
            return false;
        }

        //存在密钥，进行解密
        if(!TextUtils.isEmpty(mSecretKey)){
            // The key bytes come from String.getBytes() in the platform default charset. Without a
            // key the stream opens with no key set.
            Player.getInstance().setSecretKey(localPlayerPort, 1, mSecretKey.getBytes(), 128);
        }

        if (!Player.getInstance().openStream(localPlayerPort, streamData, dataSize, PLAY_BUFFER_SIZE)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "handleHeaderData failed! Port=" + localPlayerPort + " ,openStream() ErrorCode is = " + mErrorCode);
            Player.getInstance().freePort(localPlayerPort);
            return false;
        }
        Player.getInstance().skipErrorData(localPlayerPort, 1);
        //设置解码模式
        Player.getInstance().setHardDecode(localPlayerPort, mIsHardDecode ? 1 : 0);
        GLog.i(TAG, "setHardDecode is " + (mIsHardDecode ? "Hard decode!" : "Soft decode\ufffd\ufffd") + "Port=" + localPlayerPort);
        //智能信息叠加开关
        if (!mIsSmartDetect) {
            // Overlay switch: with smart detect off, each private-data flag is turned off. With it
            // on, each flag is turned on together with the Ex sub-flags, and a font file is set
            // for flag 32.
            Player.getInstance().renderPrivateData(localPlayerPort, 1, 0);
            Player.getInstance().renderPrivateData(localPlayerPort, 2, 0);
            Player.getInstance().renderPrivateData(localPlayerPort, 4, 0);
            Player.getInstance().renderPrivateData(localPlayerPort, 8, 0);
            Player.getInstance().renderPrivateData(localPlayerPort, 16, 0);
            Player.getInstance().renderPrivateData(localPlayerPort, 32, 0);
        } else{
            Player.getInstance().renderPrivateData(localPlayerPort, 1, 1);
            Player.getInstance().renderPrivateData(localPlayerPort, 2, 1);
            Player.getInstance().renderPrivateData(localPlayerPort, 4, 1);
            Player.getInstance().renderPrivateData(localPlayerPort, 8, 1);
            Player.getInstance().renderPrivateData(localPlayerPort, 16, 1);
            Player.getInstance().renderPrivateDataEx(localPlayerPort, 16, 1, 1);
            Player.getInstance().renderPrivateDataEx(localPlayerPort, 16, 2, 1);
            Player.getInstance().renderPrivateDataEx(localPlayerPort, 16, 4, 1);
            Player.getInstance().renderPrivateDataEx(localPlayerPort, 16, 8, 1);
            Player.getInstance().renderPrivateData(localPlayerPort, 32, 1);
            Player.getInstance().renderPrivateDataEx(localPlayerPort, 32, 1, 1);
            Player.getInstance().renderPrivateDataEx(localPlayerPort, 32, 2, 1);
            Player.getInstance().renderPrivateDataEx(localPlayerPort, 32, 4, 1);
            // The font path is built from Environment.getRootDirectory(), under its fonts folder.
            Player.getInstance().setOverlayPriInfoFlag(localPlayerPort, 32, 1, Environment.getRootDirectory().getAbsolutePath() + File.separator + "fonts" + File.separator + "Roboto-Black.ttf");
        }

        //设置回调
        if (!setPlayerDisplayCB(localPlayerPort, callback)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "handleHeaderData failed! Port=" + localPlayerPort + " ,setDisplayCB() ErrorCode is = " + mErrorCode);
            Player.getInstance().closeStream(localPlayerPort);
            Player.getInstance().freePort(localPlayerPort);
            return false;
        }

        //开始播放
        if (!Player.getInstance().playEx(localPlayerPort, mSurfaceTexture)) {
            mErrorCode = getPlayerErrorCode(Player.getInstance().getLastError(localPlayerPort));
            GLog.e(TAG, "handleHeaderData failed! Port=" + localPlayerPort + " ,playEx() ErrorCode is = " + mErrorCode);
            Player.getInstance().closeStream(localPlayerPort);
            Player.getInstance().freePort(localPlayerPort);
            return false;
        }
        //记录播放器port
        mPlayerPort = localPlayerPort;
        // Set together with mPlayerPort only after playEx succeeds, so a failed header leaves the
        // previous comparison value cleared by releasePlayerPort's caller chain or unchanged.
        mHeaderData = streamData;
        GLog.i(TAG, "Hi boy\ufffd\ufffdNext, StreamHandle=" + streamHandle + "<--with-->PlayerPort=" + mPlayerPort +
                "   will decode and play video\ufffd\ufffd");
        return true;
    }

    /**
     * Registers a display callback that reports SUCCESS once, on the first frame from playerPort
     * after this call. onDisplayIsCall is a single shared field, so rebinding in changeStream or a
     * seek rearms it for the next frame.
     */
    private boolean setPlayerDisplayCB(final int playerPort, final PlayStatusCallback callback) {
        onDisplayIsCall = false;
        return Player.getInstance().setDisplayCB(playerPort, new PlayerCallBack.PlayerDisplayCB() {
            @Override
            public void onDisplay(int localPlayerPort, byte[] data, int dataLength,
                                  int width, int height, int stamp, int type, int reserved) {
                if (localPlayerPort == playerPort) {
                    Log.i(TAG, "SessionHandle = " + mSessionHandle +
                            " <---> PlayerPort = " + localPlayerPort + " ,Player decode success, this player displaying"
                            + "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
                    if (callback != null && !onDisplayIsCall){
                        onDisplayIsCall = true;
                        //只需执行一次回调，表示连通成功，准备播放
                        callback.onPlayerStatus(Status.SUCCESS, -1);
                    }
                }
            }
        });
    }

    /**
     * The byte count grows before the input call, so traffic includes chunks the decoder rejects.
     * An input failure is logged and stored but does not stop the stream.
     */
    private void handleStreamData(byte[] streamData, int dataSize) {
        mCurrentDataLength = mCurrentDataLength + dataSize;
        final boolean isInputDataSuccess = Player.getInstance().inputData(mPlayerPort, streamData, dataSize);
        if (!isInputDataSuccess) {
            mErrorCode = Player.getInstance().getLastError(mPlayerPort);
            GLog.e(TAG, "An exception occurs with Player inputData(), PlayerPort=" + mPlayerPort + ",ErrorCode is = " + mErrorCode);
        }
    }


    /**
     * Starts the device preview with a data callback that only accepts data for the current
     * mHCRealHandle. A type 1 header goes through handleHeaderData in stream mode 0; if that
     * fails, the device is logged out and FAILED is reported with mErrorCode. Types 2 to 5 and 112
     * feed the decoder.
     */
    private int startHCNetRealPlay(final PlayStatusCallback realPlayStatusCallback,
                                   NET_DVR_PREVIEWINFO startPreviewInfo) {
        return HCNetSDK.getInstance().NET_DVR_RealPlay_V40(mHCUserId, startPreviewInfo, new RealPlayCallBack() {
            @Override
            public void fRealDataCallBack(int iRealHandle, int iDataType, byte[] pDataBuffer, int iDataSize) {
                if (iRealHandle == mHCRealHandle) {
                    switch (iDataType) {
                        case 1: //系统头
                            if (!handleHeaderData(iRealHandle, pDataBuffer, iDataSize, 0, realPlayStatusCallback)) {
                                logoutHCNet();
                                if (realPlayStatusCallback != null) {
                                    realPlayStatusCallback.onPlayerStatus(Status.FAILED, mErrorCode);
                                }
                            }
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 112:
                            handleStreamData(pDataBuffer, iDataSize);
                            break;
                        default:
                            GLog.e(TAG, iDataType + " is no existing data type.");
                            break;
                    }
                }
            }
        });
    }

    /**
     * NET_DVR_SetExceptionCallBack takes no handle, so the callback acts only when both user and
     * handle match the current preview; a talk exception also needs the preview handle to match.
     * Code 32769 goes to talkStatusCallback, while 32768, 32771 and 32772 go to the play callback
     * as EXCEPTION. Other types are only logged.
     */
    private boolean setHCNetExceptionCallback(final PlayStatusCallback realPlayStatusCallback,
                                              final VoiceTalkCallback talkStatusCallback) {
        return HCNetSDK.getInstance().NET_DVR_SetExceptionCallBack(new ExceptionCallBack() {
            @Override
            public void fExceptionCallBack(int iType, int iUserID, int iHandle) {
                if (iUserID == mHCUserId && iHandle == mHCRealHandle) {
                    int hcNetErrorCode = getHCNetErrorCode(iType);
                    GLog.e(TAG, "HCNet occur an exception ,hcNet error type：" + iType + ",isms errorCode:" + hcNetErrorCode);
                    switch (iType) {
                        case 32769: //对讲异常
                            if (talkStatusCallback != null) {
                                talkStatusCallback.onTalkStatus(Status.EXCEPTION, hcNetErrorCode);
                            }
                            break;
                        case 32768:
                        case 32771:
                        case 32772:
                            if (realPlayStatusCallback != null) {
                                realPlayStatusCallback.onPlayerStatus(Status.EXCEPTION, hcNetErrorCode);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the output stream lazily on the first chunk, so a recording with no data never opens
     * the file. On any exception the stream is closed and false returned; the pre-record callback
     * ignores the result.
     */
    private boolean inputStream(byte[] data, int dataSize) {
        try {
            if (mRecordFileOutputStream == null) {
                mRecordFileOutputStream = new FileOutputStream(mRecordFile, true);
            }
            mRecordFileOutputStream.write(data, 0, dataSize);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mRecordFileOutputStream == null) {
                return false;
            }
            try {
                mRecordFileOutputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            mRecordFileOutputStream = null;
            GLog.e(TAG, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
            return false;
        }
    }

    /**
     * Flushes, then closes in finally, so the stream closes even when flush fails. Clearing
     * mRecordFile also makes the pre-record callback skip any further chunks.
     */
    private void stopWriteStreamData() {
        if (mRecordFileOutputStream == null) {
            return;
        }
        try {
            mRecordFileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                mRecordFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mRecordFileOutputStream = null;
            mRecordFile = null;
        }
    }

    /**
     * Fails fast with a NullPointerException carrying the message, and otherwise returns the
     * reference so it can be assigned inline.
     */
    private static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * TextUtils.isEmpty rejects both null and "", so an empty URL also throws a
     * NullPointerException.
     */
    private static String checkStringNotNull(String reference, String errorMessage) {
        if (TextUtils.isEmpty(reference)) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Expects msg.obj to be an ErrorInfo and maps its errorCode through ErrorCode.getEZErrorCode.
     * A different type throws ClassCastException and null throws NullPointerException.
     */
    private int getErrorCode(Object obj) {
         ErrorInfo ezvizError = (ErrorInfo) obj;
         return ErrorCode.getEZErrorCode(ezvizError.errorCode);
    }

    /**
     * Unlisted stream types fall back to the balanced level; a null streamType throws
     * NullPointerException, as any switch on a null enum does.
     */
    private int getVideoLevel(StreamType streamType) {
        int result;
        switch (streamType) {
            case SUB_STREAM_LOW:
                result = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel();
                break;
            case SUB_STREAM_STANDARD:
                result = EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel();
                break;
            case MAIN_STREAM_HIGH:
                result = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel();
                break;
            case STREAM_SUPER_CLEAR:
                result = EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel();
                break;
            default:
                result = EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel();
                break;
        }
        return result;
    }

    /**
     * 0 starts and 1 stops; any other value also starts.
     */
    private EZConstants.EZPTZAction getEzvizAction(int cmd) {
        EZConstants.EZPTZAction action;
        switch (cmd) {
            case 0:
                action = EZConstants.EZPTZAction.EZPTZActionSTART;
                break;
            case 1:
                action = EZConstants.EZPTZAction.EZPTZActionSTOP;
                break;
            default:
                action = EZConstants.EZPTZAction.EZPTZActionSTART;
                break;
        }
        return action;
    }

    /**
     * 11 and 12 zoom in and out, 21 to 24 move up, down, left and right, and any other code moves
     * left.
     */
    private EZConstants.EZPTZCommand getEzvizCommandByCmd(int ptzCommand) {
        EZConstants.EZPTZCommand command;
        switch (ptzCommand) {
            case 11:
                command = EZConstants.EZPTZCommand.EZPTZCommandZoomIn;
                break;
            case 12:
                command = EZConstants.EZPTZCommand.EZPTZCommandZoomOut;
                break;
            case 21:
                command = EZConstants.EZPTZCommand.EZPTZCommandUp;
                break;
            case 22:
                command = EZConstants.EZPTZCommand.EZPTZCommandDown;
                break;
            case 23:
                command = EZConstants.EZPTZCommand.EZPTZCommandLeft;
                break;
            case 24:
                command = EZConstants.EZPTZCommand.EZPTZCommandRight;
                break;

            default:
                command = EZConstants.EZPTZCommand.EZPTZCommandLeft;
                break;
        }
        return command;
    }

    //萤石播放逻辑处理
    private Handler setEZHandler(final PlayStatusCallback playCallback,
                                 final VoiceTalkCallback talkCallback) {
        // Runs on the main looper, so EZ status callbacks reach the app on the main thread.
        // Success messages 102 and 205 are posted 500 ms later through mVideoHandler and fire only
        // if mIsFirstPlay is still true. Failure and exception messages clear mIsFirstPlay first,
        // which cancels a pending success.
        return new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 133: {
                        GLog.d(TAG, "EZPlayer stop RealPlay success!");
                    }
                    break;
                    case 221: {
                        GLog.d(TAG, "EZPlayer stop playback success!");
                    }
                    break;
                    case 102: { //预览成功
                        // When the field has already been cleared, success is reported at once
                        // instead of being posted.
                        if (mVideoHandler == null) {
                            if(playCallback != null && mIsFirstPlay){
                                playCallback.onPlayerStatus(Status.SUCCESS, -1);
                            }
                        } else {
                            //延时500ms回调成功
                            mVideoHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(playCallback != null && mIsFirstPlay){
                                        playCallback.onPlayerStatus(Status.SUCCESS, -1);
                                    }
                                }
                            }, 500);
                        }
                    }
                    break;
                    case 103: { //预览失败
                        mIsFirstPlay = false;
                        mErrorCode = getErrorCode(msg.obj);
                        if (playCallback != null) {
                            playCallback.onPlayerStatus(Status.FAILED, mErrorCode);
                        }
                        // After a live failure the player is released, which also clears
                        // mVideoHandler so the next start creates a new Handler.
                        stopRealPlayEZ();
                    }
                    break;
                    case 208: { //播放异常
                        mIsFirstPlay = false;
                        // An exception only reports status; the player keeps running.
                        mErrorCode = getErrorCode(msg.obj);
                        if (playCallback != null) {
                            playCallback.onPlayerStatus(Status.EXCEPTION, mErrorCode);
                        }
                    }
                    break;
                    case 205: { //回放成功
                        GLog.d(TAG, "EZPlayer playback success!");
                        mIsFinish = false;
                        if (mVideoHandler == null) {
                            if (playCallback != null && mIsFirstPlay) {
                                playCallback.onPlayerStatus(Status.SUCCESS, -1); // 回调成功
                            }
                        } else {
                            //延时500ms回调成功
                            mVideoHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (playCallback != null && mIsFirstPlay) {
                                        playCallback.onPlayerStatus(Status.SUCCESS, -1); // 回调成功
                                    }
                                }
                            }, 500);
                        }
                    }
                    break;
                    case 206: {
                        GLog.d(TAG, "EZPlayer playback fail!");
                        mIsFirstPlay = false;
                        // 回放错误
                        mErrorCode = getErrorCode(msg.obj);
                        if (playCallback != null) {
                            // Error 380355 is reported as FINISH and sets mIsFinish, so FAILED is
                            // skipped. If 201 had already set mIsFinish, a later error is also not
                            // reported as FAILED. stopPlaybackEZ runs only when a callback was
                            // supplied.
                            if(mErrorCode == 380355){
                                playCallback.onPlayerStatus(Status.FINISH, -1);
                                mIsFinish = true;
                            }
                            if(!mIsFinish){
                                playCallback.onPlayerStatus(Status.FAILED, mErrorCode);
                            }
                            stopPlaybackEZ();
                        }
                    }
                    break;
                    case 201: { //回放结束
                        // mIsFinish stays set until the next 205 clears it.
                        mIsFinish = true;
                        if(playCallback != null){
                            playCallback.onPlayerStatus(Status.FINISH, -1);
                        }
                    }
                    break;
                    case 124: {
                        int arg1 = msg.arg1;
                    }
                    break;
                    case 113: { //对讲成功
                        // Talk messages go to talkCallback, which is null for Handlers created by
                        // startPlaybackEZ, so such players report no talk status.
                        if(talkCallback != null){
                            talkCallback.onTalkStatus(Status.SUCCESS, -1);
                        }
                    }
                    break;
                    case 114: { //对讲失败
                        mErrorCode = getErrorCode(msg.obj);
                        if (talkCallback != null) {
                           talkCallback.onTalkStatus(Status.FAILED, mErrorCode);
                        }
                    }
                    break;

                    default:
                        break;
                }
                return true;
            }
        });
    }

}
