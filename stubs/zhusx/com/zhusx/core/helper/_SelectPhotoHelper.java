/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the gallery or the camera for a picture and, from the activity result, hands the picture
 * over as a file in the app's cache folder. The camera's picture is the small one it returns in the
 * result (so no file provider is needed).
 */
public class _SelectPhotoHelper {
    private static final int REQUEST_SELECT = 0x5e1;
    private static final int REQUEST_TAKE = 0x5e2;

    /** Receives the chosen or taken picture. */
    public interface onDataListener {
        void onPhoto(File file);
    }

    private final Context context;

    public _SelectPhotoHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void _startSelectPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT);
    }

    public void _startTakePhoto(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE);
    }

    /** Reads a result of one of the requests above; other results are left alone. */
    public void _onActivityResult(int requestCode, int resultCode, Intent data, onDataListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null || listener == null) {
            return;
        }
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_SELECT && data.getData() != null) {
                copy(data.getData(), file);
            } else if (requestCode == REQUEST_TAKE && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                Object picture = extras.get("data");
                if (!(picture instanceof Bitmap)) {
                    return;
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
            } else {
                return;
            }
        } catch (Exception e) {
            return;
        }
        listener.onPhoto(file);
    }

    private void copy(Uri uri, File target) throws Exception {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IllegalStateException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
