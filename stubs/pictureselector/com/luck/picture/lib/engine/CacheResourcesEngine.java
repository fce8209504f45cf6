/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written from the project's calls. */
package com.luck.picture.lib.engine;

import android.content.Context;

/** Gives a local file path for a remote image URL. */
public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
