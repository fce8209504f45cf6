/*
 * Single callback that hands a loaded Bitmap to its receiver.
 */
package com.bradedex.housekeeper.manoeuvre.service.listener;

import android.graphics.Bitmap;

public interface ResourceListener {
       void getBitmap(Bitmap bitmap);
}
