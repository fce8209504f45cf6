/*
 * Sharing to WeChat and QQ for the www.jinke library: the same helpers as
 * www.bradedex.com.library.utils.ShareUtil, also callable with a plain Context (which must be
 * the screen, an Activity, for the share to start).
 */
package www.jinke.com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public class ShareUtil extends www.bradedex.com.library.utils.ShareUtil {

    public static void shareToWeChat(Context context, int destType, Bitmap bitmap) {
        if (context instanceof Activity) {
            www.bradedex.com.library.utils.ShareUtil.shareToWeChat((Activity) context, destType, bitmap);
        }
    }

    public static void shareToWeChat(Context context, int destType, String file) {
        if (context instanceof Activity) {
            www.bradedex.com.library.utils.ShareUtil.shareToWeChat((Activity) context, destType, file);
        }
    }
}
