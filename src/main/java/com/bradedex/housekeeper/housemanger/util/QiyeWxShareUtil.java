/*
 * Shares a saved picture (a payment QR code or poster) to WeCom (企业微信) through the system
 * share sheet addressed to the WeCom app; without WeCom installed it says so.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import www.jinke.com.library.utils.AndroidUtil;

public class QiyeWxShareUtil {
    private static final String WEWORK = "com.tencent.wework";

    public static void share(Activity activity, String imagePath) {
        if (!AndroidUtil.isAvailableApp(activity, WEWORK)) {
            ToastUtil.toast(activity, "请先安装企业微信");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEWORK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到企业微信"));
    }
}
