/*
 * Runs one playback window: it asks the platform for the camera's recordings of the query window
 * (device or center storage), publishes them as RecordParam, and plays the stream from the seek
 * time through the player; results reach the view through a LiveData of ISMSState. Player status
 * as in the preview presenter: 1 initial, 2 fetching, 3 playing, 4 failed, 5 stopped.
 */
package hik.common.isms.vmslogic.player;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;

import com.gxlog.GLog;

import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.common.hi.core.function.media.entity.HiPictureData;
import hik.common.hi.core.function.media.manager.HiMediaManager;
import hik.common.isms.corewrapper.HikErrorConsumer;
import hik.common.isms.corewrapper.utils.HikUtils;
import hik.common.isms.player.ISMSPlayer;
import hik.common.isms.player.ISMSPlayerCallback;
import hik.common.isms.player.ISMSPlayerInjection;
import hik.common.isms.player.bean.CustomRect;
import hik.common.isms.player.bean.JPEGData;
import hik.common.isms.vmslogic.data.RemoteDataSource;
import hik.common.isms.vmslogic.data.RemoteVideoDataResource;
import hik.common.isms.vmslogic.data.bean.CameraPlayCondition;
import hik.common.isms.vmslogic.data.bean.ISMSState;
import hik.common.isms.vmslogic.data.bean.RecordParam;
import hik.common.isms.vmslogic.data.bean.RecordQueryCondition;
import hik.common.isms.vmslogic.data.bean.ResourceBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PlaybackWindowPresenter implements PlaybackWindowContract.Presenter, ISMSPlayerCallback.PlayStatusCallback {
    private static final String TAG = "PlaybackWindowPresenter";
    /** 录像不存在 */
    public static final int ERROR_NO_RECORD = 63963153;
    /** 无回放权限 */
    public static final int ERROR_NO_PRIVILEGE = 63963161;
    /** 取流地址为空 */
    public static final int ERROR_URL_EMPTY = 63963143;
    /** 查询录像的请求失败 */
    public static final int ERROR_QUERY = 63963145;

    private final PlaybackWindowContract.View mView;
    private final ISMSPlayer mPlayer;
    private final RemoteDataSource mDataSource;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final MutableLiveData<ISMSState> mPlaybackState = new MutableLiveData<>();
    private final MutableLiveData<RecordParam> mRecordInfo = new MutableLiveData<>();
    private final MutableLiveData<RecordQueryCondition> mQueryCondition = new MutableLiveData<>();
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA);

    private int mPlayerStatus = 1;
    private boolean mCheckResourcePrivilege;
    private String mCameraIndexCode;
    private String mDeviceIndexCode;
    private int mChannelNo;
    private String mDecodeTag = "hikvision";
    private int mTransType = 1;
    /** 录像位置：1 设备存储，0 中心存储 */
    private String mRecordLocation = "1";
    private Long mBeginTime;
    private Long mEndTime;
    private Long mSeekTime;
    private String mPlaybackUrl;
    private String mToken;
    private String[] mResourcePrivilege;
    private int mQuestErrorCode;
    private HiMediaFile mEditFile;
    private OnRecordParamListener mRecordParamListener;
    private PlaySuccessCaptureListener mPlaySuccessCaptureListener;

    public PlaybackWindowPresenter(PlaybackWindowContract.View view) {
        mView = view;
        view.setPresenter(this);
        mDataSource = new RemoteVideoDataResource();
        mPlayer = ISMSPlayerInjection.provideNetPlayerFactory();
    }

    @Override
    public void setCameraPlayCondition(CameraPlayCondition condition) {
        HikUtils.checkNotNull(condition, "CameraPlayCondition is empty!");
        mCheckResourcePrivilege = condition.checkResourcePrivilege;
    }

    @Override
    public void setPlaySuccessCaptureListener(PlaySuccessCaptureListener listener) {
        mPlaySuccessCaptureListener = listener;
    }

    @Override
    public void setRecordParamListener(OnRecordParamListener listener) {
        mRecordParamListener = listener;
    }

    /**
     * Camera, its device and channel, decode tag, transport, record location ("1" device, "0"
     * center), the query window and the time to start at; a null position starts at the window's
     * beginning.
     */
    @Override
    public void startPlay(String cameraIndexCode, String deviceIndexCode, int channelNo, String decodeTag, int transType,
                          String recordLocation, Long beginTime, Long endTime, Long position) {
        HikUtils.checkStringNotNull(cameraIndexCode, "Resource indexCode is empty!");
        mDeviceIndexCode = deviceIndexCode;
        mChannelNo = channelNo;
        mDecodeTag = decodeTag;
        mTransType = transType;
        if (!TextUtils.isEmpty(recordLocation)) {
            mRecordLocation = recordLocation;
        }
        setQueryConditionAndPlay(cameraIndexCode, beginTime, endTime, position);
    }

    @Override
    public void startPlay(String cameraIndexCode, String deviceIndexCode, int channelNo, String decodeTag,
                          Long beginTime, Long endTime, Long position) {
        startPlay(cameraIndexCode, deviceIndexCode, channelNo, decodeTag, mTransType, mRecordLocation, beginTime, endTime, position);
    }

    @Override
    public void startPlay(ResourceBean resourceBean) {
        HikUtils.checkNotNull(resourceBean, "ResourceBean is empty!");
        startPlay(resourceBean.getIndexCode(), resourceBean.getParentIndexCode(), resourceBean.getChannelNo(),
                resourceBean.getDecodeTag(), resourceBean.getTransType(), mRecordLocation, mBeginTime, mEndTime, mSeekTime);
    }

    @Override
    public void startPlayByIndexCode(String indexCode) {
        setQueryConditionAndPlay(indexCode, mBeginTime, mEndTime, mSeekTime);
    }

    /**
     * Keeps the query window (today when none is given) and queries the recordings, then plays.
     */
    @Override
    public void setQueryConditionAndPlay(String cameraId, Long beginTime, Long endTime, Long seekTime) {
        HikUtils.checkStringNotNull(cameraId, "Resource indexCode is empty!");
        if (beginTime == null || endTime == null) {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            day.set(java.util.Calendar.MILLISECOND, 0);
            beginTime = day.getTimeInMillis();
            endTime = beginTime + 24 * 60 * 60 * 1000L - 1000L;
        }
        mCameraIndexCode = cameraId;
        mBeginTime = beginTime;
        mEndTime = endTime;
        mSeekTime = seekTime == null || seekTime < beginTime || seekTime > endTime ? beginTime : seekTime;
        mQueryCondition.postValue(new RecordQueryCondition(cameraId, mBeginTime, mEndTime, mSeekTime));
        queryRecords();
    }

    private void queryRecords() {
        mPlayerStatus = 2;
        String expand = "transcode=0&streamform=" + ("hikvision".equals(mDecodeTag) ? "ps" : "rtp");
        mDisposable.add(mDataSource.getPlaybackParam(mCameraIndexCode, mRecordLocation, mFormat.format(new Date(mBeginTime)),
                mFormat.format(new Date(mEndTime)), mTransType, expand, mCheckResourcePrivilege)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordParam -> {
                    if (!mView.isActive()) {
                        return;
                    }
                    mQuestErrorCode = 0;
                    mResourcePrivilege = null;
                    if (recordParam.getResourcePrivilege() != null) {
                        mResourcePrivilege = recordParam.getResourcePrivilege().getList();
                    }
                    mRecordInfo.setValue(recordParam);
                    if (mRecordParamListener != null) {
                        mRecordParamListener.onChange(recordParam);
                    }
                    startPlayback(recordParam);
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        if (!mView.isActive()) {
                            return;
                        }
                        mQuestErrorCode = apiException.getErrorCode();
                        onPlayerStatus(ISMSPlayerCallback.Status.FAILED, ERROR_QUERY);
                    }
                }));
    }

    /**
     * Plays from the seek time to the window's end; no privilege, no recording or no address fails
     * without touching the player.
     */
    private void startPlayback(RecordParam recordParam) {
        if (mCheckResourcePrivilege && !queryHaveControl("playback")) {
            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, ERROR_NO_PRIVILEGE);
            return;
        }
        if (recordParam.getSegmentList() == null || recordParam.getSegmentList().isEmpty()) {
            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, ERROR_NO_RECORD);
            return;
        }
        if (TextUtils.isEmpty(recordParam.getPrefix())) {
            mPlaybackUrl = null;
            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, ERROR_URL_EMPTY);
            return;
        }
        mPlaybackUrl = recordParam.getPrefix();
        mToken = recordParam.getToken();
        if (!TextUtils.isEmpty(recordParam.getValidateCode())) {
            mPlayer.setSecretKey(recordParam.getValidateCode());
        }
        mPlayer.setSurfaceTexture(mView.getSurfaceTexture());
        final String begin = mFormat.format(new Date(mSeekTime));
        final String end = mFormat.format(new Date(mEndTime));
        mDisposable.add(Single.fromCallable(() -> mPlayer.startPlaybackEx(mPlaybackUrl, mToken, begin, end, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(started -> {
                    if (!started) {
                        onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mPlayer.getLastError());
                    }
                }));
    }

    @Override
    public void stopPlay() {
        if (mPlayerStatus == 1) {
            return;
        }
        mPlayerStatus = 5;
        mDisposable.clear();
        Single.fromCallable(mPlayer::stopPlay).subscribeOn(Schedulers.io()).subscribe((ok, e) -> { });
    }

    @Override
    public void release() {
        if (mPlayerStatus == 1) {
            return;
        }
        stopPlay();
        mPlayerStatus = 1;
        mCameraIndexCode = null;
        mDeviceIndexCode = null;
        mResourcePrivilege = null;
        mPlaybackUrl = null;
        mBeginTime = null;
        mEndTime = null;
        mSeekTime = null;
        mRecordLocation = "1";
        mCheckResourcePrivilege = false;
    }

    @Override
    public int getPlayerStatus() {
        return mPlayerStatus;
    }

    @Override
    public LiveData<RecordParam> getRecordInfo() {
        return mRecordInfo;
    }

    @Override
    public LiveData<RecordQueryCondition> getRecordQueryCondition() {
        return mQueryCondition;
    }

    @Override
    public LiveData<ISMSState> getPlaybackState() {
        return mPlaybackState;
    }

    @Override
    public boolean setVideoWindow(SurfaceTexture surfaceTexture) {
        if (mPlayerStatus != 3) {
            return false;
        }
        if (surfaceTexture == null) {
            mPlayer.pause();
        } else {
            mPlayer.resume();
        }
        return mPlayer.setVideoWindow(surfaceTexture);
    }

    @Override
    public void setEzvizVerifyCode(String verifyCode) {
        mPlayer.setSecretKey(verifyCode);
    }

    @Override
    public boolean resume() {
        return mPlayerStatus == 3 && mPlayer.resume();
    }

    @Override
    public boolean pause() {
        return mPlayerStatus == 3 && mPlayer.pause();
    }

    @Override
    public boolean queryHaveControl(String privilege) {
        if (TextUtils.isEmpty(privilege) || mResourcePrivilege == null) {
            return false;
        }
        for (String temp : mResourcePrivilege) {
            if (privilege.equals(temp)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean openAudio(boolean open) {
        return mPlayerStatus == 3 && mPlayer.enableAudio(open);
    }

    @Override
    public void setPlaybackSpeed(int playbackSpeed) {
        if (mPlayerStatus == 3) {
            mPlayer.setPlaybackSpeed(playbackSpeed);
        }
    }

    @Override
    public int getPlaybackSpeed() {
        return mPlayer.getPlaybackSpeed();
    }

    /**
     * Seeks inside the query window while playing; a time outside the window is refused, and a
     * window that is not playing starts again from that time.
     */
    @Override
    public boolean seekPlayback(Long time) {
        if (time == null || mBeginTime == null || time < mBeginTime || time > mEndTime) {
            return false;
        }
        mSeekTime = time;
        if (mPlayerStatus != 3) {
            if (mPlayerStatus != 2 && mCameraIndexCode != null) {
                queryRecords();
            }
            return false;
        }
        final String seek = mFormat.format(new Date(time));
        mDisposable.add(Single.fromCallable(() -> mPlayer.seekAbsPlaybackEx(seek, mToken, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (ok) {
                        ISMSState state = new ISMSState(ISMSPlayerCallback.Status.SUCCESS, -1);
                        state.setExtraCode(ISMSState.PLAYBACK_SEEK_SUCCESS);
                        mPlaybackState.setValue(state);
                    } else {
                        onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mPlayer.getLastError());
                    }
                }));
        return true;
    }

    @Override
    public long getTotalTraffic() {
        return mPlayer.getTotalTraffic();
    }

    @Override
    public long getSystemTime() {
        return mPlayerStatus == 3 ? mPlayer.getOSDTime() : -1;
    }

    @Override
    public boolean openDigitalZoom(CustomRect onRealRect, CustomRect offRealRect) {
        return mPlayerStatus == 3 && mPlayer.openDigitalZoom(onRealRect, offRealRect);
    }

    @Override
    public boolean closeDigitalZoom() {
        return mPlayerStatus == 3 && mPlayer.closeDigitalZoom();
    }

    @Override
    public HiMediaFile capture(Context context) {
        if (mPlayerStatus != 3) {
            return null;
        }
        HiMediaFile file = HiMediaManager.getInstance().generatePictureFile();
        if (file == null || !mPlayer.captureBitmap(file.getMediaFilePath(), file.getThumbnailFilePath())) {
            GLog.e(TAG, "playback capture failed");
            return null;
        }
        return file;
    }

    @Override
    public int getFetchStreamType() {
        return 0;
    }

    @Override
    public String getStringDataType(int dataType) {
        switch (dataType) {
            case 4:
                return mPlaybackUrl;
            default:
                return null;
        }
    }

    /** 回放录像剪辑：以当前画面为封面建录像文件并开始录制 */
    @Override
    public boolean startEditing(Context context) {
        if (mPlayerStatus != 3) {
            return false;
        }
        mEditFile = null;
        JPEGData jpegData = mPlayer.getJPEGData();
        if (jpegData == null) {
            return false;
        }
        HiMediaFile file = HiMediaManager.getInstance().generateVideoFile(new HiPictureData(jpegData.mJpegBuffer,
                jpegData.mJpegSize, jpegData.mOriginalWidth, jpegData.mOriginalHeight));
        if (file == null || !mPlayer.startRecord(file.getMediaFilePath())) {
            return false;
        }
        mEditFile = file;
        return true;
    }

    @Override
    public HiMediaFile stopEditing() {
        if (mPlayerStatus != 3) {
            return null;
        }
        mPlayer.stopRecord();
        HiMediaFile file = mEditFile;
        mEditFile = null;
        return file;
    }

    /** Plays the last query again; ignored before any start. */
    @Override
    public void againPlay() {
        if (mPlayerStatus == 1 || mCameraIndexCode == null) {
            return;
        }
        stopPlay();
        queryRecords();
    }

    @Override
    public void onPlayerStatus(ISMSPlayerCallback.Status status, int errorCode) {
        if (!mView.isActive()) {
            return;
        }
        ISMSState state = new ISMSState(status, errorCode);
        switch (status) {
            case SUCCESS:
                mPlayerStatus = 3;
                break;
            case FAILED:
            case EXCEPTION:
                stopPlay();
                mPlayerStatus = 4;
                state.setQuestErrorCode(mQuestErrorCode);
                break;
            case FINISH:
                mPlayerStatus = 5;
                break;
            default:
                break;
        }
        mPlaybackState.postValue(state);
    }
}
