/*
 * Takes one photo (or, by the "mode" extra, a short video) with the app's camera view and hands
 * it back to the caller: RESULT_OK with the file's "path" (a video also gives "bitmap_path", its
 * first frame). The left button leaves without a result.
 */
package com.bradedex.housekeeper.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bradedex.cameralibrary.BradeDexCameraView;
import com.bradedex.cameralibrary.listener.ClickListener;
import com.bradedex.cameralibrary.listener.ErrorListener;
import com.bradedex.cameralibrary.listener.JCameraListener;
import com.bradedex.cameralibrary.util.CameraFileUtil;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.utils.FileUtils;

public class MediaActivity extends BaseMvcActivity {
    private BradeDexCameraView cameraView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera_new;
    }

    @Override
    protected void initView() {
        cameraView = (BradeDexCameraView) findViewById(R.id.jcameraview);
        cameraView.setSaveVideoPath(FileUtils.getVideoCacheDir().getAbsolutePath());
        cameraView.setFeatures(getIntent().getIntExtra("mode", BradeDexCameraView.BUTTON_STATE_ONLY_CAPTURE));
        cameraView.setTip("");
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                finish();
            }

            @Override
            public void AudioPermissionError() {
            }
        });
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("path", CameraFileUtil.saveBitmap(bitmap)));
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                setResult(Activity.RESULT_OK, new Intent().putExtra("path", url)
                        .putExtra("bitmap_path", CameraFileUtil.saveBitmap(firstFrame)));
                finish();
            }
        });
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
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
