/* Stand-in for com.yalantis1.ucrop (the project's renamed copy of uCrop): a small working replacement written from the project's calls, over the served com.yalantis.ucrop.UCrop 2.2.0. */
package com.yalantis1.ucrop;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads a crop's result. The crop is started with the served uCrop (com.yalantis.ucrop.UCrop),
 * so the request and result codes and the result Intent are that library's.
 */
public final class UCrop {
    public static final int REQUEST_CROP = com.yalantis.ucrop.UCrop.REQUEST_CROP;
    public static final int RESULT_ERROR = com.yalantis.ucrop.UCrop.RESULT_ERROR;

    private UCrop() {
    }

    /** The Uri of the cropped image. */
    public static Uri getOutput(Intent result) {
        return com.yalantis.ucrop.UCrop.getOutput(result);
    }

    /** The error a failed crop returned, or null. */
    public static Throwable getError(Intent result) {
        return com.yalantis.ucrop.UCrop.getError(result);
    }
}
