/*
 * Drives the add-new-plan screen. It launches the camera to write a photo into a file the caller
 * supplies, sends an existing image through a square UCrop session, and passes plan submission and
 * building lookups to AddNewPlanImpl, reporting results back through the view. The camera and crop
 * steps only start other activities; their results arrive in the calling Activity's
 * onActivityResult, which must hand the paths back here. submit and getBuildInfo are asynchronous
 * and answer through BaseModelCallBack methods that call getView(), so a view must still be
 * attached when the callback runs.
 */
package com.bradedex.housekeeper.decoration.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.bean.BuildBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.contract.AddNewPlanContract;
import com.bradedex.housekeeper.decoration.model.AddNewPlanImpl;
import com.bradedex.housekeeper.utils.SdCardUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yuyh.library.imgsel.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class AddNewPlanPresenter extends BasePresenter<AddNewPlanContract.DataView> implements AddNewPlanContract.Presenter{
    /**
     * Created once in the constructor and shared by submit and getBuildInfo.
     */
    private AddNewPlanImpl model;

    public AddNewPlanPresenter() {
        model = new AddNewPlanImpl();
    }

    /**
     * Returns quietly on a null Activity and shows a toast when no app can handle the capture
     * intent. Otherwise it makes sure the target file exists and wraps it in a content Uri from
     * the FileProvider whose authority is the application id plus ".provider"; getUriForFile
     * throws if no provider with that authority is declared. It then grants read and write on that
     * Uri to every activity matching the intent, so whichever camera app opens can write the
     * full-size image there. The caller reads the same file once REQUEST_CAMERA comes back.
     */
    @Override
    public void takePhoto(Activity context, int REQUEST_CAMERA, File file) {
        if (context == null) {
            return;
        }
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(context.getPackageManager()) != null) {
            FileUtils.createFile(file);
            //通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(context, FileUtils.getApplicationId(context) + ".provider", file);
            PackageManager pManager = context.getPackageManager();
            List<ResolveInfo> resInfoList = pManager.queryIntentActivities(pictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            context.startActivityForResult(pictureIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(context, context.getString(R.string.open_camera_failure), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void startCrop(Activity activity, String path) {
        // A missing file is reported through the view, and no crop activity is started.
        if (!SdCardUtil.isFileExist(path)){
            getView().onShowToast(R.string.get_phoyo_failure);
            return;
        }
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        crop(activity, uri);
    }

    /**
     * 图片裁剪
     * @param uri
     */
    private void crop(Activity activity, Uri uri) {

        // Each crop writes to a fresh file named by a random UUID under a package-named "picture"
        // folder, so repeated crops never overwrite each other. The output is fixed to a 1:1 ratio
        // and zoom is capped at three times. UCrop.start delivers the cropped file's Uri to the
        // activity's onActivityResult under UCrop's own request code.
        UCrop.Options options = new UCrop.Options();

        String imgPath = SdCardUtil.createFileDir(activity.getPackageName() + File.separator + "picture");
        File cacheDirFile = new File(imgPath, UUID.randomUUID() + "_crop.png");

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(cacheDirFile));
        //配置opation 可以配置一些图片裁减时的属性
        uCrop.withAspectRatio(1, 1);//设置图片裁减时的宽高比

        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        options.setToolbarTitle("裁剪");
        options.setCropFrameStrokeWidth(10);
        options.setMaxScaleMultiplier(3);
        options.setHideBottomControls(true);
        options.setShowCropGrid(true);
        options.setShowCropFrame(true);
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        // 控制环绕的高亮度，持正常 加上AA
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(Color.parseColor("#ffffff"));
        options.setCropFrameColor(Color.parseColor("#ffffff"));
        uCrop.withOptions(options);
        uCrop.start(activity);

    }

    @Override
    public void submit(List<ImgBean> datas,  BuildBean mBuildBean) {
        // The loading indicator shown here is hidden in both onSuccess and onFailure, so each
        // submit pairs one show with one hide.
        getView().showLoading();
        model.submit(datas, mBuildBean, new BaseModelCallBack() {
            @Override
            public void onSuccess(Object o) {
                getView().hideLoading();
                getView().onShowToast("添加成功");
                getView().onAddTaskSuccess();

            }

            @Override
            public void onFailure(String errMsg) {
                getView().onShowToast(errMsg);
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getBuildInfo() {
        // Only a successful lookup reaches the view; onFailure and onFinish do nothing, so the
        // view keeps whatever building list it already had.
        model.getBuildInfo(new BaseModelCallBack<List<BuildBean>>() {
            @Override
            public void onSuccess(List<BuildBean> data) {
                Log.e("TAG", "onSuccess: "+data );
                    getView().onGetBuildInfoSuccess(data);

            }

            @Override
            public void onFailure(String errMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
