/*
 * Sets alarms that are delivered to LoongggAlarmReceiver: setAlarmTime fires the given intent
 * (its extras kept: msg, intervalMillis, soundOrVibrator) at a wall-clock time.
 */
package www.jinke.com.library.ui.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import www.jinke.com.library.service.LoongggAlarmReceiver;

public class AlarmManagerUtil {

    public static final String ALARM_ACTION = "www.jinke.com.library.alarm.clock";

    public static void setAlarmTime(Context context, long timeInMillis, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        Intent alarm = new Intent(intent);
        alarm.setClass(context, LoongggAlarmReceiver.class);
        alarm.setAction(ALARM_ACTION);
        int id = alarm.getIntExtra("id", 0);
        PendingIntent sender = PendingIntent.getBroadcast(context, id, alarm,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.set(AlarmManager.RTC_WAKEUP, timeInMillis, sender);
    }

    public static void cancelAlarm(Context context, int id) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        Intent alarm = new Intent(context, LoongggAlarmReceiver.class);
        alarm.setAction(ALARM_ACTION);
        PendingIntent sender = PendingIntent.getBroadcast(context, id, alarm,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.cancel(sender);
    }
}
