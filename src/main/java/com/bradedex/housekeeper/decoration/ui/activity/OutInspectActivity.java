/*
 * Records the outcome inspection of a house. The user marks it qualified or in violation, takes
 * photos, writes a remark and submits. A new photo goes from the camera (request 2) through an
 * EXIF rotation fix, then to PicDealingActivity (request 32), then through Luban compression into
 * imgBeans, which the first grid displays. The result field set by the two toggles decides on
 * submit whether the presenter uploads at once or AddRegulationHouseActivity opens (request 256);
 * when that screen returns OK, this one closes. takephotoName is shared between launching the
 * camera and handling its results, so it must be set before takePhoto is called.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.adapter.DecorationInspectionImgAdapter;
import com.bradedex.housekeeper.decoration.adapter.ImgAdapter;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.contract.OutInspectContract;
import com.bradedex.housekeeper.decoration.presenter.OutInspectionPresenter;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.functions.Consumer;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.bradedex.com.library.widget.CustomGridView;
import www.bradedex.com.library.widget.NavigationView;

public class OutInspectActivity extends BaseActivity<OutInspectContract.DataView, OutInspectionPresenter> implements OutInspectContract.DataView {

    @BindView(R.id.customGridView)
    CustomGridView customGridView;
    @BindView(R.id.beforeCustomGridView)
    CustomGridView beforeCustomGridView;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.iv_qualified)
    ImageView iv_qualified;
    @BindView(R.id.iv_violations)
    ImageView iv_violations;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_rootView)
    LinearLayout ll_rootView;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Created in initView and used each time a grid cell is chosen, to ask for camera and storage
     * permission.
     */
    private RxPermissions rxPermissions;
    private DecorationInspectionImgAdapter adapter;

    /**
     * Photos taken on this screen, shared by the grid adapter, both submit calls and the
     * regulation screen; every change must be followed by notifyDataSetChanged or the grid goes
     * stale.
     */
    private List<ImgBean> imgBeans;

    private ImgAdapter imgAdapter;
    /**
     * Earlier photos built by the presenter from partoListBean and shown in the second grid;
     * nothing here changes the list after initView.
     */
    private List<ImgBean> beforeImgBeans;
    /**
     * Absolute path of the file the camera writes into; it is set just before takePhoto and read
     * again when the capture and edit results come back.
     */
    private String takephotoName;
    /**
     * Created on the first upload failure and then reused, so only one retry listener is ever
     * attached; onDestroy clears it.
     */
    private DecorationUFailureDailog decorationUFailureDailog;
    private PartoListBean partoListBean;
    private String pointIdNum;
    private String pointId;
    //0 合格 1 不合格
    private int result = 0;


    @Override
    public OutInspectionPresenter initPresenter() {
        return new OutInspectionPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_out_inspect;
    }

    /**
     * Each optional extra (partoListBean, pointIdNum, pointId) stays null when absent, and is then
     * passed on as null to getBeforeImgs and to both submit paths.
     */
    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.out_inspection));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("partoListBean")) {
            partoListBean = (PartoListBean) intent.getSerializableExtra("partoListBean");
        }

        if (intent != null && intent.hasExtra("pointIdNum")) {
            pointIdNum = intent.getStringExtra("pointIdNum");
        }

        if (intent != null && intent.hasExtra("pointId")) {
            pointId = intent.getStringExtra("pointId");
        }
        rxPermissions = new RxPermissions(this);
        imgBeans = new ArrayList<>();
        // Must run after partoListBean is read, because the list of earlier photos is built from
        // it.
        beforeImgBeans = presenter.getBeforeImgs(partoListBean);


        adapter = new DecorationInspectionImgAdapter(this, imgBeans);

        imgAdapter = new ImgAdapter(this, beforeImgBeans);


        customGridView.setAdapter(adapter);
        beforeCustomGridView.setAdapter(imgAdapter);

        // The adapter reports type 0 to take a new photo, 1 to delete the photo at position and 2
        // to view photos from position. Permission is requested for all three, so without a grant
        // even deleting and viewing do nothing.
        adapter.setListener(new DecorationInspectionImgAdapter.chooseListener() {
            @Override
            public void onChoose(int position, int type) {
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            switch (type) {
                                case 0:
                                    // A random UUID name means no earlier capture is overwritten;
                                    // the file goes in the app's external pictures folder.
                                    File tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), UUID.randomUUID() + "_upload.png");
                                    takephotoName = tempFile.getAbsolutePath();
                                    // 调用相机拍照
                                    presenter.takePhoto(OutInspectActivity.this, 2, tempFile);
                                    break;
                                case 1:
                                    // The file on disk is deleted before the list entry is
                                    // removed, because its path is read from that entry.
                                    deleteTempPhotoFile(imgBeans.get(position).getPath());
                                    imgBeans.remove(position);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    //查看大图
                                    if (imgBeans != null && imgBeans.size() > position) {
                                        ArrayList<String> imgPaths = new ArrayList<>();
                                        for (ImgBean imgBean : imgBeans
                                        ) {
                                            imgPaths.add(imgBean.getPath());
                                        }
                                        ImagePagerActivity.startActivity(OutInspectActivity.this, imgPaths, position);
                                    }
                                    break;
                            }
                        }
                    }
                });

            }
        });

        // The house number is shown only when the bean was passed in.
        if (partoListBean != null) {
            tv_house.setText(partoListBean.getBuildNo());
        }
    }




    /**
     *  提交新增巡检点
     */
    @Override
    public void onUpPointSuccess() {
        // The upload succeeded, so the screen closes.
        finish();
    }

    /**
     * 删除临时文件
     */
    private void deleteTempPhotoFile(String path) {
        // Paths that are missing or that are directories are ignored, so deleting the same path
        // twice does nothing the second time.
        File tempFile = new File(path);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }


    @OnClick({R.id.ll_qualified, R.id.ll_violations, R.id.tv_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_qualified: //合格状态点击
                result = 0;
                iv_qualified.setBackgroundResource(R.mipmap.ok_circle);
                iv_violations.setBackgroundResource(R.mipmap.no_circle);
                tv_submit.setText(getResources().getText(R.string.submit_result));
                break;
            case R.id.ll_violations:
                result = 1;
                iv_violations.setBackgroundResource(R.mipmap.ok_circle);
                iv_qualified.setBackgroundResource(R.mipmap.no_circle);
                tv_submit.setText(getResources().getText(R.string.sure_house));
                break;
            case R.id.tv_submit:
                if (result == 1) {
                    //判断是否添加了 相关参数 进入下一步
                    judeGoAddRegulation();
                } else {//直接提交
                    // A qualified result goes straight to the presenter with flag 1 and a null
                    // last argument; here the remark may be empty and there may be no photos.
                    presenter.upOrSavePoint(imgBeans, "" + et_content.getText().toString().trim(), result, partoListBean, 1, pointIdNum, pointId, null);
                }
                break;
        }
    }

    /**
     *  判断是否进入下一步
     */
    private void judeGoAddRegulation() {

        String reamkeStr = "" + et_content.getText().toString().trim();
        if (imgBeans == null || imgBeans.size() == 0) {
            onShowToast(R.string.please_choose_out_img);
            return;
        }


        if (StringUtils.isEmpty(reamkeStr)) {
            onShowToast(R.string.please_input_remark);
            return;
        }
        //进入
        Intent intent = new Intent(OutInspectActivity.this, AddRegulationHouseActivity.class);
        intent.putExtra("partoListBean", partoListBean);
        intent.putExtra("remark", reamkeStr);
        intent.putExtra("pointIdNum", pointIdNum);
        intent.putExtra("pointId", pointId);
        // The cast holds because imgBeans was created as an ArrayList.
        intent.putExtra("imgBeans", (Serializable) imgBeans);
        startActivityForResult(intent, 256);

    }

    /**
     * This screen has nothing to do with offline data, so the contract callback is left empty.
     */
    @Override
    public void onGetOutLineDataSuccess(OutLineDataBean outLineDataBean) {

    }

    /**
     * The dialog's continue action resubmits the current photos, remark and result, with flag 0
     * where the direct submit used 1.
     */
    @Override
    public void onUpPointFailure() {
        //提示dailog 重试 or 缓存
        if (decorationUFailureDailog == null) {
            decorationUFailureDailog = new DecorationUFailureDailog(OutInspectActivity.this);
            decorationUFailureDailog.setOnClickContinueListener(new DecorationUFailureDailog.OnClickContinueListener() {
                @Override
                public void onContinue() {
                    presenter.upOrSavePoint(imgBeans, "" + et_content.getText().toString().trim(), result, partoListBean, 0, pointIdNum, pointId, null);
                }
            });
        }
        // The check stops a second show call when failures repeat while the dialog is already
        // open.
        if (!decorationUFailureDailog.isShowing()) {
            decorationUFailureDailog.show();
        }
    }


    @Override
    public void onSaveOutLineDataSuccess() {
        //返回上一页
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 2: // 拍照返回
                //根据旋转角度，生成旋转矩阵
                int degree = readPictureDegree(takephotoName);
                rotaingImageView(degree, takephotoName);
                //开启照片处理页面
                Intent intent1 = new Intent(this, PicDealingActivity.class);
                intent1.putExtra("photoPath",takephotoName);
                // The edit screen gets the capture path and returns the edited image's path as
                // lastPath.
                startActivityForResult(intent1, 32);
                break;
            case 32:
                // The original capture is deleted as soon as editing returns, whether or not
                // lastPath is usable.
                deleteTempPhotoFile(takephotoName);
                if (StringUtils.isEmpty(data.getStringExtra("lastPath"))){
                    onShowToast(R.string.get_phoyo_failure);
                    break;
                }
                // Luban compresses in the background into a new file. Only on success is the
                // edited file deleted and the compressed one added, so a failed compression adds
                // no entry.
                Luban.with(this).load(new File(data.getStringExtra("lastPath"))).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        deleteTempPhotoFile(data.getStringExtra("lastPath"));
                        ImgBean imgBean = new ImgBean();
                        imgBean.setPath(file.getAbsolutePath());
                        imgBeans.add(imgBean);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        onShowToast(R.string.get_phoyo_failure);
                    }
                }).launch();
                break;
            case UCrop.REQUEST_CROP://剪裁返回结果
                // The crop output Uri is resolved to a file path; an empty path shows a toast
                // instead of adding an entry.
                deleteTempPhotoFile(takephotoName);
                String content = PictureUriUtil.getRealPathFromUri(this, UCrop.getOutput(data));
                if (StringUtils.isEmpty(content)) {
                    onShowToast(R.string.get_phoyo_failure);
                    break;
                }
                ImgBean imgBean = new ImgBean();
                imgBean.setPath(content);
                imgBeans.add(imgBean);
                adapter.notifyDataSetChanged();
                break;
            case UCrop.RESULT_ERROR://裁剪错误
                final Throwable cropError = UCrop.getError(data);
                deleteTempPhotoFile(takephotoName);
                if (cropError != null) {
                    Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.cant_crop_img), Toast.LENGTH_SHORT).show();
                }
                break;

            // The regulation screen confirmed, so this screen closes as well.
            case 256://确认后。 关闭当前activity
                finish();
                break;

        }
    }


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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the window goes away, and the reference is dropped.
        if (decorationUFailureDailog != null) {
            if (decorationUFailureDailog.isShowing())
                decorationUFailureDailog.dismiss();
            decorationUFailureDailog = null;
        }
    }

    /**
     * 读取照片旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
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

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param degree 旋转的角度
     * @param path   需要旋转的图片路径
     * @return 旋转后的图片路径
     */
    public String rotaingImageView(int degree, String path) {
        //旋转图片 动作
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // 创建新的图片
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // If no rotated copy was made, the original bitmap is written back unchanged.
        if (resizedBitmap == null) {
            resizedBitmap = bitmap;
        }
        // The decoded bitmap is recycled only when it differs from the one about to be written,
        // since compress still needs that one.
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        File file = new File(path);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }


}
