/*
 * Captures a face photo and uploads it to enter or update the user's stored face, with no exam
 * involved. The "is_face" extra decides the mode: "0" sends faceType 3 and reports entry, and any
 * other value sends faceType 2 and reports an update. initView sets up the camera view and its
 * listeners and then checks permissions, and captureSuccess leads to UploadFaceFile, which
 * compresses the image and calls updateFace. The granted flag, set during permission handling,
 * decides whether onResume resumes the camera. A successful upload simply finishes, and three
 * server failures also finish.
 */
package com.bradedex.housekeeper.exam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.bradedex.cameralibrary.BradeDexCameraView;
import com.bradedex.cameralibrary.listener.ClickListener;
import com.bradedex.cameralibrary.listener.ErrorListener;
import com.bradedex.cameralibrary.listener.JCameraListener;
import com.bradedex.cameralibrary.util.CameraFileUtil;
import com.bradedex.cameralibrary.util.DeviceUtil;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraIsFaceNewActivity extends BaseMvcActivity {
    /**
     * Intent extra key whose value picks entry ("0") or update mode for the upload and its toast.
     */
    public static final String IS_FACE = "is_face";
    public static final String FACE_TIMES = "Face_Times";
    private BradeDexCameraView bradeDexCameraView;
    /**
     * Remaining upload attempts, starting at 3; each server-rejected upload takes one away.
     */
    private int faceCheckCount = 3;
    /**
     * The "0" default is replaced in initView by whatever the intent carries under IS_FACE.
     */
    private String isFace = "0";
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Set only once all three permissions are held; onResume resumes the camera only when it is
     * true.
     */
    private boolean granted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera_new;
    }

    @Override
    protected void initView() {
        isFace = getIntent().getStringExtra(IS_FACE);
        bradeDexCameraView = (BradeDexCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        bradeDexCameraView.setSaveVideoPath(FileUtils.getVideoCacheDir().getAbsolutePath());
        bradeDexCameraView.setFeatures(257);
        bradeDexCameraView.setTip("");
        bradeDexCameraView.setMediaQuality(1600000);
        bradeDexCameraView.swtich();

        // A camera error ends the activity with result code 103 and an empty intent.
        bradeDexCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(CameraIsFaceNewActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        bradeDexCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String url = CameraFileUtil.saveBitmap(bitmap);
                Log.i("CJT", "url = " + url + ", Bitmap = " + url);
                CameraIsFaceNewActivity.this.UploadFaceFile(url);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String videoUrl = CameraFileUtil.saveBitmap(firstFrame);
                Log.i("CJT", "url = " + url + ", Bitmap = " + videoUrl);
                Intent intent = new Intent();
                intent.putExtra("bitmap_path", videoUrl);
                intent.putExtra("video_path", url);
                setResult(102, intent);
                finish();
            }
        });
        //左边按钮点击事件
        bradeDexCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // The left button cancels with result code 0 and skips the upload.
                setResult(0);
                finish();
            }
        });
        //右边按钮点击事件
        bradeDexCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(CameraIsFaceNewActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });
        // Runs after the camera view is assigned, because the permission callback resumes that
        // view.
        getPermissions();
        Log.i("CJT", DeviceUtil.getDeviceModel());
    }

    /**
     * 人脸文件上传
     */
    private void UploadFaceFile(String path) {
        // Compresses with Luban (ignoreBy 1024) and then posts a multipart form to updateFace. The
        // mode chosen by isFace sets both the faceType sent and the success toast.
        Luban.with(this)
                .load(path)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog("人脸压缩中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        MultipartBody headImageBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("token", mUserInfo.getStaff_no())
                                .addFormDataPart("staff_no", mUserInfo.getStaff_no())
                                .addFormDataPart("faceType", isFace.equals("0") ? "3" : "2")
                                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                                .build();
                        HttpManager.get().updateFace(headImageBody, new ApiCallback<BaseResult>() {
                            @Override
                            public void onSuccess(BaseResult data) {
                                removeProgressDialog();
                                ToastUtils.show(isFace.equals("0") ? "人脸信息录入成功" : "人脸信息更新成功");
                                // Success finishes without setting a result, so the caller gets
                                // the default result.
                                finish();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                removeProgressDialog();
                                faceCheckCount--;
                                // With 3 attempts, failures take the count 3→2→1→0: the first two
                                // reopen the camera for another photo, and the third closes the
                                // screen.
                                if (faceCheckCount > 0) {
                                    //重新拍照
                                    bradeDexCameraView.cameraHasOpened();
                                } else {
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure removes the dialog, tells the user and reopens the
                        // camera; the attempt count stays.
                        removeProgressDialog();
                        ToastUtils.show("人脸压缩失败,请重新拍照");
                        bradeDexCameraView.cameraHasOpened();
                    }
                }).launch();
    }


    @Override
    protected void onStart() {
        // The fullscreen flags are applied again on every start. API 19 and later get immersive
        // sticky mode, and older versions only hide the status bar.
        super.onStart();
        //全屏显示
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
    }

    /**
     * 申请运行时权限
     */
    private void getPermissions() {
        // All three permissions are requested in one call below API 23's check, so one callback
        // decides the outcome; below API 23 nothing is checked.
        if (Build.VERSION.SDK_INT >= 23) {
            //检测是否有写的权限
            int permissionWrite = ContextCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            int permissionRecord = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
            int permissionCamera = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
            if (permissionWrite == PackageManager.PERMISSION_GRANTED && permissionRecord ==
                    PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED) {
                // 有权限
                granted = true;
            } else {
                // 没有权限,申请一次性所有权限
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
                granted = false;
            }
        } else {
            granted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are read in the requested order: write, record, camera. Any denial closes the
        // screen.
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!writeGranted || !recordPermissionGranted || !cameraPermissionGranted) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    granted = true;
                    // The camera is resumed here since onResume may have run before permission
                    // arrived.
                    bradeDexCameraView.onResume();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (granted) {
            bradeDexCameraView.onResume();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the camera is unconditional, unlike resuming, which waits for granted.
        bradeDexCameraView.onPause();
    }


}
