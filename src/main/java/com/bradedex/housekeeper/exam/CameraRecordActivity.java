/*
 * Records the video of a practical (hand) exam and hands it in: the title shows the time limit
 * ("VIDEO_DURATION", seconds) counting down, holding the shutter records, and confirming the
 * recording uploads it with the exam number (api/examHand/end). A handed-in exam posts
 * EventBusBean("finish") so the exam's notice screen closes too. When the time runs out before a
 * recording is confirmed the screen closes without handing in.
 */
package com.bradedex.housekeeper.exam;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.hjq.toast.ToastUtils;
import com.bradedex.cameralibrary.BradeDexCameraView;
import com.bradedex.cameralibrary.listener.ClickListener;
import com.bradedex.cameralibrary.listener.ErrorListener;
import com.bradedex.cameralibrary.listener.JCameraListener;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.EventBusBean;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.FileUtils;
import com.bradedex.housekeeper.exam.utils.TimeUtils;
import com.bradedex.housekeeper.exam.utils.WeakHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CameraRecordActivity extends BaseMvcActivity {
    private BradeDexCameraView cameraView;
    private String examNo;
    private int leftSeconds;

    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            leftSeconds--;
            setTitle("实操考试 " + TimeUtils.secToTime(leftSeconds));
            if (leftSeconds <= 0) {
                ToastUtils.show("考试时间已到");
                finish();
            } else {
                weakHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });

    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera_new;
    }

    @Override
    protected void initView() {
        examNo = getIntent().getStringExtra("exam_no");
        leftSeconds = getIntent().getIntExtra("VIDEO_DURATION", 0);
        setTitle("实操考试 " + TimeUtils.secToTime(leftSeconds));
        cameraView = (BradeDexCameraView) findViewById(R.id.jcameraview);
        cameraView.setSaveVideoPath(FileUtils.getVideoCacheDir().getAbsolutePath());
        cameraView.setFeatures(BradeDexCameraView.BUTTON_STATE_ONLY_RECORDER);
        cameraView.setTip("长按录制考试视频");
        cameraView.setMediaQuality(1600000);
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                finish();
            }

            @Override
            public void AudioPermissionError() {
                ToastUtils.show("请开启录音权限");
            }
        });
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                handIn(url);
            }
        });
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        if (leftSeconds > 0) {
            weakHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Uploads the recorded video as the exam's answer.
     */
    void handIn(String videoPath) {
        File file = new File(videoPath);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", mUserInfo.getStaff_no())
                .addFormDataPart("staff_no", mUserInfo.getStaff_no())
                .addFormDataPart("exam_no", examNo == null ? "" : examNo)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file))
                .build();
        showProgressDialog("视频上传中...");
        HttpManager.get().endExamHandEnd(body, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                removeProgressDialog();
                ToastUtils.show("交卷成功");
                EventBus.getDefault().post(new EventBusBean("finish"));
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
                cameraView.cameraHasOpened();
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

    @Override
    protected void onDestroy() {
        weakHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
