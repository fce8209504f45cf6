/*
 * Face verification during a theory exam: takes a face photo and has the exam server check it
 * against the user's stored face for this exam (faceCheck, faceType "0"). A passed check returns
 * RESULT_OK; a rejected one uses up one of the "Face_Times" attempts and re-arms the camera, and
 * when none are left the screen returns 1 (the exam is handed in). Leaving with the left button
 * returns 0 (the exam asks whether to give up), a camera error returns 103.
 */
package com.bradedex.housekeeper.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.bradedex.cameralibrary.BradeDexCameraView;
import com.bradedex.cameralibrary.listener.ClickListener;
import com.bradedex.cameralibrary.listener.ErrorListener;
import com.bradedex.cameralibrary.listener.JCameraListener;
import com.bradedex.cameralibrary.util.CameraFileUtil;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.DeviceIdUtil;
import com.bradedex.housekeeper.exam.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CameraFaceActivity extends BaseMvcActivity {
    public static final String EXAM_NO = "exam_no";
    public static final String FACE_TIMES = "Face_Times";
    private BradeDexCameraView bradeDexCameraView;
    private int faceCheckCount = 3;
    private String exam_no;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera_new;
    }

    @Override
    protected void initView() {
        exam_no = getIntent().getStringExtra(EXAM_NO);
        faceCheckCount = getIntent().getIntExtra(FACE_TIMES, 3);
        bradeDexCameraView = (BradeDexCameraView) findViewById(R.id.jcameraview);
        bradeDexCameraView.setSaveVideoPath(FileUtils.getVideoCacheDir().getAbsolutePath());
        bradeDexCameraView.setFeatures(257);
        bradeDexCameraView.setTip("");
        bradeDexCameraView.swtich();
        bradeDexCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                setResult(103, new Intent());
                finish();
            }

            @Override
            public void AudioPermissionError() {
            }
        });
        bradeDexCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                checkFace(CameraFileUtil.saveBitmap(bitmap));
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
            }
        });
        bradeDexCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                setResult(0);
                finish();
            }
        });
    }

    /**
     * Sends the photo for checking; see the class comment for the outcomes.
     */
    void checkFace(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", mUserInfo.getStaff_no())
                .addFormDataPart("staff_no", mUserInfo.getStaff_no())
                .addFormDataPart("exam_no", exam_no == null ? "" : exam_no)
                .addFormDataPart("deviceId", DeviceIdUtil.getDeviceId(this))
                .addFormDataPart("faceType", "0")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        showProgressDialog("人脸验证中...");
        HttpManager.get().faceCheck(body, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                removeProgressDialog();
                ToastUtils.show(data.getErrmsg());
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
                faceCheckCount--;
                if (faceCheckCount > 0) {
                    bradeDexCameraView.cameraHasOpened();
                } else {
                    setResult(1);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bradeDexCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bradeDexCameraView.onPause();
    }
}
