/*
 * Main-thread handler that shows the server's error message of an HttpResult sent to it (from an
 * IO thread). Successful results (errcode 1) show nothing.
 */
package com.bradedex.housekeeper.http;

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
        if (msg.obj instanceof HttpResult) {
            HttpResult result = (HttpResult) msg.obj;
            if (result.getErrcode() != 1 && !TextUtils.isEmpty(result.getErrmsg())) {
                Toast.makeText(MyApplication.getInstance(), result.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
            Toast.makeText(MyApplication.getInstance(), (String) msg.obj, Toast.LENGTH_SHORT).show();
        }
    }
}
