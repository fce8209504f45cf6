/*
 * Lets a user enrol or re-enrol a face photo for door access and upload it with the phone, house
 * and user-type extras passed in the Intent. initView reads those extras and checks for an
 * existing image URL: with none, it shows the empty panel, and with one, it goes straight to the
 * permission and camera flow. getPermission requests storage and camera access, then starts
 * TakeFaceActivity with a fresh file path kept in the path field. onActivityResult shows the
 * captured file, and the confirm button posts the form through the presenter. The presenter
 * reports back through onError, uploadError, uploadSuccess or retry.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.constract.ShowFaceImageView;
import com.bradedex.housekeeper.manager.presenter.ShowFaceImagePresenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.utils.FilePathUtil;
import com.lidroid.xutils.http.RequestParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 人脸门禁显示界面；
 */
public class ShowFaceImageActivity extends BaseActivity<ShowFaceImageView, ShowFaceImagePresenter> implements ShowFaceImageView {


    @BindView(R.id.iv_userPicture)
    SimpleDraweeView mIvUserPicture;
    @BindView(R.id.tv_takeFaceSuccess)
    TextView mTvTakeFaceSuccess;
    @BindView(R.id.tv_getFaceAgain)
    TextView mTvGetFaceAgain;
    @BindView(R.id.tv_getFaceRetry)
    TextView mTvGetFaceRetry;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.ll_noFaceImage)
    RelativeLayout ll_noFaceImage;
    @BindView(R.id.rl_haveFaceImage)
    RelativeLayout rl_haveFaceImage;
    /**
     * Existing face image URL from the "faceImgUrl" extra; if it is empty, the no-image panel is
     * shown instead of starting the camera.
     */
    private String faceImgUrl;

    //请求相机的code；
    private static final int REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA = 2;
    private static final int REQUEST_PERMISSION_CODE = 107;


    /**
     * Requested together through RxPermissions, so the camera flow starts only when every entry is
     * granted.
     */
    private String[] permissions = new String[]{
            //存储与摄像头权限；
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * Set to true once a photo comes back from TakeFaceActivity and never reset afterwards;
     * showHaveImageLayout uses it to pick the confirm/retake buttons over the success/re-enrol
     * ones.
     */
    private boolean fromTakePicturePage = false;

    //拍摄照片后的图片路径；
    private String path = "";
    public String phone;               //手机号码
    public String houseId;
    public int userType;             //用户类型

    @Override
    public ShowFaceImagePresenter initPresenter() {
        return new ShowFaceImagePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_show_face_image;
    }

    @Override
    protected void initView() {
        faceImgUrl = getIntent().getStringExtra("faceImgUrl");
        phone = getIntent().getStringExtra("phone");
        houseId = getIntent().getStringExtra("houseId");
        // Falls back to 0 when the extra is missing, and is sent to the server as its decimal
        // string.
        userType = getIntent().getIntExtra("userType", 0);
        setTitle("人脸门禁");
        showBackwardView("", true);
        mLoadingLayout.setStatus(0);
        // Runs after the extras are read because it depends on faceImgUrl.
        isUserFaceData();
    }

    @OnClick({R.id.tv_beginTakePicture, R.id.tv_getFaceAgain, R.id.tv_getFaceRetry, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beginTakePicture:
            case R.id.tv_getFaceAgain:
            case R.id.tv_getFaceRetry:
                getPermission();
                break;
            case R.id.tv_sure:
                // A visible success label means uploadSuccess has already run, so the confirm
                // button now just closes the screen instead of uploading again.
                if (mTvTakeFaceSuccess.getVisibility() == View.VISIBLE) {
                    finish();
                    return;
                }
                showLoading();
                //参数；
                RequestParams requestParams = new RequestParams();
                requestParams.addBodyParameter("phone", phone);
                requestParams.addBodyParameter("houseId", houseId);
                requestParams.addBodyParameter("userType", userType + "");
                // path is empty until getFilePath has run, so without a captured photo the request
                // is sent without an imgFile part.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    requestParams.addBodyParameter("imgFile", file);
                }
                requestParams.addBodyParameter("channel", "1");
                requestParams.addBodyParameter("uName", CommonlyUtils.getUserInfo(this).getName());
                // The loading indicator shown above is hidden again in uploadSuccess, uploadError
                // or onError.
                presenter.updatePicture(requestParams);
                break;
            default:
                break;
        }
    }

    /*
    动态获取权限；
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A single Boolean is emitted, and it is true only if all of the requested
                        // permissions were granted.
                        if (aBoolean) {
                            // On this brand the grant result is checked again by actually opening
                            // the camera; if that fails, the user is sent to this app's system
                            // settings page.
                            if (isMeiZu()) {
                                if (checkCamera()) {
                                    // getFilePath also stores a new timestamped path in the path
                                    // field, which is passed on as the "path" extra so the camera
                                    // screen writes the photo there.
                                    if (!TextUtils.isEmpty(getFilePath())) {
                                        Intent intent = new Intent(ShowFaceImageActivity.this, TakeFaceActivity.class);
                                        intent.putExtra("path", path);
                                        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA);
                                    }
                                } else {
                                    ToastUtils.toast(ShowFaceImageActivity.this, "摄像头权限获取失败，请前往应用权限管理中进行授权!");
                                    Intent mIntent = new Intent();
                                    // Needed if this Intent is started from a non-activity
                                    // context; it is harmless from an activity.
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    mIntent.setData(uri);
                                    startActivity(mIntent);
                                }
                            } else {
                                if (!TextUtils.isEmpty(getFilePath())) {
                                    Intent intent = new Intent(ShowFaceImageActivity.this, TakeFaceActivity.class);
                                    intent.putExtra("path", path);
                                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA);
                                }
                            }
                        } else {
                            ToastUtils.toast(ShowFaceImageActivity.this, "权限获取失败，请前往应用权限管理中进行授权!");
                        }
                    }
                });
    }

    /*
    专门针对魅族手机的权限获取；
     */
    private boolean isMeiZu() {
        // Requires both the brand string to be exactly "Meizu" and API level 23 (M) or higher;
        // other devices skip the camera probe.
        return Build.BRAND.equals("Meizu") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean checkCamera() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            // Opening the camera and writing its parameters back is the probe: any exception means
            // the camera cannot be used, and canUse becomes false.
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // The camera is released in a separate try so that a failure while releasing cannot change
        // the probe result.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
        return canUse;
    }



    /*
    获取图片的路径；
     */
    private String getFilePath() {
        // Each call makes a new name; for example, a time of 12345 ms gives IMAGE_CACHE_PATH +
        // "/face_picture_12345.png".
        path = FilePathUtil.IMAGE_CACHE_PATH + "/face_picture_" + System.currentTimeMillis() + ".png";
        return path;
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    /*
    是否已经录入过人脸信息；
     */
    private void isUserFaceData() {
        // Only the empty case shows the no-image panel; otherwise the camera flow starts at once.
        if (TextUtils.isEmpty(faceImgUrl)) {
            ll_noFaceImage.setVisibility(View.VISIBLE);
            rl_haveFaceImage.setVisibility(View.GONE);
        } else {
            //获取权限；
            getPermission();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakeFaceActivity returns the written file path as the Intent data, so getDataString
        // gives the same path string that was stored in the path field.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PICTURE_CUSTOM_CAMERA) {
            fromTakePicturePage = true;
            showHaveImageLayout(data.getDataString());
        } else if (!TextUtils.isEmpty(faceImgUrl) && ll_noFaceImage.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    private void showHaveImageLayout(String imageUrl) {
        ll_noFaceImage.setVisibility(View.GONE);
        rl_haveFaceImage.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the label's space in the layout, so the buttons do not
        // shift when uploadSuccess later shows it.
        mTvTakeFaceSuccess.setVisibility(fromTakePicturePage ? View.INVISIBLE : View.VISIBLE);       //录入人脸成功
        mTvGetFaceAgain.setVisibility(fromTakePicturePage ? View.GONE : View.VISIBLE);               //重新录入
        mTvGetFaceRetry.setVisibility(fromTakePicturePage ? View.VISIBLE : View.GONE);               //重新拍照
        mTvSure.setVisibility(fromTakePicturePage ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(imageUrl)) {
            if (fromTakePicturePage) {
                // A captured photo is a local path, so it is wrapped in a file-scheme Uri and
                // loaded through a Fresco request with auto-rotation.
                Uri uri = new Uri.Builder().scheme("file").path(imageUrl).build();
                // 解码缩略图
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setAutoRotateEnabled(true)
                        .setLocalThumbnailPreviewsEnabled(true)
                        .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .build();
                mIvUserPicture.setController(controller);
            } else {
                // Used when the image does not come from the camera, for example a remote URL.
                mIvUserPicture.setImageURI(imageUrl);            //显示图片；
            }
        }
    }

    @Override
    public void onError(String statusCode, String message) {
        ToastUtils.toast(this, message);
        hideLoading();
        // Unlike uploadError, this also switches the loading layout to another status.
        mLoadingLayout.setStatus(2);
    }

    @Override
    public void uploadError(String statusCode, String message) {
        hideLoading();
        ToastUtils.toast(this, message);
    }

    @Override
    public void uploadSuccess() {
        hideLoading();
        ToastUtils.toast(this, "人脸录入成功");
        // After this, a tap on the confirm button finishes the activity instead of uploading
        // again.
        mTvTakeFaceSuccess.setVisibility(View.VISIBLE);                       //录入人脸成功
        mTvGetFaceRetry.setVisibility(View.GONE);                             //重新拍照；
    }

    @Override
    public void retry(String message) {
        // Retrying restarts the whole permission and capture flow rather than resending the last
        // request.
        DialogUtils.getInstance().showRetryDialog(activity, message, new DialogUtils.OnRetryInterFace() {
            @Override
            public void retry() {
                //重新获取权限；
                getPermission();
            }
        });
    }
}
