/*
 * Signs the current user in with a photo. The user first opens the sign-in panel and then taps the
 * picture slot; a popup's confirmation starts the camera through ImageSelectUtils. The
 * ImageSelectListener callbacks do the rest: setPhotoData sends a photo path to
 * PicDealingActivity, and setPicRefurbishData uploads the first path it receives. uploadSuccess
 * stores the returned file id and shows the image. Only when that id is present does the sign-in
 * button send it with the user's id and name. On success the screen opens
 * QualityInspectionTasksActivity and closes itself.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.PicDealingActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LifePaymentWindow;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.params.SignInDataBean;
import com.bradedex.housekeeper.pzxj.iview.SignInView;
import com.bradedex.housekeeper.pzxj.presenter.SignInPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.io.File;
import java.util.ArrayList;

import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;

public class SignInActivity extends BaseActivity<SignInView, SignInPresenter> implements ImageSelectListener, SignInView {

    private AppCompatTextView tvSignIn;
    private LinearLayout llSignIn;
    private AppCompatTextView tvGoSignIn;
    private AppCompatImageView imgAddPicture;

    private LinearLayout rootView;


    private LifePaymentWindow window;

    /**
     * File id from the latest successful upload. It stays empty until an upload succeeds, and
     * while empty it blocks sign-in.
     */
    private String uploadUrlId;

    /**
     * Passed to ImageSelectUtils whenever an activity result is handled.
     */
    private ArrayList<String> pictureList =new ArrayList<>();

    @Override
    public SignInPresenter initPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        setTitle("签到");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        llSignIn = getViewById(R.id.ll_sign_in);
        rootView = getViewById(R.id.rootView);
        // These three are the views whose IDs onClick handles.
        tvSignIn = getViewById(R.id.tv_sign_in, true);
        tvGoSignIn = getViewById(R.id.tv_go_sign_in, true);
        imgAddPicture = getViewById(R.id.img_add_picture, true);


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sign_in:
                // Sign-in needs an uploaded picture; an empty id only shows a toast.
                if (TextUtils.isEmpty(uploadUrlId)) {
                    ShowToast.showToast(this, "请上传签到图片");
                } else {
                    signIn();
                }
                break;
            case R.id.tv_go_sign_in:
                // Hides the prompt and shows the panel that holds the picture slot and the sign-in
                // button.
                tvGoSignIn.setVisibility(View.GONE);
                llSignIn.setVisibility(View.VISIBLE);
                break;
            case R.id.img_add_picture:
                addPicture();
                break;
        }
    }

    //上传签到图片
    private void addPicture() {
        // A new popup is built on every tap and replaces the previous reference.
        window = new LifePaymentWindow(this);
        window.setOnCheckingListener(checking -> {
            // Closes the popup before the camera starts; the checking value is not read.
            window.dimisWindow();
            ImageSelectUtils.initCamera(SignInActivity.this);
        });
        window.showWindow(rootView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, including request 32 started from setPhotoData, is handed to
        // ImageSelectUtils with this activity as the listener.
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, intent, pictureList, this);
    }


    @Override
    protected void onBackward(View pView) {
        super.onBackward(pView);
        finish();
    }


    @Override
    public void setPicRefurbishData(ArrayList<String> pathList) {
        LogUtils.e("setPicRefurbishData", pathList.toString());
        // Only the first path is uploaded. An empty list does nothing, so uploadUrlId keeps its
        // earlier value.
        if (pathList.size() > 0) {
            presenter.uploadImg(new File(pathList.get(0)));
        }
    }


    @Override
    public void setPhotoData(String path) {
        Intent intent = new Intent(this, PicDealingActivity.class);
        intent.putExtra("photoPath", path);
        startActivityForResult(intent, 32);
    }


    //签到
    private void signIn() {
        SignInDataBean signInDataBean = new SignInDataBean();

        signInDataBean.setUploadUrlId(uploadUrlId);
        // User id and name come from the stored user info and are sent with the picture's file id.
        signInDataBean.setUserId(CommonlyUtils.getUserInfo(this).getUserId());
        signInDataBean.setUserNickName(CommonlyUtils.getUserInfo(this).getUserName());

        presenter.signIn(signInDataBean);
    }

    @Override
    public void getSuccess() {
        dimissDialog();
        ShowToast.showToast(this, "签到成功");

        // Goes on to the task screen and finishes this one, so back does not return to sign-in.
        Intent intent = new Intent(this, QualityInspectionTasksActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void uploadSuccess(UploadImgEntity uploadImgEntity) {
        dimissDialog();
        // Each new upload replaces the earlier id, so sign-in always uses the most recent photo.
        uploadUrlId = uploadImgEntity.getFileId();
        Glide.with(this).load(uploadImgEntity.getUrl()).into(imgAddPicture);
    }

    @Override
    public void onError(String code, String msg) {
        // Dismisses the dialog so a failed upload or sign-in does not leave the screen blocked.
        dimissDialog();
        ShowToast.showToast(this, msg);
    }
}
