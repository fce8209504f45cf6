/*
 * The screen an alarm opens: shows the alarm's message ("msg") in a dialog and, by "flag",
 * rings (0 or 2) and/or vibrates (1 or 2) until it is closed.
 */
package www.jinke.com.library.ui.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

public class ClockAlarmActivity extends Activity {

    private Ringtone ringtone;
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String msg = getIntent().getStringExtra("msg");
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0 || flag == 2) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            ringtone = uri == null ? null : RingtoneManager.getRingtone(this, uri);
            if (ringtone != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    ringtone.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM).build());
                }
                ringtone.play();
            }
        }
        if (flag == 1 || flag == 2) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(new long[]{100, 1000, 500, 1000}, 0);
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage(msg == null ? "" : msg)
                .setCancelable(false)
                .setPositiveButton("知道了", (dialog, which) -> finish())
                .show();
    }

    @Override
    protected void onDestroy() {
        if (ringtone != null) {
            ringtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }
}
