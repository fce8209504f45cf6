/*
 * A compound view of four icons runs a recording session as a small state machine: idle, then
 * recording, which can switch to and from paused, then ended (STATE_BAN). Each click handler
 * checks the current state, swaps which icons are visible and reports to the CaptureListener.
 * Pause and resume go through the CameraInterface singleton and change state only inside its
 * callbacks. A RecordCountDownTimer, started with the recording, updates the elapsed time each
 * second and ends the recording when it runs out. resetState returns to idle with a fresh,
 * unstarted timer.
 */
package com.zhy.cameralibrary;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zhy.cameralibrary.listener.CaptureListener;

public class CaptureButton extends LinearLayout {

    private static final String TAG = "CaptureButton";
    public static final int STATE_IDLE = 0x001;     //空闲状态
    public static final int STATE_PRESS = 0x002;        //按下状态
    public static final int STATE_LONG_PRESS = 0x003;   //长按状态
    public static final int STATE_RECORDERING = 0x004;  //录制状态
    public static final int STATE_BAN = 0x005;          //禁止状态
    public static final int STATE_PAUSE = 0x006;          //暂停状态

    /**
     * Holds one of the STATE_ constants; every click handler reads it to decide whether to act.
     */
    private int state;

    /**
     * Maximum length in milliseconds, 15000 by default; updateProgress also uses it to turn
     * remaining time into elapsed time.
     */
    private int duration;   //录制最大时间
    /**
     * Elapsed milliseconds, taken from the last timer tick. With duration 15000 and a tick
     * reporting 12000 remaining, this becomes 3000.
     */
    private int recorded_time;  //已录制时长

    private RecordCountDownTimer timer; //倒计时


    private CaptureListener captureLisenter;        //录制按钮回调接口

    private ImageView startRecord;
    private ImageView finishRecord;
    private ImageView stopRecord;
    private ImageView restartRecord;

    public CaptureButton(Context context) {
        super(context);
        initView(context);

        state = STATE_IDLE;
        Log.i(TAG, "CaptureButtom start");
        duration = 15 * 1000;      //最大录制时间
        Log.i(TAG, "CaptureButtom end");
        // Created here but not started; the start click starts it.
        timer = new RecordCountDownTimer(duration, 1000);
    }

    private void initView(final Context context) {
        setGravity(Gravity.CENTER);
        // Passing this as the root attaches the inflated icons directly to this LinearLayout.
        View captureView = LayoutInflater.from(context).inflate(R.layout.record_capture_button, this);
        finishRecord = captureView.findViewById(R.id.img_icon_finish);
        startRecord = captureView.findViewById(R.id.img_icon_start_record);
        stopRecord = captureView.findViewById(R.id.img_icon_pause);
        restartRecord = captureView.findViewById(R.id.img_icon_restart);

        startRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "开始", Toast.LENGTH_SHORT).show();
                // Without a listener the click only shows the toast. Requiring STATE_IDLE blocks a
                // second start, and also blocks a start after an end until resetState runs.
                if (captureLisenter != null && state == STATE_IDLE) {
                    startRecord.setVisibility(View.GONE);
                    restartRecord.setVisibility(View.GONE);
                    finishRecord.setVisibility(View.VISIBLE);
                    stopRecord.setVisibility(View.VISIBLE);
                    captureLisenter.recordStart();
                    state = STATE_RECORDERING;
                    timer.start();
                }
            }
        });

        finishRecord.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // No listener check is needed here because recordEnd checks for null itself.
                if ((state == STATE_RECORDERING) || (state == STATE_PAUSE)) {
                    Toast.makeText(getContext(), "完成考试", Toast.LENGTH_SHORT).show();
                    // Cancelling first stops onFinish from calling recordEnd again later.
                    timer.cancel();
                    recordEnd();
                }
            }
        });

        stopRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (captureLisenter != null && state == STATE_RECORDERING) {
                    // State and icons change only when CameraInterface calls onPause, not at the
                    // moment of the click.
                    CameraInterface.getInstance().pauseRecord(new CameraInterface.PauseRecordCallback() {
                        @Override
                        public void onPause() {
                            Log.e(TAG, "onPauseonPauseonPauseonPauseonPauseonPauseonPauseonPause");
                            captureLisenter.recordPause();
                            Log.e(TAG, "recordPauserecordPauserecordPause");
                            Toast.makeText(getContext(), "暂停", Toast.LENGTH_SHORT).show();
                            timer.cancel();
                            stopRecord.setVisibility(GONE);
                            restartRecord.setVisibility(VISIBLE);
                            state = STATE_PAUSE;
                        }
                    });
                }
            }
        });

        restartRecord.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (captureLisenter != null && state == STATE_PAUSE) {
                    // As with pause, the switch back to STATE_RECORDERING waits for the onResume
                    // callback.
                    CameraInterface.getInstance().resumeRecord(new CameraInterface.ResumeRecordCallback() {
                        @Override
                        public void onResume() {
                            Log.e(TAG, "onResumeonResumeonResumeonResumeonResumeonResume");
                            captureLisenter.recordResume();
                            Log.e(TAG, "recordResumerecordResume");
                            Toast.makeText(getContext(), "继续录制", Toast.LENGTH_SHORT).show();
                            initCountDownTimer(duration - recorded_time);
                            stopRecord.setVisibility(VISIBLE);
                            restartRecord.setVisibility(GONE);
                            state = STATE_RECORDERING;
                        }
                    });
                }
            }
        });

        // Starting layout: only the start icon is visible.
        this.restartRecord.setVisibility(GONE);
        this.finishRecord.setVisibility(GONE);
        this.stopRecord.setVisibility(GONE);
        this.restartRecord.setVisibility(GONE);
        this.startRecord.setVisibility(VISIBLE);
    }

    /**
     * 录制结束
     */
    private void recordEnd() {
        if (captureLisenter != null) {
            // Reports the elapsed time from the most recent tick, so a finish click reports time
            // rounded to the last one-second tick.
            captureLisenter.recordEnd(recorded_time);
        }
        resetRecordAnim();
    }

    //切换成录像结束状态
    private void resetRecordAnim() {
        // STATE_BAN matches none of the click handlers' checks, so every icon stays inert until
        // resetState.
        state = STATE_BAN;
        this.finishRecord.setVisibility(GONE);
        this.stopRecord.setVisibility(GONE);
        this.restartRecord.setVisibility(GONE);
        this.startRecord.setVisibility(GONE);
        invalidate();
    }

    public void initCountDownTimer(long millisInFuture) {
        // Starts at once and leaves state and duration alone. Elapsed time is still measured
        // against duration: with duration 15000 and millisInFuture 10000, the first tick gives
        // about 5000.
        timer.cancel();
        timer = new RecordCountDownTimer(millisInFuture, 1000);
        timer.start();
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // The new timer is not started, so a duration set before the start click applies to the
        // next recording.
        timer.cancel();
        timer = new RecordCountDownTimer(duration, 1000);
    }

    /**
     * 录制过程倒计时计时器
     */
    private class RecordCountDownTimer extends CountDownTimer {

        RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {   //每隔countDownInterval毫秒执行一次
            Log.e("RecordCountDownTimer", String.valueOf(millisUntilFinished));
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            Log.e("RecordCountDownTimer", "onFinish");
            // Passing 0 sets recorded_time to the full duration before recordEnd reports it.
            updateProgress(0);
            recordEnd();
        }
    }

    //更新
    private void updateProgress(long millisUntilFinished) {
        // Elapsed time is duration minus remaining time, narrowed to int.
        recorded_time = (int) (duration - millisUntilFinished);
        invalidate();
    }

    public void setCaptureLisenter(CaptureListener captureLisenter) {
        this.captureLisenter = captureLisenter;
    }

    //重置状态
    public void resetState() {
        state = STATE_IDLE;
        this.restartRecord.setVisibility(GONE);
        this.finishRecord.setVisibility(GONE);
        this.stopRecord.setVisibility(GONE);
        this.restartRecord.setVisibility(GONE);
        this.startRecord.setVisibility(VISIBLE);
        // Cancels the old timer so it cannot keep ticking or fire recordEnd after the reset, then
        // replaces it with a fresh one built from the current duration.
        timer.cancel();
        timer = null;
        timer = new RecordCountDownTimer(duration, 1000);
    }

}
