/*
 * A background service that counts the seconds of an active call and reports each count to one
 * static listener. It registers a CallReceiver for call-status broadcasts. Outgoing ringing or
 * incoming off-hook restarts the count from zero, and either idle state stops it. A daemon Timer
 * fires once per second and posts a message to PreviewHandler, which increments timeCount and
 * calls onTimerListener on the handler's thread.
 */
package com.bradedex.housekeeper.saas.report.util.wxb;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.bradedex.housekeeper.saas.report.service.CallReceiver;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class TimerService extends Service implements CallReceiver.OnCallStatusListener {

    private CallReceiver receiver;
    private Timer timer;
    private int timeCount = 0;

    /**
     * Static, so it is shared by every instance and must be set before ticks arrive; ticks that
     * arrive while it is null are counted but not reported.
     */
    private static OnTimerListener onTimerListener;


    private PreviewHandler previewHandler;

    public static void setOnTimerListener(OnTimerListener onTimerListener) {
        TimerService.onTimerListener = onTimerListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("TimerService", "TimerService");

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The handler binds to the looper of the thread that runs onStartCommand, which is the
        // main thread, so ticks are delivered there.
        previewHandler = new PreviewHandler(this);
        Log.d("TimerService", "onStartCommand");
        initReceiver();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initReceiver() {
        if (receiver != null) {
            return;
        }
        Log.d("timeservice", "初始化广播");
        receiver = new CallReceiver();
        receiver.setOnCallStatusListener(this);
        // Only broadcasts with this action reach onCallStatus.
        registerReceiver(receiver, new IntentFilter(Commons.ACTION_CALL_SHARED));
    }

    @Override
    public void onCallStatus(String tag, String phone) {
        // Tags not listed here, such as ACTION_INCOMING_RINGING, leave the timer as it is, so
        // ringing time on an incoming call is not counted.
        if (Commons.ACTION_OUTGOING_IDLE.equals(tag)) {
            stopTimer();

        } else if (Commons.ACTION_INCOMING_IDLE.equals(tag)) {
            stopTimer();
        } else if (Commons.ACTION_OUTGOING_RINGING.equals(tag)) {
            reTimer();
        } else if (Commons.ACTION_INCOMING_OFFHOOK.equals(tag)) {
            reTimer();
        }
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 重启计时
     */
    private void reTimer() {
        // Reset before rescheduling so that the first report after a restart is 1.
        timeCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A daemon timer thread does not keep the process alive.
        timer = new Timer(true);
        // The first tick fires after 1000 ms and then every 1000 ms after that, so three seconds
        // into a call the listener has received 1, 2 and 3.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msgMessage = previewHandler.obtainMessage();
                // The value 1 marks a tick; handleMessage ignores any other value.
                msgMessage.arg1 = 1;
                previewHandler.sendMessage(msgMessage);
            }
        }, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is needed to avoid leaking the receiver registered in initReceiver.
        if (receiver != null)
            unregisterReceiver(receiver);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnTimerListener {
        void onTimer(int time);
    }

    private static class PreviewHandler extends Handler {

        /**
         * A weak reference means pending tick messages do not keep a destroyed service reachable;
         * once it is collected, messages are dropped.
         */
        private WeakReference<TimerService> ref;
        private TimerService mTimerService;

        PreviewHandler(TimerService activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTimerService = ref.get();
            if (mTimerService == null) {
                return;
            }

            if (msg.arg1 == 1) {
                // The count is incremented on the handler thread, not on the Timer thread.
                mTimerService.timeCount++;
                if (onTimerListener != null)
                    onTimerListener.onTimer(mTimerService.timeCount);
            }
        }
    }


}
