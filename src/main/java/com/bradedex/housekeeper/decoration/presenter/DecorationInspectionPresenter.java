/*
 * Drives a decoration inspection form. It loads violation types and inspection positions for
 * pickers, captures and square-crops photos, and validates an inspection point before either
 * caching it locally or uploading it with its photos. upOrSavePoint is the central path: it checks
 * the user, task, photos, position, violation type, remark and point ids in that order and stops
 * at the first failure with a toast. The chosen violation type is kept in two fields that
 * validation may clear. The user record is read once at construction, so later changes to it are
 * not seen by this presenter.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.MPositionBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.contract.DecorationInspectContract;
import com.bradedex.housekeeper.decoration.model.DecorationInspectImpl;
import com.bradedex.housekeeper.utils.SdCardUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.bradedex.housekeeper.utils.TimeUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.FileUtils;

public class DecorationInspectionPresenter extends BasePresenter<DecorationInspectContract.DataView> implements DecorationInspectContract.Presenter{

    /**
     * Created in the constructor and used for every model call this presenter makes.
     */
    private DecorationInspectContract.Model model;
    /**
     * Read once from the application context. If it is null, every upOrSavePoint call stops at its
     * first check.
     */
    private UserInfo userInfo;
    /**
     * Hold the violation type of the last upOrSavePoint call. They are emptied whenever the result
     * is not "1", so a type picked before the result was switched back to compliant is never saved
     * or sent.
     */
    private String mvioTypeId = "";
    private String mvioTypeName = "";

    public DecorationInspectionPresenter() {
        model = new DecorationInspectImpl();
        userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
    }

    @Override
    public void getRegulationsType() {
        // Before passing the list to the view, onSuccess takes out the entry whose name equals the
        // fixed string in the check, editing the model's list in place. A null or empty list is
        // passed to the view unchanged.
        model.getRegulationsType(new BaseModelCallBack<List<RegulationsTypeBean>>() {
            @Override
            public void onSuccess(List<RegulationsTypeBean> data) {
                if(data!=null && data.size()>0){
                    for (int i=0;i<data.size();i++){
                        RegulationsTypeBean bean = data.get(i);
                        if(!StringUtils.isEmpty(bean.getName()) && bean.getName().equals("破坏外立面")){
                            data.remove(i);
                        }
                    }
                }
                getView().getRegulationsTypeSuccess(data);
            }

            @Override
            public void onFailure(String errMsg) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * All validation runs before any work; each failed check shows one toast and returns, so
     * nothing is saved or uploaded. For example, result "1" with an empty vioTypeId stops at
     * please_choose_vilation_type. Result "0" with vioTypeId "5" passes, and the type is cleared
     * to "".
     */
    @Override
    public void upOrSavePoint(List<ImgBean> imgBeans, String remark, String vioTypeId, String vioTypeName, String result, String subjectId, String subjectName,  PartoListBean partolistBean,int saveType, String pointIdNum, String pointId) {
        // Stored before validation, so the violation branch below reads and may clear these fields
        // rather than the raw arguments.
        mvioTypeId = vioTypeId;
        mvioTypeName = vioTypeName;

        if(userInfo == null){
            getView().onShowToast("获取用户信息失败");
            return;
        }
        if(partolistBean == null){
            getView().onShowToast("获取任务失败");
            return;
        }
        if(imgBeans == null || imgBeans.size()==0){
           getView().onShowToast(R.string.please_choose_now_img);
            return;
        }
        if(StringUtils.isEmpty(subjectId) || StringUtils.isEmpty(subjectName)){
            getView().onShowToast(R.string.please_choose_inspection_position);
            return;
        }
        if(!StringUtils.isEmpty(result) && result.equals("1")){
            if(StringUtils.isEmpty(mvioTypeId) || StringUtils.isEmpty(mvioTypeName)){
                getView().onShowToast(R.string.please_choose_vilation_type);
                return;
            }
        }else{
            mvioTypeId = "";
            mvioTypeName = "";
        }
        if(StringUtils.isEmpty(remark)){
            getView().onShowToast(R.string.please_input_remark);
            return;
        }
        if(StringUtils.isEmpty(pointIdNum) || StringUtils.isEmpty(pointId)){
            getView().onShowToast(R.string.point_error);
            return;
        }
        // Every photo path must exist on disk. The first missing one aborts the whole call, so a
        // point never goes out with only some of its photos.
        final List<File> files = new ArrayList<>();
        for (ImgBean imgBean : imgBeans){
            if(FileUtils.isFileExists(imgBean.getPath()) ){
                files.add(new File(imgBean.getPath()));
            }else{
                getView().onShowToast("获取图片错误");
                return;
            }
        }

        // saveType 0 caches the point locally and 1 uploads it; any other value passes validation
        // and then does nothing.
        if(saveType == 0){ //保存cache
            // The cached record keeps the task's ids and names plus the local photo paths. For
            // that reason the photo files are not deleted on this path, unlike after an upload.
            OutLineDataBean outLineDataBean = new OutLineDataBean();
            outLineDataBean.setId(partolistBean.getId());
            outLineDataBean.setRemark(remark);
            outLineDataBean.setVioTypeId(mvioTypeId);
            outLineDataBean.setVioTypeName(mvioTypeName);
            outLineDataBean.setResult(result);
            outLineDataBean.setPersonName(partolistBean.getPersonName());
            outLineDataBean.setCreatTime(TimeUtils.getCurrentTimeInString());

            if(imgBeans != null && imgBeans.size() > 0){
                List<String> imgUrls = new ArrayList<>();
                for(ImgBean imgBean : imgBeans){
                    imgUrls.add(imgBean.getPath());
                }
                // Paths are stored as a JSON array string; two photos give, for example,
                // ["/a.png","/b.png"].
                outLineDataBean.setImage(new Gson().toJson(imgUrls));
            }else{
                outLineDataBean.setImage("[]");
            }
            outLineDataBean.setSubjectId(subjectId);
            outLineDataBean.setSubjectName(subjectName);
            outLineDataBean.setApplyId(partolistBean.getApplyId());
            outLineDataBean.setHouseId(partolistBean.getHouseId());
            outLineDataBean.setHouseNo(partolistBean.getHouseNo());
            outLineDataBean.setProjectId(partolistBean.getProjectId());
            outLineDataBean.setProjectName(partolistBean.getProjectName());
            outLineDataBean.setPointId(pointId);
            outLineDataBean.setPointIdNum(pointIdNum);
            model.saveOutLineData(outLineDataBean, new BaseModelCallBack() {
                @Override
                public void onSuccess(Object date) {
                    getView().onShowToast(R.string.save_success);
                    getView().onSaveOutLineDataSuccess();
                }

                @Override
                public void onFailure(String errMsg) {
                    if(getView() != null){
                        getView().onShowToast(errMsg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }else if(saveType == 1){//上传点
            // Loading is hidden again in onSuccess, and in onFailure when the view is still
            // attached.
            getView().showLoading();
            Map<String,String> map = new HashMap<>();
            map.put("subjectId", subjectId);
            map.put("subjectName", subjectName);
            String isChange = "";
            String resultState = "";
            // A violation (result "1") sends its type, with resultState and isChange both "N". Any
            // other result sends empty type fields, resultState "Y" and an empty isChange.
            if (!StringUtils.isEmpty(result) && result.equals("1")) {
                map.put("vioTypeId",mvioTypeId);
                map.put("vioTypeName", mvioTypeName);
                isChange = "N";
                resultState = "N";
            }else{
                map.put("vioTypeId", "");
                map.put("vioTypeName","");
                resultState = "Y";
            }
            map.put("resultState", resultState);
            map.put("remark", remark);
            map.put("planId", partolistBean.getId());
            map.put("applyId", partolistBean.getApplyId());

            // Patrol user id, name and phone come from the user record checked at the top, so
            // these reads cannot hit a null userInfo.
            map.put("patrolUserId", userInfo.getUserId());
            map.put("patrolUserName", userInfo.getName());
            map.put("isChange", isChange);

            map.put("content", "");
            map.put("houseNo", partolistBean.getHouseNo());
            map.put("houseId", partolistBean.getHouseId());
            map.put("projectId", partolistBean.getProjectId());
            map.put("button", "1");
            map.put("projectName", partolistBean.getProjectName());
            map.put("patrolPhone", userInfo.getMobile());
            map.put("patrolTime", TimeUtils.getCurrentTimeInString());

            // The upload takes the photo files and the form map. It also takes the task's person
            // name, the point number, the house number and the task id as separate arguments.
            model.upData(files, partolistBean.getPersonName(), pointIdNum, partolistBean.getHouseNo(),partolistBean.getId(),map, new BaseModelCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // Photo files are deleted only after the upload succeeds; a failed upload
                    // leaves them on disk.
                    getView().hideLoading();
                    getView().onShowToast(R.string.up_success);
                    getView().onUpPointSuccess();
                    //删除临时保存的照片
                    deleteTempPhotoFile(files);
                }

                @Override
                public void onFailure(String errMsg) {
                    // A detached view is skipped here. errMsg is not shown; the view only receives
                    // onUpPointFailure.
                    if(getView() != null){
                        getView().onUpPointFailure();
                        getView().hideLoading();
                    }

                }

                @Override
                public void onFinish() {

                }
            });

        }


    }

    /**
     * Deletes only files that exist and are regular files; directories and missing paths are
     * skipped, and a failed delete is not reported.
     */
    private void deleteTempPhotoFile(List<File> files) {
        if(files != null && files.size()>0){
            for(File file : files){
                if(file.exists() && file.isFile()){
                    file.delete();
                }
            }
        }
    }

    @Override
    public void getPosition() {
        // Positions reach the view only on success; a failure leaves the view unchanged.
        model.getPosition(new BaseModelCallBack<List<MPositionBean>>() {
            @Override
            public void onSuccess(List<MPositionBean> data) {
                getView().onGetPositionSuccess(data);
            }

            @Override
            public void onFailure(String errMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }




    /**
     * Returns on a null Activity and shows a toast when no camera app resolves. Otherwise it
     * creates the file and exposes it through the FileProvider authority (application id plus
     * ".provider"). It grants every matching camera activity read and write access to that Uri, so
     * the app can write the full image into the file, then starts the capture for REQUEST_CAMERA.
     */
    @Override
    public void takePhoto(Activity context, int REQUEST_CAMERA, File file) {
        if (context == null) {
            return;
        }
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(context.getPackageManager()) != null) {
            com.yuyh.library.imgsel.utils.FileUtils.createFile(file);
            //通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(context, com.yuyh.library.imgsel.utils.FileUtils.getApplicationId(context) + ".provider", file);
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
        // A missing source file is reported through the view before any crop activity starts.
        if (!SdCardUtil.isFileExist(path)){
            getView().onShowToast(R.string.get_phoyo_failure);
            return;
        }
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        crop(activity, uri);
    }

    @Override
    public void getOutLineData(String taskId) {

    }

    /**
     * 图片裁剪
     * @param uri
     */
    private void crop(Activity activity, Uri uri) {

        // The output goes to a new UUID-named PNG under the package's "picture" folder, so earlier
        // crops are never overwritten. The crop is locked to 1:1 and zoom is capped at three
        // times. The result returns to the activity's onActivityResult under UCrop's request code.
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
}
