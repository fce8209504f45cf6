/*
 * The drill's camera: a tap takes a photo, a long press records a video (BradeDexCameraView). The
 * result carries the file under "path" and "take_photo" (true for a photo), as the resource,
 * summary and feedback steps read it back for their request code.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bradedex.cameralibrary.BradeDexCameraView;
import com.bradedex.cameralibrary.listener.ClickListener;
import com.bradedex.cameralibrary.listener.JCameraListener;
import com.bradedex.housekeeper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ManoeuvreReocrdActivity extends Activity {

    private BradeDexCameraView cameraView;

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ManoeuvreReocrdActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_new);
        final File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "manoeuvre");
        dir.mkdirs();
        cameraView = (BradeDexCameraView) findViewById(R.id.jcameraview);
        cameraView.setSaveVideoPath(dir.getAbsolutePath());
        cameraView.setFeatures(BradeDexCameraView.BUTTON_STATE_BOTH);
        cameraView.setTip("轻触拍照，长按摄像");
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    finish();
                    return;
                }
                back(photo.getAbsolutePath(), true);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                back(url, false);
            }
        });
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    private void back(String path, boolean photo) {
        setResult(RESULT_OK, new Intent().putExtra("path", path).putExtra("take_photo", photo));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }
}
