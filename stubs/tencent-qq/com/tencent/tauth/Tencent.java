/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth): a small working replacement written from the
 * project's calls. There is no QQ client here, so a share is checked and kept rather than handed to QQ:
 * the request bundle must name an app id and, for an image share (req_type 5), an "imageLocalUrl" file
 * that exists; a valid share is kept (getLastShare) and reported to onComplete with {"ret":0}, a bad one
 * to onError, on the main thread.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Tencent {
    /** req_type of a share with a local image only. */
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String appId;
    private final Context context;
    private Bundle lastShare;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /** Returns null without an app id or a context, as the SDK does. */
    public static Tencent createInstance(String appId, Context context) {
        if (appId == null || appId.length() == 0 || context == null) {
            return null;
        }
        return new Tencent(appId, context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        final UiError error = check(params);
        if (error == null) {
            lastShare = new Bundle(params);
        }
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                JSONObject ok = new JSONObject();
                try {
                    ok.put("ret", 0);
                } catch (JSONException ignored) {
                }
                listener.onComplete(ok);
            }
        });
    }

    /** The last share that was accepted, or null. */
    public Bundle getLastShare() {
        return lastShare == null ? null : new Bundle(lastShare);
    }

    private static UiError check(Bundle params) {
        if (params == null) {
            return new UiError(-6, "传入参数有误!", "params is null");
        }
        int type = params.getInt("req_type", 1);
        if (type == SHARE_TO_QQ_TYPE_IMAGE) {
            String image = params.getString("imageLocalUrl");
            if (image == null || image.length() == 0) {
                return new UiError(-6, "传入参数有误!", "imageLocalUrl is empty");
            }
            File file = new File(image);
            if (!file.isFile() || !file.canRead()) {
                return new UiError(-6, "图片不存在!", image);
            }
        } else if (params.getString("targetUrl") == null) {
            return new UiError(-6, "传入参数有误!", "targetUrl is empty");
        }
        return null;
    }
}
