/* Stand-in for TelegramGallery's AndroidUtilities (com.tangxiaolv.telegramgallery): a small working replacement written from the project's calls. */
package com.tangxiaolv.telegramgallery.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AndroidUtilities {

    /** Shows a short toast with the application's context, on the main thread. */
    public static void showToast(final String text) {
        final Context context = applicationContext();
        if (context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** The running application, from the framework's ActivityThread. */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
