/*
 * Counts the seconds of a call and reports each tick to a static OnTimerListener. On each start it
 * makes a handler and registers one CallReceiver for the shared call-status broadcast. Call
 * actions then restart or stop a one-second Timer, whose thread posts messages to PreviewHandler,
 * so the count is raised and delivered on the handler's thread. A restart sets the count back to
 * 0, while a stop keeps the last count.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.bradedex.housekeeper.saas.report.util.wxb.Commons;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class TimerService extends Service implements CallReceiver.OnCallStatusListener {

    private Timer timer;
    private PreviewHandler previewHandler;
    private CallReceiver receiver;

    private int timeCount = 0;
    /**
     * Static, so one listener serves all instances and each setOnTimerListener call replaces it;
     * while it is null, ticks are counted but not reported.
     */
    private static OnTimerListener onTimerListener;

    public static void setOnTimerListener(OnTimerListener onTimerListener) {
        TimerService.onTimerListener = onTimerListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("TimerService", "TimerService");
        // Returning null means the service cannot be bound and is driven only by start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new handler is made on every start command, on the main thread, and the timer task
        // reads this field at each tick, so it uses the latest handler.
        previewHandler = new PreviewHandler(TimerService.this);
        Log.d("TimerService", "onStartCommand");
        initReceiver();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initReceiver() {
        // Keeps repeated start commands from registering a second receiver.
        if (receiver != null) {
            return;
        }
        Log.d("timeservice", "初始化广播");
        receiver = new CallReceiver();
        receiver.setOnCallStatusListener(this);

        IntentFilter filter = new IntentFilter("com.wangxiaobao.call.shared");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onCallStatus(String action, String stateStr) {
        // Only the two idle actions stop the timer, and only outgoing ringing or incoming off-hook
        // restart it; any other action leaves the timer as it is.
        if (Commons.ACTION_OUTGOING_IDLE.equals(action)) {//结束通话
            stopTimer();
        } else if (Commons.ACTION_INCOMING_IDLE.equals(action)) {//结束通话
            stopTimer();
        } else if (Commons.ACTION_OUTGOING_RINGING.equals(action)) {//拨出去
            reTimer();
        } else if (Commons.ACTION_INCOMING_OFFHOOK.equals(action)) {//接通来电
            reTimer();
        }
    }

    //停止计时器
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //重新开始计时器
    private void reTimer() {
        // Reset before scheduling, so the first tick, one second later, reports 1.
        timeCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // A daemon Timer thread does not keep the process alive, and its task only posts a
        // message, so the increment and the listener call run on the handler's thread.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = previewHandler.obtainMessage();
                msg.arg1 = 1;
                previewHandler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static class PreviewHandler extends Handler {
        /**
         * The weak reference lets the service be collected while messages are still queued; once
         * it is cleared, ticks do nothing.
         */
        private WeakReference<TimerService> ref;

        private TimerService mTimerService;

        PreviewHandler(TimerService TimerService) {
            ref = new WeakReference<>(TimerService);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTimerService = ref.get();
            if (mTimerService == null) {
                return;
            }

            // arg1 == 1 marks a timer tick; after three ticks onTimer receives 3.
            if (msg.arg1 == 1) {
                mTimerService.timeCount++;
                if (onTimerListener != null) {
                    onTimerListener.onTimer(mTimerService.timeCount);
                }
            }
        }
    }

    public interface OnTimerListener {
        void onTimer(int timeCount);
    }
}
