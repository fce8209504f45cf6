/*
 * Runs an on-site arrival confirmation for one check item in two phases, switched by
 * confirmConfirmCheck. The first press of the confirm button opens PresenceDialog, and its check()
 * callback asks the presenter to initialise cloud monitoring. When that succeeds, the random
 * patrol starts and the flag is set, so the photo row appears on the next onResume. The second
 * press submits the uploaded photo's fileId through getWorkPresentFile. Success marks the task as
 * signed in, shows SuccessDialog, and then moves on to ExaminationDetailActivity with the same
 * extras.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.PicDealingActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LifePaymentWindow;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.pzxj.dialog.PresenceDialog;
import com.bradedex.housekeeper.pzxj.dialog.SuccessDialog;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.iview.ConfirmationOfPresenceView;
import com.bradedex.housekeeper.pzxj.presenter.ConfirmationOfPresencePresenter;
import com.bradedex.housekeeper.pzxj.utils.CommonUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideCacheEngine;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import hik.business.bbg.pephone.PatrolSDKManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ImageSelectUtils;

//到场确认
public class ConfirmationOfPresenceActivity extends BaseActivity<ConfirmationOfPresenceView, ConfirmationOfPresencePresenter> implements ConfirmationOfPresenceView, ImageSelectListener, PresenceDialog.CheckCallback, SuccessDialog.SuccessCheckCallback {

    private LinearLayout llAddImage, rootView;
    private AppCompatImageView imgAddPicture;

    private View viewAddImage;

    private LifePaymentWindow window;

    private SuccessDialog successDialog;
    private PresenceDialog presenceDialog;

    private UserInfo userInfo;

    /**
     * Buffer handed to ImageSelectUtils in onActivityResult; setPicRefurbishData replaces it with
     * the list that comes back.
     */
    private ArrayList<String> pictureList = new ArrayList<>();

    private WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean;

    private AppCompatTextView tvType, tvContent;

    /**
     * Both ids stay 0 when the launching intent omits them; both are later passed to the presenter
     * and to MyApplication.setSignInMap.
     */
    private int workProjectTaskId = 0;
    private int categoryItemId = 0;
    private String workProjectName;

    private int pollingType;
    private String categoryName;
    private String thirdProjectId;
    private String totalScore;
    /**
     * Empty until getSuccess stores the id returned by an upload; while empty, the submit branch
     * of onClick refuses to proceed.
     */
    private String fileId = "";
    private String checkItemName;

    /**
     * Phase flag: false means arrival is not yet confirmed, and only initMonitoringSuccess turns
     * it true. Nothing in this class resets it.
     */
    private Boolean confirmConfirmCheck = false;

    @Override
    public ConfirmationOfPresencePresenter initPresenter() {
        return new ConfirmationOfPresencePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("到场确认");
        showBackwardView(true);
        showForwardView("", false);
        showForwardViewColor(ContextCompat.getColor(this, R.color.purple));

        // The presenter needs the user before check() runs, because the monitoring request reads
        // its userId and sessionId.
        userInfo = CommonlyUtils.getUserInfo(this);

        presenter.setUserInfo(userInfo);

        presenceDialog = new PresenceDialog(this);
        presenceDialog.setCheckCallback(this);

        successDialog = new SuccessDialog(this);
        successDialog.setSuccessCheckCallback(this);

        rootView = (LinearLayout) getViewById(R.id.rootView);
        tvType = (AppCompatTextView) getViewById(R.id.tv_type);
        tvContent = (AppCompatTextView) getViewById(R.id.tv_content);
        llAddImage = (LinearLayout) getViewById(R.id.ll_add_image);
        viewAddImage = getViewById(R.id.view_add_image);
        // The extra true argument is used for the clickable views (this one and confirm), whose
        // taps reach onClick.
        imgAddPicture = (AppCompatImageView) getViewById(R.id.img_add_picture, true);
        getViewById(R.id.confirm, true);

        if (getIntent() != null) {
            checkItemParamsInfoDaoListBean = (WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean) getIntent().getSerializableExtra("bean");

            workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);
            categoryItemId = getIntent().getIntExtra("categoryItemId", 0);
            workProjectName = getIntent().getStringExtra("workProjectName");
            categoryName = getIntent().getStringExtra("categoryName");
            thirdProjectId = getIntent().getStringExtra("thirdProjectId");

            // The "bean" extra is dereferenced here without a null check, so callers must always
            // supply it.
            checkItemName = checkItemParamsInfoDaoListBean.getCheckItemName();
            pollingType = checkItemParamsInfoDaoListBean.getPollingType();
            totalScore = getIntent().getStringExtra("totalScore");

            // pollingType 0 selects the quality-inspection label; any other value selects the
            // on-site patrol (cloud monitoring) label.
            if (pollingType == 0) {
                tvType.setText("品质检测");
            } else {
                tvType.setText("现场巡查（云监控）");
            }
            tvContent.setText(checkItemName);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.confirm) {
            if (!confirmConfirmCheck) {
                // 到场确认点击
                showPresenceDialog();
            } else {
                // 提交
                if (TextUtils.isEmpty(fileId)) {
                    ShowToast.showToast(this, "请上传图片");
                    return;
                }
                // Second phase: only a non-empty fileId reaches the server, and the reply arrives
                // in getFileSuccess.
                presenter.getWorkPresentFile(workProjectTaskId, fileId);
            }
        } else if (v.getId() == R.id.img_add_picture) {
            addPicture();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility is recomputed only here, so the photo row shown after confirmation appears
        // once the activity resumes, not at the moment the flag changes.
        if (confirmConfirmCheck) {
            llAddImage.setVisibility(View.VISIBLE);
            viewAddImage.setVisibility(View.VISIBLE);
        } else {
            llAddImage.setVisibility(View.GONE);
            viewAddImage.setVisibility(View.GONE);
        }
    }

    public void addPicture() {
        // Chooser popup: type 0 opens the camera and type 1 opens the gallery. Both paths pick one
        // image, crop and compress it, then upload it.
        LifePaymentWindow window = new LifePaymentWindow(this);
        window.setOnCheckingListener(type -> {
            window.dimisWindow();
            if (type == 0) {
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isAndroidQTransform(false)
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .isPageStrategy(true, 60, true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .isPageStrategy(true, 60, true)
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List list) {
                                // The camera path uploads only the first result. It prefers the
                                // Android Q copy path and otherwise uses the compressed file.
                                if (list.size() > 0) {
                                    LocalMedia localMedia = (LocalMedia) list.get(0);
                                    String path;
                                    if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                        LogUtils.e("camera  getAndroidQToPath " + localMedia.getAndroidQToPath());
                                        path = localMedia.getAndroidQToPath();
                                    } else {
                                        LogUtils.e("camera  getCompressPath" + localMedia.getCompressPath());
                                        path = localMedia.getCompressPath();
                                    }

                                    presenter.uploadImg(new File(path));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else if (type == 1) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .previewImage(true)
                        .minSelectNum(1)
                        .isCamera(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .enableCrop(true)
                        .compress(true)
                        .isPageStrategy(true, 60, true)
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List list) {
                                // Gallery picks go through CommonUtils.checkTime first. Each
                                // accepted item is uploaded, and each getSuccess overwrites
                                // fileId, so the last upload to finish decides the submitted id.
                                if (CommonUtils.checkTime(ConfirmationOfPresenceActivity.this, list)) {
                                    for (Iterator it = list.iterator(); it.hasNext(); ) {

                                        LocalMedia result = (LocalMedia) it.next();
                                        String imageLocalPath = "";
                                        if (!TextUtils.isEmpty(result.getAndroidQToPath())) {
                                            LogUtils.e("camera  getAndroidQToPath " + result.getAndroidQToPath());
                                            imageLocalPath = result.getAndroidQToPath();
                                        } else {
                                            LogUtils.e("camera  getCompressPath" + result.getCompressPath());
                                            imageLocalPath = result.getCompressPath();
                                        }

                                        presenter.uploadImg(new File(imageLocalPath));

                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        window.showWindow(rootView);
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> data) {
        LogUtils.e("setPicRefurbishData", data.toString());
        pictureList = data;
        // 上传图片获取fileId
        if (data.size() > 0) {
            // Only the first image of the returned list is uploaded to obtain a fileId.
            presenter.uploadImg(new File(data.get(0)));
        }
    }

    @Override
    public void setPhotoData(String photoPath) {
        //相机拍照成功的回调，交给PicDealingActivity处理图片
        Intent intent = new Intent(this, PicDealingActivity.class);
        intent.putExtra("photoPath", photoPath);
        // Request code 32; the edited result returns through onActivityResult and is routed by
        // ImageSelectUtils back into setPicRefurbishData.
        startActivityForResult(intent, 32);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, pictureList, this);

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void getSuccess(UploadImgEntity entity) {
        // 文件id
        fileId = entity.getFileId();
        // Replaces the add-picture icon with the uploaded image loaded from the server URL, so the
        // image shown is the one whose fileId will be submitted.
        Glide.with(this)
                .load(entity.getUrl())
                .into(imgAddPicture);
    }

    @Override
    public void getFileSuccess(Object o) {
        //到场确认成功，首页点亮
        MyApplication.setSignInMap(workProjectTaskId, categoryItemId);
        // Sign-in is recorded before the dialog appears, so leaving from the dialog still keeps
        // the task marked.
        showSuccessDialog();
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        ShowToast.showToast(this, errorMsg);
    }

    @Override
    public void initMonitoringFailed(String msg) {
        // Closes the progress dialog opened in check(); the flag stays false, so the next confirm
        // press retries from the first phase.
        dimissDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void initMonitoringSuccess() {
        dimissDialog();
        PatrolSDKManager.getInstance().startRandomPatrol(this);
        // Set after the patrol SDK starts; from now on confirm presses submit the photo instead of
        // reopening PresenceDialog.
        confirmConfirmCheck = true;
    }

    @Override
    public void check() {
        // Guard against a repeat callback after confirmation. showDialog here is closed again by
        // initMonitoringSuccess or initMonitoringFailed.
        if (!confirmConfirmCheck) {
            showDialog();
            //初始化云管监控
            SortedMap<String, String> map = new TreeMap<>();
            map.put("userId", userInfo.getUserId());
            map.put("sessionId", userInfo.getSessionid());
            map.put("appKey", "YOUR_APP_KEY");
            presenter.getMapPoint(map);
        }
    }

    @Override
    public void successCheck() {

        if (successDialog != null && successDialog.isShowing()) {
            successDialog.dismiss();
        }

        // 进入考核
        Intent intent = new Intent(this, ExaminationDetailActivity.class);
        // Forwards the same task context received in initView; categoryItemId is not forwarded.
        intent.putExtra("bean", checkItemParamsInfoDaoListBean);
        intent.putExtra("workProjectTaskId", workProjectTaskId);
        intent.putExtra("workProjectName", workProjectName);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("thirdProjectId", thirdProjectId);
        intent.putExtra("totalScore", totalScore);
        startActivity(intent);
        // Finishing removes this screen, so going back from the examination screen does not return
        // to arrival confirmation.
        finish();
    }

    private void showSuccessDialog() {
        if (successDialog != null && !successDialog.isShowing()) {
            successDialog.setCanceledOnTouchOutside(false);
            successDialog.show();
            // Size is applied after show(), as a share of the display. For example, 1080×1920
            // gives a width of 972 and a height of 768.
            Display display = getWindowManager().getDefaultDisplay();
            Objects.requireNonNull(successDialog.getWindow());
            WindowManager.LayoutParams lp = successDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            lp.height = (int) (display.getHeight() * 0.4);
            lp.width = (int) (display.getWidth() * 0.9);
            successDialog.getWindow().setAttributes(lp);
        }
    }


    private void showPresenceDialog() {
        if (presenceDialog != null && !presenceDialog.isShowing()) {
            presenceDialog.setCanceledOnTouchOutside(false);
            presenceDialog.show();
            Display display = getWindowManager().getDefaultDisplay();
            Objects.requireNonNull(presenceDialog.getWindow());
            WindowManager.LayoutParams lp = presenceDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            lp.height = (int) (display.getHeight() * 0.4);
            lp.width = (int) (display.getWidth() * 0.9);
            presenceDialog.getWindow().setAttributes(lp);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirmation_of_presence;
    }
}
