/*
 * Takes a face photo, verifies it against an exam on the server, and on success starts the exam
 * and hands off to CameraRecordActivity with the time limit in seconds. initView reads the exam
 * number and attempt count from the intent, configures the camera view, attaches its listeners and
 * then checks permissions. A captured photo flows from captureSuccess into UploadFaceFile
 * (compress, then faceCheck), and only a successful check leads to getExamBegin. The granted flag
 * is set by getPermissions or onRequestPermissionsResult, and onResume resumes the camera only
 * when it is set. Each rejected check uses up one attempt, and when none remain the activity
 * returns result 1.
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
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.DeviceIdUtil;
import com.bradedex.housekeeper.exam.utils.FileUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 人脸验证
 */

public class CameraFaceNewActivity extends BaseMvcActivity {
    /**
     * Intent extra key for the exam number, which is sent with both the face check and the
     * exam-begin request.
     */
    public static final String EXAM_NO = "exam_no";
    /**
     * Intent extra key for how many verification attempts are allowed.
     */
    public static final String FACE_TIMES = "Face_Times";
    private BradeDexCameraView bradeDexCameraView;
    /**
     * Remaining verification attempts. Only a server-rejected face check takes one away; a
     * compression failure does not.
     */
    private int faceCheckCount = 3;
    private String exam_no;
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Set only once all three permissions are held. Below API level 23 they are granted at
     * install, so getPermissions sets it at once.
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
        exam_no = getIntent().getStringExtra(EXAM_NO);
        // Without the extra the count is 3, giving three uploads: failures take it 3→2→1→0, and
        // the third failure ends the activity with result 1.
        faceCheckCount = getIntent().getIntExtra(FACE_TIMES, 3);
        bradeDexCameraView = (BradeDexCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        bradeDexCameraView.setSaveVideoPath(FileUtils.getVideoCacheDir().getAbsolutePath());
        bradeDexCameraView.setFeatures(257);
        bradeDexCameraView.setTip("");
        bradeDexCameraView.setMediaQuality(1600000);
        bradeDexCameraView.swtich();

        // A camera error ends the activity with result code 103 and an empty intent, so the caller
        // can tell it apart from a cancel (0) or a failed check (1).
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
                Toast.makeText(CameraFaceNewActivity.this, "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        bradeDexCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String url = CameraFileUtil.saveBitmap(bitmap);
                Log.i("CJT", "url = " + url + ", Bitmap = " + url);
                CameraFaceNewActivity.this.UploadFaceFile(url);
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
                // The left button cancels with result code 0 and never touches the server.
                setResult(0);
                finish();
            }
        });
        //右边按钮点击事件
        bradeDexCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(CameraFaceNewActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });
        // Runs after the camera view is assigned, because onRequestPermissionsResult calls
        // onResume on that view.
        getPermissions();
        Log.i("CJT", DeviceUtil.getDeviceModel());
    }

    /**
     * 人脸文件上传
     */
    private void UploadFaceFile(String path) {
        // Compresses the image with Luban (the ignoreBy threshold of 1024 skips compression for
        // small files), then posts the result as a multipart form with faceType "1". The
        // verification outcome then drives the retry-or-finish logic below.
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
                        // Both "token" and "staff_no" carry mUserInfo.getStaff_no(), and deviceId
                        // is read fresh for every upload.
                        MultipartBody headImageBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("token", mUserInfo.getStaff_no())
                                .addFormDataPart("staff_no", mUserInfo.getStaff_no())
                                .addFormDataPart("exam_no", exam_no)
                                .addFormDataPart("deviceId", DeviceIdUtil.getDeviceId(CameraFaceNewActivity.this))
                                .addFormDataPart("faceType", "1")
                                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                                .build();
                        showProgressDialog("人脸验证中...");
                        HttpManager.get().faceCheck(headImageBody, new ApiCallback<BaseResult>() {
                            @Override
                            public void onSuccess(BaseResult data) {
                                removeProgressDialog();
                                ToastUtils.show(data.getErrmsg());
                                // A successful check moves straight on to starting the exam; the
                                // toast shows the server's errmsg text.
                                getExamBegin();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                removeProgressDialog();
                                faceCheckCount--;
                                // When attempts remain, cameraHasOpened is called so the user can
                                // take another photo. Example: with FACE_TIMES 2, the first
                                // failure leaves 1 and reopens the camera, and the second leaves 0
                                // and finishes.
                                if (faceCheckCount > 0) {
                                    //重新拍照
                                    bradeDexCameraView.cameraHasOpened();
                                } else {
                                    setResult(1);
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure dismisses the dialog, tells the user and reopens
                        // the camera; the attempt count is unchanged.
                        removeProgressDialog();
                        ToastUtils.show("人脸压缩失败,请重新拍照");
                        bradeDexCameraView.cameraHasOpened();
                    }
                }).launch();
    }

    /**
     * Asks the server to begin the exam and, on success, passes the exam's time limit to the
     * recording screen. The TreeMap keeps the parameters in key order.
     */
    private void getExamBegin() {
        Map<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("exam_no", exam_no);
        showProgressDialog();
        HttpManager.get().getExamHandBegin(map, new ApiCallback<BaseResult<MockExamBegin>>() {
            @Override
            public void onSuccess(BaseResult<MockExamBegin> data) {
                removeProgressDialog();
                // The camera view is released before the next activity starts, because this one
                // finishes right after.
                bradeDexCameraView.onRelease();
                // limited_time is taken as minutes and turned into seconds: "30" gives 1800 as
                // VIDEO_DURATION. A non-numeric value throws NumberFormatException from
                // Integer.valueOf.
                int videoTime = Integer.valueOf(data.getData().getLimited_time())*60;
                Intent intent = new Intent(CameraFaceNewActivity.this, CameraRecordActivity.class);
                intent.putExtra("VIDEO_DURATION", videoTime);
                intent.putExtra("exam_no", exam_no);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
                ToastUtils.show(e.message);
                // Only error code 202 closes the screen; other errors leave it open after the
                // toast.
                if(e.code == 202) {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onStart() {
        // The fullscreen flags are applied again on every start. API 19 and later get immersive
        // sticky mode with the navigation bar hidden; older versions hide only the status bar.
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
        // Storage, audio and camera are requested together in one dialog, so a single result
        // callback covers all three.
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
        // grantResults follows the order of the requested array: write, then record, then camera.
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
                    // The camera is resumed here because onResume may already have run while
                    // granted was still false.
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
        // The camera is paused on every pause, whatever the permission state.
        bradeDexCameraView.onPause();
    }


}
