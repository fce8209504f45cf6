/* A cropped picture as CropImageView gives it. */
package com.bradedex.housekeeper.housemanger.ui.util.CameraUtil.cropper;

import android.graphics.Bitmap;

public class CropperImage {
    private Bitmap bitmap;

    public CropperImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
