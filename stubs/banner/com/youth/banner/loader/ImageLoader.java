/* Stand-in for Banner 1.4 (com.youth.banner): a small working replacement written from the project's calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** The caller's way of putting one banner image (path is an item of setImages) into a view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
