/*
 * Presenter for the facade (exterior wall) inspection screen. It checks the inspector's photos,
 * remark and point, and for a violation result (result 1) also the list of violating rooms, then
 * either uploads everything through OutInspectImpl or stores it as an OutLineDataBean for a later
 * upload. The constructor starts an async lookup that fills vioTypeId, and upOrSavePoint depends
 * on that lookup having finished before it can accept a violation result. It also starts the
 * camera with a FileProvider URI, crops photos to a square with UCrop, and maps remote "before"
 * image paths to files already downloaded to local storage.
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

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.bean.AddRegulationHouseBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.contract.OutInspectContract;
import com.bradedex.housekeeper.decoration.model.OutInspectImpl;
import com.bradedex.housekeeper.utils.SdCardUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.bradedex.housekeeper.utils.TimeUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.FileUtils;

public class OutInspectionPresenter extends BasePresenter<OutInspectContract.DataView> implements OutInspectContract.Presenter {

    private OutInspectImpl model;
    private UserInfo userInfo;
    /**
     * Sent as vioTypeName with every violation upload. The constructor also searches the
     * regulation types for a type with this exact name to find vioTypeId.
     */
    private String vioTypeName = "破坏外立面";
    /**
     * Stays empty until the constructor's lookup succeeds and finds a matching name. While it is
     * empty, upOrSavePoint rejects any result of 1.
     */
    private String vioTypeId = "";

    public OutInspectionPresenter() {
        model = new OutInspectImpl();
        userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        // Asynchronous: the presenter can be used before this returns. A failure is silently
        // ignored, which leaves vioTypeId empty for the life of this presenter.
        model.getRegulationsType(new BaseModelCallBack<List<RegulationsTypeBean>>() {
            @Override
            public void onSuccess(List<RegulationsTypeBean> data) {

                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        RegulationsTypeBean bean = data.get(i);
                        // No break, so if several types have this name, the last one in the list
                        // wins.
                        if (!StringUtils.isEmpty(bean.getName()) && bean.getName().equals("破坏外立面")) {
                            vioTypeId = bean.getId();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public List<ImgBean> getBeforeImgs(PartoListBean partoListBean) {
        // Returns null rather than an empty list when there is no bean or no stored "before" image
        // string.
        if (partoListBean == null || StringUtils.isEmpty(partoListBean.getOutBeforImg())) {
            return null;
        }
        List<ImgBean> list = new ArrayList<>();
        String outBeforImg = partoListBean.getOutBeforImg();
        // Comma-separated paths become one ImgBean each, for example "p/a.jpg,p/b.jpg" gives two
        // beans. String.split drops trailing empty pieces, so "p/a.jpg," gives only one.
        if (outBeforImg.contains(",")) {
            String[] split = outBeforImg.split(",");
            if (split != null && split.length > 0) {
                for (String beforeImg : split
                ) {
                    ImgBean bean = new ImgBean();
                    bean.setPath(beforeImg);
                    list.add(bean);
                }
            }
        } else {
            ImgBean bean = new ImgBean();
            bean.setPath(outBeforImg);
            list.add(bean);
        }
        // Second pass: each raw path is swapped for the local copy that getImgUrl finds, if there
        // is one.
        if (list.size() > 0) {
            for (ImgBean bean : list
            ) {
                bean.setPath(getImgUrl(bean.getPath()));
            }
        }
        return list;
    }

    private String getImgUrl(String imgPath) {
        // A value with no slash is taken to be a bare name already and is returned unchanged.
        if (StringUtils.isEmpty(imgPath) || !imgPath.contains("/")) {
            return imgPath;
        }
        // Keeps only the final path segment, so "x/y/abc.jpg" becomes "abc.jpg", which is then
        // matched by exact file name in the download folder.
        int index = imgPath.lastIndexOf(File.separator);
        String imgName;
        if (index == -1) {
            imgName = imgPath;
        } else {
            imgName = imgPath.substring(index + 1);
        }
        if (StringUtils.isEmpty(imgName)) {
            return imgPath;
        }
        // Download folder under external storage, named from the app package plus
        // "downOutPicture".
        String dir = SdCardUtil.createFileDir(MyApplication.getInstance().getPackageName() + File.separator + "downOutPicture");
        List<File> files = FileUtils.listFilesInDir(dir);
        // If the folder is empty or cannot be listed, the original path is kept.
        if (files == null || files.size() == 0) {
            return imgPath;
        }
        // Once the folder has files, the result starts as "". It stays "" when no file name
        // matches, so a caller can get an empty path rather than the original one.
        String returnUrl = "";
        for (File file : files
        ) {
            if (FileUtils.isFile(file)) {
                String fileName = FileUtils.getFileName(file);
                // No break: if several entries match, the last one in the listing wins.
                if (!StringUtils.isEmpty(fileName) && fileName.equals(imgName)) {
                    returnUrl = file.getAbsolutePath();
                }
            }
        }
        Log.e("returnUrl", returnUrl);
        return returnUrl;
    }

    @Override
    public void getOutLineData(String buildId) {

    }

    /**
     * 提交表单方法可能需要的参数
     *
     * @param imgs                          上传的外立面图片（一定需要的）
     * @param remark                        备注
     * @param result                        外立面检查结果
     * @param partoListBean                 此单子需要提交数据时传入
     * @param action                        0：离线保存   1：在线上传
     * @param pointIdNum                    点位编号
     * @param pointId                       点位id
     * @param addRegulationHouseBeans       破坏外立面是的图片等
     */
    @Override
    public void upOrSavePoint(List<ImgBean> imgs, String remark, int result, PartoListBean partoListBean, int action, String pointIdNum, String pointId, List<AddRegulationHouseBean> addRegulationHouseBeans) {
        // Each check shows a toast and returns at the first failure, so nothing is uploaded or
        // saved unless every earlier check passed. Note that the remark is required even when the
        // result is not a violation.
        if (partoListBean == null) {
            getView().onShowToast("获取上传信息错误");
            return;
        }
        if (imgs == null || imgs.size() == 0) {
            getView().onShowToast(R.string.please_choose_out_img);
            return;
        }
        if (StringUtils.isEmpty(remark)) {
            getView().onShowToast(R.string.please_input_remark);
            return;
        }
        if (StringUtils.isEmpty(pointIdNum)||StringUtils.isEmpty(pointId)) {
            getView().onShowToast(R.string.point_error);
            return;
        }
        if (userInfo == null) {
            getView().onShowToast("获取用户信息错误");
            return;
        }
        List<File> outfiles = new ArrayList<>();
        // Every facade photo must still exist on disk. A single missing file aborts the whole
        // submit, even if other photos are present.
        for (ImgBean imgBean : imgs) {
            if (FileUtils.isFileExists(imgBean.getPath())) {
                outfiles.add(new File(imgBean.getPath()));
            } else {
                getView().onShowToast("获取外立面图片错误");
                return;
            }
        }
        List<File> regulationFiles = null;
        // A result of 1 marks a violation. It needs at least one room entry, a resolved vioTypeId,
        // and existing image files for every listed room image.
        if (result == 1) {
            if (addRegulationHouseBeans == null || addRegulationHouseBeans.size() == 0) {
                getView().onShowToast(R.string.please_add_regulation_house);
                return;
            }
            if (StringUtils.isEmpty(vioTypeId)) {
                getView().onShowToast("获取外立面违章类型错误");
                return;
            }
            regulationFiles=new ArrayList<>();
            boolean regulationCheck = true;
            // Room entries with no images are skipped here rather than rejected. A missing file
            // only clears the flag, so all files are scanned before the single error toast.
            for (AddRegulationHouseBean base : addRegulationHouseBeans) {
                if (base.getImgBeans() != null && base.getImgBeans().size() > 0) {
                    for (ImgBean d : base.getImgBeans()
                    ) {
                        if (FileUtils.isFileExists(d.getPath())) {
                            regulationFiles.add(new File(d.getPath()));
                        } else {
                            regulationCheck = false;
                        }
                    }
                }
            }
            if (!regulationCheck) {
                getView().onShowToast("违章房间图片获取错误");
                return;
            }
            boolean fileIsNull=false;
            // Catches the case where all room entries had empty image lists, which means zero
            // violation photos in total.
            if(regulationFiles.size()==0){
                fileIsNull|=true;
            }
            if(fileIsNull){
                getView().onShowToast("违章房间图片为空");
                return;
            }
        }
        // Any action other than 0 or 1 falls through the switch, so the call passes validation and
        // then does nothing.
        switch (action) {
            case 1:
                //在线上传
                getView().showLoading();
                Map<String, String> map = new HashMap<>();
                map.put("buildId", partoListBean.getBuildId());
                map.put("buildName", partoListBean.getBuildNo());
                map.put("planId", partoListBean.getId());
                String resultState;
                // The server state is the opposite of the local result code: result 1 (violation)
                // is sent as "N" along with the violation type, and any other result is sent as
                // "Y" with a blank type.
                if (result == 1) {
                    map.put("vioTypeId", vioTypeId);
                    map.put("vioTypeName", vioTypeName);
                    resultState = "N";
                } else {
                    map.put("vioTypeId", "");
                    map.put("vioTypeName", "");
                    resultState = "Y";
                }
                map.put("resultState", resultState);
                map.put("remark", remark);
                map.put("patrolUserId", userInfo.getUserId());
                map.put("patrolUserName", userInfo.getName());
                map.put("applyId", partoListBean.getApplyId());
                map.put("content", "");
                map.put("houseNo", partoListBean.getHouseNo());
                map.put("houseId", partoListBean.getHouseId());
                map.put("projectId", partoListBean.getProjectId());
                map.put("button", "1");
                map.put("projectName", partoListBean.getProjectName());
                map.put("patrolPhone", userInfo.getMobile());
                map.put("patrolTime", TimeUtils.getCurrentTimeInString());
                List<File> finalOutfiles = outfiles;
                List<File> finalRegulationFiles = regulationFiles;
                // Sends the form map together with the facade files and the room files. The room
                // files are null when the result is not a violation.
                model.upOutData(addRegulationHouseBeans, finalOutfiles, finalRegulationFiles, map, partoListBean.getPersonName(), pointIdNum, partoListBean.getBuildNo(), partoListBean.getId(), new BaseModelCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().hideLoading();
                        // Local photos are deleted only after a successful upload. On failure they
                        // are kept, so the same form can be submitted again.
                        deleteTempPhotoFile(finalOutfiles);
                        deleteAddRegulationFile(addRegulationHouseBeans);
                        getView().onShowToast(R.string.up_success);
                        getView().onUpPointSuccess();
                    }

                    // The failure message is not shown. The view is only told that the upload
                    // failed.
                    @Override
                    public void onFailure(String message) {
                        getView().onUpPointFailure();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            case 0:
                //离线保存
                OutLineDataBean outLineDataBean = new OutLineDataBean();
                outLineDataBean.setId(partoListBean.getId());
                outLineDataBean.setBuildName(partoListBean.getBuildNo());
                outLineDataBean.setBuildId(partoListBean.getBuildId());
                outLineDataBean.setRemark(remark);
                // Stored as text, for example result 1 becomes "1".
                outLineDataBean.setResult(result + "");
                outLineDataBean.setPersonName(partoListBean.getPersonName());
                outLineDataBean.setCreatTime(TimeUtils.getCurrentTimeInString());
                if (imgs != null && imgs.size() > 0) {
                    List<String> imgStrs = new ArrayList<>();
                    for (ImgBean imgBean : imgs
                    ) {
                        imgStrs.add(imgBean.getPath());
                    }
                    // The image paths are saved as a JSON string array, for example
                    // ["p/a.jpg","p/b.jpg"].
                    outLineDataBean.setImage(new Gson().toJson(imgStrs));
                } else {
                    outLineDataBean.setImage("[]");
                }

                outLineDataBean.setApplyId(partoListBean.getApplyId());
                outLineDataBean.setHouseId(partoListBean.getHouseId());
                outLineDataBean.setHouseNo(partoListBean.getHouseNo());
                outLineDataBean.setProjectId(partoListBean.getProjectId());
                outLineDataBean.setProjectName(partoListBean.getProjectName());

                outLineDataBean.setPointId(pointId);
                outLineDataBean.setPointIdNum(pointIdNum);

                if (addRegulationHouseBeans != null && addRegulationHouseBeans.size() > 0) {
                    // The room entries, including their image paths, are serialized whole with
                    // Gson. OutLineDataPresenter parses this string back to delete those images.
                    outLineDataBean.setRegulationHouse(new Gson().toJson(addRegulationHouseBeans));
                } else {
                    outLineDataBean.setRegulationHouse("[]");
                }
                // A save failure is shown as a toast.
                model.saveOutLineData(outLineDataBean, new BaseModelCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().onShowToast(R.string.save_success);
                        getView().onSaveOutLineDataSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) {
                            getView().onShowToast(message);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
        }
    }

    /**
     * Deletes only the image files that still exist for each room entry. This method assumes that
     * every entry has a non-null image list.
     */
    private void deleteAddRegulationFile(List<AddRegulationHouseBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (AddRegulationHouseBean base : list) {
            List<File> files = new ArrayList<>();
            for (ImgBean baseBean : base.getImgBeans()
            ) {
                File file = new File(baseBean.getPath());
                if (file.exists()) {
                    files.add(file);
                }
            }
            deleteTempPhotoFile(files);
        }
    }

    /**
     * Skips missing paths and directories, and ignores the result of delete.
     */
    private void deleteTempPhotoFile(List<File> files) {
        if (files != null && files.size() > 0) {
            for (File file : files
            ) {
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public void takePhoto(Activity activity, int requestCode, File p_cameraFile) {
        // A null activity makes this a silent no-op, with no toast.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checks that some app can handle the capture intent; if none can, a toast explains that
        // the camera could not be opened.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            com.yuyh.library.imgsel.utils.FileUtils.createFile(p_cameraFile);
            // The authority is the application id plus ".provider", so it must match a
            // FileProvider declared with that authority. The camera app writes the picture into
            // p_cameraFile through this content URI.
            Uri mCameraUri = FileProvider.getUriForFile(activity, com.yuyh.library.imgsel.utils.FileUtils.getApplicationId(activity) + ".provider", p_cameraFile);
            // Grants read and write on the URI to every app that can answer the intent, because
            // the app the user picks has to write to a file owned by this app.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, mCameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // With EXTRA_OUTPUT set, the photo is written to p_cameraFile, and the activity
            // receives requestCode in onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(activity, activity.getString(R.string.open_camera_failure), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void startCrop(Activity activity, String uri) {

        // The uri argument is a plain file path, not a URI string. It is turned into a file URI
        // only after it is confirmed to exist.
        if (!SdCardUtil.isFileExist(uri)) {
            getView().onShowToast(R.string.get_phoyo_failure);
            return;
        }
        File sourceFile = new File(uri);
        Uri uris = Uri.fromFile(sourceFile);
        crop(activity, uris);
    }

    /**
     * 剪裁图片
     */
    private void crop(Activity activity, Uri source) {
        //自定义配置
        UCrop.Options options = new UCrop.Options();
        // Each crop is written to a new file with a random UUID name in the package "picture"
        // folder, so earlier crops are never overwritten.
        String dir = SdCardUtil.createFileDir(activity.getPackageName() + File.separator + "picture");
        UCrop uCrop = UCrop.of(source, Uri.fromFile(new File(dir, UUID.randomUUID() + "_crop.png")));
        // Locks the crop box to a square.
        uCrop.withAspectRatio(1, 1);
        // 各标签页允许的手势
        options.setAllowedGestures(3, 0, 3);

        options.setToolbarTitle("裁剪");
        options.setCropFrameStrokeWidth(10);//设置裁剪框的宽度
        options.setMaxScaleMultiplier(3);//设置最大缩放倍数
        options.setHideBottomControls(true); //是否隐藏下边栏控件（比例旋转等）
        options.setShowCropGrid(true); //是否显示裁剪的时的格子
        options.setShowCropFrame(true); //是否有外边框
        options.setToolbarWidgetColor(Color.parseColor("#ffffff")); //标题栏控件的颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));//设置除裁剪区外背景颜色
        options.setToolbarColor(Color.parseColor("#000000")); //标题栏的颜色
        options.setStatusBarColor(Color.parseColor("#000000")); //状态栏的颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));// 设置裁剪网格的颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));// 设置裁剪框的颜色

        //应用配置并启动裁剪
        uCrop.withOptions(options);
        // UCrop opens its own activity, and the cropped result comes back to this activity through
        // onActivityResult.
        uCrop.start(activity);
    }

    /**
     * 添加  数据检查
     *
     * @return
     */
    @Override
    public List<AddRegulationHouseBean> addHouse(List<AddRegulationHouseBean> base) {
        // An empty or null list returns null with no toast. In that case the caller gets no new
        // blank row.
        if (base == null || base.size() == 0) {
            return null;
        }
        // Every existing row must have content, a house number and at least one image before
        // another row may be added.
        for (AddRegulationHouseBean data : base
        ) {
            if (StringUtils.isEmpty(data.getContent())) {
                getView().onShowToast(R.string.please_write_need_change_content);
                return null;
            }
            if (StringUtils.isEmpty(data.getHouseNo())) {
                getView().onShowToast(R.string.please_choose_house);
                return null;
            }
            if (data.getImgBeans() == null || data.getImgBeans().size() == 0) {
                getView().onShowToast(R.string.please_take_img);
                return null;
            }
        }

        // Changes the caller's list in place and returns the same list. For example, two complete
        // rows become three, with a blank row last, and that blank row then blocks the next add
        // until it is filled in.
        base.add(new AddRegulationHouseBean());
        return base;
    }

    /**
     * 检查结果
     *
     * @return
     */
    @Override
    public boolean checkResult(List<AddRegulationHouseBean> base) {
        // Same checks as addHouse, except that an empty list is reported to the user and every
        // image file must still exist on disk.
        if (base == null || base.size() == 0) {
            getView().onShowToast(R.string.please_add_regulation_house);
            return false;
        }
        for (AddRegulationHouseBean data : base
        ) {
            if (StringUtils.isEmpty(data.getContent())) {
                getView().onShowToast(R.string.please_write_need_change_content);
                return false;
            }
            if (StringUtils.isEmpty(data.getHouseNo())) {
                getView().onShowToast(R.string.please_choose_house);
                return false;
            }
            if (data.getImgBeans() == null || data.getImgBeans().size() == 0) {
                getView().onShowToast(R.string.please_take_img);
                return false;
            } else {
                for (ImgBean bean : data.getImgBeans()
                ) {
                    File file = new File(bean.getPath());
                    if (!file.exists()) {
                        getView().onShowToast(R.string.picture_error);
                        return false;
                    }
                }

            }
        }
        return true;
    }


    @Override
    public void dettach() {
        // The base class handles the view first. After that, the model reference is dropped.
        super.dettach();
        if (model != null) {
            model = null;
        }
    }
}
