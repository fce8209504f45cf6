/*
 * Shows a list of order documents passed in through the intent and lets the user audit them,
 * attach photos, preview or delete them, and download files. When the user submits, the edited
 * data goes back to the caller as an activity result. startActivity packs id, share, status and
 * the serialized row list. initView unpacks them, setUI turns status into a button layout and an
 * audit mode, and initAdapter hands both to SchemeAdapter. The adapter calls back through the two
 * ItemClick interfaces, and photo callbacks remember the target row so later upload responses can
 * merge the returned URLs into that row's documentUrl, which always holds a JSON array of strings.
 * The two submit buttons build UploadPhotoBean lists from the adapter data and finish with
 * RESULT_OK only when the list is non-empty.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.cjcy.utils.DownloadUtil;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.adapter.PhotoAdapter;
import com.bradedex.housekeeper.housefitment.adapter.SchemeAdapter;
import com.bradedex.housekeeper.housefitment.bean.DownLoadBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean.DocumentListBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean.OrderDocumentPoListBean;
import com.bradedex.housekeeper.housefitment.bean.OrderPermissionBean;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.housefitment.bean.UploadPhotoBean;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.RxPartMapUtils;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housefitment.utils.OpenFileUtil;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideCacheEngine;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Implements both adapter click interfaces, so every row action such as preview, add, delete or
 * download is handled in this activity.
 */
public class UploadPhotoActivity extends BaseActivity implements SchemeAdapter.ItemClick, PhotoAdapter.ItemClick {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.housecancel)
    ImageView housecancel;
    @BindView(R.id.housesave)
    ImageView housesave;
    @BindView(R.id.save)
    ImageView save;
    private SchemeAdapter schemeAdapter;
    /**
     * Rows received through the intent. The adapter is given this list, and the submit buttons
     * read the edited rows back through schemeAdapter.getData().
     */
    private List<DocumentListBean> beans;
    /**
     * Read from the intent, and true when the extra is absent. It picks the first title and
     * whether the adapter lets the user add photos.
     */
    private boolean share;
    /**
     * Index of the tapped photo within its row, recorded by the edit and delete callbacks.
     */
    private int photoItemPosition;
    /**
     * Row that the next upload response is written into. It is read when the response arrives, not
     * when the request starts, so it always names the most recently tapped row.
     */
    private int photoParentPosition;
    private String id;
    /**
     * Order status code from the intent. The upload button rewrites 52 to 51 and 77 to 76 in this
     * field before copying it into each result bean.
     */
    private String status;
    /**
     * Mode set by setUI (1, 3, 0 or 2 depending on status) and passed to SchemeAdapter.
     */
    private int isAuditType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The caller receives the edited rows in its onActivityResult under requestCode. beans is cast
     * to Serializable, so a List implementation that is not Serializable throws ClassCastException
     * here.
     */
    public static void startActivity(Activity activity, String id, List<DocumentListBean> beans, int requestCode, boolean share, String status) {
        Intent intent = new Intent(activity, UploadPhotoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("share", share);
        intent.putExtra("status", status);
        intent.putExtra("beans", (Serializable) beans);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Extras are read before setUI and initAdapter because both depend on status and share. status
     * must be non-null, since a switch on a null String throws NullPointerException. For statuses
     * 41, 52 and 77 the title chosen from share is replaced inside setUI.
     */
    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        beans = (List<DocumentListBean>) getIntent().getSerializableExtra("beans");
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        share = getIntent().getBooleanExtra("share", true);
        setTitle(share ? "审核方案" : "更多资料");
        setUI();
        initAdapter();

    }

    /**
     * Maps status to the visibility of the edit bar and the upload button, and to isAuditType. For
     * example, "77" hides llEdit, shows save, sets mode 3 and the upload title. An unlisted status
     * such as "60" falls to default: llEdit is invisible but keeps its space, save is shown, and
     * the mode is 2.
     */
    private void setUI() {
        switch (status) {
            case "41":
                //可编辑
                llEdit.setVisibility(View.VISIBLE);
                save.setVisibility(View.INVISIBLE);
                isAuditType = 1;
                setTitle("审核方案");
                break;
            case "52":
            case "77":
                //不能编辑，但是可以上传
                llEdit.setVisibility(View.GONE);
                save.setVisibility(View.VISIBLE);
                isAuditType = 3;
                setTitle("上传资料");
                break;
            // Both buttons are hidden, so this screen is view-only for these two statuses.
            case "71":
            case "91":
                llEdit.setVisibility(View.GONE);
                save.setVisibility(View.GONE);
                isAuditType = 0;
                break;
            default:
                llEdit.setVisibility(View.INVISIBLE);
                save.setVisibility(View.VISIBLE);
                isAuditType = 2;
                break;
        }
    }

    private void initAdapter() {
        // The adapter receives the row layout, the audit mode, this activity as both listeners and
        // the share flag. share is passed again through setCanUpload just below.
        schemeAdapter = new SchemeAdapter(R.layout.list_item_resource, isAuditType, this, this, share);
        schemeAdapter.setCanUpload(share);//是否能上传照片
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        schemeAdapter.setNewData(beans);
        MyLog.i(new Gson().toJson(beans) + "测试");
        recyclerView.setAdapter(schemeAdapter);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @OnClick({R.id.housecancel, R.id.housesave, R.id.save})
    public void onViewClicked(View view) {
        List<UploadPhotoBean> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.housecancel:
                finish();
                break;
            case R.id.housesave:
                //提交审核结果
                for (DocumentListBean bean : schemeAdapter.getData()) {
                    // Validation stops at the first bad row and returns with no result. A row
                    // whose audit status is "0" needs a reason, and every row needs some status.
                    // A null auditStatus skips the reason check and is caught by the status check.
                    if ("0".equals(bean.getAuditStatus())) {
                        if (TextUtils.isEmpty(bean.getReason())) {
                            ToastUtil.toast(this, "请输入" + bean.getDocumentName() + "审核不通过原因");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(bean.getAuditStatus())) {
                        ToastUtil.toast(this, "请选择是否审核通过");
                        return;
                    }
                    UploadPhotoBean photoBean = new UploadPhotoBean();
                    photoBean.setOrderId(id);
                    photoBean.setOperatorUserType("2");
                    photoBean.setOperatorUserId(CommonlyUtils.getUserInfo(this).getUserId());
                    photoBean.setOperatorUserName(CommonlyUtils.getUserInfo(this).getName());
                    photoBean.setOrderStatus(status);
                    photoBean.setDocumentName(bean.getDocumentName());
                    photoBean.setDocumentId(bean.getDocumentId() + "");
                    // A row with no attachment bean or an empty URL is sent with an empty URL
                    // string rather than left unset.
                    if (bean.getPoListBean() != null && !TextUtils.isEmpty(bean.getPoListBean().getDocumentUrl())) {
                        photoBean.setDocumentUrl(bean.getPoListBean().getDocumentUrl());
                    } else {
                        photoBean.setDocumentUrl("");
                    }
                    photoBean.setDocumentStatus(bean.getAuditStatus());
                    photoBean.setReason(bean.getReason());
                    if (bean.getDataReviewBean() != null) {
                        photoBean.setDataReviewBean(bean.getDataReviewBean());
                    }
                    list.add(photoBean);

                }
                // With no rows, the list stays empty and the screen stays open.
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("uploadPhoto", (Serializable) list);
                    // The full edited row list is returned alongside the beans so the caller can
                    // refresh its own copy.
                    intent.putExtra("DocumentListBean", (Serializable) schemeAdapter.getData());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.save:
                //上传资料
                for (DocumentListBean bean : schemeAdapter.getData()) {

                    // Only the first entry of the row's JSON permission array is consulted. Gson
                    // returns null for a null string, and a null or empty array sends the row
                    // through neither branch, so that row is left out of the result.
                    List<OrderPermissionBean> permissionBeans = new Gson().fromJson(bean.getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>() {
                    }.getType());
                    // Rows that allow upload: a required row with no attachment bean aborts with a
                    // prompt, and clears list so nothing partial is kept.
                    if (permissionBeans != null && permissionBeans.size() > 0 && permissionBeans.get(0).isUpload()) {
                        if (bean.getPoListBean() == null && permissionBeans.get(0).isRequired()) {
                            ToastUtils.toast(this, "请上传" + bean.getDocumentName());
                            list.clear();
                            return;
                        } else if (bean.getPoListBean() != null && permissionBeans.get(0).isRequired() &&
                                (TextUtils.isEmpty(bean.getPoListBean().getDocumentUrl())
                                        || bean.getPoListBean().getDocumentUrl().equals("[]"))) {
                            ToastUtil.toast(this, "请上传" + bean.getDocumentName());
                            return;
                        } else if (bean.getPoListBean() != null && !TextUtils.isEmpty(bean.getPoListBean().getDocumentUrl())) {
                            List<String> lists = new Gson().fromJson(bean.getPoListBean().getDocumentUrl(), new TypeToken<List<String>>() {
                            }.getType());
                            // Catches a URL string that is non-empty and not "[]" yet parses to no
                            // entries.
                            if (lists.size() < 1 && permissionBeans.get(0).isRequired()) {
                                ToastUtils.toast(this, "请上传" + bean.getDocumentName());
                                list.clear();
                                return;
                            }

                        }
                        UploadPhotoBean photoBean = new UploadPhotoBean();
                        photoBean.setOrderId(id);
                        photoBean.setOperatorUserType("2");
                        photoBean.setOperatorUserId(CommonlyUtils.getUserInfo(this).getUserId());
                        photoBean.setOperatorUserName(CommonlyUtils.getUserInfo(this).getName());
                        // status is a field, so this rewrite persists. After the first accepted
                        // row, every later row and any later tap on save already sees 51 or 76.
                        if (status.equals("52")) {
                            status = "51";
                        }
                        if (status.equals("77")) {
                            status = "76";
                        }
                        photoBean.setOrderStatus(status);
                        photoBean.setDocumentName(bean.getDocumentName());
                        photoBean.setDocumentId(bean.getDocumentId() + "");
                        if (bean.getPoListBean() != null && !TextUtils.isEmpty(bean.getPoListBean().getDocumentUrl())) {
                            photoBean.setDocumentUrl(bean.getPoListBean().getDocumentUrl());
                        }
                        photoBean.setDocumentStatus(bean.getAuditStatus());
                        photoBean.setReason(bean.getReason());
                        if (bean.getDataReviewBean() != null) {
                            photoBean.setDataReviewBean(bean.getDataReviewBean());
                        }
                        // Optional rows with no photos are skipped rather than sent with an empty
                        // URL.
                        if (!TextUtils.isEmpty(photoBean.getDocumentUrl()) && !photoBean.getDocumentUrl().equals("[]")) {
                            list.add(photoBean);
                        }

                    } else if (permissionBeans != null && permissionBeans.size() > 0 && !permissionBeans.get(0).isUpload()) {
                        UploadPhotoBean photoBean = new UploadPhotoBean();
                        photoBean.setOrderId(id);
                        photoBean.setOperatorUserType("2");
                        photoBean.setOperatorUserId(CommonlyUtils.getUserInfo(this).getUserId());
                        photoBean.setOperatorUserName(CommonlyUtils.getUserInfo(this).getName());
                        photoBean.setOrderStatus(status);
                        photoBean.setDocumentName(bean.getDocumentName());
                        photoBean.setDocumentId(bean.getDocumentId() + "");
                        photoBean.setDocumentUrl("");

                        photoBean.setDocumentStatus(bean.getAuditStatus());
                        photoBean.setReason(bean.getReason());
                        if (bean.getDataReviewBean() != null) {
                            photoBean.setDataReviewBean(bean.getDataReviewBean());
                        }
                        list.add(photoBean);
                    }

                }
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("uploadPhoto", (Serializable) list);
                    intent.putExtra("DocumentListBean", (Serializable) schemeAdapter.getData());
                    MyLog.i(new Gson().toJson(list) + "测试1");
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Shows a bottom sheet offering camera, album and cancel. maxNumber caps only the gallery
     * selection, because the camera path always returns one image. Both paths request permissions
     * first. On denial, they show a toast and open this app's system settings page.
     */
    private void showPhotoDialog(final int maxNumber) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_take_photo, null);
        TextView takePhoto = (TextView) view.findViewById(R.id.takePhoto);
        TextView takeAlbum = (TextView) view.findViewById(R.id.takeAlbum);
        ((TextView) view.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        //拍照
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                new RxPermissions(UploadPhotoActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        System.gc();
                        // The camera path takes one cropped, compressed image. The file sent is
                        // the Android Q path when it is set, otherwise the compressed path.
                        PictureSelector.create(UploadPhotoActivity.this).openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()).maxSelectNum(1)
                                .minSelectNum(1).showCropFrame(true).showCropGrid(true).enableCrop(true).compress(true)
                                .minimumCompressSize(1).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (result.size() > 0 && result != null) {
                                            List<File> fileList = new ArrayList<>();
                                            for (LocalMedia localMedia : result) {
                                                String path = !TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getAndroidQToPath()
                                                        : localMedia.getCompressPath();
                                                fileList.add(new File(path));
                                            }
                                            // The files go to uploadFileList, which attaches the
                                            // returned URLs to row photoParentPosition.
                                            uploadFileList(fileList);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        ToastUtils.toast(UploadPhotoActivity.this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package-scheme Uri makes the settings intent open this app's own
                        // details page.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
            }
        });
        //相册
        takeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                new RxPermissions(UploadPhotoActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        System.gc();
                        // The gallery allows up to maxNumber images, loaded in pages of 60, with
                        // preview and compression. For items that have no Android Q path, the
                        // compressed path is used instead.
                        PictureSelector.create(UploadPhotoActivity.this).openGallery(PictureMimeType.ofImage()).isCamera(true)
                                .isAndroidQTransform(false).imageEngine(GlideEngine.createGlideEngine())
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()).maxSelectNum(maxNumber)
                                .isPageStrategy(true, 60, true).isPreviewImage(true).showCropGrid(true).isCompress(true)
                                .minimumCompressSize(1).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (result.size() > 0 && result != null) {
                                            List<File> fileList = new ArrayList<>();
                                            for (LocalMedia localMedia : result) {
                                                MyLog.i(new Gson().toJson(localMedia) + "json");
                                                String path;
                                                if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                                    path = localMedia.getAndroidQToPath();
                                                } else {
                                                    path = localMedia.getCompressPath();
                                                    MyLog.i(path + "noAndroidQToPath()");
                                                }
                                                fileList.add(new File(path));
                                            }
                                            uploadFileList(fileList);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        ToastUtils.toast(UploadPhotoActivity.this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
            }
        });
        // The sheet is shown only after all three listeners are attached.
        DialogUtil.customViewShowBottom(this, view);
    }

    @Override
    public void onEditPhotoListener(List<PhotoBean> pz, final int position, int parentPosition, int size) {
        // Both indexes are stored before either branch runs, so a later upload response knows
        // which row to update.
        photoItemPosition = position;
        photoParentPosition = parentPosition;
        if (!pz.get(position).isAdd()) {
            //预览
            List<String> urls = new ArrayList<>();
            for (PhotoBean photoBean : pz) {
                if (!photoBean.isAdd()) {
                    urls.add(photoBean.getPath());
                }
            }
            ImagePagerActivity.startActivity(this, urls, position);
            return;
        }
        //增加
        if (size > 20) {
            ToastUtils.toast(this, "最多上传20张照片");
            return;
        }
        // Worked example: size 15 gives 21 - 15 = 6 images to pick. Size 5 gives 16, which is
        // capped to 9. Size 21 was already refused above.
        int count = 21 - size;
        if (count > 9) {
            //最多只能选择九张图片
            count = 9;
        }
        showPhotoDialog(count);
    }

    @Override
    public void onDeleteListener(int position, int parentPosition) {
        photoParentPosition = parentPosition;
        photoItemPosition = position;
        List<String> list = new Gson().fromJson(schemeAdapter.getItem(parentPosition).getPoListBean().getDocumentUrl(), new TypeToken<List<String>>() {
        }.getType());
        list.remove(position);
        schemeAdapter.getItem(parentPosition).getPoListBean().setDocumentUrl(new Gson().toJson(list));
        schemeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) { // 图片选择结果回调
            switch (requestCode) {
                case 909:
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    if (selectLists != null) {
                        List<File> fileList = new ArrayList<>();
                        for (LocalMedia localMedia : selectLists) {
                            fileList.add(new File(localMedia.getCompressPath()));
                        }
                        uploadFileList(fileList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends all files in one request as multipart parts named "file". The response is a
     * comma-separated string of URLs. The loading dialog is dismissed in onNext or onError.
     */
    final void uploadFileList(List<File> strings) {
        UIUtils.showLoadingProgressDialog(this, "上传中");
        if (strings != null && strings.size() > 0) {
            compositeDisposable.add(HttpApi.uploadFileList(new MySubscriber<String>(new SubscriberOnNextListener<String>() {
                @Override
                public void onNext(String s) {
                    UIUtils.cancelProgressDialog();
                    // If the row already has a non-empty list, the new URLs are merged into it.
                    // Each one is inserted at index 0, so a batch lands reversed at the front:
                    // existing [x] plus response "a,b" becomes [b, a, x].
                    if (schemeAdapter.getItem(photoParentPosition).getPoListBean() != null && !TextUtils.isEmpty(schemeAdapter.getItem(photoParentPosition).getPoListBean().getDocumentUrl()) && !schemeAdapter.getItem(photoParentPosition).getPoListBean().getDocumentUrl().equals("[]")) {
                        List<String> list = new Gson().fromJson(schemeAdapter.getItem(photoParentPosition).getPoListBean().getDocumentUrl(), new TypeToken<List<String>>() {
                        }.getType());
                        if (!TextUtils.isEmpty(s)) {
                            List<String> photoArray = Arrays.asList(s.split(","));
                            if (photoArray != null) {
                                for (String url : photoArray) {
                                    list.add(0, url);
                                }
                            }
                        }
                        schemeAdapter.getItem(photoParentPosition).getPoListBean().setDocumentUrl(new Gson().toJson(list));
                        // Only the updated row is redrawn.
                        schemeAdapter.notifyItemChanged(photoParentPosition);
                    } else {
                        // A row whose URL string is null, empty or "[]" gets a fresh bean, which
                        // replaces any existing one. The same reverse-at-front insertion applies:
                        // "a,b" becomes [b, a].
                        OrderDocumentPoListBean bean = new OrderDocumentPoListBean();
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(s)) {
                            List<String> photoArray = Arrays.asList(s.split(","));
                            if (photoArray != null) {
                                for (String url : photoArray) {
                                    list.add(0, url);
                                }
                            }
                        }

                        bean.setDocumentUrl(new Gson().toJson(list));
                        schemeAdapter.getItem(photoParentPosition).setPoListBean(bean);
                        schemeAdapter.notifyItemChanged(photoParentPosition);
                    }

                }

                @Override
                public void onError(String code, String msg) {
                    UIUtils.cancelProgressDialog();
                    ToastUtils.toast(UploadPhotoActivity.this, msg);
                }
            }), RxPartMapUtils.filesToMultipartBodyParts(strings, "file")));
        }

    }

    /**
     * Single-file upload. The returned URL is appended to the end of the row's list rather than
     * inserted at the front, and a success toast is shown. On error, the dialog is only dismissed.
     */
    private void uploadFile(String imgPath) {
        UIUtils.showLoadingProgressDialog(this, "上传中");
        if (!TextUtils.isEmpty(imgPath)) {
            compositeDisposable.add(HttpApi.uploadFile(new MySubscriber<String>(new SubscriberOnNextListener<String>() {
                @Override
                public void onNext(String photoUrl) {
                    UIUtils.cancelProgressDialog();
                    ToastUtils.toast(UploadPhotoActivity.this, "上传成功");
                    // When a PoListBean exists, its documentUrl must parse to a list, because the
                    // result is appended to directly.
                    if (schemeAdapter.getItem(photoParentPosition).getPoListBean() != null) {
                        List<String> list = new Gson().fromJson(schemeAdapter.getItem(photoParentPosition).getPoListBean().getDocumentUrl(), new TypeToken<List<String>>() {
                        }.getType());
                        list.add(photoUrl);
                        schemeAdapter.getItem(photoParentPosition).getPoListBean().setDocumentUrl(new Gson().toJson(list));
                        schemeAdapter.notifyItemChanged(photoParentPosition);
                    } else {
                        OrderDocumentPoListBean bean = new OrderDocumentPoListBean();
                        List<String> list = new ArrayList<>();
                        list.add(photoUrl);
                        bean.setDocumentUrl(new Gson().toJson(list));
                        schemeAdapter.getItem(photoParentPosition).setPoListBean(bean);
                        schemeAdapter.notifyItemChanged(photoParentPosition);
                    }

                }

                @Override
                public void onError(String code, String msg) {
                    UIUtils.cancelProgressDialog();
                }
            }), RxPartMapUtils.filesToMultipartBodyParts(new File(imgPath), "file")));
        }

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDownLoadListener(final DownLoadBean bean) {
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                UIUtils.showLoadingProgressDialog(UploadPhotoActivity.this, "正在处理，请稍候。。。");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        downFile(bean.getUrl(), bean.getName());
                    }
                }).start();
            } else {
                ToastUtils.toast(this, "请打开文件权限再使用该功能，否则无法使用");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });

    }

    /**
     * Saves into a new folder named by the current time in milliseconds under a fangxiu directory
     * on external storage, so repeated downloads of the same name do not collide. Both result
     * callbacks post to the UI thread before touching the dialog or showing a toast.
     */
    final void downFile(String filePath, String name) {
        MyLog.i(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fangxiu" + File.separator + System.currentTimeMillis() + File.separator);
        DownloadUtil.get().download(filePath,
                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fangxiu" + File.separator + System.currentTimeMillis() + File.separator,
                name, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.cancelProgressDialog();
                                // On success, the downloaded file's absolute path is handed to
                                // OpenFileUtil.shareFile.
                                OpenFileUtil.shareFile(UploadPhotoActivity.this, file.getAbsolutePath());
                            }
                        });

                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        // The failure toast appends the exception's localized message to the fixed
                        // text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.cancelProgressDialog();
                                ToastUtils.toast(UploadPhotoActivity.this, "下载失败" + e.getLocalizedMessage());
                            }
                        });

                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upload_photo;
    }
}
