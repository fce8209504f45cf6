/*
 * Collects meter photos by letting the user take a picture or choose one from the album and
 * uploading each image. The list starts with a single entry, and tapping any item opens a bottom
 * dialog offering camera or album. Once permissions are granted, PictureSelector returns the
 * images and each file path goes to uploadFile. The string the server returns becomes a new
 * PhotoBean inserted just before the last entry. No presenter is used; uploads are added to
 * compositeDisposable, which this activity inherits.
 */
package com.bradedex.housekeeper.energy.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.RxPartMapUtils;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public class ReadMeterActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;



    /**
     * Its last entry is always the one added in initView, because uploaded photos are inserted
     * ahead of it.
     */
    ImageAdapter mPhotoAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_read_meter;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter because this screen calls HttpApi directly.
        return null;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        setTitle("抄表");
        mPhotoAdapter = new ImageAdapter(R.layout.list_item_house_photo, new ImageAdapter.ItemClick() {
            @Override
            public void onItemClick(List<PhotoBean> data, int position) {
                // Every item opens the photo dialog, including already uploaded photos; data and
                // position are not used.
                showPhotoDialog();
            }
        });
        // The first entry, with an empty path, stays at the end of the list because later inserts
        // go to index size - 1.
        mPhotoAdapter.addData(new PhotoBean("", true, false));
        recyclerView.setAdapter(mPhotoAdapter);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void showPhotoDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_take_photo, null);
        TextView takePhotoView = inflate.findViewById(R.id.takePhoto);
        TextView takeAlbumView = inflate.findViewById(R.id.takeAlbum);
        TextView cancelView = inflate.findViewById(R.id.cancel);
        // Each option dismisses the dialog before acting.
        cancelView.setOnClickListener(view -> DialogUtil.dismissDialog());
        takePhotoView.setOnClickListener(view -> {
            DialogUtil.dismissDialog();
            RxPermissions rxPermissions = new RxPermissions(this);
            // The permissions are requested together and the callback gets one boolean that is
            // true only if all are granted; if not, a toast is shown and the app's settings page
            // opens so the user can grant them.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            openCamera();
                        } else {
                            ToastUtils.toast(this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(mIntent);
                        }
                    });
        });
        takeAlbumView.setOnClickListener(view -> {
            DialogUtil.dismissDialog();
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            openGallery();
                        } else {
                            ToastUtils.toast(this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(mIntent);
                        }
                    });
        });
        // Shows the inflated view as a bottom dialog; the listeners above were attached to this
        // view before it is shown.
        DialogUtil.customViewShowBottom(this, inflate);
    }

    /**
     * 打开相机.
     */
    private void openCamera() {
        // Captures one image with compression and preview enabled; the result callback uploads it.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        if (list.size() > 0 && list != null) {
                            for (LocalMedia localMedia : list) {
                                String path;
                                // The path is chosen in order: the Android Q copy path if present,
                                // then the compressed path if compression ran, else the original
                                // path.
                                if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                    path = localMedia.getAndroidQToPath();
                                } else if (localMedia.isCompressed()) {
                                    path = localMedia.getCompressPath();
                                } else {
                                    path = localMedia.getPath();
                                }
                                // Each returned image is uploaded on its own, with a separate
                                // request and loading dialog.
                                uploadFile(path);
                            }

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相册.
     */


    private void openGallery() {
        // Opens the album for one image, with a camera shortcut inside the picker; since
        // isAndroidQTransform is false, the path choice below falls through to the compressed or
        // original path whenever the Q path is empty.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
               .isAndroidQTransform(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        if (list.size() > 0 && list != null) {
                            for (LocalMedia localMedia : list) {
                                String path;
                                if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                    path = localMedia.getAndroidQToPath();
                                } else if (localMedia.isCompressed()) {
                                    path = localMedia.getCompressPath();
                                } else {
                                    path = localMedia.getPath();
                                }
                                uploadFile(path);
                            }

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    //文件上传
    private void uploadFile(String fileUri) {
        UIUtils.showLoadingProgressDialog(this, "上传中");
        if (!TextUtils.isEmpty(fileUri)) {
            // The upload's disposable goes into compositeDisposable alongside this activity's
            // other subscriptions.
            compositeDisposable.add(HttpApi.uploadFile(new MySubscriber<>(new SubscriberOnNextListener<String>() {
                        @Override
                        public void onNext(String s) {
                            UIUtils.cancelProgressDialog();
                            // Inserting at size - 1 places the photo just before the last entry:
                            // with only that entry (size 1) it goes to index 0; with two photos
                            // plus that entry (size 3) it goes to index 2.
                            mPhotoAdapter.addData(mPhotoAdapter.getData().size() - 1, new PhotoBean(s, false, true));
                        }

                        @Override
                        public void onError(String code, String message) {
                            // On failure the loading dialog is closed, nothing is added and a
                            // message is shown.
                            UIUtils.cancelProgressDialog();
                            ToastUtils.toast(ReadMeterActivity.this, "上传失败，请重试");

                        }
                    }),
                    RxPartMapUtils.filesToMultipartBodyParts(new File(fileUri), "file")));
        }
    }

}
