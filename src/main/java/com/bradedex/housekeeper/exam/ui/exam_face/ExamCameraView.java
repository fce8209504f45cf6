/*
 * The face camera of the exam screens: a front-camera preview with the capture bar
 * (ExamCaptureLayout) below it. A tap on "capture" takes a picture and hands it as a Bitmap to
 * CameraListener.onCapture; "choose" is not offered for face photos and closes like cancel
 * (onCameraClose). A camera that can't be opened reports onCameraError. The screen forwards
 * onResume/onPause; onRetry re-arms the preview after a rejected photo.
 */
package com.bradedex.housekeeper.exam.ui.exam_face;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExamCameraView extends FrameLayout implements SurfaceHolder.Callback {

    public interface CameraListener {
        void onCapture(Bitmap bitmap);

        void onCameraClose();

        void onCameraError(Throwable error);
    }

    private Activity activity;
    private CameraListener cameraListener;
    private Camera camera;
    private SurfaceView surfaceView;
    private boolean surfaceReady;

    public ExamCameraView(Context context) {
        this(context, null);
    }

    public ExamCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ExamCaptureLayout captureLayout = new ExamCaptureLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(captureLayout, params);
        captureLayout.setOnCaptureClickListener(new ExamCaptureLayout.OnCaptureClickListener() {
            @Override
            public void onCapture() {
                takePicture();
            }

            @Override
            public void onChoose() {
                onCancel();
            }

            @Override
            public void onCancel() {
                if (cameraListener != null) {
                    cameraListener.onCameraClose();
                }
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void onResume() {
        openCamera();
    }

    public void onPause() {
        releaseCamera();
    }

    public void onRetry() {
        if (camera == null) {
            openCamera();
        } else {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                reportError(e);
            }
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                }
            }
            camera = Camera.open(id);
            if (camera == null) {
                throw new IllegalStateException("no camera");
            }
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceView.getHolder());
            }
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            reportError(e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    private void takePicture() {
        if (camera == null) {
            reportError(new IllegalStateException("camera not open"));
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    reportError(new IllegalStateException("no picture"));
                } else if (cameraListener != null) {
                    cameraListener.onCapture(bitmap);
                }
            }
        });
    }

    private void reportError(Throwable e) {
        if (cameraListener != null) {
            cameraListener.onCameraError(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                reportError(e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
