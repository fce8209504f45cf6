/*
 * Reads a recording's length and a video's first frame off the main thread (local file or URL),
 * and answers on the main thread.
 */
package com.bradedex.housekeeper.manoeuvre.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class MediaUtils {

    public interface OnAudioLengthListener {
        void onAudioLength(int AudioLength);
    }

    public interface OnLoadVideoImageListener {
        void onLoadImage(File file);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static MediaMetadataRetriever open(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
        } catch (RuntimeException e) {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
            throw e;
        }
        return retriever;
    }

    /** The length in whole seconds, 0 when it can't be read. */
    public static void getAudioLength(final String path, final OnAudioLengthListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int seconds = 0;
                try {
                    MediaMetadataRetriever retriever = open(path);
                    String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    seconds = ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
                } catch (RuntimeException | java.io.IOException e) {
                    seconds = 0;
                }
                final int length = seconds;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioLength(length);
                    }
                });
            }
        }).start();
    }

    /** The first frame as a JPEG in the app's cache folder, null when it can't be read. */
    public static void getImageForVideo(final String path, final OnLoadVideoImageListener listener, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File frame = null;
                try {
                    MediaMetadataRetriever retriever = open(path);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    retriever.release();
                    if (bitmap != null) {
                        frame = File.createTempFile("frame", ".jpg", context.getCacheDir());
                        try (FileOutputStream out = new FileOutputStream(frame)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        }
                    }
                } catch (RuntimeException | java.io.IOException e) {
                    frame = null;
                }
                final File file = frame;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadImage(file);
                    }
                });
            }
        }).start();
    }
}
