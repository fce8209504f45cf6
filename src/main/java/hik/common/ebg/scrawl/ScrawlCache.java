/*
 * Passes at most one bitmap between the drawing screen and its caller; get removes it, or returns
 * null.
 */
package hik.common.ebg.scrawl;

import android.graphics.Bitmap;

import java.util.concurrent.ArrayBlockingQueue;

public class ScrawlCache {
    static ArrayBlockingQueue<Bitmap> bitmapQueue = new ArrayBlockingQueue<>(1);
    public static void put(Bitmap b) {
        if (b != null) {
            // Clearing first keeps put from blocking, so a new bitmap replaces the old; null is
            // ignored.
            bitmapQueue.clear();
            try {
                bitmapQueue.put(b);
            } catch (InterruptedException e) {
            }
        }
    }

    public static Bitmap get() {
        return bitmapQueue.poll();
    }
}
