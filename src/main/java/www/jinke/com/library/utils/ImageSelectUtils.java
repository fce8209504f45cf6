/*
 * Taking a photo for a form: initCamera starts the camera app with a new file under
 * FileUtils.getImgSavePath() as its output; dealStartActivityResult (called from the screen's
 * onActivityResult) hands the file, an album pick, a preview's edited list or the photo editor's
 * file (added to the list) to the screen's ImageSelectListener.
 */
package www.jinke.com.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import www.jinke.com.library.iview.ImageSelectListener;

public class ImageSelectUtils {

    public static final int REQUEST_CAMERA = 0x1001;
    public static final int REQUEST_ALBUM = 0x1002;
    public static final int REQUEST_PREVIEW = 0x1003;
    /** The extra that a preview returns the remaining paths in. */
    public static final String EXTRA_LIST = "list";

    /** The file the last camera request writes to. */
    private static String photoPath;
    /** Keeps photoPath across a restart of the process while the camera app is in front. */
    private static final String PREFS_CAMERA = "image_select_camera";
    private static final String KEY_PHOTO_PATH = "photo_path";

    public static void initCamera(Activity activity) {
        File file = new File(FileUtils.getImgSavePath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        activity.getSharedPreferences(PREFS_CAMERA, Activity.MODE_PRIVATE).edit().putString(KEY_PHOTO_PATH, photoPath).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            ToastUtils.show(activity, "无法打开相机");
        }
    }

    public static void initAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Reports what came back: the camera's file to setPhotoData, an album pick's file path to
     * setPhotoData, a preview's remaining paths to setPicRefurbishData. Cancelled or unknown
     * requests report nothing. list is the screen's current list (may be null).
     */
    public static void dealStartActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                               ArrayList<String> list, ImageSelectListener listener) {
        if (resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (photoPath == null) {
                    photoPath = activity.getSharedPreferences(PREFS_CAMERA, Activity.MODE_PRIVATE).getString(KEY_PHOTO_PATH, null);
                }
                if (photoPath != null && new File(photoPath).exists()) {
                    listener.setPhotoData(photoPath);
                }
                break;
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    String path = pathOf(activity, data.getData());
                    if (path != null) {
                        listener.setPhotoData(path);
                    }
                }
                break;
            case REQUEST_PREVIEW:
                if (data != null && data.getStringArrayListExtra(EXTRA_LIST) != null) {
                    listener.setPicRefurbishData(data.getStringArrayListExtra(EXTRA_LIST));
                } else if (list != null) {
                    listener.setPicRefurbishData(list);
                }
                break;
            default:
                // the photo editor (PicDealingActivity) answers the edited file as "lastPath"
                if (data != null && data.getStringExtra("lastPath") != null && list != null) {
                    list.add(data.getStringExtra("lastPath"));
                    listener.setPicRefurbishData(list);
                }
                break;
        }
    }

    private static String pathOf(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.toString();
    }
}
