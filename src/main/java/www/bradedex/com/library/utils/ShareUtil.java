/*
 * Sends an image to QQ friends, QQ Zone, a WeChat chat or WeChat Moments, chosen by an integer
 * destType: 1 and 2 go to QQ, 3 and 4 go to WeChat, and any other value does nothing. All public
 * overloads route into one of two private share methods. These differ only in whether the QQ
 * result listener is built in or supplied by the caller. The two SDK handles live in static fields
 * that are created lazily and shared by every caller. The WeChat path reads iwxapi directly, so
 * getIwxapi must have run before any WeChat share.
 */
package www.bradedex.com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareUtil {

    /**
     * Shared WeChat handle; null until getIwxapi first runs.
     */
    public static IWXAPI iwxapi;

    private static String WX_APP_ID = "YOUR_WX_APP_ID";

    private static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    /**
     * Shared QQ handle; null until getTencent first runs, either from a caller or from share.
     */
    public static Tencent tencent;

    /**
     * Creates and registers the handle once with WX_APP_ID; later calls return the same instance
     * and ignore the context they are given.
     */
    public static IWXAPI getIwxapi(Context context) {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            iwxapi.registerApp(WX_APP_ID);
        }
        return iwxapi;
    }

    /**
     * Created once from QQ_APP_ID; later contexts are ignored.
     */
    public static Tencent getTencent(Context context) {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, context);
        }
        return tencent;
    }

    /**
     * Only the WeChat branch reads the bitmap; the empty file string matters only if destType is 1
     * or 2.
     */
    public static void shareToWeChat(Activity activity, int destType, Bitmap bitmap) {
        share(activity, destType, bitmap, "");
    }

    public static void shareToWeChat(Activity activity, int destType, String file) {
        share(activity, destType, BitmapFactory.decodeFile(file), file);
    }

    /**
     * The bitmap slot stays null, which the QQ branch never reads.
     */
    public static void shareToQQ(Activity activity, int destType, String file) {
        share(activity, destType, null, file);
    }

    /**
     * Every QQ outcome goes to the given listener, and unlike the other overload, exceptions from
     * the SDK call are not caught.
     */
    public static void shareToQQ(Activity activity, int destType, String file, IUiListener IUiListener) {
        share(activity, destType, null, file, IUiListener);
    }

    private static void share(final Activity activity, int destType, Bitmap bitmap, String file) {
        //分享给QQ 好友或空间
        if (destType == 1 || destType == 2) {
            Bundle bundle = new Bundle();
            // destType 2 adds cflag 1 and destType 1 leaves it unset, so this flag is the only
            // difference between the two QQ targets.
            if (destType == 2) {
                //QQ空间
                bundle.putInt("cflag", 1);
            }
            // 本地图片路径
            bundle.putString("imageLocalUrl", file);
            bundle.putString("appName", "大管家巡航系统");
            bundle.putInt("req_type", 5);
            // The second null check only logs, so a failed creation ends the call without any
            // toast to the user.
            if (tencent == null) {
                tencent = ShareUtil.getTencent(activity);
            }
            if (tencent == null) {
                L.ee("tencent初始化失败");
            } else {
                L.ee("tencent!=null");
                try {
                    // Only onError gives feedback, while completion and cancel are ignored; a
                    // synchronous exception from the SDK is caught below and shown as a generic
                    // toast.
                    tencent.shareToQQ(activity, bundle, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                        }

                        @Override
                        public void onError(UiError uiError) {
                            L.ee("qq分享失败：" + uiError.errorMessage);
                            ToastUtils.show(activity, "分享失败,请稍后重试");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.show(activity, "分享失败");
                }
            }

        } else if (destType == 3 || destType == 4) {
            //微信好友或朋友圈
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img";
            req.message = msg;
            // 3 selects a chat session and 4 selects the timeline; the outer check already
            // excluded every other value.
            req.scene = destType == 3 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            // Uses the static field rather than getIwxapi, so an earlier getIwxapi call is
            // required.
            iwxapi.sendReq(req);
        }
    }

    private static void share(Activity activity, int destType, Bitmap bitmap, String file, IUiListener IUiListener) {
        //分享给QQ 好友或空间
        if (destType == 1 || destType == 2) {
            Bundle bundle = new Bundle();
            if (destType == 2) {
                //QQ空间
                bundle.putInt("cflag", 1);
            }
            // 本地图片路径
            bundle.putString("imageLocalUrl", file);
            bundle.putString("appName", "大管家巡航系统");
            bundle.putInt("req_type", 5);
            if (tencent == null) {
                tencent = ShareUtil.getTencent(activity);
            }
            if (tencent == null) {
                L.ee("tencent初始化失败");
            } else {
                L.ee("tencent!=null");
                tencent.shareToQQ(activity, bundle, IUiListener);
            }

        } else if (destType == 3 || destType == 4) {
            //微信好友或朋友圈
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img";
            req.message = msg;
            req.scene = destType == 3 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            iwxapi.sendReq(req);
        }
    }
}
