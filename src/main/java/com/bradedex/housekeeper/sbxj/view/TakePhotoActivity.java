/*
 * A full-screen camera screen that returns a photo or a video path to its caller through
 * setResult. The caller passes a MODE extra. loadCameraView turns that mode into camera button
 * features and a tip. The capture callback saves the bitmap into savePath and stamps the latest
 * location text in the lower right corner, except in the no-watermark mode. The result carries
 * take_photo (true for a photo, false for a video) and path. Location updates start in initView
 * and are stopped in onDestroy.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.utils.ImageUtils;
import com.bradedex.housekeeper.utils.ColorUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照页面
 */

public class TakePhotoActivity extends BaseActivity {
    /**
     * These button-state values are passed straight to JCameraView.setFeatures. The mode constants
     * below reuse them, except 260, which is not a feature value and is mapped to photo-only.
     */
    public static final int BUTTON_STATE_BOTH = 259;
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    /**
     * 两个功能都有
     */
    public static final int MODE_CAPTURE_AND_RECORDER = BUTTON_STATE_BOTH;
    /**
     * 只保留拍照功能
     */
    public static final int MODE_CAPTURE_ONLY = BUTTON_STATE_ONLY_CAPTURE;
    /**
     * 只保留拍照功能，照片不加水印
     */
    public static final int MODE_CAPTURE_ONLY_WITH_OUT_MARK = 260;
    /**
     * 只保留录像功能
     */
    public static final int MODE_RECORDER_ONLY = BUTTON_STATE_ONLY_RECORDER;
    /**
     * Intent extra key the caller uses to choose one of the MODE_ constants.
     */
    public static final String MODE = "mode";
    private LocationService mLocationService;
    private LocationClient mLocationClient;
    private JCameraView mJCameraView;
    private int mActionMode;
    /**
     * The photo folder sits under external storage and is created by loadCameraView when it is
     * absent.
     */
    private String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xiaohuoren/image";
    private RelativeLayout rootView;

    /**
     * Written by the location listener. If it is still null when a photo is saved, saveBitmap
     * replaces it with placeholder text.
     */
    private String location;

    @Override
    protected void initData() {
        loadCameraView();
    }

    private void loadCameraView() {
        mJCameraView = findViewById(R.id.cameraView);
        //设置视频保存路径
        mJCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath());
        //创建文件夹
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        //JCameraView监听
        mActionMode = getIntent().getIntExtra(MODE, MODE_CAPTURE_AND_RECORDER);
        int features;
        // Both photo-only modes enable only the capture button, the recorder-only mode enables only
        // the record button, and every other mode enables both.
        // For example, mode 258 gets features 258, with the tip "长按摄像".
        if (mActionMode == MODE_CAPTURE_ONLY || mActionMode == MODE_CAPTURE_ONLY_WITH_OUT_MARK) {
            features = BUTTON_STATE_ONLY_CAPTURE;
        } else if (mActionMode == MODE_RECORDER_ONLY) {
            features = BUTTON_STATE_ONLY_RECORDER;
        } else {
            features = BUTTON_STATE_BOTH;
        }
        mJCameraView.setFeatures(features);
        if (mActionMode == MODE_CAPTURE_ONLY || mActionMode == MODE_CAPTURE_ONLY_WITH_OUT_MARK) {
            mJCameraView.setTip("轻触拍照");
        } else if (mActionMode == MODE_RECORDER_ONLY) {
            mJCameraView.setTip("长按摄像");
        }

        // Replaces the storage-root video path set above, so videos are written into the same
        // folder as photos.
        mJCameraView.setSaveVideoPath(savePath);
        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The path is an empty string when writing failed, and the result is then
                // RESULT_CANCELED.
                String path = saveBitmap(bitmap, savePath);

                Intent intent = new Intent();
                intent.putExtra("take_photo", true);
                intent.putExtra("path", path);

                setResult(path.isEmpty() ? RESULT_CANCELED : RESULT_OK, intent);
                finish();

            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                Intent intent = new Intent();
                // A video result carries the URL reported by the camera view and false for
                // take_photo.
                intent.putExtra("take_photo", false);
                intent.putExtra("path", url);

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //左边点击事件
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishing without setResult leaves the caller with the default canceled result.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mJCameraView != null) {
            // Forwards the resume lifecycle to the camera view; the null check covers a resume
            // that happens before loadCameraView has run.
            mJCameraView.onResume();
        }
    }

    @Override
    protected int getlayoutId() {
        // Hides the status and navigation bars in sticky immersive mode before the layout id is
        // returned.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        return R.layout.activity_sbxj_take_photo;
    }

    @Override
    protected void initView() {
        initLocation();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // This screen uses no presenter, and handleNet does nothing.
        return null;
    }


    @Override
    protected void handleNet() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mJCameraView != null) {
            mJCameraView.onPause();
        }
    }


    public String saveBitmap(Bitmap mBitmap, String filePath) {
        // The file name is "wfc_" plus the current time in milliseconds plus ".png". Any
        // existing file with that name is deleted first, so the new image replaces it.
        File file = new File(filePath, "wfc_" + System.currentTimeMillis() + ".png");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outStream = null;
        try {
            Palette.from(mBitmap).generate(palette -> {
                try {

                    int thinColor = ColorUtils.setColorShallow(palette.getVibrantSwatch().getRgb(), 5);
                    int deepColor = ColorUtils.setColorShallow(palette.getMutedSwatch().getRgb(), 3);


                    GradientDrawable mGroupDrawable = new GradientDrawable();
                    mGroupDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    mGroupDrawable.setColors(new int[]{thinColor, deepColor});
                } catch (Exception e) {
                    e.printStackTrace();
                }


            });

            // The placeholder is stored back into the field, so later photos also use it until a
            // fix arrives.
            if (location == null)
                location = "没有获取到地理位置";
            outStream = new FileOutputStream(file);
            Bitmap watermark = null;
            // The no-watermark mode writes the captured bitmap unchanged; every other mode draws
            // the location text onto it.
            if (mActionMode == MODE_CAPTURE_ONLY_WITH_OUT_MARK) {
                watermark = mBitmap;
            } else {
                watermark = ImageUtils.drawTextToRightBottom(this, mBitmap, location, 8, Color.WHITE, 7, 10);
            }

            // PNG is lossless, so the quality value of 100 does not change the output.
            watermark.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after a FileNotFoundException or IOException, and the exception is only
        // logged.
        return "";
    }


    /****
     *
     * 百度地图定位
     */

    public void initLocation() {
        mLocationService = new LocationService(this);
        mLocationClient = new LocationClient(this);          // 声明LocationClient类
        mLocationClient.setLocOption(mLocationService.getDefaultLocationClientOption());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    // Only the semantic address tag is kept; coordinates are not used on this
                    // screen.
                    TakePhotoActivity.this.location = location.getSemaAptag();
                }
            }
        });
        mLocationClient.start();
    }

    private Bitmap createWatermark(Bitmap target, String mark) {
        int w = target.getWidth();
        int h = target.getHeight();
        Bitmap icon = null;
        icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#c5576370"));
        paint.setTextSize(36);
        paint.setAntiAlias(true);
        canvas.drawBitmap(target, 0, 0, paint);
        canvas.drawText(mark, w, h / 2, paint);
        canvas.save();
        canvas.restore();
        return icon;
    }

    @Override
    protected void onDestroy() {
        // Both the service and the client are stopped before super.onDestroy, and each only if it
        // was created.
        if (mLocationService != null)
            mLocationService.stop();        // 退出时销毁定位
        if (mLocationClient != null)
            mLocationClient.stop();        // 退出时销毁定位
        super.onDestroy();
    }
}
