/*
 * Fetches an image URL into Glide's disk cache and returns the cached File. One method uses the
 * Glide 4 API and the other the Glide 3 call style. Both block until done and return null on any
 * exception.
 */
package com.bradedex.housekeeper.pzxj.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * <p>================================================
 * <p>获取缓存图片 工具类
 * <p>================================================
 */
public class ImageCacheUtils {

    public static File getCacheFileTo4x(Context context, String url){
        File cacheFile = null;
        try {
            // get() waits for the download to finish; any failure, including interruption, is
            // swallowed and the caller receives null.
            cacheFile = Glide.with(context).downloadOnly().load(url).submit().get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cacheFile;
    }

    public static File getCacheFileTo3x(Context context, String url){
        File cacheFile = null;
        try {
            // Requests the original image size, so the cached file is not scaled.
            cacheFile = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return cacheFile;
    }
}
