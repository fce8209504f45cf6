/*
 * The camera screen view used by the exam face checks: a live preview of the back or front camera
 * (android.hardware.Camera) with a tip line and a bottom bar holding the left button, the shutter
 * and the right button, all built in code. The camera is opened only after onResume (the screens call
 * it once their permissions are granted) and once the preview surface exists; onPause and onRelease
 * close it. Tapping the shutter takes a photo, shown with "重拍" and "确定": confirming hands the
 * bitmap to captureSuccess, and the photo stays on screen until cameraHasOpened restarts the preview.
 * When the features allow recording, holding the shutter records a video (at most ten seconds, with
 * the bit rate from setMediaQuality) into the save path; the recording plays back for confirmation
 * and confirming hands its path and first frame to recordSuccess. A camera failure goes to
 * ErrorListener.onError, a refused microphone to AudioPermissionError. swtich changes between the
 * back and the front camera, and a tap on the preview focuses there.
 */
package com.bradedex.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradedex.cameralibrary.listener.ClickListener;
import com.bradedex.cameralibrary.listener.ErrorListener;
import com.bradedex.cameralibrary.listener.JCameraListener;
import com.bradedex.cameralibrary.view.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BradeDexCameraView extends FrameLayout implements SurfaceHolder.Callback, CameraView {
    private static final String TAG = "BradeDexCameraView";

    /** Shutter takes photos only. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /** Shutter records videos only. */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /** Tap for a photo, hold for a video. */
    public static final int BUTTON_STATE_BOTH = 0x103;

    public static final int TYPE_PICTURE = 0x001;
    public static final int TYPE_VIDEO = 0x002;
    public static final int TYPE_SHORT = 0x003;
    public static final int TYPE_DEFAULT = 0x004;

    /** Longest recording, in milliseconds. */
    private static final int MAX_DURATION = 10 * 1000;
    /** Shorter recordings are thrown away. */
    private static final int MIN_DURATION = 1500;
    /** A press held this long starts a recording. */
    private static final int LONG_PRESS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SurfaceView surfaceView;
    private ImageView photoView;
    private VideoView videoView;
    private TextView tipView;
    private LinearLayout captureBar;
    private LinearLayout confirmBar;
    private TextView leftButton;
    private TextView rightButton;
    private View shutter;

    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera.Size previewSize;
    private boolean surfaceReady;
    private boolean resumed;

    private MediaRecorder recorder;
    private String videoPath;
    private long recordStart;
    private boolean pressing;
    private boolean recordTried;

    private int features = BUTTON_STATE_BOTH;
    private int state = TYPE_DEFAULT;
    private int mediaQuality = 1600000;
    private String saveVideoPath;
    private String defaultTip = "";
    private Bitmap pictureBitmap;
    private Bitmap firstFrame;

    private JCameraListener jCameraListener;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    private final Runnable startRecordRunnable = new Runnable() {
        @Override
        public void run() {
            if (pressing) {
                recordTried = true;
                startRecord();
            }
        }
    };

    public BradeDexCameraView(Context context) {
        this(context, null);
    }

    public BradeDexCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BradeDexCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setVisibility(GONE);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        videoView = new VideoView(context);
        videoView.setVisibility(GONE);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        tipParams.bottomMargin = dp(140);
        addView(tipView, tipParams);

        captureBar = new LinearLayout(context);
        captureBar.setOrientation(LinearLayout.HORIZONTAL);
        captureBar.setGravity(Gravity.CENTER_VERTICAL);
        leftButton = textButton(context, "返回");
        rightButton = textButton(context, "");
        rightButton.setVisibility(INVISIBLE);
        shutter = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke(dp(6), Color.LTGRAY);
        shutter.setBackground(ring);
        captureBar.addView(leftButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        captureBar.addView(shutter, new LinearLayout.LayoutParams(dp(76), dp(76)));
        captureBar.addView(rightButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(100), Gravity.BOTTOM);
        barParams.bottomMargin = dp(30);
        addView(captureBar, barParams);

        confirmBar = new LinearLayout(context);
        confirmBar.setOrientation(LinearLayout.HORIZONTAL);
        confirmBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = textButton(context, "重拍");
        TextView confirm = textButton(context, "确定");
        confirmBar.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        confirmBar.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        confirmBar.setVisibility(GONE);
        addView(confirmBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(100), Gravity.BOTTOM));

        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetState(state);
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmState(state);
            }
        });
        shutter.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onShutterTouch(event);
            }
        });
        surfaceView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handlerFoucs(event.getX(), event.getY());
                }
                return true;
            }
        });
        updateTip();
    }

    private TextView textButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), dp(12), dp(12), dp(12));
        return button;
    }

    // ---------------------------------------------------------------- settings

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
        if (path != null) {
            new File(path).mkdirs();
        }
    }

    /** BUTTON_STATE_ONLY_CAPTURE (257), BUTTON_STATE_ONLY_RECORDER (258) or BUTTON_STATE_BOTH (259). */
    public void setFeatures(int features) {
        this.features = features;
        updateTip();
    }

    /** Video bit rate in bits per second. */
    public void setMediaQuality(int quality) {
        if (quality > 0) {
            mediaQuality = quality;
        }
    }

    /** Changes between the back and the front camera; reopens the camera when it is open. */
    public void swtich() {
        if (recorder != null) {
            return;
        }
        int wanted = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (findCamera(wanted) < 0) {
            return;
        }
        cameraId = wanted;
        if (camera != null) {
            releaseCamera();
            openCamera();
        }
    }

    public void setJCameraLisenter(JCameraListener listener) {
        jCameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
        rightButton.setVisibility(listener == null ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setTip(String str) {
        defaultTip = str == null ? "" : str;
        tipView.setText(defaultTip);
    }

    private void updateTip() {
        if (defaultTip.length() > 0) {
            tipView.setText(defaultTip);
        } else if (features == BUTTON_STATE_ONLY_CAPTURE) {
            tipView.setText("轻触拍照");
        } else if (features == BUTTON_STATE_ONLY_RECORDER) {
            tipView.setText("长按摄像");
        } else {
            tipView.setText("轻触拍照，长按摄像");
        }
    }

    // ---------------------------------------------------------------- lifecycle

    public void onResume() {
        resumed = true;
        if (state == TYPE_DEFAULT) {
            openCamera();
        }
    }

    public void onPause() {
        resumed = false;
        pressing = false;
        handler.removeCallbacks(startRecordRunnable);
        if (recorder != null) {
            stopRecord(true);
        }
        stopVideo();
        releaseCamera();
    }

    /** Closes the camera for good before the screen goes away. */
    public void onRelease() {
        onPause();
        if (pictureBitmap != null) {
            photoView.setImageBitmap(null);
        }
    }

    /** Back to the live preview after a photo was handed over, e.g. to take it again. */
    public void cameraHasOpened() {
        stopVideo();
        photoView.setVisibility(GONE);
        photoView.setImageBitmap(null);
        pictureBitmap = null;
        state = TYPE_DEFAULT;
        confirmBar.setVisibility(GONE);
        captureBar.setVisibility(VISIBLE);
        updateTip();
        if (camera == null) {
            openCamera();
        } else {
            startPreviewCallback();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    // ---------------------------------------------------------------- camera

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private boolean isFront() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    private void openCamera() {
        if (!resumed || !surfaceReady || camera != null || state != TYPE_DEFAULT) {
            return;
        }
        int index = findCamera(cameraId);
        if (index < 0) {
            index = findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        try {
            camera = index < 0 ? Camera.open() : Camera.open(index);
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            Camera.Parameters params = camera.getParameters();
            previewSize = chooseSize(params.getSupportedPreviewSizes(), 1920);
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = chooseSize(params.getSupportedPictureSizes(), 4096);
            if (pictureSize != null) {
                params.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            params.setPictureFormat(android.graphics.ImageFormat.JPEG);
            params.setJpegQuality(90);
            camera.setParameters(params);
            camera.setDisplayOrientation(displayOrientation(index));
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            releaseCamera();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "release camera", e);
            }
            camera = null;
        }
    }

    /** The size whose shape is closest to the view's (taller side first), no wider than maxWidth. */
    private Camera.Size chooseSize(List<Camera.Size> sizes, int maxWidth) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        float target = Math.max(w, h) / (float) Math.max(1, Math.min(w, h));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            if (s.width > maxWidth) {
                continue;
            }
            float ratio = Math.max(s.width, s.height) / (float) Math.max(1, Math.min(s.width, s.height));
            float diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && s.width > best.width)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    private int displayDegrees() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int displayOrientation(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Math.max(index, 0), info);
        int degrees = displayDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** How far the sensor's picture must turn to stand like the screen. */
    private int pictureRotation() {
        int index = findCamera(cameraId);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Math.max(index, 0), info);
        int degrees = displayDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public boolean handlerFoucs(float x, float y) {
        if (camera == null || recorder != null || state != TYPE_DEFAULT || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            if (params.getMaxNumFocusAreas() > 0) {
                Matrix matrix = new Matrix();
                matrix.setScale(isFront() ? -1 : 1, 1);
                matrix.postRotate(displayOrientation(findCamera(cameraId)));
                matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
                matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] point = {x, y};
                inverse.mapPoints(point);
                int cx = (int) point[0];
                int cy = (int) point[1];
                int half = 100;
                Rect area = new Rect(clamp(cx - half), clamp(cy - half), clamp(cx + half), clamp(cy + half));
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(area, 800));
                params.setFocusAreas(areas);
                List<String> modes = params.getSupportedFocusModes();
                if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                camera.setParameters(params);
            }
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cam) {
                    Log.i(TAG, "focus " + success);
                }
            });
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "focus failed", e);
            return false;
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    @Override
    public void startPreviewCallback() {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "start preview", e);
            }
        } else {
            openCamera();
        }
    }

    // ---------------------------------------------------------------- shutter

    private boolean onShutterTouch(MotionEvent event) {
        if (state != TYPE_DEFAULT) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressing = true;
                recordTried = false;
                if (features != BUTTON_STATE_ONLY_CAPTURE) {
                    handler.postDelayed(startRecordRunnable, features == BUTTON_STATE_ONLY_RECORDER ? 0 : LONG_PRESS);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressing = false;
                handler.removeCallbacks(startRecordRunnable);
                if (recorder != null) {
                    stopRecord(false);
                } else if (event.getAction() == MotionEvent.ACTION_UP && features != BUTTON_STATE_ONLY_RECORDER && !recordTried) {
                    takePicture();
                }
                return true;
            default:
                return true;
        }
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        final int rotation = pictureRotation();
        final boolean mirror = isFront();
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        startPreviewCallback();
                        if (errorListener != null) {
                            errorListener.onError();
                        }
                        return;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    if (mirror) {
                        matrix.postScale(-1, 1);
                    }
                    Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    showPicture(turned, rotation % 180 != 0);
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture failed", e);
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {
        pictureBitmap = bitmap;
        state = TYPE_PICTURE;
        photoView.setScaleType(isVertical ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        photoView.setImageBitmap(bitmap);
        photoView.setVisibility(VISIBLE);
        captureBar.setVisibility(GONE);
        confirmBar.setVisibility(VISIBLE);
        tipView.setText("");
    }

    // ---------------------------------------------------------------- recording

    private void startRecord() {
        if (camera == null || recorder != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23
                && getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        String dir = saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getAbsolutePath();
        new File(dir).mkdirs();
        videoPath = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        MediaRecorder r = new MediaRecorder();
        try {
            camera.unlock();
            r.setCamera(camera);
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (previewSize != null) {
                r.setVideoSize(previewSize.width, previewSize.height);
            }
            r.setVideoEncodingBitRate(mediaQuality);
            r.setOrientationHint(pictureRotation());
            r.setMaxDuration(MAX_DURATION);
            r.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && recorder != null) {
                        stopRecord(false);
                    }
                }
            });
            r.setOutputFile(videoPath);
            r.setPreviewDisplay(surfaceView.getHolder().getSurface());
            r.prepare();
            r.start();
            recorder = r;
            recordStart = System.currentTimeMillis();
            tipView.setText("录制中");
        } catch (Exception e) {
            Log.e(TAG, "start record failed", e);
            r.release();
            recorder = null;
            relockCamera();
            new File(videoPath).delete();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void relockCamera() {
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Ends the recording; a cancelled or too short one is deleted. */
    private void stopRecord(boolean cancel) {
        MediaRecorder r = recorder;
        recorder = null;
        if (r == null) {
            return;
        }
        boolean ok = true;
        try {
            r.setOnInfoListener(null);
            r.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        r.release();
        relockCamera();
        long length = System.currentTimeMillis() - recordStart;
        if (cancel || !ok || length < MIN_DURATION) {
            new File(videoPath).delete();
            videoPath = null;
            if (!cancel) {
                state = TYPE_SHORT;
                tipView.setText("录制时间过短");
                resetState(TYPE_SHORT);
            }
            return;
        }
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            Log.w(TAG, "first frame", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        playVideo(frame, videoPath);
    }

    @Override
    public void playVideo(Bitmap first, final String url) {
        firstFrame = first;
        state = TYPE_VIDEO;
        captureBar.setVisibility(GONE);
        confirmBar.setVisibility(VISIBLE);
        tipView.setText("");
        videoView.setVisibility(VISIBLE);
        videoView.setVideoPath(url);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        videoView.start();
    }

    @Override
    public void stopVideo() {
        if (videoView.getVisibility() == VISIBLE) {
            videoView.stopPlayback();
            videoView.setVisibility(GONE);
        }
    }

    // ---------------------------------------------------------------- confirm / reset

    @Override
    public void resetState(int typeState) {
        switch (typeState) {
            case TYPE_VIDEO:
                stopVideo();
                if (videoPath != null) {
                    new File(videoPath).delete();
                    videoPath = null;
                }
                firstFrame = null;
                break;
            case TYPE_PICTURE:
                photoView.setVisibility(GONE);
                photoView.setImageBitmap(null);
                pictureBitmap = null;
                break;
            default:
                break;
        }
        String shortTip = typeState == TYPE_SHORT ? "录制时间过短" : null;
        state = TYPE_DEFAULT;
        confirmBar.setVisibility(GONE);
        captureBar.setVisibility(VISIBLE);
        updateTip();
        if (shortTip != null) {
            tipView.setText(shortTip);
        }
        startPreviewCallback();
    }

    @Override
    public void confirmState(int type) {
        switch (type) {
            case TYPE_VIDEO:
                stopVideo();
                confirmBar.setVisibility(GONE);
                String path = videoPath;
                videoPath = null;
                state = TYPE_DEFAULT;
                captureBar.setVisibility(VISIBLE);
                updateTip();
                startPreviewCallback();
                if (jCameraListener != null) {
                    jCameraListener.recordSuccess(path, firstFrame);
                }
                break;
            case TYPE_PICTURE:
                confirmBar.setVisibility(GONE);
                if (jCameraListener != null) {
                    jCameraListener.captureSuccess(pictureBitmap);
                }
                break;
            default:
                break;
        }
    }
}
