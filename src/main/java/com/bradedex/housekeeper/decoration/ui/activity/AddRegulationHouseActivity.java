/*
 * Screen for adding rooms to be rectified, each with a chosen house and photos, and submitting
 * them through OutInspectionPresenter. initView reads the point data from the Intent and builds a
 * one-row list shown by AddRegulationHouseAdapter. The adapter's chooseListener stores the tapped
 * row in clickListPosition and then picks an action. A photo goes from the camera to
 * onActivityResult case 2 (rotate), then to PicDealingActivity, then to case 32 (compress and
 * attach). Every step shares takephotoName and clickListPosition. Submitting sends the room list
 * with the Intent's remark, images and point ids; success finishes with RESULT_OK, and failure
 * offers a retry dialog.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.adapter.AddRegulationHouseAdapter;
import com.bradedex.housekeeper.decoration.bean.AddRegulationHouseBean;
import com.bradedex.housekeeper.decoration.bean.BuildHouseGeneralBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.contract.OutInspectContract;
import com.bradedex.housekeeper.decoration.presenter.OutInspectionPresenter;
import com.bradedex.housekeeper.decoration.widget.ChooseHouseDailog;
import com.bradedex.housekeeper.decoration.widget.DecorationUFailureDailog;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.bradedex.housekeeper.utils.PictureUriUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.bradedex.com.library.widget.NavigationView;

/**
 * 增加整改房间
 */
public class AddRegulationHouseActivity extends BaseActivity<OutInspectContract.DataView, OutInspectionPresenter> implements OutInspectContract.DataView {
    @BindView(R.id.titleBar)
    NavigationView titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows shown by the adapter. The same list object is handed to the adapter, presenter.addHouse
     * and presenter.checkResult, and the adapter reads it directly, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<AddRegulationHouseBean> addRegulationHouseBeans;
    @Override
    public OutInspectionPresenter initPresenter() {
        return new OutInspectionPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_regulation_house;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.zx_zgxc));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        Intent intent = getIntent();
        // outBuildHouse holds a JSON array of BuildHouseGeneralBean, parsed once here. If it is
        // missing or empty, buildHouseGeneralBeans stays null and choosing a house later only
        // shows a toast.
        if (intent != null && intent.hasExtra("partoListBean")) {
            partoListBean = (PartoListBean) intent.getSerializableExtra("partoListBean");
            if (partoListBean != null && !StringUtils.isEmpty(partoListBean.getOutBuildHouse())) {
                Gson gson = new Gson();
                buildHouseGeneralBeans = gson.fromJson(partoListBean.getOutBuildHouse(), new TypeToken<List<BuildHouseGeneralBean>>() {
                }.getType());
            }
        }
        // remark, imgBeans, pointIdNum and pointId are not used on this screen except to be passed
        // unchanged to upOrSavePoint.
        if (intent != null && intent.hasExtra("remark")) {
            remark = intent.getStringExtra("remark");
        }
        if (intent != null && intent.hasExtra("imgBeans")) {
            imgBeans = (List<ImgBean>) intent.getSerializableExtra("imgBeans");
        }
        if (intent != null && intent.hasExtra("pointIdNum")) {
            pointIdNum = intent.getStringExtra("pointIdNum");
        }
        if (intent != null && intent.hasExtra("pointId")) {
            pointId = intent.getStringExtra("pointId");
        }
        rxPermissions = new RxPermissions(this);
        addRegulationHouseBeans = new ArrayList<>();
        adapter = new AddRegulationHouseAdapter(this,addRegulationHouseBeans);
        // Start with one blank row so the screen always shows at least one room to fill in.
        addRegulationHouseBeans.add(new AddRegulationHouseBean());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AddRegulationHouseAdapter.chooseListener() {
            @Override
            public void onChoose(int listPosition,int picturePosition, int operation) {
                // Stored before the switch because setHouseTex and the asynchronous photo results
                // read it later to find the target row.
                clickListPosition = listPosition;
                // Operation codes from the adapter: 0 adds a room, 1 takes a photo, 2 previews a
                // photo, 3 chooses a house.
                switch (operation) {
                    case 0:
                        presenter.addHouse(addRegulationHouseBeans);
                        AddRegulationHouseActivity.this.adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        addPicture();
                        break;
                    case 2:
                        // The index is checked first because the adapter may report a row the list
                        // no longer has.
                        if (addRegulationHouseBeans == null || addRegulationHouseBeans.size() <= clickListPosition) {
                            return;
                        }
                        List<ImgBean> imgBeans = addRegulationHouseBeans.get(clickListPosition).getImgBeans();
                        // All paths of the row go to the pager so the user can swipe between them,
                        // starting at the tapped one.
                        if (imgBeans != null && imgBeans.size() > picturePosition) {
                            ArrayList<String> picturePaths = new ArrayList<>();
                            for (ImgBean bean : imgBeans) {
                                picturePaths.add(bean.getPath());
                            }
                            ImagePagerActivity.startActivity(AddRegulationHouseActivity.this, picturePaths, picturePosition);
                        }
                        break;
                    case 3:
                        if (buildHouseGeneralBeans == null || buildHouseGeneralBeans.size() == 0) {
                            onShowToast("该楼栋暂没有房间");
                            return;
                        }
                        // The dialog is built once with the house list read in initView and then
                        // reused. Later taps only preselect and show it.
                        if (chooseHouseDailog == null) {
                            chooseHouseDailog = new ChooseHouseDailog(AddRegulationHouseActivity.this, buildHouseGeneralBeans);
                            chooseHouseDailog.setOnClickPositionListener(new ChooseHouseDailog.OnClickPositionListener() {
                                @Override
                                public void onPosition(int position) {
                                    setHouseTex(position);
                                }
                            });
                        }
                        if (!chooseHouseDailog.isShowing()) {
                            // Preselect the row's current house id so the dialog opens on the
                            // existing choice.
                            chooseHouseDailog.setHousePosition(addRegulationHouseBeans.get(clickListPosition).getHouseId());
                            chooseHouseDailog.show();
                        }
                        break;
                }
            }
        });
    }
    /**
     * 设置房间名称
     * @param positio 所选房间在楼栋房间列表中的位置
     */
    private void setHouseTex(int positio) {
        // Each guard returns silently when a row or house index is out of range, or when the house
        // has no name or id.
        if (addRegulationHouseBeans == null || addRegulationHouseBeans.size() <= clickListPosition) {
            return;
        }
        if (buildHouseGeneralBeans == null || buildHouseGeneralBeans.size() <= positio) {
            return;
        }
        final String houseName = buildHouseGeneralBeans.get(positio).getHouseName();
        String houseId = buildHouseGeneralBeans.get(positio).getHouseId();
        if (StringUtils.isEmpty(houseName) || StringUtils.isEmpty(houseId)) {
            return;
        }
        // The pick is ignored when the row already holds exactly the same house id.
        if (!StringUtils.isEmpty(addRegulationHouseBeans.get(clickListPosition).getHouseId()) && addRegulationHouseBeans.get(clickListPosition).getHouseId().equals(houseId)) {
            return;
        }
        // House names must be unique across rows. If row 0 already has "101" and row 1 picks
        // "101", a toast is shown and row 1 is left unchanged.
        for (AddRegulationHouseBean bean : addRegulationHouseBeans) {
            if (!StringUtils.isEmpty(bean.getHouseNo()) && bean.getHouseNo().equals(houseName)) {
                onShowToast(R.string.already_have_same_house);
                return;
            }
        }
        addRegulationHouseBeans.get(clickListPosition).setHouseNo(houseName);
        addRegulationHouseBeans.get(clickListPosition).setHouseId(houseId);
        adapter.notifyDataSetChanged();
     }
    /**
     * Absolute path of the latest camera file. It is set in addPicture and read by
     * onActivityResult to rotate, hand on or delete that file.
     */
    private String takephotoName;
    private int clickListPosition;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("takephotoName", takephotoName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takephotoName = savedInstanceState.getString("takephotoName");
    }

    /**
     * 拍照
     */
    private void addPicture() {
        // RxPermissions emits one boolean for the combined request, true only if both camera and
        // storage were granted.
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // A random UUID name in the app's own pictures folder gives every shot a
                        // new file, so an older photo is never overwritten.
                        File outFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID() + "_upload.png");
                        takephotoName = outFile.getAbsolutePath();
                        // Passes 2, the same number that case 2 of onActivityResult handles.
                        presenter.takePhoto(this, 2, outFile);
                    } else {
                        onShowToast(R.string.last_permissions);
                    }
                });
    }
    private List<BuildHouseGeneralBean> buildHouseGeneralBeans;
    private String remark;
    private List<ImgBean> imgBeans;
    private String pointIdNum;
    private String pointId;
    private RxPermissions rxPermissions;
    private PartoListBean partoListBean;
    private AddRegulationHouseAdapter adapter;

    /**
     * 删除临时照片
     *
     */
    private void deleteTempPhotoFile(String photoName) {
        // A missing path or a directory is skipped, and the result of delete is ignored.
        File file = new File(photoName);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
    @OnClick(value = {R.id.tv_cancel, R.id.tv_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // Nothing is sent unless the presenter's checkResult accepts the room list.
                if (presenter.checkResult(addRegulationHouseBeans)) {
                    // The fifth argument is 1 here and 0 when resending from the failure dialog.
                    presenter.upOrSavePoint(imgBeans, remark, 1, partoListBean, 1, pointIdNum, pointId,addRegulationHouseBeans);
                }
                break;
        }
    }
    private ChooseHouseDailog chooseHouseDailog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result code is ignored for every request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片处理完成，压缩后加入列表
                case 32:
                    // The camera original is no longer needed once PicDealingActivity has returned
                    // its own file in lastPath.
                    deleteTempPhotoFile(takephotoName);
                    if (StringUtils.isEmpty(data.getStringExtra("lastPath"))) {
                        onShowToast(R.string.get_phoyo_failure);
                    } else {
                        // Luban compresses on its own schedule, and the photo is attached only in
                        // onSuccess.
                        Luban.with(this).load(new File(data.getStringExtra("lastPath"))).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // After compression the edited file is deleted, and only the
                                // compressed copy's path is kept.
                                deleteTempPhotoFile(data.getStringExtra("lastPath"));
                                // The photo goes to the row in clickListPosition at the moment
                                // compression finishes. A missing image list is created on first
                                // use.
                                if (addRegulationHouseBeans != null && addRegulationHouseBeans.size() > clickListPosition) {
                                    List<ImgBean> imgBeans = addRegulationHouseBeans.get(clickListPosition).getImgBeans();
                                    if (imgBeans == null) {
                                        imgBeans = new ArrayList<>();
                                        addRegulationHouseBeans.get(clickListPosition).setImgBeans(imgBeans);
                                    }
                                    ImgBean bean = new ImgBean();
                                    bean.setPath(file.getAbsolutePath());
                                    imgBeans.add(bean);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                onShowToast(R.string.get_phoyo_failure);
                            }
                        }).launch();
                    }
                    break;
                // 拍照完成，纠正角度后进入图片处理
                case 2:
                    // The file is rotated in place first so PicDealingActivity receives an upright
                    // image. Its result returns as request 32.
                    rotaingImageView(readPictureDegree(takephotoName), takephotoName);
                    Intent intent = new Intent(this, PicDealingActivity.class);
                    intent.putExtra("photoPath", takephotoName);
                    startActivityForResult(intent, 32);
                    break;
                // 裁剪完成
                case UCrop.REQUEST_CROP:
                    deleteTempPhotoFile(takephotoName);
                    // The cropped file's real path comes from the UCrop output URI and is attached
                    // to the current row without Luban compression.
                    String imgPath = PictureUriUtil.getRealPathFromUri(this, UCrop.getOutput(data));
                    if (StringUtils.isEmpty(imgPath)) {
                        onShowToast(R.string.get_phoyo_failure);
                    } else {
                        if (addRegulationHouseBeans != null && addRegulationHouseBeans.size() > clickListPosition) {
                            List<ImgBean> imgBeans = addRegulationHouseBeans.get(clickListPosition).getImgBeans();
                            if (imgBeans == null) {
                                imgBeans = new ArrayList<>();
                                addRegulationHouseBeans.get(clickListPosition).setImgBeans(imgBeans);
                            }
                            ImgBean bean = new ImgBean();
                            bean.setPath(imgPath);
                            imgBeans.add(bean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // 裁剪出错
                case UCrop.RESULT_ERROR:
                    // The temporary photo is removed in both branches. The crop error's message is
                    // shown if present; otherwise a generic text is shown.
                    final Throwable cropError = UCrop.getError(data);
                    deleteTempPhotoFile(takephotoName);
                    if (cropError != null) {
                        Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(this, getResources().getString(R.string.cant_crop_img), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
    @Override
    public void onSaveOutLineDataSuccess() {
        // Both success callbacks finish with RESULT_OK and no result data.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void onGetOutLineDataSuccess(OutLineDataBean bean) {

    }
    @Override
    public void onUpPointSuccess() {
        setResult(RESULT_OK, null);
        finish();
    }
    private DecorationUFailureDailog decorationUFailureDailog;

    @Override
    public void onUpPointFailure() {
        // The dialog is created lazily once. Its continue button resubmits the same data with 0 as
        // the fifth argument.
        if (decorationUFailureDailog == null) {
            decorationUFailureDailog = new DecorationUFailureDailog(this);
            decorationUFailureDailog.setOnClickContinueListener(new DecorationUFailureDailog.OnClickContinueListener() {
                @Override
                public void onContinue() {
                    presenter.upOrSavePoint(imgBeans, remark, 1, partoListBean, 0, pointIdNum, pointId,addRegulationHouseBeans);
                }
            });
        }
        if (!decorationUFailureDailog.isShowing()) {
            decorationUFailureDailog.show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed and released so none outlives this activity's window.
        if (decorationUFailureDailog != null) {
            if (decorationUFailureDailog.isShowing()) {
                decorationUFailureDailog.dismiss();
            }
            decorationUFailureDailog = null;
        }
        if (chooseHouseDailog != null) {
            if (chooseHouseDailog.isShowing()) {
                chooseHouseDailog.dismiss();
            }
            chooseHouseDailog = null;
        }
    }
    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.i("tag", "读取角度-" + orientation);
            // Only the three plain rotation values map to degrees. Normal, mirrored or unreadable
            // orientations leave 0, and an IOException also returns 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }
    /**
     * 将图片按照指定的角度进行旋转，并覆盖原图片
     *
     * @param degree 指定的旋转角度
     * @param path 图片绝对路径
     * @return 图片路径
     */
    public String rotaingImageView(int degree, String path) {
        Bitmap returnBm = BitmapFactory.decodeFile(path);
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        Bitmap newBm = null;
        try {
            // Rotating a 4000×3000 bitmap by 90 gives a 3000×4000 one. On OutOfMemoryError, newBm
            // stays null and the unrotated bitmap is used.
            newBm = Bitmap.createBitmap(returnBm, 0, 0, returnBm.getWidth(), returnBm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            // 出现错误后，回退到默认状态
        }
        if (newBm == null) {
            newBm = returnBm;
        }
        // The source is recycled only when createBitmap returned a separate object, because
        // recycling a bitmap that is still in use would break compress.
        if (returnBm != newBm) {
            returnBm.recycle();
        }
        // 覆盖原图片文件
        File file = new File(path);
        BufferedOutputStream stream = null;
        try {
            // The file is always rewritten as JPEG at quality 100, whatever its extension. The
            // method returns the path it was given.
            stream = new BufferedOutputStream(new FileOutputStream(file));
            //把位图输出到指定的文件中
            newBm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }
}
