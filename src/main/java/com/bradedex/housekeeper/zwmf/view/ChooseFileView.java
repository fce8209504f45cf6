/*
 * Shows a grid of picked images or videos and lets the user add, remove or preview them through a
 * picker library, keeping the current picks in selectList. setActivity must run before anything
 * else, because it creates the adapter, the choose-way dialog and the permission helper that
 * setMaxNum, setData and onChoose all use. The adapter reports taps through onChoose with a type
 * code: 0 opens the add dialog, 1 deletes an item, and 2 or 3 open a full-screen preview. Picker
 * results replace selectList and rebuild the adapter. getFile hands the live selection to callers.
 */
package com.bradedex.housekeeper.zwmf.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.ui.dialog.ReportChoseGetFileWayDialog;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.bradedex.housekeeper.zwmf.adapter.ChooseImgAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseFileView extends FrameLayout implements ChooseImgAdapter.chooseListener {
    /**
     * Filled by ChooseFileView_ViewBinding when initView binds the inflated layout; null until
     * then.
     */
    @BindView(R.id.customGridView)
    MyGridView gridView;

    /**
     * Stays null until setActivity runs; onChoose returns early while it is null, so taps before
     * that are ignored.
     */
    private RxPermissions rxPermissions;
    FragmentActivity activity;
    /**
     * The adapter reads this list, so deletes change it in place; a picker result swaps in a new
     * list object instead.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    ChooseImgAdapter adapter;

    private static int viewId;
    /**
     * Default limit of 5, passed to the picker as the cap for both images and videos.
     */
    int maxNum = 5;
    /**
     * Passed to openGallery, so it decides whether the picker offers images, videos or both.
     */
    int picType = PictureMimeType.ofImage();
    ReportChoseGetFileWayDialog dialog;

    private String takephotoName;//拍照的名称

    public ChooseFileView(Context context) {
        super(context);
        initView();
    }

    public ChooseFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChooseFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Call this once, before setMaxNum or setData and before the view is shown to the user; all
     * three members it builds are used there without null checks.
     */
    public void setActivity(FragmentActivity activity){
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(this.activity);
        rxPermissions = new RxPermissions(this.activity);
        adapter = new ChooseImgAdapter(this.activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }
    private void initView() {
        // Inflated with no parent and then added, so the layout's root layout_ attributes are
        // dropped and it gets the FrameLayout defaults.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_gridview1, null);
        ButterKnife.bind(this, inflate);
        // The grid's own selection is turned off, so taps are expected to arrive only through the
        // adapter's callbacks to onChoose.
        gridView.setEnabled(false);
        addView(inflate);
    }

    /**
     * Needs the adapter, so calling this before setActivity throws a NullPointerException.
     */
    public void setMaxNum(int maxNum){
        this.maxNum = maxNum;
        adapter.setMaxNum(maxNum);
    }

    /**
     * 是否可以选择图片或 视频
     * @param picType
     */
    public void setPicType(int picType){
        // Only read when the picker opens, so a change applies from the next add.
        this.picType = picType;
    }
    /**
     * Gives the list to the adapter only; selectList is not reassigned here.
     */
    public void setData(List<LocalMedia> picList){
        adapter.setBeans(picList);
    }
    @Override
    public void onChoose(int position, int type) {
        if(rxPermissions == null){
            return;
        }
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean){
                switch (type){
                    case 0:
                        //添加按钮
                        dialog.setFileViewInterface(new ReportChoseGetFileWayDialog.FileViewInterface() {
                            @Override
                            public void cameraClicked() {
                                dialog.dismiss();
                                // selectionData pre-checks the current picks, so the returned list
                                // is the whole new selection and not just the additions. This is
                                // why onResult replaces selectList instead of appending to it.
                                PictureSelector.create(activity)
                                        .openGallery(picType)
                                        .isPageStrategy(true, 60, true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isWithVideoImage(true)
                                        .isUseCustomCamera(false)
                                        .isOriginalImageControl(false)
                                        .isWeChatStyle(true)
                                        .isAndroidQTransform(false)
                                        .isMultipleSkipCrop(false)
                                        .isMultipleRecyclerAnimation(false)
                                        .maxSelectNum(maxNum)
                                        .maxVideoSelectNum(maxNum)
                                        .minSelectNum(1)
                                        .selectionData(selectList)// 是否传入已选图片
                                        .imageSpanCount(4)
                                        .isReturnEmpty(false)
                                        .isNotPreviewDownload(true)
                                        .isSingleDirectReturn(true)
                                        .previewImage(true)
                                        .previewVideo(true)
                                        .enablePreviewAudio(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .sizeMultiplier(0.5f)
                                        .isEnableCrop(false)
                                        .isCompress(false)
                                        .cutOutQuality(90)
                                        .minimumCompressSize(100)
                                        .synOrAsy(true)
                                        .queryMaxFileSize(300)
                                        .recordVideoSecond(30)
                                        .isDragFrame(false)
                                        .forResult(new OnResultCallbackListener() {
                                            @Override
                                            public void onResult(List result) {
                                                // A new adapter is built because the old one still
                                                // holds the previous list object; a notify call
                                                // alone would show stale data.
                                                selectList = result;
                                                adapter = new ChooseImgAdapter(activity, selectList);
                                                gridView.setAdapter(adapter);
                                                adapter.setListener(ChooseFileView.this);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }

                            @Override
                            public void albumClicked() {
                                dialog.dismiss();
                                // Opens the same picker with the same settings as the camera
                                // choice; the picker's own camera tile (isCamera) is on in both.
                                PictureSelector.create(activity)
                                        .openGallery(picType)
                                        .isPageStrategy(true, 60, true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isWithVideoImage(true)
                                        .isUseCustomCamera(false)
                                        .isOriginalImageControl(false)
                                        .isWeChatStyle(true)
                                        .isAndroidQTransform(false)
                                        .isMultipleSkipCrop(false)
                                        .isMultipleRecyclerAnimation(false)
                                        .maxSelectNum(maxNum)
                                        .maxVideoSelectNum(maxNum)
                                        .minSelectNum(1)
                                        .selectionData(selectList)// 是否传入已选图片
                                        .imageSpanCount(4)
                                        .isReturnEmpty(false)
                                        .isNotPreviewDownload(true)
                                        .isSingleDirectReturn(true)
                                        .previewImage(true)
                                        .previewVideo(true)
                                        .enablePreviewAudio(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .sizeMultiplier(0.5f)
                                        .isEnableCrop(false)
                                        .isCompress(false)
                                        .cutOutQuality(90)
                                        .minimumCompressSize(100)
                                        .synOrAsy(true)
                                        .queryMaxFileSize(300)
                                        .recordVideoSecond(30)
                                        .isDragFrame(false)
                                        .forResult(new OnResultCallbackListener() {
                                            @Override
                                            public void onResult(List result) {
                                                selectList = result;
                                                adapter = new ChooseImgAdapter(activity, selectList);
                                                gridView.setAdapter(adapter);
                                                adapter.setListener(ChooseFileView.this);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        });
                        dialog.show();
                        break;
                    case 1:
                        // Guards against a delete tap arriving before setActivity has built an
                        // adapter.
                        if(adapter == null){
                            return;
                        }
                        // position must be a valid index into selectList. Later items shift down
                        // by one, so the grid redraws from the shortened list.
                        selectList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                    case 3:
                        // Builds one string per item, preferring httpUrl, then realPath, then
                        // path. For example, an item with an empty httpUrl and realPath "/a.jpg"
                        // contributes "/a.jpg".
                        List<String> urls=new ArrayList<>();
                        for (LocalMedia element: selectList) {
                            if (!TextUtils.isEmpty(element.getHttpUrl())){
                                urls.add(element.getHttpUrl());
                            }else if (!TextUtils.isEmpty(element.getRealPath())){
                                urls.add(element.getRealPath());
                            }else {
                                urls.add(element.getPath());
                            }
                        }
                        MLog.e(new Gson().toJson(urls));
                        Intent intent = new Intent(activity, PhotoDetailsActivity.class);
                        // urls matches selectList one to one, so the tapped index points to the
                        // same item in the preview.
                        intent.putExtra("position",position);
                        intent.putExtra("img",(Serializable)urls);
                        activity.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Part of the chooseListener contract. On request 32 with RESULT_OK, one LocalMedia from
        // the "lastPath" extra is appended to the current picks and the grid is rebuilt.
        if (resultCode == Activity.RESULT_OK && requestCode == 32) {
            LocalMedia localMedia = (LocalMedia) data.getSerializableExtra("lastPath");
            selectList.add(localMedia);
            adapter = new ChooseImgAdapter(activity, selectList);
            gridView.setAdapter(adapter);
            adapter.setListener(ChooseFileView.this);
        }
    }

    public List<LocalMedia> getFile(){
        // Returns the live list and not a copy, so a caller's changes show up in the view's state.
        return selectList == null ? new ArrayList<>() : selectList;
    }
    private void toast(int resId) {
        // Resolves the string resource through this view's resources before showing it.
        ToastUtil.toast(getContext(), getResources().getString(resId));
    }

    private void toast(String message) {
        ToastUtil.toast(getContext(), message);
    }
}
