/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written from the project's calls. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads an image path or URL into a view (the preview uses it). */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
