/*
 * Passes progress values through this handler's message queue to a ProgressBar and hides the bar
 * once progress reaches 100.
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 负责更新进度条
 */

public class UpProgressBar extends Handler{

    ProgressBar bar;
    private Context mContext;

    public UpProgressBar(Context c, ProgressBar progressBar) {
       mContext=c.getApplicationContext();
        bar=progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        bar.setProgress((Integer) msg.obj);
    }

    /**
     * Values below 100 are queued as messages and applied later in handleMessage. A value of 100
     * or more hides the bar at once on the calling thread, without sending a message.
     */
    public void updata(int progress){

        if (progress < 100) {
            Message message = new Message();
            message.obj = progress;
            sendMessage(message);
        } else {
            bar.setVisibility(View.GONE);
        }

    }
}
