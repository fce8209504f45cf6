/*
 * Opens the phone's camera to take one picture into the given file; the caller reads the file when
 * the camera answers its request code.
 */
package hik.business.bbg.pephone.commonlib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraUtils {

    public static void openSysCamera(Activity activity, String filePath, int requestCode) {
        // the app's file provider ("<package>.provider") shares its cache folder with the camera
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(filePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
