/*
 * The camera preview of the temporary-worker photo screen, on android.hardware.Camera: it opens
 * the back camera when its surface exists, can switch to the front one, focuses on request
 * (showing FocusView meanwhile) and hands a taken picture's JPEG bytes to OnCameraStatusListener.
 */
package com.bradedex.housekeeper.housemanger.ui.util.CameraUtil;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnCameraStatusListener {
        void onCameraStopped(boolean isFrontCamera, byte[] data);
    }

    private Camera camera;
    private boolean front;
    private FocusView focusView;
    private OnCameraStatusListener listener;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    /** (Re)starts the preview after a picture. */
    public void start() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            cam.stopPreview();
            if (listener != null) {
                listener.onCameraStopped(front, data);
            }
        });
    }

    /** Switches between the back and the front camera. */
    public void exchangeCamera() {
        release();
        front = !front;
        open();
        start();
    }

    public void setFocus() {
        if (camera == null) {
            return;
        }
        if (focusView != null) {
            focusView.setVisibility(View.VISIBLE);
        }
        try {
            camera.autoFocus((success, cam) -> {
                if (focusView != null) {
                    focusView.setVisibility(View.INVISIBLE);
                }
            });
        } catch (RuntimeException e) {
            if (focusView != null) {
                focusView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void open() {
        try {
            int wanted = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    id = i;
                }
            }
            camera = Camera.open(id);
            if (camera != null) {
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(getHolder());
            }
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
