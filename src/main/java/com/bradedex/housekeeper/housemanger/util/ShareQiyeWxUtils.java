/*
 * Sends a mini-program card to WeCom (企业微信). First it loads a thumbnail image with Glide, and only
 * once that image is ready does it build a WWMediaMiniProgram with the given title and page path.
 * The image is compressed to JPEG bytes for the card, and the card is sent through the shared
 * HouseApplication.iwwapi, which is created and registered here if it does not exist yet. The
 * response code and message are shown in a long toast. getNewPath is a separate string helper.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.housekeeper.housemanger.HouseApplication;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;

import java.io.ByteArrayOutputStream;

import www.bradedex.com.library.utils.AndroidUtil;

/**
 * 企业微信工具
 */

public class ShareQiyeWxUtils {
    /**
     * @param pagePath 小程序页面路径
     * @param title    小程序的标题
     *                 调起小程序
     */
    public static void shareQiyiMini(final Activity activity, final String pagePath, final String title) {

        // The millisecond suffix makes every request URL different.
        String icurl = "https://images.example/B57A0EC1-E178-4E23-9E21-C26F3AF12DF4.png?x-oss-process=image/resize,w_600&time=" + System.currentTimeMillis();

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide loads asynchronously, so everything after this point runs later in
        // onResourceReady, and only if the image actually loads.
        Glide.with(activity)
                .load(icurl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        WWMediaMiniProgram miniProgram = new WWMediaMiniProgram();
                        miniProgram.appPkg = "com.bradedex.housekeeper";
                        miniProgram.appName = "大管家巡航系统";
                        miniProgram.appId = "YOUR_WEWORK_CORP_ID";
                        miniProgram.agentId = "YOUR_WEWORK_AGENT_ID";
                        miniProgram.schema = "YOUR_WEWORK_SCHEMA";
                        miniProgram.miniProgramType = 0;
                        Bitmap small = AndroidUtil.drawableToBitmap(resource);
                        miniProgram.username = "YOUR_MINI_PROGRAM_USERNAME";  // 小程序原始id
                        miniProgram.description = title;   // 兼容版本低的描述
                        miniProgram.path = pagePath;   // 小程序页面路径
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 50 trades image detail for a smaller byte array in hdImageData.
                        small.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                        miniProgram.hdImageData = baos.toByteArray();   // 兼容版本低的缩略图数据
                        miniProgram.title = title;   // 小程序卡片标题

                        // The API object is shared across the app; once it exists, later shares
                        // skip creating and registering it.
                        if (HouseApplication.iwwapi != null) {
                            // Only WWSimpleRespMessage responses are shown to the user; any other
                            // response type is ignored without a message.
                            HouseApplication.iwwapi.sendMessage(miniProgram, baseResp -> {
                                if (baseResp instanceof WWSimpleRespMessage) {
                                    WWSimpleRespMessage resp = (WWSimpleRespMessage) baseResp;
                                    String result = "跳转小程序-->\n--path:" + pagePath +
                                            "\n--descPkg:" + resp.descPkg +
                                            "\n--错误码：" + resp.errCode +
                                            "\n---错误信息：" + resp.errMsg +
                                            "\n--schema：" + resp.schema +
                                            "\n--appId：" + resp.appId +
                                            "\n--newSessionKey：" + resp.newSessionKey;
                                    Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {


                            //企业微信分享还没有初始化
                            HouseApplication.iwwapi = WWAPIFactory.createWWAPI(activity);
                            HouseApplication.iwwapi.registerApp("YOUR_WEWORK_SCHEMA");
                            if (HouseApplication.iwwapi != null) {

                                HouseApplication.iwwapi.sendMessage(miniProgram, baseResp -> {
                                    if (baseResp instanceof WWSimpleRespMessage) {
                                        WWSimpleRespMessage resp = (WWSimpleRespMessage) baseResp;
                                        String result = "跳转小程序," +
                                                "错误码：" + resp.errCode +
                                                "---错误信息：" + resp.errMsg;
                                        Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                Toast.makeText(activity, "企业微信分享初始化失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                });


    }

    /**
     * Inserts ".html" before every "?" when "html" appears nowhere in the path; for example
     * "pages/a?id=1" becomes "pages/a.html?id=1". A path with no "?" comes back unchanged, and a
     * null path throws.
     */
    public static String getNewPath(String path) {
        if (!path.contains("html")) {//路径中没有 html 时在 ? 前补上 .html
            path = path.replace("?", ".html?");
        }
        return path;
    }
}
