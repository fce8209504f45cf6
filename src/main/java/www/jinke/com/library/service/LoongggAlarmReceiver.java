/*
 * Handles alarm broadcasts: it re-arms repeating alarms and then opens the alarm screen.
 */
package www.jinke.com.library.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import www.jinke.com.library.ui.alarm.AlarmManagerUtil;
import www.jinke.com.library.ui.alarm.ClockAlarmActivity;

//闹钟广播接收器，接受闹钟响应通知
public class LoongggAlarmReceiver extends BroadcastReceiver {
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        long intervalMillis = intent.getLongExtra("intervalMillis", 0);
        // A nonzero interval means the alarm repeats, so it is scheduled again one interval from
        // now with the same intent and its extras.
        if (intervalMillis != 0) {//重复执行
            AlarmManagerUtil.setAlarmTime(context, System.currentTimeMillis() + intervalMillis, intent);
        }
        // A missing sound/vibration mode becomes 0 and is passed on with the message.
        int flag = intent.getIntExtra("soundOrVibrator", 0);
        Intent intent1 = new Intent(context, ClockAlarmActivity.class);
        intent1.putExtra("msg", msg);
        intent1.putExtra("flag", flag);
        // A receiver's context is not an Activity, so it needs a new task to start one.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }

}
