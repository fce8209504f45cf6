/*
 * Lets the user pick or capture media, shows the picks in a grid, and returns the chosen list
 * through getFile. setActivity must run after construction because it builds the dialog,
 * permission helper and adapter. Before it runs, onChoose does nothing, and setMaxNum and setData
 * would hit a null adapter. The adapter reports taps through onChoose with a type code. Once
 * camera and storage access is granted, 0 opens a dialog that launches PictureSelector, 1 removes
 * an item, and 2 or 3 open a preview. Each picker result or returned capture rebuilds the adapter
 * over the current selectList.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.Manifest;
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
import com.bradedex.housekeeper.report.adapter.ChooseNewImgAdapter;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.ui.dialog.ReportChoseGetFileWayDialog;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewReportFileView extends FrameLayout implements ChooseNewImgAdapter.chooseListener {
    private static int viewId;
    /**
     * Host for the dialog, the permission requests, the picker and the preview launches; it is
     * assigned only in setActivity.
     */
    FragmentActivity activity;
    @BindView(R.id.customGridView)
    MyGridView gridView;
    ChooseNewImgAdapter adapter;
    /**
     * Current selection, shown in the grid and returned by getFile. A picker result replaces the
     * whole reference, while removals and returned captures change the list in place.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Camera-or-album chooser, created in setActivity and given new callbacks each time type 0 is
     * handled.
     */
    ReportChoseGetFileWayDialog dialog;
    private RxPermissions rxPermissions;
    private String takephotoName;
    /**
     * Cap passed to the picker for both images and videos; it stays 6 unless setMaxNum changes it.
     */
    int maxNum = 6;
    /**
     * Media kind the gallery opens with, all kinds by default. setPicType changes only this field,
     * so a new value applies from the next picker launch.
     */
    int picType = PictureMimeType.ofAll();
    public NewReportFileView(Context context) {
        super(context);
        initView();
    }

    public NewReportFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewReportFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Call once, after inflation and before any tap. A repeat call builds a new dialog, permission
     * helper and adapter but keeps the same selectList.
     */
    public void setActivity( FragmentActivity activity){
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseNewImgAdapter(activity,selectList );
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_gridview, null);
        ButterKnife.bind(this, view);
        // The grid view itself is disabled. Taps reach this class through onChoose, which
        // setActivity registers as the adapter's listener.
        gridView.setEnabled(false);
        addView(view);
    }

    /**
     * Forwards to the adapter, so setActivity must come first. The stored value also caps the next
     * picker launch.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.setMaxNum(maxNum);
    }

    public void setPicType(int type){
        this.picType = type;
    }

    /**
     * Makes the list the current selection and passes it to the adapter, so getFile returns it.
     */
    public void setData(List<LocalMedia> data){
        selectList = data;
        adapter.setBeans(data);
    }

    @Override
    public void onChoose(int position, int type) {
        // Before setActivity there is no permission helper, so the tap is ignored.
        if(rxPermissions==null){
            return ;
        }
        // Both permissions are requested together and the lambda gets one combined result. If
        // either is refused, granted is false and nothing happens.
        rxPermissions.request(   Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        switch (type) {
                            case 0://拍照
                                // The handlers are replaced on every type 0 tap. The camera and
                                // album buttons start the same gallery setup, and its camera tile
                                // comes from isCamera(true).
                                dialog.setFileViewInterface(new ReportChoseGetFileWayDialog.FileViewInterface() {
                                    @Override
                                    public void cameraClicked() {
                                        dialog.dismiss();
                                        // Opens the gallery for picType with the current selection
                                        // preselected: at most maxNum images and maxNum videos,
                                        // loaded 60 per page, with no crop and no compression.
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
                                                .selectionData(selectList)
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
                                                    public void onResult(List list) {
                                                        // The returned list replaces selectList. A fresh
                                                        // adapter over it is set on the grid with this view
                                                        // as its listener, so later taps still reach
                                                        // onChoose.
                                                        selectList = list;
                                                        adapter = new ChooseNewImgAdapter(activity,selectList );
                                                        adapter.setMaxNum(maxNum);
                                                        gridView.setAdapter(adapter);
                                                        adapter.setListener(NewReportFileView.this);
                                                    }

                                                    // Cancelling leaves the selection and the grid
                                                    // unchanged.
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void albumClicked() {
                                        dialog.dismiss();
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
                                                .selectionData(selectList)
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
                                                    public void onResult(List list) {
                                                        // Same handling as the camera path: the result
                                                        // becomes the selection and the grid gets a new
                                                        // adapter.
                                                        selectList = list;
                                                        adapter = new ChooseNewImgAdapter(activity,selectList );
                                                        adapter.setMaxNum(maxNum);
                                                        gridView.setAdapter(adapter);
                                                        adapter.setListener(NewReportFileView.this);
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }
                                });
                                // The dialog is shown only after the handlers are attached, so
                                // either button finds this tap's handlers.
                                dialog.show();

                                break;
                            case 1://清除
                                // Once setActivity has run the adapter exists. position must be a
                                // valid index into selectList, or remove throws
                                // IndexOutOfBoundsException.
                                if(adapter==null){
                                    return ;
                                }
                                selectList.remove(position);
                                // The existing adapter is only notified here, unlike the picker
                                // paths, which build a new one.
                                adapter.notifyDataSetChanged();
                                break;
                            case 2://预览
                            case 3://修改
                                // Builds one entry per item, in selectList order so that position
                                // still matches. Each entry is the remote URL if present, else the
                                // real path, else the plain path. For example, an item with an
                                // empty URL and real path /sdcard/a.jpg contributes /sdcard/a.jpg.
                                List<String> imageUrls = new ArrayList<>();
                                for (LocalMedia bean : selectList) {
                                    if(!TextUtils.isEmpty(bean.getHttpUrl())){
                                        imageUrls.add(bean.getHttpUrl());
                                    }else if(!TextUtils.isEmpty(bean.getRealPath()) ){
                                        imageUrls.add(bean.getRealPath());
                                    }else {
                                        imageUrls.add(bean.getPath());
                                    }

                                }
                                MLog.e(new Gson().toJson(imageUrls));
                                Intent intent1 = new Intent(activity, PhotoDetailsActivity.class);
                                intent1.putExtra("position", position);
                                // The ArrayList is cast to Serializable so the whole list travels
                                // as one extra, and the preview starts at the tapped position.
                                intent1.putExtra("img", (Serializable) imageUrls);//序列化
                                activity.startActivity(intent1);
                                break;
                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == activity.RESULT_OK && requestCode == 32) {
            LocalMedia media = (LocalMedia) data.getSerializableExtra("lastPath");
            selectList.add(media);
            adapter = new ChooseNewImgAdapter(activity,selectList );
            adapter.setMaxNum(maxNum);
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in selectList.
     * A null selection yields a new empty list.
     */
    public List<LocalMedia> getFile() {
        return selectList==null?new ArrayList<>():selectList;
    }

    private void toast(int id) {
        ToastUtil.toast(getContext(),getResources().getString(id));
    }

    private void toast(String msg) {
        ToastUtil.toast(getContext(),msg);
    }



}
