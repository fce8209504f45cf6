/*
 * Records a voice note through a start, stop and re-record flow, shows the running time and plays
 * the result back. Tapping start calls startRecord, which prepares the AudioManager, switches to
 * the recording panel and starts a one-second RxJava timer; each tick updates the shown time and
 * stops recording once mMaxTime is reached. stopRecord clears the timer, releases the recorder,
 * copies the recorded file into SOUND_FILE_PARENT under a timestamped name and reports that copy
 * through the callback. mDuration and mSoundPath are shared by the timer, the buttons and
 * setAudioURL, which shows an existing recording instead of recording.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.content.Context;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.util.AudioManager;
import com.bradedex.housekeeper.sbxj.utils.MediaPlayerManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import www.bradedex.com.library.utils.FileUtils;

public class SoundItemView extends ConstraintLayout {

    private static final String TAG = "SoundItemView";
    /**
     * Directory handed to AudioManager.getInstance and also the target for the copies made in
     * stopRecord.
     */
    private static String SOUND_FILE_PARENT = Environment.getExternalStorageDirectory() + "/jk/manageraudio/";
    //录音机动画
    private ImageView ivGif;
    //开始录音按钮容器
    private LinearLayout llStartButton;
    //录音进行中容器
    private ConstraintLayout clRecordingContainer;
    //录音结果
    private RelativeLayout rlResultContainer;
    //正在录音
    private TextView tvTime;
    //录音结果
    private TextView tvSecond;
    //重新录音
    private TextView tvRerecordButton;
    //点击结束录音，实际就是点击FrameLayout
    private FrameLayout flStopButton;
    //录音的结果的时长
    private long mDuration;
    //录音管理器
    private AudioManager mAudioManager;
    //录音定时器
    private CompositeDisposable mCompositeDisposable;
    //录音文件路径
    private String mSoundPath;
    //最大录音时长(秒)
    private long mMaxTime = DEF_MAX_TIME;
    /**
     * Shortest length in seconds that the stop button accepts; set together with mMaxTime through
     * setMaxMinDuration.
     */
    private long mMinTime = DEF_MIN_TIME;
    private static final int DEF_MAX_TIME = 300;
    private static final int DEF_MIN_TIME = 3;
    private OnSoundItemViewCallback mOnSoundItemViewCallback;

    public SoundItemView(Context context) {
        this(context, null);
    }

    public SoundItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sbxj_type_sound, this, true);
        llStartButton = view.findViewById(R.id.ll_start);
        tvTime = view.findViewById(R.id.tv_time);
        ivGif = view.findViewById(R.id.iv_gif);
        flStopButton = view.findViewById(R.id.fl_stop);
        tvSecond = view.findViewById(R.id.tv_second);
        tvRerecordButton = view.findViewById(R.id.tv_rerecord);
        rlResultContainer = view.findViewById(R.id.rl_voice);

        clRecordingContainer = view.findViewById(R.id.cl_stop);

        Glide.with(this)
                .load(R.mipmap.gif_spot_check_record_sound)
                .into(ivGif);
        mAudioManager = AudioManager.getInstance(SOUND_FILE_PARENT);
        mCompositeDisposable = new CompositeDisposable();
        llStartButton.setOnClickListener(v -> startRecord());
        flStopButton.setOnClickListener(v -> {
            // mDuration holds the last timer tick in seconds, so with the default minimum of 3 a
            // tap at 2 s only shows a toast and recording goes on.
            if (mDuration < mMinTime) {
                ToastUtil.toast(getContext(), "最小录音时长" + mMinTime + "秒");
                return;
            }
            stopRecord();
        });

        tvRerecordButton.setOnClickListener(v -> {
            //清空
            MediaPlayerManager.getInstance().release();
            mAudioManager.cancel();
            //重新录
            startRecord();
        });
        // Tapping the duration plays mSoundPath; the callback hears onStartPlay before playback
        // and onPlayCompletion from the completion listener.
        tvSecond.setOnClickListener(v -> {
            if (mOnSoundItemViewCallback != null) {
                mOnSoundItemViewCallback.onStartPlay(this);
            }
            MediaPlayerManager.getInstance()
                    .playSound(mSoundPath, mp -> {
                        if (mOnSoundItemViewCallback != null) {
                            mOnSoundItemViewCallback.onPlayCompletion(this);
                        }
                    });
        });
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }

    public void setAudioURL(String mSoundPath, long mDuration) {
        this.mSoundPath = mSoundPath;
        // An empty path is stored but the panels are left as they are, so the start button stays
        // visible.
        if (TextUtils.isEmpty(this.mSoundPath)) {
            return;
        }
        clRecordingContainer.setVisibility(GONE);
        llStartButton.setVisibility(View.GONE);
        rlResultContainer.setVisibility(VISIBLE);
        this.mDuration = mDuration;
        tvSecond.setText(String.format("%d″", mDuration));
    }

    public void setMaxMinDuration(long maxDuration, long minDuration) {
        Log.d(TAG, "setMaxMinDuration: " + "maxDuration=" + maxDuration + "  " + "minDuration=" + minDuration);
        // Bounds given in reverse are swapped, so (3, 60) becomes max 60 and min 3.
        if (maxDuration < minDuration) {
            long tempMax = maxDuration;
            maxDuration = minDuration;
            minDuration = tempMax;
        }
        //无效的最大和最小时长
        if (maxDuration <= 0) {
            maxDuration = DEF_MAX_TIME;
        }
        if (minDuration <= 0) {
            minDuration = DEF_MIN_TIME;
        }
        // A maximum below 3 falls back to DEF_MAX_TIME; e.g. (2, 1) keeps the minimum at 1 but
        // sets the maximum to 300.
        this.mMaxTime = maxDuration >= 3 ? maxDuration : DEF_MAX_TIME;
        mMinTime = minDuration;//最小录音时长
    }

    public long getDuration() {
        return mDuration;
    }

    public void setOnSoundItemViewCallback(OnSoundItemViewCallback onSoundItemViewCallback) {
        mOnSoundItemViewCallback = onSoundItemViewCallback;
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        mAudioManager.prepareAudio();
        clRecordingContainer.setVisibility(VISIBLE);
        llStartButton.setVisibility(View.GONE);
        rlResultContainer.setVisibility(View.GONE);
        // The path is read from the manager after prepareAudio, and stopRecord later copies from
        // it.
        mSoundPath = mAudioManager.getCurrentFilePath();
        //定时器
        startTiming();
        if (mOnSoundItemViewCallback != null) {
            mOnSoundItemViewCallback.onStartRecord(this);
        }
    }

    /**
     * 定时器
     */
    private void startTiming() {
        // interval(0, 1 s) emits 0, 1, 2 and so on starting at once; take(mMaxTime + 1) lets the
        // tick equal to mMaxTime through, e.g. ticks 0 to 300 for the default.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mMaxTime + 1)//take结束时会回调onComplete
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Holding the subscription in mCompositeDisposable lets stopRecord stop
                        // the timer with clear().
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.d(TAG, "onNext: " + aLong);

                        mDuration = aLong;
                        showFormatSecond(mDuration);
                        // On reaching mMaxTime the recording is stopped from here; the timer's
                        // onError and onComplete also end in stopRecord.
                        if (mDuration >= mMaxTime) {
                            stopRecord();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRecord();
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: ");
                        stopRecord();

                    }
                });
    }

    /**
     * 结束录音
     */
    private void stopRecord() {
        if (!mCompositeDisposable.isDisposed()) {
            // clear() disposes the running timer but keeps the container usable, so a later
            // startTiming can add a new subscription.
            mCompositeDisposable.clear();
        }
        tvSecond.setText(String.format("%d″", mDuration));
        mAudioManager.release();
        //创建目录
        File parentSoundFile = new File(SOUND_FILE_PARENT);
        if (!parentSoundFile.exists()) {
            parentSoundFile.mkdirs();
        }
        // generateFileName uses the current time in milliseconds, giving names like
        // CHECK_<millis>.mp3.
        String fileName = generateFileName();
        File destFile = new File(parentSoundFile, fileName);
        // The recording is copied, not moved; onStopRecord receives the copy's absolute path while
        // mSoundPath keeps pointing at the recorder's file for playback.
        FileUtils.copyFile(new File(mSoundPath), destFile);
        clRecordingContainer.setVisibility(View.GONE);
        llStartButton.setVisibility(View.GONE);
        rlResultContainer.setVisibility(View.VISIBLE);
        if (mOnSoundItemViewCallback != null) {
            mOnSoundItemViewCallback.onStopRecord(this, destFile.getAbsolutePath());
        }
    }


    private void showFormatSecond(long second) {

        // Seconds become milliseconds on a Date, formatted with the mm:ss pattern for the running
        // clock, while tvSecond gets the plain count with a ″ mark.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        date.setTime(second * 1000);
        tvTime.setText(formatter.format(date));
        tvSecond.setText(String.format("%d″", second));
    }

    /**
     * 释放，清空所有资源
     */
    public void release() {

        // Stops the timer and releases both the recorder and the MediaPlayerManager player that
        // the tvSecond playback uses.
        mCompositeDisposable.clear();
        mAudioManager.release();
        MediaPlayerManager.getInstance().release();

    }


    private String generateFileName() {
        return "CHECK_" + new Date().getTime() + ".mp3";
    }


    /**
     * Lets the host react to recording and playback events; every call passes this view, so one
     * callback can serve several items.
     */
    public interface OnSoundItemViewCallback {
        /**
         * 播放音频完成
         */
        void onPlayCompletion(SoundItemView soundItemView);

        /**
         * 开始播放声音
         */
        void onStartPlay(SoundItemView soundItemView);

        /**
         * Receives the path of the copy made in stopRecord, not the recorder's own file.
         */
        void onStopRecord(SoundItemView soundItemView, String absolutePath);


        void onStartRecord(SoundItemView soundItemView);
    }

}
