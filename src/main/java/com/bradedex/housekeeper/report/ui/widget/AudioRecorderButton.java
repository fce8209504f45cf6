/*
 * Press-and-hold record button. A long press prepares and starts recording through the shared
 * AudioManager. Its ready callback posts to a handler that shows the caller's dialog and starts a
 * thread that adds to mTime every 100 ms and asks for volume updates. Finger moves switch between
 * recording and cancel states depending on how far the finger leaves the button. On release the
 * clip is discarded as too short, finished and passed to the finish callback with its length and
 * path, or cancelled, and reset then returns every flag and the label to idle.
 * onAudioRecorderButtonInterFace and startRecorderCallBack are called without null checks, so both
 * must be set before touches arrive.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bradedex.housekeeper.R;

public class AudioRecorderButton extends AppCompatTextView {
    //未开始录音
    private static final int STATE_NORMAL = 1;
    //正在录音状态
    private static final int STATE_RECORDING = 2;
    //想要取消状态
    private static final int STATE_CANCEL = 3;
    /**
     * Holds the label currently shown; changeState ignores a request for the state that is already
     * current.
     */
    private int mCurrentState = STATE_NORMAL;
    //已经开始录音
    private volatile boolean isRecording = false;
    private AudioFinishRecorderCallBack finishRecorderCallBack;

    /**
     * 录制结束接口
     */
    public interface AudioFinishRecorderCallBack {
        void onFinish(float length,String path);
    }
    /**
     * 录制开始接口
     */
    public interface AudioStartRecorderCallBack {
        void onStart();
    }

    /**
     * 录音前准备监听
     */
    private AudioStartRecorderCallBack startRecorderCallBack;



    public boolean isCanRecord() {
        return canRecord;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    /**
     * When false, a long press starts nothing and touches are swallowed right after
     * startRecorderCallBack.onStart.
     */
    private boolean canRecord = true;

    /**
     * 滑动到button之外多少距离判断为取消
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    //时间
    private volatile float mTime;
    //是否触发longClick,准备好
    private boolean mReady;

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack finishRecorderCallBack) {
        this.finishRecorderCallBack = finishRecorderCallBack;
    }

    public void setStartRecorderCallBack(AudioStartRecorderCallBack startRecorderCallBack) {
        this.startRecorderCallBack = startRecorderCallBack;
    }

    public void setOnAudioRecorderButtonInterFaceListener(onAudioRecorderButtonInterFace onAudioRecorderButtonInterFace) {
        this.onAudioRecorderButtonInterFace = onAudioRecorderButtonInterFace;
    }

    /**
     * 业务层需要实现对ui的update,有声音大小表示，是否取消，正在录音的提示。
     */
    public interface onAudioRecorderButtonInterFace {
        //显示对话框
        void showRecordingDialog();

        //操作录制时间太短
        void tooShort();
        //录制结束销毁
        void dimissDialog();
        //正在录音
        void recording();
        //手指上下移动超过一定距离
        void wantToCancel();
        //更新音量
        void updateVoiceLevel(int level);
    }


    private onAudioRecorderButtonInterFace onAudioRecorderButtonInterFace;

    //通过管理类AudioManager
    private AudioManager mAudioManager;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Files go to houseKeeper_voice on external storage, unless an earlier getInstance call
        // already fixed the folder.
        mAudioManager = AudioManager.getInstance(Environment.getExternalStorageDirectory() + "/houseKeeper_voice");
        //设置监听
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (canRecord) {
                    mReady = true;

                    mAudioManager.prepareAudio();
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGED = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x112;

    /**
     * Created without a looper argument, so it uses the constructing thread's looper. Messages
     * from the level thread are therefore handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED: //只有执行prepare后才显示dialog
                    onAudioRecorderButtonInterFace.showRecordingDialog();
                    isRecording = true;
                    //开启一个线程
                    new Thread(mGetVoiceLevelRunnable).start();
                    break;
                case MSG_VOICE_CHANGED:
                    // With maxLevel 7, levels start at 1, as computed in
                    // AudioManager.getVoiceLevel.
                    onAudioRecorderButtonInterFace.updateVoiceLevel(mAudioManager.getVoiceLevel(7));
                    break;
                case MSG_DIALOG_DIMISS:
                    onAudioRecorderButtonInterFace.dimissDialog();
                    break;

            }
            super.handleMessage(msg);
        }
    };


    /**
     * Stops once reset clears isRecording. Each pass adds 0.1 s whether or not the handler has
     * shown the level yet.
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    synchronized (AudioRecorderButton.this) {
                        if (!isRecording) break;
                        mTime += 0.1f;
                        mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parents such as scroll views from taking over the gesture while the finger moves
        // away from the button.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();


        // Runs on every touch event, before the canRecord check, so it fires for each down, move
        // and up.
        startRecorderCallBack.onStart();
        if (!canRecord) return true;
        switch (action) {
            case MotionEvent.ACTION_DOWN: //按下事件
                //设置当前状态为录音状态
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE: //手指移动
                // Moves before the prepared message arrives leave the state unchanged.
                if (isRecording) {
                    if (wantToCancle(x, y)) {
                        changeState(STATE_CANCEL);
                    } else {
                        changeState(STATE_RECORDING);
                    }
                }
                break;

            case MotionEvent.ACTION_UP: //手指抬起
                // Released before the long press fired, so nothing was recorded.
                if (!mReady) {
                    reset();
                    return super.onTouchEvent(event);
                }

                //录制时间太短
                if (!isRecording || mTime < 1f) {
                    onAudioRecorderButtonInterFace.tooShort();
                    mAudioManager.cancel();
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1000);

                } else if (mCurrentState == STATE_RECORDING) {
                    onAudioRecorderButtonInterFace.dimissDialog();
                    //正常录制结束
                    mAudioManager.release();

                    if (finishRecorderCallBack != null) {
                        //录制文件路径
                        finishRecorderCallBack.onFinish(mTime, mAudioManager.getCurrentFilePath());
                    }
                } else if (mCurrentState == STATE_CANCEL) {
                    onAudioRecorderButtonInterFace.dimissDialog();
                    //想要取消
                    mAudioManager.cancel();
                }
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mReady) {
                    onAudioRecorderButtonInterFace.dimissDialog();
                    mAudioManager.cancel();
                }
                reset();
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Going back to STATE_NORMAL also restores the idle label.
     */
    private void reset() {
        synchronized (this) {
            isRecording = false;
            mTime = 0;
            mHandler.removeMessages(MSG_VOICE_CHANGED);
        }
        mReady = false;
        changeState(STATE_NORMAL);

    }

    /**
     * x outside the width, or y more than 50 px beyond either edge, counts as cancel. For example,
     * y = -60 or y = height + 51 returns true.
     */
    private boolean wantToCancle(int x, int y) {
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;

    }

    /**
     * Only a real state change updates the background and text. recording() is called only once
     * isRecording is true, so the first down, which comes before preparation, changes the label
     * without calling it.
     */
    private void changeState(int state) {
        if (mCurrentState != state) {
            mCurrentState = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.press_bg);
                    setText("按住说话");
                    break;
                case STATE_RECORDING:
                    setBackgroundResource(R.drawable.press_bg);
                    setText("松开结束");
                    if (isRecording) { //正在录音
                        onAudioRecorderButtonInterFace.recording();

                    }
                    break;
                case STATE_CANCEL:
                    setBackgroundResource(R.drawable.press_bg);
                    onAudioRecorderButtonInterFace.wantToCancel();
                    setText("松开结束");
                    break;
                default:
                    break;
            }
        }

    }


}
