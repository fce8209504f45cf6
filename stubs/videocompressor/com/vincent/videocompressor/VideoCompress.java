/* Stand-in for VideoCompressor (com.vincent.videocompressor): a small working replacement written from the project's calls. */
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes the "compressed" copy of a video at the destination path, off the main thread, telling
 * the listener (on the main thread) that it started, its progress in percent, and whether it
 * succeeded. There is no transcoder here: the destination receives the video's bytes unchanged.
 */
public final class VideoCompress {
    private VideoCompress() {
    }

    /** Hears one compression. */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            boolean ok = copy(srcPath, destPath, main, listener);
            if (listener != null) {
                main.post(ok ? listener::onSuccess : listener::onFail);
            }
        }, "video-compress").start();
    }

    private static boolean copy(String srcPath, String destPath, Handler main, final CompressListener listener) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        long total = Math.max(src.length(), 1);
        long done = 0;
        int lastPercent = -1;
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                final int percent = (int) (done * 100 / total);
                if (percent != lastPercent && listener != null) {
                    lastPercent = percent;
                    main.post(() -> listener.onProgress(percent));
                }
            }
            return true;
        } catch (IOException e) {
            dest.delete();
            return false;
        }
    }
}
