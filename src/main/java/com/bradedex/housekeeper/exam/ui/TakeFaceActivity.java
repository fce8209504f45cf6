/*
 * Runs the face-capture screen that photographs the user's face, compresses the image and uploads
 * it for face enrolment or update. ExamCameraView delivers a captured bitmap to cameraListener,
 * which writes it to mPath and hands that path to UploadFaceFile. UploadFaceFile compresses the
 * file with Luban, then posts it with OkGo together with a signed parameter map built by
 * getAppSign. A server error uses up one of three attempts and re-arms the camera, and success or
 * the last failure closes the screen.
 */
package com.bradedex.housekeeper.exam.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adtech.sys.util.MD5Util;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseActivity;
import com.bradedex.housekeeper.exam.base.BasePresenter;
import com.bradedex.housekeeper.exam.bean.FaceNumBean;
import com.bradedex.housekeeper.exam.http.GlobalAppCallBack;
import com.bradedex.housekeeper.exam.ui.exam_face.ExamBitmapUtil;
import com.bradedex.housekeeper.exam.ui.exam_face.ExamCameraView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class TakeFaceActivity extends BaseActivity {
    private ExamCameraView cameraView;
    private LinearLayout llNotice;
    private ImageView ivCloseNotice;
    private String mPath;
    /**
     * Attempts left after server rejections; each upload error decrements it, so with 3 the screen
     * retries after the first and second failure and closes on the third.
     */
    private int faceCheckCount = 3;
    public static final String IS_FACE = "is_face";
    /**
     * Chooses the success message: "0" means first-time entry, any other value means update.
     */
    private String isFace = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_take_face;
    }

    @Override
    protected void initView() {
        isFace = getIntent().getStringExtra(IS_FACE);
        setTitle("人脸认证");
        showBackwardView("", true);
        cameraView = findViewById(R.id.cameraView);
        llNotice = findViewById(R.id.ll_notice);
        ivCloseNotice = findViewById(R.id.iv_closeNotice);
        cameraView.setActivity(this);
        // Target file for the captured bitmap; the same path is later read back for compression
        // and upload.
        mPath = getIntent().getStringExtra("path");
        cameraView.setCameraListener(cameraListener);
        ivCloseNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNotice.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // The camera is paused before finishing so it is released even though onPause would also
        // run later.
        if (cameraView != null) {
            cameraView.onPause();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (cameraView != null) {
            cameraView.onPause();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the camera runs only while the screen is in the foreground.
        if (cameraView != null) {
            cameraView.onResume();
        }
    }

    private void UploadFaceFile(String imgPath) {
        UserInfo mUserInfo = CommonlyUtils.getUserInfo(this);

        // Compression is asynchronous: onStart shows the progress dialog, and onSuccess or onError
        // must each dismiss it.
        Luban.with(this)
                .load(imgPath)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog("人脸压缩中...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        List<File> files = new ArrayList<>();
                        files.add(file);

                        // A TreeMap keeps keys sorted, which fixes the order in which getAppSign
                        // joins them into the signed string.
                        SortedMap map = new TreeMap();
                        map.put("phone", mUserInfo.getStaff_no());

                        OkGo.<FaceNumBean>post(UrlConfig.getExamFace() + "uploadUserFace")
                                .addFileParams("file", files)//多个用 addFileParams
                                .headers("signature", getAppSign(map))
                                .params(map)
                                .execute(new GlobalAppCallBack<FaceNumBean>(TakeFaceActivity.this,FaceNumBean.class,true) {

                                    @Override
                                    public void onSuccess(Object response) {
                                        removeProgressDialog();
                                        ToastUtils.show(isFace.equals("0")?"人脸信息录入成功":"人脸信息更新成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(String resultCode, String errorMsg) {
                                        removeProgressDialog();
                                        // The remaining count is shown on the base class's forward
                                        // button, for example "2次" after the first failure.
                                        faceCheckCount = faceCheckCount - 1;
                                        buttonForward.setText(faceCheckCount + "次");
                                        // Capture is re-enabled only while attempts remain; at 0
                                        // the screen closes without success.
                                        if (faceCheckCount > 0) {
                                            cameraView.onRetry();
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure dismisses the dialog and re-arms the camera; no
                        // attempt is consumed.
                        removeProgressDialog();
                        cameraView.onRetry();
                    }
                }).launch();
    }

    private ExamCameraView.CameraListener cameraListener = new ExamCameraView.CameraListener() {
        @Override
        public void onCapture(Bitmap bitmap) {
            // Upload starts only when comparessBitmap reports success in writing the bitmap to
            // mPath.
            if (ExamBitmapUtil.comparessBitmap(bitmap, mPath, 1024))
            {
                UploadFaceFile(mPath);
            } else {
                cameraView.onRetry();
            }
        }

        @Override
        public void onCameraClose() {
            finish();
        }

        @Override
        public void onCameraError(Throwable error) {
            // Camera errors are treated the same as a camera close and simply finish the screen.
            onCameraClose();
        }
    };

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    //生成请求头签名
    public static String getAppSign(SortedMap<String, String> parameters) {


        // Adds appid and appsecret to the caller's map, so the map is changed in place; sorted
        // keys give a string such as appid=…&appsecret=…&phone=….
        parameters.put("appid", "YOUR_APP_ID");
        parameters.put("appsecret", "YOUR_APP_SECRET");
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> m : parameters.entrySet()) {
            Object k = m.getKey();
            Object v = m.getValue();

            // Null or empty values are left out of the signed string, so the server must skip them
            // the same way.
            if (v == null || "".equals(v)) {

            } else {
                sb.append("&" + k + "=" + v);
            }
        }
        String result = sb.toString();
        // Every pair is written with a leading "&", so only the first one is stripped here.
        if (result.startsWith("&")) {
            result = result.substring(1);
        }

        // The joined string is hashed with MD5Util using UTF-8, and the result is upper-cased
        // before it becomes the signature header.
        result = MD5Util.MD5Encode(result, "UTF-8").toUpperCase();
        // appsecret is removed after signing so it never goes out as a request parameter, but
        // appid stays in the map.
        parameters.remove("appsecret");
        return result;
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors onResume so the camera stops when the activity leaves the foreground.
        if (cameraView != null) {
            cameraView.onPause();
        }
    }

}
