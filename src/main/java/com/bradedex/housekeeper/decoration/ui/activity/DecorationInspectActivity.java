/*
 * Runs the screen where an inspector records one decoration inspection point: a house number taken
 * from the launching intent, a qualified-or-violation result, an optional regulation type, a
 * position picked in ChoosePositionActivity, free text and a grid of photos. initView asks the
 * presenter for regulation types and positions, and its callbacks store those lists for the type
 * dialog and the position picker to read later. A photo goes from the camera through EXIF
 * rotation, then PicDealingActivity, then Luban compression, and lands in imgBeans; each
 * intermediate file is deleted along the way. Submitting first marks the point as inspected in the
 * JSON cached in SharedPreferences and then hands every value to the presenter. Success finishes
 * the screen, and failure opens a dialog that resubmits with type 0.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.adapter.DecorationInspectionImgAdapter;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.MPositionBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.decoration.contract.DecorationInspectContract;
import com.bradedex.housekeeper.decoration.presenter.DecorationInspectionPresenter;
import com.bradedex.housekeeper.decoration.widget.DecorationUFailureDailog;
import com.bradedex.housekeeper.decoration.widget.RegulationTypeDailog;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.bradedex.housekeeper.utils.PictureUriUtil;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.bradedex.com.library.widget.CustomGridView;
import www.bradedex.com.library.widget.NavigationView;

/**
 * Implements the contract's DataView so the presenter can call back into this screen; the
 * presenter field used throughout comes from BaseActivity through initPresenter.
 */
public class DecorationInspectActivity extends BaseActivity<DecorationInspectContract.DataView, DecorationInspectionPresenter> implements DecorationInspectContract.DataView {

    /**
     * Key of the whole indoor patrol list JSON inside the "indoor_list" preferences file;
     * saveOrUpData reads and rewrites it under this key.
     */
    private static final String ALL_INDOOR_PATROL_LIST = "all_indoor_patrol_list";

    /**
     * ButterKnife fields are assigned directly by the generated binding class, so they must stay
     * non-private.
     */
    @BindView(R.id.customGridView)
    CustomGridView customGridView;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.iv_qualified)
    ImageView iv_qualified;
    @BindView(R.id.iv_violations)
    ImageView iv_violations;
    @BindView(R.id.tv_house)
    TextView tv_house;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_regulation)
    TextView tv_regulation;
    @BindView(R.id.ll_rootView)
    LinearLayout ll_rootView;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_violations_type)
    LinearLayout ll_violations_type;

    /**
     * The adapter shares this same list instance, so every add or remove must be followed by
     * notifyDataSetChanged for the grid to update.
     */
    private List<ImgBean> imgBeans;
    private RxPermissions rxPermissions;
    private DecorationInspectionImgAdapter adapter;
    /**
     * Request code for ChoosePositionActivity; 0X10 is 16, which keeps it apart from codes 2 and
     * 32 used by the photo steps.
     */
    public static final int CODE_POSITION = 0X10;
    /**
     * Absolute path of the latest camera output. Only one capture is tracked at a time, and the
     * code 2 and 32 branches read it back.
     */
    private String takephotoName;
    private DecorationUFailureDailog decorationUFailureDailog;
    private List<RegulationsTypeBean> regulationsTypeBeans;//规范类型
    private RegulationTypeDailog regulationTypeDailog;
    /**
     * Defaults to 0, so with a non-empty type list and no pick in the dialog, a submission still
     * sends the first type's id and name.
     */
    private int clickRegulationPosition;
    /**
     * Set to 1 by the violation row and 0 by the qualified row, then sent to the presenter as a
     * string.
     */
    private int result = 0;//上传巡检点的状态
    /**
     * Both stay empty until ChoosePositionActivity returns, and are sent as they are if no
     * position was chosen.
     */
    private String positionId = "";
    private String positionName = "";
    private PartoListBean partoListBean;
    private List<MPositionBean> mPositionBeans;
    /**
     * Copied from the intent and passed to the presenter unchanged; null when the extra is absent.
     */
    private String pointIdNum;
    private String pointId;

    @Override
    public DecorationInspectionPresenter initPresenter() {
        return new DecorationInspectionPresenter();
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.zx_zxxc));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Each extra is read only if present, so a missing partoListBean leaves submission
        // disabled (see saveOrUpData).
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("partoListBean")){
            partoListBean = (PartoListBean) intent.getSerializableExtra("partoListBean");
        }
        if (intent != null && intent.hasExtra("pointIdNum")){
            pointIdNum = intent.getStringExtra("pointIdNum");
        }
        if (intent != null && intent.hasExtra("pointId")){
            pointId = intent.getStringExtra("pointId");
        }
        rxPermissions = new RxPermissions(this);
        imgBeans = new ArrayList<>();
        adapter = new DecorationInspectionImgAdapter(this, imgBeans);
        customGridView.setAdapter(adapter);
        // The adapter reports type 0 to capture, 1 to delete and 2 to preview. All three wait for
        // the camera and storage permissions, and nothing happens if they are denied.
        adapter.setListener(new DecorationInspectionImgAdapter.chooseListener() {
            @Override
            public void onChoose(int position, int type) {
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                switch (type) {
                                    case 0:
                                        // A random UUID name in the app's own pictures directory
                                        // keeps repeated captures from overwriting each other.
                                        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                        File file = new File(dir, UUID.randomUUID() + "_upload.png");
                                        takephotoName = file.getAbsolutePath();
                                        // Request code 2 is what the matching branch in
                                        // onActivityResult uses to pick up takephotoName.
                                        presenter.takePhoto(DecorationInspectActivity.this, 2, file);
                                        break;
                                    case 1:
                                        // Removes the compressed file from disk before dropping
                                        // its entry, so deleted photos leave nothing behind.
                                        deleteTempPhotoFile(imgBeans.get(position).getPath());
                                        imgBeans.remove(position);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case 2:
                                        if (imgBeans != null && imgBeans.size() > position) {
                                            ArrayList<String> list = new ArrayList<>();
                                            for (ImgBean i : imgBeans) {
                                                list.add(i.getPath());
                                            }
                                            // Hands over every path plus the tapped index, so the
                                            // pager opens on the tapped photo.
                                            ImagePagerActivity.startActivity(DecorationInspectActivity.this, list, position);
                                        }
                                        break;
                                }
                            }
                        });

            }
        });
        if (partoListBean != null){
            tv_house.setText(partoListBean.getHouseNo());
        }
        // Both requests answer asynchronously through getRegulationsTypeSuccess and
        // onGetPositionSuccess; until then the two lists are null.
        presenter.getRegulationsType();
        presenter.getPosition();
    }

    @Override
    public void onGetOutLineDataSuccess(OutLineDataBean outLineDataBean) {
    }

    @Override
    public void getRegulationsTypeSuccess(List<RegulationsTypeBean> regulationsTypeBeans) {
        this.regulationsTypeBeans = regulationsTypeBeans;
    }

    @Override
    public void onSaveOutLineDataSuccess() {
        this.finish();
    }

    @Override
    public void onUpPointSuccess() {
        this.finish();
    }

    @Override
    public void onGetPositionSuccess(List<MPositionBean> mPositionBeans) {
        this.mPositionBeans = mPositionBeans;
    }

    /**
     * Shows the name at clickRegulationPosition; with a null or empty list the label keeps its
     * placeholder.
     */
    private void setRegulationTex() {
        if (regulationsTypeBeans != null && regulationsTypeBeans.size() > 0) {
            tv_regulation.setText(regulationsTypeBeans.get(clickRegulationPosition).getName());
        }
    }

    /**
     * 删除拍照的原文件
     *
     * @param imgPath 文件路径
     */
    private void deleteTempPhotoFile(String imgPath) {
        // A missing path or a directory is skipped silently, and the result of delete is not
        // checked.
        File file = new File(imgPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    @OnClick({R.id.ll_violations, R.id.ll_qualified, R.id.tv_submit, R.id.ll_regulation, R.id.ll_choose_position})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_violations://违规
                // Choosing a violation reveals the regulation-type row; choosing qualified hides
                // it again but keeps any earlier type choice.
                result = 1;
                iv_violations.setBackgroundResource(R.mipmap.ok_circle);
                iv_qualified.setBackgroundResource(R.mipmap.no_circle);
                ll_violations_type.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_qualified://合格
                result = 0;
                iv_qualified.setBackgroundResource(R.mipmap.ok_circle);
                iv_violations.setBackgroundResource(R.mipmap.no_circle);
                ll_violations_type.setVisibility(View.GONE);
                break;
            case R.id.tv_submit://提交
                saveOrUpData(1);
                break;
            case R.id.ll_regulation://规范类型
                // The dialog is built on the first open after the type list has loaded, and the
                // same instance is reused afterwards.
                if (regulationTypeDailog == null && regulationsTypeBeans != null) {
                    regulationTypeDailog = new RegulationTypeDailog(this, regulationsTypeBeans);
                    regulationTypeDailog.setOnClickPositionListener(new RegulationTypeDailog.OnClickPositionListener() {
                        @Override
                        public void onPosition(int position) {
                            clickRegulationPosition = position;
                            setRegulationTex();
                        }
                    });
                }
                if (regulationTypeDailog != null && !regulationTypeDailog.isShowing()) {
                    regulationTypeDailog.show();
                }
                break;
            case R.id.ll_choose_position://选 择位置
                Intent intent = new Intent(this, ChoosePositionActivity.class);
                // Passes the list loaded by getPosition, which is null if that call has not
                // answered yet.
                intent.putExtra("mPositionBeans", (Serializable) mPositionBeans);
                startActivityForResult(intent, CODE_POSITION);
                break;
            default:
                break;
        }
    }

    /**
     * type is 1 from the submit button and 0 from the failure dialog's continue; the presenter
     * decides what each means.
     */
    private void saveOrUpData(int type) {
        // Without the house bean from the intent, submission does nothing and shows no message.
        if (partoListBean == null) return;
        if (result == 1) {//判断状态
            // A violation is rejected while the regulation label still equals the placeholder
            // resource string.
            if (tv_regulation.getText().equals(getResources().getString(R.string.pelase_choose))) {//如果是不合格，判断有无选择规范类型
                onShowToast(R.string.please_choose_vilation_type);
                return;
            }
        }
        String content = "";
        content = content + et_content.getText().toString().trim();
        String categoryId = "";
        String categoryName = "";
        // Bounds check: with 3 types, position 2 sends the third type, and position 3 would send
        // empty id and name.
        if (regulationsTypeBeans != null && regulationsTypeBeans.size() > clickRegulationPosition) {
            categoryId = regulationsTypeBeans.get(clickRegulationPosition).getId();
            categoryName = regulationsTypeBeans.get(clickRegulationPosition).getName();
        }
        //更新本地保存的巡检状态
        SharedPreferences sharedPreferences = this.getSharedPreferences("indoor_list", Context.MODE_PRIVATE);
        String all_indoor_patrol_list = sharedPreferences.getString(ALL_INDOOR_PATROL_LIST, "");
        Gson gson = new Gson();
        // When nothing is stored or parsing yields null, the cache rewrite below is skipped and
        // only the presenter call runs.
        AllIndoorPatrolListBean allIndoorPatrolListBean = gson.fromJson(all_indoor_patrol_list, new TypeToken<AllIndoorPatrolListBean>() {
        }.getType());
        if (allIndoorPatrolListBean != null && allIndoorPatrolListBean.getLists()!=null&&allIndoorPatrolListBean.getLists().size()>0){
            for (AllIndoorPatrolListBean.ListsBean listsBean:allIndoorPatrolListBean.getLists()){
                for (AllIndoorPatrolListBean.ListsBean.PartolListBean p:listsBean.getPartolList()){
                    // Only an entry with this point's id whose result is still 待巡检 is changed, so
                    // a retry after failure does not decrement the count twice. The break ends the
                    // scan of the current group only.
                    if (TextUtils.equals(partoListBean.getId(),p.getId()) && TextUtils.equals(p.getResult(),"待巡检")){
                        p.setResult("已巡检");
                        p.setStatus(String.valueOf(result));
                        // The counter is kept as a string: "3" becomes "2". A non-numeric value
                        // would throw NumberFormatException here.
                        listsBean.setUnPortalNum(String.valueOf(Integer.parseInt(listsBean.getUnPortalNum())-1));
                        break;
                    }
                }
            }
            // The whole bean is serialised back under the same key; apply writes in the
            // background.
            SharedPreferences sharedPreferences2 = this.getSharedPreferences("indoor_list", Context.MODE_PRIVATE);
            String json2 = gson.toJson(allIndoorPatrolListBean);
            SharedPreferences.Editor editor1 = sharedPreferences2.edit();
            editor1.putString(ALL_INDOOR_PATROL_LIST, json2);
            editor1.apply();
        }
        // The local cache is already updated at this point, whatever the upload's outcome.
        presenter.upOrSavePoint(imgBeans, content, categoryId, categoryName, result + "", positionId , positionName, partoListBean,type, pointIdNum, pointId);
    }

    @Override
    public void onUpPointFailure() {
        // One failure dialog is created and reused; its continue button reruns saveOrUpData with
        // type 0.
        if (decorationUFailureDailog == null) {
            decorationUFailureDailog = new DecorationUFailureDailog(this);
            decorationUFailureDailog.setOnClickContinueListener(new DecorationUFailureDailog.OnClickContinueListener() {
                @Override
                public void onContinue() {
                    saveOrUpData(0);
                }
            });
        }
        if (!decorationUFailureDailog.isShowing()) {
            decorationUFailureDailog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored entirely, so a cancelled capture leaves its file and
        // takephotoName in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_POSITION:
                    positionId = data.getStringExtra("id");
                    positionName = data.getStringExtra("name");
                    tv_position.setText(positionName);
                    break;
                case 2:   //拍照得来的图片
                    //按照片的方向信息修正旋转角度
                    String d = takephotoName;
                    int degree = readPictureDegree(d);
                    rotaingImageView(degree, d);
                    Intent intent=new Intent(this, PicDealingActivity.class);
                    intent.putExtra("photoPath",takephotoName);
                    // Code 32 is handled by the branch below, which receives the processed copy as
                    // "lastPath".
                    startActivityForResult(intent, 32);
                    break;
                case 32:
                    // The rotated camera original is no longer needed once PicDealingActivity has
                    // produced its own file.
                    deleteTempPhotoFile(takephotoName);
                    if (com.bradedex.housekeeper.utils.StringUtils.isEmpty(data.getStringExtra("lastPath"))) {
                        onShowToast(R.string.get_phoyo_failure);
                        return;
                    }
                    //压缩
                    Luban.with(this)
                            .load(new File(data.getStringExtra("lastPath")))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File fileCompress) {
                                    // The anonymous listener captures data, so "lastPath" is still
                                    // readable when compression finishes.
                                    deleteTempPhotoFile(data.getStringExtra("lastPath"));//删除二次处理的文件
                                    ImgBean ib = new ImgBean();
                                    ib.setPath(fileCompress.getAbsolutePath());
                                    imgBeans.add(ib);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    onShowToast(R.string.get_phoyo_failure);
                                }
                            }).launch();
                    break;
                // Takes the UCrop output Uri, turns it into a file path and adds it as a photo
                // when the path resolves.
                case 69:
                    deleteTempPhotoFile(takephotoName);
                    Uri selectedImg = UCrop.getOutput(data);
                    String imgPath = PictureUriUtil.getRealPathFromUri(this, selectedImg);
                    if (StringUtils.isEmpty(imgPath)) {
                        onShowToast(R.string.get_phoyo_failure);
                    } else {
                        ImgBean ib = new ImgBean();
                        ib.setPath(imgPath);
                        imgBeans.add(ib);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                //剪切错误
                case 96:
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("takephotoName", takephotoName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takephotoName = savedInstanceState.getString("takephotoName", takephotoName);
    }

    /**
     * Dismisses any dialog still showing so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (decorationUFailureDailog != null) {
            if (decorationUFailureDailog.isShowing()) {
                decorationUFailureDailog.dismiss();
            }
            decorationUFailureDailog = null;
        }
        if (regulationTypeDailog != null) {
            if (regulationTypeDailog.isShowing()) {
                regulationTypeDailog.dismiss();
            }
            regulationTypeDailog = null;
        }
    }

    /**
     * Maps the EXIF orientation to a clockwise angle: ORIENTATION_ROTATE_90 gives 90. Any other
     * value, including flips, and any IOException, gives 0.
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
     * Decodes the whole file, rotates it by angle and overwrites the same path with JPEG data at
     * quality 100; the returned path is the input.
     */
    public String rotaingImageView(int angle, String bitmapPath) {
        //旋转图片 动作
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }
        if (resizedBitmap == null) {
            resizedBitmap = bitmap;
        }
        // createBitmap can hand back the same bitmap (for example at angle 0), so recycle runs
        // only when a new one was made.
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        File file = new File(bitmapPath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmapPath;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_decoration_inspect;
    }
}
