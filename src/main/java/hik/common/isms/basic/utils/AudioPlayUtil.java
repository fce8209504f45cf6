package hik.common.isms.basic.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放提示音（raw 资源），播完释放
 */
public class AudioPlayUtil {

    public static void playAudioFile(Context context, int rawResId) {
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
