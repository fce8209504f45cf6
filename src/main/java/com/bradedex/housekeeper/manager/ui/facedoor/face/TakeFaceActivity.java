/*
 * Full-screen capture page for the face photo: it takes a target file path from the "path" extra,
 * and CameraView reports captures, closes and errors through the listener. A capture is compressed
 * into that file, and the path is returned as the result data for ShowFaceImageActivity. The
 * activity's resume, pause and back events are passed on to the CameraView.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class TakeFaceActivity extends BaseActivity {

    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;

    private String mPath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_face;
    }

    @Override
    protected void initView() {
        setTitle("人脸门禁");
        showBackwardView("", true);
        cameraView.setActivity(activity);
        // The path is read after the view is bound but before the listener is set, so onCapture
        // always sees it.
        mPath = getIntent().getStringExtra("path");
        cameraView.setCameraListener(cameraListener);
    }

    private CameraView.CameraListener cameraListener = new CameraView.CameraListener() {                   //相机监听
        @Override
        public void onCapture(Bitmap bitmap) {
            // The activity stays open when compression fails, so the user can take another
            // picture; 1024 is passed through unchanged.
            if (BitmapUtil.comparessBitmap(bitmap, mPath, 1024)) {
                Intent intent = new Intent();
                // The raw path is stored as the data Uri, and the caller reads it back with
                // getDataString.
                intent.setData(Uri.parse(mPath));
                setResult(RESULT_OK, intent);
                finish();       //关闭相机界面；
            }
        }

        @Override
        public void onCameraClose() {             //关闭相机界面；
            finish();
        }

        @Override
        public void onCameraError(Throwable e) {  //发生错误直接关闭相机界面；
            // Errors take the same route as a close, so no result is set and the caller gets a
            // cancelled result.
            onCameraClose();
        }
    };

    @OnClick({R.id.ll_notice, R.id.iv_closeNotice})
    public void onViewClicked(View view) {
        // Taps on the notice panel itself also reach this method and are ignored; only the close
        // icon hides it.
        if (view.getId() == R.id.iv_closeNotice) {
            mLlNotice.setVisibility(View.GONE);
        }
    }


    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }


    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // The camera is paused before finish on every exit path, so it is not left running until
        // onPause.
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
        if (cameraView != null) {
            // Resumes the preview whenever the screen comes back to the front, for example after a
            // permission dialog.
            cameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.onPause();
        }
    }
}
