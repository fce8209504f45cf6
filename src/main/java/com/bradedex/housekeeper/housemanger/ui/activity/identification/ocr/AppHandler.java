/*
 * Carries the ID-card OCR steps back to the screen on the main thread: START asks the screen to
 * start the OCR SDK, SUCCESS and FAIL carry the SDK's text.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification.ocr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AppHandler extends Handler {
    public static final int START = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    public interface CallBack {
        void success(String result);

        void fail(String reason);

        void startOcrDemo();
    }

    private final CallBack callBack;

    public AppHandler(CallBack callBack) {
        super(Looper.getMainLooper());
        this.callBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case START:
                callBack.startOcrDemo();
                break;
            case SUCCESS:
                callBack.success(String.valueOf(msg.obj));
                break;
            case FAIL:
                callBack.fail(String.valueOf(msg.obj));
                break;
            default:
                break;
        }
    }
}
