/*
 * Gets pictures for a caller and returns them the way ImagePicker.onActivityResult reads them
 * (an ArrayList<ImageItem> in EXTRA_RESULT_ITEMS). EXTRA_MODE picks the source: MODE_CAMERA
 * takes a photo, MODE_ALBUM picks one from the gallery, MODE_CHOOSE asks which. Cancelling
 * returns RESULT_CANCELED.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import www.jinke.com.library.utils.FileUtils;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.ImagePicker;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

public class ImageGridActivity extends Activity {

    public static final String EXTRA_MODE = "extra_pick_mode";
    public static final int MODE_CHOOSE = 0;
    public static final int MODE_CAMERA = 1;
    public static final int MODE_ALBUM = 2;

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final String STATE_PATH = "photo_path";
    private static final String STATE_LAUNCHED = "launched";

    private String photoPath;
    private boolean launched;

    /** Starts picking for a result. */
    public static void start(Activity activity, int mode, int requestCode) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PATH);
            launched = savedInstanceState.getBoolean(STATE_LAUNCHED);
            if (launched) {
                return;
            }
        }
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_CHOOSE);
        if (mode == MODE_CAMERA) {
            takePhoto();
        } else if (mode == MODE_ALBUM) {
            pickFromAlbum();
        } else {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                        if (which == 0) {
                            takePhoto();
                        } else {
                            pickFromAlbum();
                        }
                    })
                    .setOnCancelListener(dialog -> cancel())
                    .show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, photoPath);
        outState.putBoolean(STATE_LAUNCHED, launched);
    }

    private void takePhoto() {
        File file = new File(FileUtils.getImgSavePath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            launched = true;
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            cancel();
        }
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            launched = true;
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && photoPath != null && new File(photoPath).exists()) {
                path = photoPath;
            } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
                path = pathOf(data.getData());
            }
        }
        if (path == null) {
            cancel();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = path;
        item.name = new File(path).getName();
        item.addTime = System.currentTimeMillis();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(RESULT_OK, result);
        finish();
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.toString();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
