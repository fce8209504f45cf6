/*
 * Gives the picture library a local file path for an image URL. It asks ImageCacheUtils to fetch
 * the image through Glide 4's download-only cache, and returns an empty string when that fails.
 * One lazily created instance is shared through createCacheEngine.
 */
package com.bradedex.housekeeper.pzxj.utils;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * <p>================================================
 * <p>缓存图片 资源引擎
 * <p>================================================
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        // This blocks the calling thread until Glide finishes the download or fails.
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        if (cacheFile != null) {
            return cacheFile.getAbsolutePath();
        } else {
            return "";
        }
    }

    /**
     * A private constructor forces all callers through createCacheEngine.
     */
    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // creating a second instance.
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

}
