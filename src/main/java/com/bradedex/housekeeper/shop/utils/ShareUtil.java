/*
 * Keeps lazily created, app-wide WeChat and QQ API clients and sends an image share through one of
 * them by target code. getIwxapi and getTencent create and cache the clients on first call. share
 * reads the static fields directly, so the matching getter must have run first or the field is
 * still null. Codes 3 and 4 go to WeChat with a bitmap; codes 1 and 2 go to QQ with a local image
 * path.
 */
package com.bradedex.housekeeper.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import www.bradedex.com.library.utils.ToastUtils;

public class ShareUtil {
    public static IWXAPI iwxapi;

    public static Tencent tencent;

    private static String WX_APP_ID = "YOUR_WX_APP_ID";

    private static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    /**
     * The first call creates the client and registers the app id with it; later calls return the
     * cached instance and ignore their context.
     */
    public static IWXAPI getIwxapi(Context context) {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            iwxapi.registerApp(WX_APP_ID);
            return iwxapi;
        } else {
            return iwxapi;
        }
    }

    public static Tencent getTencent(Context context) {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, context);
            return tencent;
        } else {
            return tencent;
        }

    }


    /**
     * Passes an empty path; only codes 3 and 4 use the bitmap.
     */
    public static void shareToWeChat(Activity activity, int position, Bitmap bitmap) {
        share(activity, position, bitmap, "");
    }

    /**
     * Passes a null bitmap; only codes 1 and 2 use the path, which is sent as imageLocalUrl.
     */
    public static void shareToQQ(Activity activity, int position, String imgPath) {
        share(activity, position, null, imgPath);
    }

    //1:QQ 2:QQ空间 3.微信 4.朋友圈
    private static void share(Activity activity, int position, Bitmap bitmap, String imgPath) {

        // Code 3 picks the chat scene and 4 the timeline; any code outside 1 to 4 sends nothing.
        if (position == 3 || position == 4) {
            WXImageObject wxImageObject = new WXImageObject(bitmap);
            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = wxImageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();

            req.transaction = "img";
            req.message = wxMediaMessage;
            req.scene = position == 3 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            iwxapi.sendReq(req);
        } else if (position == 1 || position == 2) {
            Bundle bundle = new Bundle();
            // Only code 2 adds cflag 1; code 1 sends the same bundle without it.
            if (position == 2) {
                bundle.putInt("cflag", 1);
            }
            bundle.putString("imageLocalUrl", imgPath);
            bundle.putString("appName", "大管家巡航系统");
            bundle.putInt("req_type", 5);
            // Only onError tells the user anything, as a toast on the given activity; completion
            // and cancel stay silent.
            tencent.shareToQQ(activity, bundle, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {
                    ToastUtils.show(activity, "分享失败,请稍后重试");
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
}
