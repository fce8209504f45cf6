/*
 * Main-thread handler that shows a message sent to it from an IO thread (the error text of a
 * request) as a toast.
 */
package com.bradedex.housekeeper.saas.report.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.bradedex.housekeeper.applicaption.MyApplication;

public class RequestToast extends Handler {

    public RequestToast() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
            Toast.makeText(MyApplication.getInstance(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
