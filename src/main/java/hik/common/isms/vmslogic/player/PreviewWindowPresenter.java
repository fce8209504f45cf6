/*
 * Runs one live-preview window: it decides where a camera's stream comes from, asks the remote
 * data source for URLs, device logins or EZ settings, starts the player on an IO thread, and
 * publishes play and talk results through two LiveData objects. preparePlay routes the request by
 * decode tag and by the direct-connect flags to one of three paths: a platform URL, a direct
 * device login, or the EZ SDK. Each path records mFetchStreamType (0 platform, 1 device, 2 EZ), so
 * later stop, record, PTZ and talk calls pick the matching player method. mPlayerStatus gates
 * nearly every action, and most operations run only in state 3.
 */
package hik.common.isms.vmslogic.player;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.gxlog.GLog;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;

import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.common.hi.core.function.media.entity.HiPictureData;
import hik.common.hi.core.function.media.manager.HiMediaManager;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.hi.framework.manager.HiModuleManager;
import hik.common.isms.corewrapper.HikErrorConsumer;
import hik.common.isms.corewrapper.core.HikBusinessLog;
import hik.common.isms.corewrapper.utils.HikUtils;
import hik.common.isms.player.ErrorCode;
import hik.common.isms.player.ISMSPlayer;
import hik.common.isms.player.ISMSPlayerCallback;
import hik.common.isms.player.ISMSPlayerInjection;
import hik.common.isms.player.ISMSPlayerLib;
import hik.common.isms.player.bean.CustomRect;
import hik.common.isms.player.bean.EZDeviceInfo;
import hik.common.isms.player.bean.HC_DeviceInfo;
import hik.common.isms.player.bean.JPEGData;
import hik.common.isms.player.bean.StreamType;
import hik.common.isms.player.utils.ISMSFileUtils;
import hik.common.isms.security.DHUtils;
import hik.common.isms.vmslogic.data.InfoCallback;
import hik.common.isms.vmslogic.data.RemoteDataSource;
import hik.common.isms.vmslogic.data.RemoteVideoDataResource;
import hik.common.isms.vmslogic.data.bean.CameraPlayCondition;
import hik.common.isms.vmslogic.data.bean.DeviceInfo;
import hik.common.isms.vmslogic.data.bean.DeviceInfoList;
import hik.common.isms.vmslogic.data.bean.EzvizConfig;
import hik.common.isms.vmslogic.data.bean.ISMSState;
import hik.common.isms.vmslogic.data.bean.PreviewParam;
import hik.common.isms.vmslogic.data.bean.PtzPresets;
import hik.common.isms.vmslogic.data.bean.ResourceBean;
import hik.common.isms.vmslogic.data.bean.ResourcePrivilege;
import hik.common.isms.vmslogic.data.bean.TalkParam;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

/**
 * Registers itself with the view and passes itself to the player as both the play-status and the
 * voice-talk callback, so every player start reports back through onPlayerStatus or onTalkStatus.
 */
public final class PreviewWindowPresenter implements PreviewWindowContract.Presenter,
        ISMSPlayerCallback.PlayStatusCallback, ISMSPlayerCallback.VoiceTalkCallback {

    private static final String TAG = "PreviewWindowPresenter";
    /**
     * Every asynchronous result first asks isActive(); a result that arrives after the view became
     * inactive is dropped without changing any state.
     */
    private final PreviewWindowContract.View mView;
    /**
     * One player instance serves every stream switch and every source; which start, stop, record
     * or PTZ method family it receives depends on mFetchStreamType.
     */
    private final ISMSPlayer mPlayer;
    /**
     * Created lazily and reused for every play-state post, so observers receive the same object
     * each time with its fields updated.
     */
    private ISMSState mPlayState;
    /**
     * Reused the same way as mPlayState, but only for talk results that pass through onTalkStatus.
     */
    private ISMSState mVoiceState;
    /**
     * Source of preview parameters, device details, EZ configuration, privileges, presets and talk
     * parameters; almost every response is observed on the main thread before it touches presenter
     * state.
     */
    private final RemoteDataSource mDataSource;
    /**
     * Holds requests and player starts; stopPlay clears it, which disposes pending requests so
     * their callbacks never run after a stop.
     */
    private final CompositeDisposable mDisposable;

    /**
     * 播放状态：1-初始 2-播放中 3-播放成功 4-播放失败 5-已停止
     */
    private int mPlayerStatus = 1;
    /**
     * 鱼眼播放的类型
     */
    private int mFEPlaceType = 0;
    /**
     * 视频来源类型：0 - 平台 1 - 前端 2- EZ
     */
    private int mFetchStreamType = 0;
    /**
     * Stream asked from the platform and copied into the device or EZ info before each start;
     * changeStream replaces it and release restores the sub-stream default.
     */
    private StreamType mCurStream = StreamType.SUB_STREAM_STANDARD;
    private String mCameraName;
    private String mCameraIndexCode;
    private String mTalkIndexCode;
    private String mDeviceIndexCode;
    /**
     * Privilege names from the last response that carried a list; queryHaveControl searches it,
     * and while mCheckResourcePrivilege is set a null array blocks every start.
     */
    private String[] mResourcePrivilege;
    /**
     * Chooses the route in preparePlay and the URL suffix in getUrlExpand; release restores this
     * default tag, which is also the tag direct device login requires.
     */
    private String mDecodeTag = "hikvision";
    /**
     * Forwarded unchanged to the platform PTZ, area-zoom and preset requests.
     */
    private int mIsCascade = 0;//是否级联
    private int mTransType = 1;//流传输协议，默认值为1
    private int mChannelNo;//设备通道号
    /**
     * Built from the decrypted device details and cached, so a later preparePlay with direct
     * connect skips the device query; it is reset to null whenever that query yields nothing
     * usable.
     */
    private HC_DeviceInfo mHCDeviceInfo;//前端信息
    /**
     * Built from the serial-number query and cached like mHCDeviceInfo; its stream type is
     * refreshed from mCurStream before every EZ start.
     */
    private EZDeviceInfo mEZDeviceInfo;
    /**
     * Stored by setEzvizVerifyCode and cleared by release; the code the EZ player actually
     * receives is the one copied into mEZDeviceInfo.
     */
    private String mEZVerifyCode;//EZ设备验证码
    /**
     * Last platform URL handed to the player; it becomes null after any URL failure and is exposed
     * through getStringDataType with code 4.
     */
    private String mPreviewUrl;
    /**
     * Set when recording starts; stopRecord turns the elapsed time into whole seconds for the
     * business log.
     */
    private long mStartTimeMillis;
    /**
     * File of the current recording; startRecord clears it first, so a failed start leaves null
     * behind.
     */
    private HiMediaFile mRecordFile;
    /**
     * 是否检查资源权限
     */
    private boolean mCheckResourcePrivilege = false;
    /**
     * 是否开启硬解码
     */
    private boolean mIsHardDecode = false;
    /**
     * 智能检测
     */
    private boolean mIsSmartDetect = false;
    /**
     * 设备直连
     */
    private boolean mIsDeviceDirectlyConnect = false;

    /**
     * ezviz 直连
     */
    private boolean mIsEzvizDirectPreview =  false;

    /**
     * Both LiveData objects are updated with postValue, which allows posts from IO threads, as
     * startVoiceTalk does.
     */
    private MutableLiveData<ISMSState> mPreviewState;
    private MutableLiveData<ISMSState> mVoiceTalkState;

    /**
     * Regenerated on each platform URL request, sent with that request, and appended to the player
     * URL with a fresh span id.
     */
    private String mTraceID;
    /**
     * Receives the map from camera code to thumbnail path after each successful start;
     * captureThumbnail does nothing while it is null.
     */
    private PlaySuccessCaptureListener mPlaySuccessCaptureListener;
    /**
     * Error code of the last failed request; it is attached to later FAILED play and talk states
     * and is overwritten only by another failed request.
     */
    private int mQuestErrorCode;

    /**
     * Calls view.setPresenter before the data source and player exist, so the view must not start
     * playback from inside that call; the player comes from the injection factory.
     */
    public PreviewWindowPresenter(PreviewWindowContract.View view) {
        mPreviewState = new MutableLiveData<>();
        mVoiceTalkState = new MutableLiveData<>();
        mView = view;
        view.setPresenter(this);
        mDataSource = new RemoteVideoDataResource();
        mDisposable = new CompositeDisposable();
        mPlayer = ISMSPlayerInjection.provideNetPlayerFactory();
    }

    /**
     * Copies the options that steer preparePlay and startPreview; call it before startPlay,
     * because the flags are read when the stream is routed and release resets them all to false.
     */
    @Override
    public void setCameraPlayCondition(CameraPlayCondition cameraPlayCondition) {
        HikUtils.checkNotNull(cameraPlayCondition, "CameraPlayCondition is empty!");
        mIsSmartDetect = cameraPlayCondition.showSmartDetect;
        mIsHardDecode = cameraPlayCondition.openHardDecode;
        mCheckResourcePrivilege = cameraPlayCondition.checkResourcePrivilege;
        mIsDeviceDirectlyConnect = cameraPlayCondition.deviceDirectlyConnect;
        mIsEzvizDirectPreview = cameraPlayCondition.ezvizDirectPreview;
    }

    /**
     * Takes camera identity, related talk code, parent device code and channel from the resource,
     * then routes through preparePlay as a fresh start rather than a stream switch.
     */
    @Override
    public void startPlay(ResourceBean resourceBean) {
        HikUtils.checkNotNull(resourceBean, "ResourceBean is empty!");
        mCameraIndexCode = resourceBean.getIndexCode();
        mCameraName = resourceBean.getName();
        mTalkIndexCode = resourceBean.getCameraRelateTalk();
        mDecodeTag = resourceBean.getDecodeTag();
        mIsCascade = resourceBean.getIsCascade();
        mTransType = resourceBean.getTransType();
        mDeviceIndexCode = resourceBean.getParentIndexCode();
        mChannelNo = resourceBean.getChannelNo();
        preparePlay(false);
    }

    /**
     * Always takes the platform URL path, whatever the decode tag or direct-connect flags; device
     * code and channel are left as they were, and a null stream type keeps the current stream.
     */
    @Override
    public void startPlay(String resourceIndexCode, String decodeTag, int transType, StreamType streamType) {
        HikUtils.checkStringNotNull(resourceIndexCode, "Resource indexCode is empty!");
        mPlayerStatus = 2;
        if (null != streamType) {
            mCurStream = streamType;
        }
        mCameraIndexCode = resourceIndexCode;
        mDecodeTag = decodeTag;
        mTransType = transType;
        getPreviewParam(false);
    }

    /**
     * Chooses the source: direct device login when that flag is set and the tag is the default,
     * the EZ SDK when EZ direct preview is set with the EZ tag, otherwise a platform URL. Cached
     * info skips the lookup; e.g. a second play with mHCDeviceInfo already set goes straight to
     * startPreviewDE.
     */
    private void preparePlay(boolean isChangeStream) {
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>Preparation work before real play");
        // State 2 marks the window as fetching; againPlay and changeStream set it before calling
        // here too.
        mPlayerStatus = 2;
        if (mIsDeviceDirectlyConnect && TextUtils.equals(mDecodeTag, "hikvision")) {
            // 设备直连，从前端设备取流
            if (null != mHCDeviceInfo) {
                startPreviewDE();
            } else {
                getDeviceDetails(mDeviceIndexCode);
            }
        } else if (mIsEzvizDirectPreview && TextUtils.equals(mDecodeTag, "ezviz_net")) {
            // EZ直连，从EZSDK取流
            if (shouldInitEZ()) {
                //通过查询配置，获取EzvizToken, 再从查询设备详情接口，获取序列号。
                initEZOpenSDK();
            } else if (null == mEZDeviceInfo) {
                //否则直接调用查询设备详情接口，获取序列号。
                getEzvizDeviceDetails(mDeviceIndexCode);
            } else {
                startPreviewEZ();
            }
        } else if (TextUtils.equals(mDecodeTag, "ezviz_net")) {
            // EZ解码通过平台接口获取平台转过的流地址
            getPreviewParamAndVerifyCode(isChangeStream);
        } else {
            // 其余解码Tag，均从平台获取平台流地址
            getPreviewParam(isChangeStream);
        }
    }

    /**
     * Requests URL, token and validate code from the platform; the full variant is used when
     * privileges are checked, so the response also carries the privilege list that startPreview
     * tests.
     */
    private void getPreviewParam(final boolean isChangeStream) {
        // 每次取流生成一组traceId、spanId
        mTraceID = HikUtils.UUID();
        // This span id goes only to the request; startPreview appends its own newly generated span
        // id to the player URL.
        String spanId = HikUtils.UUID();
        Single<PreviewParam> paramSingle;
        if (mCheckResourcePrivilege) {
            paramSingle = mDataSource.getFullPreviewParam(mCameraIndexCode, mCurStream.stream, mTransType, getUrlExpand(), mTraceID, spanId);
        } else {
            paramSingle = mDataSource.getPreviewParam(mCameraIndexCode, mCurStream.stream, mTransType, getUrlExpand(), mTraceID, spanId);
        }

        mDisposable.add(paramSingle.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PreviewParam>() {
                    @Override
                    public void accept(PreviewParam previewParam) throws Exception {
                        // A result for an inactive view is ignored, which leaves mPlayerStatus at
                        // 2.
                        if (!mView.isActive()) {
                            return;
                        }
                        // A response without a privilege list keeps the list from an earlier
                        // response.
                        if (previewParam.getResourcePrivilege() != null) {
                            mResourcePrivilege = previewParam.getResourcePrivilege().getList();
                        }
                        startPreview(previewParam.getUrl(), previewParam.getToken(), previewParam.getValidateCode(), isChangeStream);
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        if (!mView.isActive()) {
                            return;
                        }
                        // apiException is read from the HikErrorConsumer base after super.accept
                        // has handled the throwable, so that call has to come first.
                        mQuestErrorCode = apiException.getErrorCode();
                        mPreviewUrl = null;
                        // onPlayerStatus stops the player and posts FAILED with this code together
                        // with the request error code stored above.
                        onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963143);
                    }
                })
        );
    }

    /**
     * Same flow as getPreviewParam, used for the EZ decode tag when EZ direct preview is off; the
     * privilege flag is passed to one call instead of choosing between two methods.
     */
    private void getPreviewParamAndVerifyCode(final boolean isChangeStream) {
        // 每次取流生成一组traceId、spanId
        mTraceID = HikUtils.UUID();
        String spanId = HikUtils.UUID();
        mDisposable.add(mDataSource.getPreviewParamAndVerifyCode(mCameraIndexCode, mCurStream.stream,
                mTransType, getUrlExpand(), mTraceID, spanId, mCheckResourcePrivilege)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PreviewParam>() {
                    @Override
                    public void accept(PreviewParam previewParam) throws Exception {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (previewParam.getResourcePrivilege() != null) {
                            mResourcePrivilege = previewParam.getResourcePrivilege().getList();
                        }
                        startPreview(previewParam.getUrl(), previewParam.getToken(), previewParam.getValidateCode(), isChangeStream);
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        if (!mView.isActive()) {
                            return;
                        }
                        mQuestErrorCode = apiException.getErrorCode();
                        mPreviewUrl = null;
                        onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963143);
                    }
                })
        );
    }

    /**
     * Looks up login details of the parent device; with privilege checks on, the camera code is
     * sent too so the response also carries privileges.
     */
    private void getDeviceDetails(final String devResourceId) {
        Single<DeviceInfoList> single;
        if (mCheckResourcePrivilege) {
            single = mDataSource.getFullDeviceDetails(mCameraIndexCode, devResourceId);
        } else {
            single = mDataSource.getDeviceDetails(devResourceId);
        }
        mDisposable.add(single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeviceInfoList>() {
                    @Override
                    public void accept(DeviceInfoList deviceInfoList) throws Exception {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (deviceInfoList.getResourcePrivilege() != null) {
                            mResourcePrivilege = deviceInfoList.getResourcePrivilege().getList();
                        }
                        // Only the first device of a non-empty list is used; an empty list or a
                        // zero total falls back to the platform route.
                        if (deviceInfoList.getTotal() != 0 && !deviceInfoList.getList().isEmpty()) {
                            DeviceInfo deviceInfo = deviceInfoList.getList().get(0);
                            // User name, password and IP must all be present; any missing one
                            // sends this play to the platform URL path instead.
                            if (null != deviceInfo && !TextUtils.isEmpty(deviceInfo.getUserName())
                                    && !TextUtils.isEmpty(deviceInfo.getPassword()) && !TextUtils.isEmpty(deviceInfo.getIp())) {
                                String username = deviceInfo.getUserName();
                                String password = deviceInfo.getPassword();
                                String pubKey = deviceInfoList.publicKey;
                                String p = deviceInfoList.p;
                                String g = deviceInfoList.g;
                                String privateKey = deviceInfoList.privateKey;
                                // 解密
                                password = DHUtils.decryptAES128(password, pubKey, p, g, privateKey);

                                HC_DeviceInfo hc_deviceInfo = new HC_DeviceInfo();
                                // The channel comes from the resource given to startPlay, not from
                                // the device response.
                                hc_deviceInfo.channelNum = mChannelNo;
                                hc_deviceInfo.deviceIp = deviceInfo.getIp();
                                hc_deviceInfo.devicePort = deviceInfo.getPort();
                                hc_deviceInfo.deviceUsername = username;
                                hc_deviceInfo.devicePassword = password;
                                // Cached so againPlay and changeStream reuse the login without
                                // another query.
                                mHCDeviceInfo = hc_deviceInfo;
                                startPreviewDE();
                            } else {
                                GLog.e(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>The device password or ip is empty!");
                                // Falls back to the platform route for this play; clearing the
                                // cache makes the next preparePlay query the device again.
                                getPreviewParam(false);
                                mHCDeviceInfo = null;
                            }
                        } else {
                            GLog.e(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>No query of the device of the camera!");
                            getPreviewParam(false);
                            mHCDeviceInfo = null;
                        }
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        if (!mView.isActive()) {
                            return;
                        }
                        mQuestErrorCode = apiException.getErrorCode();
                        // A failed device query does not fall back to the platform; it ends the
                        // play as FAILED with a code different from URL failures.
                        onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963142);
                        mHCDeviceInfo = null;
                    }
                })
        );
    }

    //根据设备id获取序列号
    private void getEzvizDeviceDetails(final String devResourceId) {
        // Fetches the device serial number and verify code, builds the EZ device info with the
        // current channel and stream, then starts EZ play; missing data falls back to the platform
        // route as in getDeviceDetails.
        mDisposable.add(mDataSource.getEzvizDeviceDetails(devResourceId, mCameraIndexCode, mCheckResourcePrivilege)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeviceInfoList>() {
                    @Override
                    public void accept(DeviceInfoList deviceInfoList) throws Exception {
                        if (!mView.isActive()) {
                            return;
                        }
                        if (deviceInfoList.getResourcePrivilege() != null) {
                            mResourcePrivilege = deviceInfoList.getResourcePrivilege().getList();
                        }
                        if (deviceInfoList.getTotal() != 0 && !deviceInfoList.getList().isEmpty()) {
                            DeviceInfo deviceInfo = deviceInfoList.getList().get(0);
                            if (null != deviceInfo && !TextUtils.isEmpty(deviceInfo.getDevSerialNum())) {
                                String sn = deviceInfo.getDevSerialNum();
                                EZDeviceInfo ezDeviceInfo = new EZDeviceInfo();
                                ezDeviceInfo.deviceSerial = sn;
                                ezDeviceInfo.channelNum = mChannelNo;
                                // The verify code from this response replaces any earlier one; a
                                // later setEzvizVerifyCode can overwrite it again.
                                ezDeviceInfo.verifyCode = deviceInfoList.getValidateCode();
                                ezDeviceInfo.streamType = mCurStream;
                                mEZDeviceInfo = ezDeviceInfo;
                                startPreviewEZ();
                            } else {
                                GLog.e(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>The device DevSerialNum  is empty!");
                                getPreviewParam(false);
                                mEZDeviceInfo = null;
                            }
                        } else {
                            GLog.e(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>No query of the device of the camera!");
                            getPreviewParam(false);
                            mEZDeviceInfo = null;
                        }
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        if (!mView.isActive()) {
                            return;
                        }
                        mQuestErrorCode = apiException.getErrorCode();
                        onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963142);
                        // A failed lookup also clears the cache, so the next preparePlay asks for
                        // the serial number again instead of reusing stale data.
                        mEZDeviceInfo = null;// 获取序列号失败需要重新获取
                    }
                }));
    }

    /**
     * Shared platform start: it refuses to play without the preview privilege when checks are on,
     * rejects an empty URL, configures the player, then starts or switches the stream on an IO
     * thread.
     */
    private void startPreview(final String previewUrl, final String token, final String validateCode, final boolean isChangeStream) {
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay fetching stream from platform");
        // With checks on, an absent list fails like a list without preview; e.g. a list holding
        // only "playback" posts FAILED and the player is never touched.
        if (mCheckResourcePrivilege && (null == mResourcePrivilege || !queryHaveControl("preview"))) {
            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963161);
            return;
        } else if (TextUtils.isEmpty(previewUrl)) {
            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963143);
            mPreviewUrl = null;
            return;
        }
        mPreviewUrl = previewUrl;
        // Marks the platform path so that stop, record, PTZ and talk pick the platform methods.
        mFetchStreamType = 0;
        if (!TextUtils.isEmpty(validateCode)) {
            // The secret key is passed to the player only when the response carried a validate
            // code.
            mPlayer.setSecretKey(validateCode);
        }
        mPlayer.setSmartDetect(mIsSmartDetect);
        mPlayer.setHardDecodePlay(mIsHardDecode);
        // The view's texture is read at start time; later texture changes go through
        // setVideoWindow.
        mPlayer.setSurfaceTexture(mView.getSurfaceTexture());
        mDisposable.add(Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // Example: URL u and trace id t give u?traceId=t&spanId= followed by a fresh UUID.
                String temp = previewUrl + "?traceId=" + mTraceID + "&spanId=" + HikUtils.UUID();
                // A switch is requested only when changeStream found the player not failed;
                // startPlay and againPlay always make a fresh start.
                if (isChangeStream) {
                    emitter.onSuccess(mPlayer.changeStream(temp, token,
                            PreviewWindowPresenter.this));
                } else {
                    emitter.onSuccess(mPlayer.startRealPlay(temp, token,
                            PreviewWindowPresenter.this));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A false result is reported with the player's last error; mPlayerStatus
                        // reaches 3 only through onPlayerStatus(SUCCESS), which the callback
                        // passed above allows.
                        if (!aBoolean) {
                            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mPlayer.getLastError());
                        }
                    }
                }));
    }

    /**
     * Direct device start from the cached mHCDeviceInfo; both callers reach it only with that
     * cache set, by preparePlay's check or just after getDeviceDetails builds it.
     */
    private void startPreviewDE() {
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay fetching stream from device");
        if (mCheckResourcePrivilege && (null == mResourcePrivilege || !queryHaveControl("preview"))) {
            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963161);
            return;
        }
        mFetchStreamType = 1;
        mPlayer.setSmartDetect(mIsSmartDetect);
        mPlayer.setHardDecodePlay(mIsHardDecode);
        mPlayer.setSurfaceTexture(mView.getSurfaceTexture());
        mDisposable.add(Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // The stream type is copied at start so a stream chosen with changeStream reaches
                // the device login.
                mHCDeviceInfo.streamType = mCurStream;
                // The presenter is passed as both the play callback and the talk callback on this
                // path.
                emitter.onSuccess(mPlayer.startRealPlayDE(mHCDeviceInfo,
                        PreviewWindowPresenter.this, PreviewWindowPresenter.this));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mPlayer.getLastError());
                        }
                    }
                }));
    }

    /**
     * Sets the EZ stream with changeStreamEZ on an IO thread, then starts EZ play in the success
     * callback whatever Boolean came back; only a thrown exception prevents the start.
     */
    private void startPreviewEZ() {
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay fetching stream from ezviz");
        if (mCheckResourcePrivilege && (null == mResourcePrivilege || !queryHaveControl("preview"))) {
            onPlayerStatus(ISMSPlayerCallback.Status.FAILED, 63963161);
            return;
        }
        mFetchStreamType = 2;
        mPlayer.setSurfaceTexture(mView.getSurfaceTexture());
        // Copied before the IO work so changeStreamEZ and startRealPlayEZ see the same stream.
        mEZDeviceInfo.streamType = mCurStream;
        mDisposable.add(Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                emitter.onSuccess(mPlayer.changeStreamEZ(mEZDeviceInfo));
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mPlayer.startRealPlayEZ(mEZDeviceInfo, PreviewWindowPresenter.this,
                                PreviewWindowPresenter.this);
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // EZ SDK exceptions have their code mapped through
                        // ErrorCode.getEZErrorCode and end the play as FAILED; other throwables
                        // are only passed to the base consumer.
                        if (throwable instanceof BaseException) {
                            ErrorInfo errInfo = ((BaseException) throwable).getErrorInfo();
                            GLog.e(TAG, "setEZVideoLevel failed. error " + errInfo.toString());
                            onPlayerStatus(ISMSPlayerCallback.Status.FAILED,
                                    ErrorCode.getEZErrorCode(errInfo.errorCode));
                        } else {
                            super.accept(throwable);
                        }
                    }
                }));
    }

    /**
     * True when the player has no EZ SDK object or that object has no access token; preparePlay
     * uses it to decide whether configuration must be fetched first.
     */
    private boolean shouldInitEZ() {
        return mPlayer.getEZOpenSDK() == null || mPlayer.getEZOpenSDK().getEZAccessToken() == null;
    }

    //获取ezviz配置并初始化EZSDK，再查询设备序列号
    private void initEZOpenSDK() {
        GLog.i(TAG, "start to get ezvizConfig");
        // Fetches the EZ app key and token, initialises the SDK when needed, then looks up the
        // serial number; any failure along the way falls back to the platform URL route.
        mDisposable.add(mDataSource.getEzvizConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EzvizConfig>() {
                    @Override
                    public void accept(EzvizConfig ezconfig) throws Exception {
                        if (!mView.isActive()) {
                            return;
                        } else if (null == ezconfig) {
                            GLog.e(TAG, "get ezvizConfig failed! EzvizAppKey or EzvizToken is null ");
                            getPreviewParam(false);
                            return;
                        }
                        String ezvizAppKey = ezconfig.getEzvizAppKey();
                        String ezvizToken = ezconfig.getEzvizToken();
                        // With an empty key or token the platform route is used, unless the SDK
                        // already holds a token, in which case that token is kept and the serial
                        // lookup goes ahead.
                        if (TextUtils.isEmpty(ezvizAppKey) || TextUtils.isEmpty(ezvizToken)) {
                            if (shouldInitEZ()) {
                                GLog.e(TAG, "get ezvizConfig failed! StreamType change to Platform");
                                getPreviewParam(false);
                                return;
                            } else {
                                GLog.e(TAG, "get ezvizConfig failed but EzSDK has init! go to getEzvizDeviceDetails");
                                getEzvizDeviceDetails(mDeviceIndexCode);
                                return;
                            }
                        }
                        // Initialises only while shouldInitEZ still holds, so an SDK that already
                        // has a token is not set up again or given a new one.
                        if (shouldInitEZ()) {
                            Log.i(TAG, "EZOpenSDK init");
                            ISMSPlayerLib.initEZ(HiFrameworkApplication.getInstance(), ezvizAppKey);
                            mPlayer.setEZAccessToken(ezvizToken);
                            ISMSPlayerLib.setPrintEZ(true);
                        }
                        getEzvizDeviceDetails(mDeviceIndexCode);
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        GLog.e(TAG, "get ezvizConfig failed! StreamType change to Platform");
                        // A failed configuration request falls back to the platform route instead
                        // of ending the play.
                        getPreviewParam(false);
                    }
                }));
    }

    /**
     * Replays with the current settings and caches; ignored in state 1, which means before any
     * start or after release.
     */
    @Override
    public void againPlay() {
        if (mPlayerStatus == 1) {
            return;
        }
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay again fetch stream");
        mPlayerStatus = 2;
        preparePlay(false);
    }

    /**
     * Clears pending requests before stopping, so no late result restarts playback, then stops on
     * an IO thread with the method matching mFetchStreamType without waiting for it.
     */
    @Override
    public void stopPlay() {
        if (mPlayerStatus == 1) {
            return;
        }
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay stop fetch stream");
        mPlayerStatus = 5;
        mDisposable.clear();
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // For an unknown source type the Single never emits; it is subscribed without
                // handlers, so any result is dropped.
                switch (mFetchStreamType) {
                    case 0:
                        emitter.onSuccess(mPlayer.stopPlay());
                        break;
                    case 1:
                        emitter.onSuccess(mPlayer.stopPlayDE());
                        break;
                    case 2:
                        emitter.onSuccess(mPlayer.stopRealPlayEZ());
                        break;
                    default:
                        break;
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns to state 1 and resets every setting, cache and play-condition flag, so
     * setCameraPlayCondition and startPlay must be called again; the player and pending requests
     * are stopped only by stopPlay.
     */
    @Override
    public void release() {
        if (mPlayerStatus == 1) {
            return;
        }
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay release current window");
        mPlayerStatus = 1;
        mFetchStreamType = 0;
        mFEPlaceType = 0;
        mCurStream = StreamType.SUB_STREAM_STANDARD;
        mIsCascade = 0;
        mDecodeTag = "hikvision";
        mTransType = 1;
        mDeviceIndexCode = null;
        mChannelNo = 0;
        mCameraIndexCode = null;
        mTalkIndexCode = null;
        mResourcePrivilege = null;
        mHCDeviceInfo = null;
        mEZDeviceInfo = null;
        mEZVerifyCode = null;
        mPreviewUrl = null;
        mRecordFile = null;
        mCheckResourcePrivilege = false;
        mIsHardDecode = false;
        mIsSmartDetect = false;
        mIsDeviceDirectlyConnect = false;
        mIsEzvizDirectPreview = false;
        mTraceID = "";
    }

    /**
     * Switches quality through preparePlay. From state 3 or 2 a switch is requested; from state 4
     * a full start is made, e.g. after a failure isChangeStream is false. The EZ stream is stopped
     * synchronously first because the EZ path always starts anew.
     */
    @Override
    public void changeStream(final StreamType streamType) {
        if (mPlayerStatus == 1) {
            return;
        }
        boolean isChangeStream = mPlayerStatus != 4;
        GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay switch stream of " + streamType.toString());
        mPlayerStatus = 2;
        mCurStream = streamType;
        if (mFetchStreamType == 2) {
            mPlayer.stopRealPlayEZ();
        }
        preparePlay(isChangeStream);
    }

    /**
     * Works only while playing: a null texture pauses before detaching, and a new texture resumes
     * before attaching.
     */
    @Override
    public boolean setVideoWindow(SurfaceTexture surfaceTexture) {
        if (mPlayerStatus != 3) {
            return false;
        }
        // 窗口隐藏时暂停播放，重新显示时恢复播放
        if (null == surfaceTexture) {
            mPlayer.pause();
        } else {
            mPlayer.resume();
        }
        return mPlayer.setVideoWindow(surfaceTexture);
    }

    /**
     * Writes a picture and its thumbnail into a file made by HiMediaManager, logs the capture and
     * returns the file; returns null when not playing, when no file could be made, or when capture
     * fails.
     */
    @Override
    public HiMediaFile capture(Context context) {
        if (mPlayerStatus != 3) {
            return null;
        }

        HiMediaFile histarFile = HiMediaManager.getInstance().generatePictureFile();
        if (histarFile == null) {
            GLog.e(TAG, "HiMediaManager generatePictureFile failed !");
            return null;
        } else {
            boolean result = mPlayer.captureBitmap(histarFile.getMediaFilePath(),
                    histarFile.getThumbnailFilePath());
            if (!result) {
                GLog.e(TAG, "captureBitmap failed !");
                return null;
            }
        }

        // The log detail joins file path, file name and ".jpg" with commas.
        HikBusinessLog.getIns().writeVMSLog("log.moduleid.preview.displayName"
                , "log.objectType.camera.displayName"
                , mCameraName
                , mCameraIndexCode
                , "log.action.localCapturePicture.displayName"
                , histarFile.getMediaFilePath() + ',' + histarFile.getFileName() + ".jpg"
                , "log.actionMessageId.vms_preview_local_capture_pic_detail.message"
                , true
                , "");

        return histarFile;
    }

    /**
     * Uses the current frame as JPEG to create the video file entry, remembers it with a start
     * time, then records to its path with the EZ method or the shared platform and device method.
     */
    @Override
    public boolean startRecord(Context context) {
        if (mPlayerStatus != 3) {
            return false;
        }

        // Cleared first so stopRecord does not log a file from an earlier recording when this
        // start fails.
        mRecordFile = null;
        JPEGData jpegData = mPlayer.getJPEGData();
        if (jpegData == null) {
            GLog.e(TAG, "Player getJPEGData failed !");
            return false;
        }

        HiPictureData hipicData = new HiPictureData(jpegData.mJpegBuffer, jpegData.mJpegSize,
                jpegData.mOriginalWidth, jpegData.mOriginalHeight);
        HiMediaFile histarFile = HiMediaManager.getInstance().generateVideoFile(hipicData);
        if (histarFile == null) {
            GLog.e(TAG, "HiMediaManager generate VideoFile failed !");
            return false;
        }

        mRecordFile = histarFile;
        mStartTimeMillis = System.currentTimeMillis();
        // EZ play has its own recording method; platform and device play share startRecord.
        if(mFetchStreamType == 2){
            return mPlayer.startRecordEZ(histarFile.getMediaFilePath());
        } else {
            return mPlayer.startRecord(histarFile.getMediaFilePath());
        }

    }

    /**
     * Stops with the method matching the source and logs duration and file; e.g. a start at 10000
     * ms and a stop at 73500 ms log 63 seconds, because the division truncates. Returns null when
     * not playing.
     */
    @Override
    public HiMediaFile stopRecord() {
        if (mPlayerStatus != 3) {
            return null;
        }
        if(mFetchStreamType == 2){
            mPlayer.stopRecordEZ();
        } else {
            mPlayer.stopRecord();
        }
        long endTimeMillis = System.currentTimeMillis();
        if (mRecordFile != null) {
            long time = (endTimeMillis - mStartTimeMillis) / 1000;
            String desc = String.valueOf(time) + ',' + mRecordFile.getMediaFilePath()
                    + ',' + mRecordFile.getFileName() + ".mp4";
            HikBusinessLog.getIns().writeVMSLog("log.moduleid.preview.displayName"
                    , "log.objectType.camera.displayName"
                    , mCameraName
                    , mCameraIndexCode
                    , "log.action.stopLocalRecord.displayName"
                    , desc
                    , "log.actionMessageId.vms_preview_stop_local_record_detail.message"
                    , true
                    , "");
        }

        return mRecordFile;
    }

    /**
     * Routes a PTZ command by source: platform requests get a rescaled speed, device commands go
     * to the player directly, and EZ commands run on an IO thread with only the command code.
     * Device and EZ commands are business-logged here.
     */
    @Override
    public void ptzControl(final int type, final int ptzCode, int speed) {
        if (mPlayerStatus != 3) {
            return;
        }
        int temp;
        switch (mFetchStreamType) {
            case 0:
                // Integer scaling by 100/7: speed 7 gives 100, speed 4 gives 57, speed 1 gives 14.
                temp = speed * 100 / 7;
                mDataSource.sendPtzControl(mCameraIndexCode, type, ptzCode, temp, mIsCascade, mCameraName);
                break;
            case 1:
                mPlayer.ptzControlDE(type, ptzCode, speed);
                writePtzDEBLog(type, ptzCode, speed);
                break;
            case 2:
                Single.create(new SingleOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                        // The EZ call takes no speed; the speed only reaches the business log.
                        emitter.onSuccess(mPlayer.ptzControlEZ(mEZDeviceInfo, type, ptzCode));
                    }
                }).subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                GLog.i(TAG, "ezviz ptzControl commond is " + ptzCode + ",result is :" + aBoolean);
                            }
                        }, new HikErrorConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof BaseException) {
                                    ErrorInfo errInfo = ((BaseException) throwable).getErrorInfo();
                                    GLog.e(TAG, "ezviz ptzControl failed. error " + errInfo.toString());
                                } else {
                                    super.accept(throwable);
                                }
                            }
                        });
                // Logged right after scheduling, before the EZ result is known.
                writePtzDEBLog(type, ptzCode, speed);
                break;
            default:
                break;
        }

    }

    /**
     * Area zoom for platform and device sources only; an EZ source sends nothing, yet the business
     * log is written for any source while playing.
     */
    @Override
    public void sendPtzSelZoom(int srcRatioX, int srcRatioY, int ratioX, int ratioY) {
        if (mPlayerStatus != 3) {
            return;
        }
        switch (mFetchStreamType) {
            case 0:
                mDataSource.sendPtzSelZoom(mCameraIndexCode, srcRatioX, srcRatioY, ratioX, ratioY, mIsCascade);
                break;
            case 1:
                mPlayer.ptzSelZoomDE(srcRatioX, srcRatioY, ratioX, ratioY);
                break;
            default:
                break;
        }
        HikBusinessLog.getIns().writeVMSLog("log.moduleid.preview.displayName"
                , "log.objectType.camera.displayName"
                , mCameraName
                , mCameraIndexCode
                , "log.action.zoomIn3D.displayName"
                , ""
                , ""
                , true
                , "");
    }

    /**
     * Preset operations for platform and device sources; an EZ source is ignored.
     */
    @Override
    public void ptzPreset(int presetPointOperate, int presetIndex) {
        if (mPlayerStatus != 3) {
            return;
        }
        switch (mFetchStreamType) {
            case 0:
                mDataSource.sendPtzPreset(mCameraIndexCode, presetPointOperate, presetIndex, mIsCascade);
                break;
            case 1:
                mPlayer.ptzPresetDE(presetPointOperate, presetIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Only the platform source serves presets; for other sources the callback is never invoked.
     */
    @Override
    public void getPresets(final InfoCallback<PtzPresets> callback) {
        if (mFetchStreamType == 0) {
            mDisposable.add(mDataSource.getPresetPoints(mCameraIndexCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, new HikErrorConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            callback.onError(apiException.getErrorCode(), apiException.getMessage());
                        }
                    }));
        }
    }

    /**
     * Platform source only, like getPresets; otherwise the callback receives nothing.
     */
    @Override
    public void updatePreset(String presetIndex, int presetType, final InfoCallback<Boolean> callback) {
        if (mFetchStreamType == 0) {
            mDisposable.add(mDataSource.updatePresetPoint(mCameraIndexCode, presetIndex, presetType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, new HikErrorConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            callback.onError(apiException.getErrorCode(), apiException.getMessage());
                        }
                    }));
        }
    }

    /**
     * Platform source only; errors reach the callback with the request error code and message.
     */
    @Override
    public void deletePreset(int presetIndex, final InfoCallback<Boolean> callback) {
        if (mFetchStreamType == 0) {
            mDisposable.add(mDataSource.deletePresetPoint(mCameraIndexCode, presetIndex)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback::onSuccess, new HikErrorConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            callback.onError(apiException.getErrorCode(), apiException.getMessage());
                        }
                    }));
        }
    }

    /**
     * Passes isMute straight to enableAudio while playing; returns false in any other state.
     */
    @Override
    public boolean openAudio(boolean isMute) {
        if (mPlayerStatus != 3) {
            return false;
        }
        return mPlayer.enableAudio(isMute);
    }

    @Override
    public boolean openDigitalZoom(CustomRect sourceCustomRect,
                                   CustomRect displayCustomRect) {
        if (mPlayerStatus != 3) {
            return false;
        }
        return mPlayer.openDigitalZoom(sourceCustomRect, displayCustomRect);
    }

    @Override
    public boolean closeDigitalZoom() {
        if (mPlayerStatus != 3) {
            return false;
        }
        return mPlayer.closeDigitalZoom();
    }

    /**
     * The second argument is fixed at 3 for every division mode.
     */
    @Override
    public boolean openFishEyeMode(int divisionMode) {
        if (mPlayerStatus != 3) {
            return false;
        }
        return mPlayer.openFishEyeMode(divisionMode, 3);
    }

    @Override
    public boolean closeFishEyeMode() {
        if (mPlayerStatus != 3) {
            return false;
        }
        return mPlayer.closeFishEyeMode();
    }

    /**
     * Forwards the fish-eye correction parameters only while playing; other states ignore the
     * call.
     */
    @Override
    public void setOriginalPTZParam(float pitchAngle, float rollAngle,
                                    int ptzXRatio, int ptzYRatio) {
        if (mPlayerStatus != 3) {
            return;
        }
        mPlayer.setOriginalFECParam(pitchAngle, rollAngle, ptzXRatio, ptzYRatio);
    }

    @Override
    public boolean handleFishEyePTZ(boolean isDrag, float x, float y,
                                    float offsetX, float offsetY) {
        if (mPlayerStatus != 3) {
            return false;
        }
        return mPlayer.handleFishEyeCorrect(isDrag, x, y, offsetX, offsetY);
    }

    /**
     * Returns 0 when not playing; EZ play keeps its own traffic counter.
     */
    @Override
    public long getTotalTraffic() {
        if (mPlayerStatus != 3) {
            return 0;
        }
        if (mFetchStreamType == 2) {
            return mPlayer.getTotalTrafficEZ();
        } else {
            return mPlayer.getTotalTraffic();
        }
    }

    /**
     * Checks the intercom privilege of the parent device before any talk parameters are requested;
     * the check uses the list from this response, not mResourcePrivilege.
     */
    @Override
    public void openVoiceTalk() {
        if (mPlayerStatus != 3) {
            return;
        }
        // 先查询设备的对讲权限
        mDisposable.add(mDataSource.getDevicePrivilege(mDeviceIndexCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResourcePrivilege>() {
                    @Override
                    public void accept(ResourcePrivilege resourcePrivilege) throws Exception {
                        String[] NewResourcePrivilege = resourcePrivilege.getList();
                        if (queryHaveTalkControl("intercom", NewResourcePrivilege)) {
                            getTalkParams();
                        } else {
                            // Posted straight to LiveData rather than through onTalkStatus, so
                            // closeVoiceTalk is not called for a missing privilege.
                            ISMSState voiceState = new ISMSState(ISMSPlayerCallback.Status.FAILED, 63963163);
                            mVoiceTalkState.postValue(voiceState);
                        }
                    }
                }, new HikErrorConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        if (!mView.isActive()) {
                            return;
                        }
                        mQuestErrorCode = apiException.getErrorCode();
                        ISMSState voiceState = new ISMSState(ISMSPlayerCallback.Status.FAILED, 63963145);
                        voiceState.setQuestErrorCode(mQuestErrorCode);
                        mVoiceTalkState.postValue(voiceState);
                    }
                }));
    }

    /**
     * EZ talk needs no parameters; other sources need the related talk code from the resource, and
     * an empty code fails at once.
     */
    private void getTalkParams() {
        if (mFetchStreamType == 2) {
            startVoiceTalkEZ();
        } else {
            if (TextUtils.isEmpty(mTalkIndexCode)) {
                mVoiceTalkState.postValue(new ISMSState(ISMSPlayerCallback.Status.FAILED, 63963156));
            } else {
                mDisposable.add(mDataSource.getTalkParams(mCameraIndexCode, mTalkIndexCode, mTransType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<TalkParam>() {
                            @Override
                            public void accept(TalkParam talkParam) throws Exception {
                                if (!mView.isActive()) {
                                    return;
                                }
                                startVoiceTalk(talkParam);
                            }
                        }, new HikErrorConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                super.accept(throwable);
                                if (!mView.isActive()) {
                                    return;
                                }
                                mQuestErrorCode = apiException.getErrorCode();
                                ISMSState voiceState = new ISMSState(ISMSPlayerCallback.Status.FAILED, 63963145);
                                voiceState.setQuestErrorCode(mQuestErrorCode);
                                mVoiceTalkState.postValue(voiceState);
                            }
                        })
                );
            }
        }
    }

    /**
     * Starts EZ talk on an IO thread; the Single never emits, so no talk state is posted from
     * here.
     */
    private void startVoiceTalkEZ() {
        mDisposable.add(Single.create(new SingleOnSubscribe<Void>() {
            @Override
            public void subscribe(SingleEmitter<Void> emitter) throws Exception {
                mPlayer.startVoiceTalkEZ();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * Starts talk on an IO thread with the platform URL for source 0 or the device channel for
     * source 1; the Boolean then becomes SUCCESS or FAILED through onTalkStatus. Any other source
     * returns without emitting.
     */
    private void startVoiceTalk(final TalkParam talkParam) {
        mDisposable.add(Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                boolean result;
                switch (mFetchStreamType) {
                    case 0:
                        if (null == talkParam || TextUtils.isEmpty(talkParam.getUrl())) {
                            // postValue is needed here because this runs on an IO thread.
                            mVoiceTalkState.postValue(new ISMSState(ISMSPlayerCallback.Status.FAILED, 63963156));
                            return;
                        } else {
                            result = mPlayer.startVoiceTalk(talkParam.getUrl(), talkParam.getToken(),
                                    PreviewWindowPresenter.this);
                        }
                        break;
                    case 1:

                        // The channel comes from the cached device info built in getDeviceDetails.
                        result = mPlayer.startVoiceTalkDE(mHCDeviceInfo.channelNum);
                        break;
                    default:
                        return;
                }
                emitter.onSuccess(result);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            onTalkStatus(ISMSPlayerCallback.Status.FAILED, mPlayer.getLastError());
                        } else {
                            // -1 is the error code sent along with success.
                            onTalkStatus(ISMSPlayerCallback.Status.SUCCESS, -1);
                        }
                    }
                }));
    }

    /**
     * Stops talk for the current source on an IO thread without waiting; it runs in any player
     * status, including state 1.
     */
    @Override
    public void closeVoiceTalk() {
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                switch (mFetchStreamType) {
                    case 0:
                        mPlayer.stopVoiceTalk();
                        break;
                    case 1:
                        mPlayer.stopVoiceTalkDE();
                        break;
                    case 2:
                        mPlayer.stopVoiceTalkEZ();
                        break;
                    default:
                        break;
                }
                emitter.onSuccess(true);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Keeps the code and, when EZ device info is cached, updates it as well, so the next EZ start
     * uses the new code.
     */
    @Override
    public void setEzvizVerifyCode(String verifyCode) {
        mEZVerifyCode = verifyCode;
        if (null != mEZDeviceInfo) {
            mEZDeviceInfo.verifyCode = verifyCode;
        }
    }

    @Override
    public int getPlayerStatus() {
        return mPlayerStatus;
    }

    @Override
    public int getFetchStreamType() {
        return mFetchStreamType;
    }

    @Override
    public int getFishEyeType() {
        return mFEPlaceType;
    }

    @Override
    public StreamType getStreamType() {
        return mCurStream;
    }

    /**
     * Exact, case-sensitive match against mResourcePrivilege; false for an empty name or an absent
     * or empty list. Example: a list holding "preview" and "intercom" gives true for "preview".
     */
    @Override
    public boolean queryHaveControl(String privilegeDes) {
        if (TextUtils.isEmpty(privilegeDes) || null == mResourcePrivilege || mResourcePrivilege.length == 0) {
            return false;
        }
        for (String temp : mResourcePrivilege) {
            if (TextUtils.equals(temp, privilegeDes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching as queryHaveControl but against the list it is given, so it does not depend on
     * the stored privileges.
     */
    private boolean queryHaveTalkControl(String privilegeDes, String[] list) {
        if (TextUtils.isEmpty(privilegeDes) || null == list || list.length == 0) {
            return false;
        }
        for (String temp : list) {
            if (TextUtils.equals(temp, privilegeDes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps type codes 4, 3, 1 and 5 to URL, decode tag, camera code and trace id; any other code
     * gives an empty string.
     */
    @Override
    public String getStringDataType(int dataType) {
        switch (dataType) {
            case 4:
                return mPreviewUrl;
            case 3:
                return mDecodeTag;
            case 1:
                return mCameraIndexCode;
            case 5:
                return mTraceID;
            default:
                break;
        }
        return "";
    }

    /**
     * Set the listener before play succeeds; thumbnails are captured only when SUCCESS arrives.
     */
    @Override
    public void setPlaySuccessCaptureListener(PlaySuccessCaptureListener listener) {
        mPlaySuccessCaptureListener = listener;
    }

    @Override
    public LiveData<ISMSState> getPreviewState() {
        return mPreviewState;
    }

    @Override
    public LiveData<ISMSState> getVoiceTalkState() {
        return mVoiceTalkState;
    }

    /**
     * Central sink for play results from the player and from the presenter. SUCCESS sets state 3,
     * posts, and captures a thumbnail; FAILED and EXCEPTION stop play first and then set state 4,
     * which makes changeStream do a full start. Nothing happens while the view is inactive.
     */
    @Override
    public void onPlayerStatus(ISMSPlayerCallback.Status status, int error) {
        if (!mView.isActive()) {
            return;
        }
        if (null == mPlayState) {
            mPlayState = new ISMSState();
        }
        switch (status) {
            case SUCCESS:
                GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>RealPlay window is playing");
                mPlayerStatus = 3;
                mPlayState.setStatus(ISMSPlayerCallback.Status.SUCCESS);
                mPreviewState.postValue(mPlayState);
                captureThumbnail();
                break;
            case FAILED:
                // stopPlay sets state 5 and clears pending requests; the 4 set right after
                // overwrites that 5.
                stopPlay();
                mPlayerStatus = 4;
                mPlayState.setStatus(ISMSPlayerCallback.Status.FAILED);
                mPlayState.setErrorCode(error);
                // Only FAILED attaches the request error code; EXCEPTION leaves whatever code the
                // shared state object held.
                mPlayState.setQuestErrorCode(mQuestErrorCode);
                mPreviewState.postValue(mPlayState);
                break;
            case EXCEPTION:
                GLog.i(TAG, mCameraName + "[" + mCameraIndexCode + "]-->>an exception occurs from RealPlay playing ");
                stopPlay();
                mPlayerStatus = 4;
                mPlayState.setStatus(ISMSPlayerCallback.Status.EXCEPTION);
                mPlayState.setErrorCode(error);
                mPreviewState.postValue(mPlayState);
                break;
            default:
                break;
        }
    }

    /**
     * Central sink for talk results. FAILED and EXCEPTION close the talk before posting; nothing
     * happens while the view is inactive.
     */
    @Override
    public void onTalkStatus(ISMSPlayerCallback.Status status, int error) {
        if (!mView.isActive()) {
            return;
        }
        if (null == mVoiceState) {
            mVoiceState = new ISMSState();
        }
        switch (status) {
            case SUCCESS:
                mVoiceState.setStatus(ISMSPlayerCallback.Status.SUCCESS);
                mVoiceTalkState.postValue(mVoiceState);
                break;
            case FAILED:
                closeVoiceTalk();
                mVoiceState.setStatus(ISMSPlayerCallback.Status.FAILED);
                mVoiceState.setErrorCode(error);
                mVoiceState.setQuestErrorCode(mQuestErrorCode);
                mVoiceTalkState.postValue(mVoiceState);
                break;
            case EXCEPTION:
                closeVoiceTalk();
                mVoiceState.setStatus(ISMSPlayerCallback.Status.EXCEPTION);
                mVoiceState.setErrorCode(error);
                mVoiceTalkState.postValue(mVoiceState);
                break;
            default:
                break;
        }
    }

    /**
     * On each successful start, writes a thumbnail named after the camera code and passes a map
     * from camera code to image path to the listener on the main thread; nothing is captured
     * without a listener.
     */
    private void captureThumbnail() {
        if (null == mPlaySuccessCaptureListener) {
            return;
        }
        Single.create(new SingleOnSubscribe<HashMap<String, String>>() {
            @Override
            public void subscribe(SingleEmitter<HashMap<String, String>> emitter) throws Exception {
                HashMap<String, String> map = new HashMap<String, String>();
                String moduleExternalDir = HiModuleManager.getInstance()
                        .getCurrentModuleExternalPrivateDirectory(HiFrameworkApplication.getInstance().getApplicationContext());
                // Example: module directory D gives D followed by recent.thumbnail, then the
                // preview folder and the name derived from the camera code with ".jpg".
                String filePath = moduleExternalDir + "recent.thumbnail"
                        + File.separator + "preview";
                String indexCode = ISMSFileUtils.getFileName(mCameraIndexCode);
                String thumbnailPath = indexCode + ".jpg";
                if (FileUtils.createOrExistsDir(filePath)) {
                    String imagePath = filePath + File.separator + thumbnailPath;
                    boolean isSuccess = mPlayer.captureThumb(imagePath);
                    // When the capture fails the Single never emits, so the listener is simply not
                    // called.
                    if (isSuccess) {
                        GLog.i(TAG, "captureThumb recent thumbnail success ," + imagePath);
                        map.put(mCameraIndexCode, imagePath);
                        emitter.onSuccess(map);
                    }

                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, String>>() {
                    @Override
                    public void accept(HashMap<String, String> hashMap) throws Exception {
                        // Checked again because the listener may have been replaced with null
                        // during the IO work.
                        if (null != mPlaySuccessCaptureListener) {
                            mPlaySuccessCaptureListener.onPlaySuccessCapture(hashMap);
                        }
                    }
                });
    }

    /**
     * Extra query parameters for two specific decode tags; every other tag adds nothing. The
     * result is sent with each platform URL request.
     */
    private String getUrlExpand() {
        if (TextUtils.equals(mDecodeTag, "dahua")) {
            return "&transcode=1&videotype=h264";
        } else if (TextUtils.equals(mDecodeTag, "ga_h264")) {
            return "&streamform=ps";
        } else {
            return "";
        }
    }

    /**
     * Logs only type 0 commands with a known direction; e.g. code 21 with speed 5 logs "Up,5",
     * while code 30 logs nothing.
     */
    private void writePtzDEBLog(int type, int ptzCode, int speed) {
        String actionDetail = getActionDetailByPTZCMD(ptzCode);
        if (TextUtils.isEmpty(actionDetail)) {
            return;
        }
        if (type == 0) {
            HikBusinessLog.getIns().writeVMSLog("log.moduleid.preview.displayName"
                    , "log.objectType.camera.displayName"
                    , mCameraName
                    , mCameraIndexCode
                    , "log.action.controlPtz.displayName"
                    , actionDetail + "," + speed
                    , "log.actionMessageId.vms_preview_control_ptz_detail.message"
                    , true
                    , "");
        }
    }

    /**
     * 获得业务日志详情
     */
    private String getActionDetailByPTZCMD(int ptzCode) {
        // Maps the eight direction codes 21 to 28 to English labels; any other code returns empty,
        // which suppresses the log.
        switch (ptzCode) {

            case 22:
                return "Down";
            case 21:
                return "Up";
            case 23:

                return "Left";
            case 24:
                return "Right";
            case 25:
                return "Up Left";
            case 26:
                return "Up Right";
            case 27:
                return "Down Left";
            case 28:
                return "Down Right";
            default:
                return "";
        }
    }


}
