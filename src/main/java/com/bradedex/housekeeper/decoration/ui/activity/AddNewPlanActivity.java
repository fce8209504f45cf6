/*
 * Creates a new plan by letting the user pick a building, collect photos and submit both through
 * the presenter. A take-photo click in the grid adapter first needs camera and storage permission.
 * The presenter then starts the camera with request code 2, and the result is straightened using
 * its EXIF orientation, edited in PicDealingActivity (request code 32) and compressed by Luban.
 * Only then does the compressed path enter imgBeans and the grid refresh. Building data arrives
 * through onGetBuildInfoSuccess, and clickBuildPosition indexes it for both the chooser dialog and
 * submit. takephotoName links a capture to its result, and each new capture overwrites it.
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
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.adapter.DecorationInspectionImgAdapter;
import com.bradedex.housekeeper.decoration.bean.BuildBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.contract.AddNewPlanContract;
import com.bradedex.housekeeper.decoration.presenter.AddNewPlanPresenter;
import com.bradedex.housekeeper.decoration.widget.ChooseBuildDailog;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.bradedex.housekeeper.utils.PictureUriUtil;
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
 * 添加新计划
 */
public class AddNewPlanActivity extends BaseActivity<AddNewPlanContract.DataView, AddNewPlanPresenter> implements AddNewPlanContract.DataView {

    @BindView(R.id.customGridView)
    GridView customGridView;// gridView显示图片
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_house)
    TextView tv_house;

    private DecorationInspectionImgAdapter adapter;// griView适配器
    /**
     * Handed to the adapter at construction; every add or remove here is followed by
     * notifyDataSetChanged so the grid shows the current list.
     */
    private List<ImgBean> imgBeans;// 图片数据

    /**
     * Absolute path the camera writes to; set just before capture and read again in
     * onActivityResult for rotation, hand-off and deletion.
     */
    private String takephotoName; // 拍照生成的图片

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
     * Filled only from onGetBuildInfoSuccess; while it is empty, both click handlers show a toast
     * and do nothing else.
     */
    private List<BuildBean> buildBeans = new ArrayList<>();// 楼栋
    private ChooseBuildDailog chooseHouseDailog;// 选择楼栋弹窗
    /**
     * Index into buildBeans of the chosen building; starts at 0 and changes only through
     * setHouseTex.
     */
    private int clickBuildPosition;// 选择楼栋的位置

    private RxPermissions rxPermissions; // 请求权限

    @Override
    public AddNewPlanPresenter initPresenter() {
        return new AddNewPlanPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_newplan;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.add_new_plan));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                AddNewPlanActivity.this.finish();
            }
        });

        rxPermissions = new RxPermissions(this);
        imgBeans = new ArrayList<>();
        adapter = new DecorationInspectionImgAdapter(this, imgBeans);
        customGridView.setAdapter(adapter);

        // clickType selects the action: 0 takes a photo, 1 deletes the item at position, 2 opens
        // the full-size viewer. Permission is requested for every type, so deleting or viewing
        // also waits for the grant, and a denial does nothing.
        adapter.setListener(new DecorationInspectionImgAdapter.chooseListener() {
            @Override
            public void onChoose(int position, int clickType) {
                rxPermissions.request(
                        Manifest.permission.CAMERA,//相机权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(grant -> {
                            if (grant) {
                                if (clickType == 0) {// 点击拍照
                                    // Each capture gets a fresh UUID-named file in the app's own
                                    // pictures directory; its path is stored before capture starts
                                    // so the request-code-2 result can find it.
                                    File file = new File(
                                            AddNewPlanActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                            UUID.randomUUID() + "_upload.png");
                                    takephotoName = file.getAbsolutePath();
                                    presenter.takePhoto(AddNewPlanActivity.this, 2, file);

                                } else if (clickType == 1) {// 点击删除
                                    // The file is deleted before the list entry is removed,
                                    // because after remove(position) its path would no longer be
                                    // available.
                                    deleteTempPhotoFile(imgBeans.get(position).getPath());// 删除之前先删除缓存
                                    imgBeans.remove(position);
                                    adapter.notifyDataSetChanged();

                                } else if (clickType == 2) { // 放大查看
                                    // Guards against a stale position. The viewer gets every path
                                    // in list order and opens at position, e.g. tapping the third
                                    // of five photos opens index 2.
                                    if (imgBeans != null && imgBeans.size() > position) { // 显示大图
                                        ArrayList<String> urls = new ArrayList<>();
                                        for (ImgBean bean : imgBeans) {
                                            urls.add(bean.getPath());
                                        }
                                        ImagePagerActivity.startActivity(AddNewPlanActivity.this, urls, position);
                                    }
                                }
                            }
                        });
            }
        });
        // 查询楼栋信息
        presenter.getBuildInfo();
    }

    /**
     * Adds the received buildings and then selects index 0; with a null or empty result the list
     * stays empty and setHouseTex leaves the label unchanged.
     */
    @Override
    public void onGetBuildInfoSuccess(List<BuildBean> buildBeans) {
        if (buildBeans != null && buildBeans.size() > 0) {
            this.buildBeans.addAll(buildBeans);
        }
        setHouseTex(0);
    }

    @Override
    public void onAddTaskSuccess() {
        finish();
    }

    /**
     * Only an existing regular file is deleted; a missing path or a directory is silently ignored.
     */
    private void deleteTempPhotoFile(String path) {// 删除指定路径的照片
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    @OnClick({R.id.tv_submit, R.id.ll_choose_house})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_house:// 切换楼栋
                if (buildBeans == null || buildBeans.size() == 0) {
                    onShowToast("获取楼栋信息失败");
                    return;
                }
                // The dialog is built once and reused. setHousePosition runs only at creation,
                // with the building selected at that moment, and later openings skip it.
                if (chooseHouseDailog == null) {
                    chooseHouseDailog = new ChooseBuildDailog(this, buildBeans);
                    chooseHouseDailog.setOnClickPositionListener(new ChooseBuildDailog.OnClickPositionListener() {
                        @Override
                        public void onPosition(int position) {
                            setHouseTex(position);
                        }
                    });
                    chooseHouseDailog.setHousePosition(buildBeans.get(clickBuildPosition).getBuildId());
                }
                if (!chooseHouseDailog.isShowing()) {
                    chooseHouseDailog.show();
                }
                break;
            case R.id.tv_submit:// 提交
                if (buildBeans == null || buildBeans.size() == 0) {
                    onShowToast("获取楼栋错误");
                    return;
                }
                // Bounds check on clickBuildPosition; all collected images go to the presenter
                // together with the chosen building, even when no photo was taken.
                if (buildBeans.size() > clickBuildPosition) {
                    presenter.submit(imgBeans, buildBeans.get(clickBuildPosition));
                }
                break;
        }
    }

    /**
     * Stores the index even when it is out of range, but changes the label only for a valid index;
     * e.g. position 0 on an empty list leaves the text as it was.
     */
    private void setHouseTex(int position) {
        clickBuildPosition = position;
        if (buildBeans != null && buildBeans.size() > clickBuildPosition) {
            tv_house.setText("" + buildBeans.get(clickBuildPosition).getBuildName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 2 comes from the capture started in initView
        // and code 32 from the PicDealingActivity launch below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The photo is rewritten upright at the same path before editing, so the edit
                // screen receives an already rotated file.
                case 2:// 拍照
                    /*****************************实现拍照后获得图片的方法****************************/
                    //图像旋转
                    rotaingImageView(readPictureDegree(takephotoName), takephotoName);
                    // Passes the rotated file under the photoPath extra; the outcome returns here
                    // as request code 32, with the produced file path read from lastPath.
                    Intent intent = new Intent(this, PicDealingActivity.class);
                    intent.putExtra("photoPath", takephotoName);
                    startActivityForResult(intent, 32);
                    break;
                case 32: // 图片处理后返回
                    // The raw capture is no longer needed once editing has returned, so it is
                    // deleted whether or not a usable file came back.
                    deleteTempPhotoFile(takephotoName);
                    if (com.bradedex.housekeeper.utils.StringUtils.isEmpty(data.getStringExtra("lastPath"))) {
                        onShowToast(R.string.get_phoyo_failure);
                        return;
                    }
                    // Compression runs asynchronously. Only on success is the edited file deleted
                    // and the compressed path added; on error the edited file stays on disk and
                    // nothing is added.
                    Luban.with(this).load(new File(data.getStringExtra("lastPath"))).
                            setCompressListener(new OnCompressListener() {

                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        deleteTempPhotoFile(data.getStringExtra("lastPath"));
                                                        ImgBean bean = new ImgBean();
                                                        bean.setPath(file.getAbsolutePath());
                                                        imgBeans.add(bean);
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        onShowToast(R.string.get_phoyo_failure);

                                                    }
                                                }

                            ).launch();

                    break;
                // Crop result: the capture is deleted, and the cropped file's real path, resolved
                // from UCrop's output Uri, becomes a new image entry unless it is empty.
                case UCrop.REQUEST_CROP: // 剪裁图片

                    deleteTempPhotoFile(takephotoName);// 剪裁后删除之前的照片
                    /*****************************剪裁后获得文件的方法****************************/
                    String path = PictureUriUtil.getRealPathFromUri(this, UCrop.getOutput(data));
                    if (StringUtils.isEmpty(path)) {
                        onShowToast(R.string.get_phoyo_failure);
                    } else {
                        /*****************************获取到文件后要做的事情****************************/
                        ImgBean bean = new ImgBean();
                        bean.setPath(path);
                        imgBeans.add(bean);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Shows UCrop's error message when one is supplied, otherwise a generic
                // cannot-crop message; the capture file is deleted in both cases.
                case UCrop.RESULT_ERROR: // 剪裁图片出错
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
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the chooser if it is still visible while the activity is being destroyed, then
        // drops the reference.
        if (chooseHouseDailog != null) {
            if (chooseHouseDailog.isShowing()) {
                chooseHouseDailog.dismiss();
            }
            chooseHouseDailog = null;
        }
    }

    /**
     * Decodes the file, rotates it by angle degrees and writes it back over the same path as JPEG
     * at quality 100, returning the unchanged path. If createBitmap runs out of memory, the
     * unrotated bitmap is written instead.
     */
    public String rotaingImageView(int angle, String path) {
        //旋转图片 动作
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        //创建新的图片
        Bitmap rotated = null;
        try {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }
        // 内存不足时沿用原图
        if (rotated == null) {
            rotated = bitmap;
        }
        // With angle 0 or after an out-of-memory error, rotated can be the source bitmap itself,
        // and recycling it would free the image about to be saved; so it is recycled only when a
        // separate copy exists.
        if (bitmap != rotated) {
            bitmap.recycle();
        }
        File file = new File(path);

        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // Overwrites the original file, so the path held in takephotoName now refers to the
            // rotated image.
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle: ROTATE_90 gives 90, ROTATE_180 gives 180
     * and ROTATE_270 gives 270. Any other value, a missing tag (read as ORIENTATION_NORMAL) or a
     * read error gives 0, meaning no rotation.
     */
    public int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            Log.i("tag", "读取角度-" + orientation);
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
}
