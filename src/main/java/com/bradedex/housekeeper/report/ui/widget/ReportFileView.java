/*
 * Shows picked photos and videos in a grid and lets the user add, remove or preview them, keeping
 * the current selection in selectList for getFile to return. The grid adapter reports each tap
 * through onChoose with a position and a chooseType. Once camera and storage permissions are
 * granted, type 0 opens a dialog whose camera and album buttons both launch PictureSelector, type
 * 1 deletes an item, and types 2 and 3 open PhotoDetailsActivity. setActivity must be called
 * before anything else, because it creates the dialog, the permission helper and the adapter that
 * setMaxNum, setData and onChoose use. Picker and activity results replace or extend selectList,
 * and a new adapter is then put on the grid.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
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
import com.bradedex.housekeeper.report.adapter.ChooseImgImgAdapter;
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

/**
 * 选择、拍摄并预览图片和视频的控件
 */
public class ReportFileView extends FrameLayout implements ChooseImgImgAdapter.chooseListener {

    private static int viewId;

    /**
     * Host activity passed to setActivity and used to build the dialog, the picker and the preview
     * intent; it is null until that call.
     */
    FragmentActivity activity;

    ChooseImgImgAdapter adapter;
    ReportChoseGetFileWayDialog dialog;
    private RxPermissions rxPermissions;
    private String takephotoName;

    /**
     * Filled by ButterKnife from the layout inflated in initView, so it is non-null once any
     * constructor returns.
     */
    @BindView(R.id.customGridView)
    MyGridView gridView;

    /**
     * Current selection: the picker preselects it and its result replaces it, onActivityResult
     * appends to it, deletes shrink it, and getFile returns it.
     */
    List<LocalMedia> selectList = new ArrayList<LocalMedia>();

    /**
     * All three constructors only inflate the layout; the view does nothing on taps until
     * setActivity supplies an activity.
     */
    public ReportFileView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates every helper that needs an activity and attaches a fresh adapter over selectList;
     * calling it again replaces all of them. Registering this view as the adapter's listener is
     * what routes grid taps to onChoose.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseImgImgAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Inflates layout_gridview without a parent, binds gridView from it through the generated
     * binding, and then adds it as the only child.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, view);
        // The grid itself is disabled, so user actions reach this view only through the adapter's
        // calls to onChoose.
        gridView.setEnabled(false);
        addView(view);
    }

    /**
     * Upper limit on selected items, default 6; the picker applies it to images and to videos
     * alike.
     */
    int maxNum = 6;

    /**
     * Needs setActivity first, because adapter is null before that call and this line would throw.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.setMaxNum(maxNum);
    }

    /**
     * Media kind offered by the picker; the default ofAll lets it show both images and videos.
     */
    int picType = PictureMimeType.ofAll();

    /**
     * Read only when the picker is next opened, so it leaves the current selection unchanged.
     */
    public void setPicType(int picType) {
        this.picType = picType;
    }

    /**
     * 初始化图片文件
     *
     * @param list
     */
    public void setData(List<LocalMedia> list) {
        // The list becomes the selection that getFile returns and the picker preselects.
        selectList = list;
        adapter.setBeans(list);
    }

    @Override
    public void onChoose(final int position, int chooseType) {
        // Before setActivity there is no permission helper, so taps are ignored.
        if (rxPermissions == null) {
            return;
        }
        // RxPermissions emits a single true only when every requested permission is granted; on
        // refusal nothing happens and no message is shown.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // chooseType picks the action: 0 adds, 1 deletes at position, and 2 and 3
                        // preview starting at position; any other value does nothing.
                        switch (chooseType) {
                            case 0:
                                // The listener is set again on every add tap and replaces the
                                // previous one on the same dialog.
                                dialog.setFileViewInterface(new ReportChoseGetFileWayDialog.FileViewInterface() {
                                    @Override
                                    public void cameraClicked() {
                                        dialog.dismiss();
                                        // Both dialog buttons open the same gallery screen, which
                                        // also offers a camera entry. Selection is capped at
                                        // maxNum, the current selectList is preselected, and
                                        // cropping and compression are off.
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
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // Because the picker was seeded with selectList, the
                                                        // result is the whole new selection and replaces it.
                                                        // For example, 2 preselected items plus 1 newly
                                                        // ticked give a result of 3. A new adapter is then
                                                        // built over the result and this view is registered
                                                        // as its listener again.
                                                        selectList = result;
                                                        adapter = new ChooseImgImgAdapter(activity, selectList);
                                                        adapter.setMaxNum(maxNum);
                                                        gridView.setAdapter(adapter);
                                                        adapter.setListener(ReportFileView.this);
                                                    }

                                                    // Cancelling leaves the previous selection and the
                                                    // grid unchanged.
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void albumClicked() {
                                        dialog.dismiss();
                                        // Uses the same configuration and result handling as the
                                        // camera button.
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
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        selectList = result;
                                                        adapter = new ChooseImgImgAdapter(activity, selectList);
                                                        adapter.setMaxNum(maxNum);
                                                        gridView.setAdapter(adapter);
                                                        adapter.setListener(ReportFileView.this);
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }
                                });
                                // The dialog is shown only after its listener is set, so either
                                // button uses the current maxNum, picType and selection.
                                dialog.show();
                                break;
                            case 1:
                                // position is used as an index into selectList, and removing it
                                // shifts every later item down by one.
                                if (adapter == null)
                                    return;
                                selectList.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                            case 3:
                                // Builds the preview list in grid order, taking for each item the
                                // first non-empty value of remote URL, real path and path. For
                                // example, an item with no URL but real path /sdcard/a.jpg
                                // contributes that path.
                                List<String> imgurlList = new ArrayList<>();
                                for (LocalMedia localMedia : selectList) {
                                    if (!TextUtils.isEmpty(localMedia.getHttpUrl()))
                                        imgurlList.add(localMedia.getHttpUrl());
                                    else if (!TextUtils.isEmpty(localMedia.getRealPath()))
                                        imgurlList.add(localMedia.getRealPath());
                                    else
                                        imgurlList.add(localMedia.getPath());
                                }
                                MLog.e(new Gson().toJson(imgurlList));
                                Intent intent = new Intent(activity, PhotoDetailsActivity.class);
                                // The tapped position lets the preview start on that item; the
                                // list travels as a Serializable extra, which an ArrayList is.
                                intent.putExtra("position", position);
                                intent.putExtra("img", (Serializable) imgurlList);
                                activity.startActivity(intent);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only a successful result with request code 32. The LocalMedia in the lastPath
        // extra is appended, so the selection grows by one and the grid gets a new adapter.
        if (resultCode == Activity.RESULT_OK && requestCode == 32) {
            LocalMedia bean = (LocalMedia) data.getSerializableExtra("lastPath");
            selectList.add(bean);
            adapter = new ChooseImgImgAdapter(activity, selectList);
            adapter.setMaxNum(maxNum);
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }
    }

    /**
     * 获取照片文件
     *
     * @return
     */
    public List<LocalMedia> getFile() {
        // Never returns null, and the list it returns is the live selection, so changing it
        // changes this view's state.
        if (selectList == null)
            return new ArrayList<>();
        else
            return selectList;
    }

    /**
     * Shows a toast from a string resource; the overload below takes a plain string.
     */
    private void toast(@StringRes int res) {
        ToastUtil.toast(getContext(), getResources().getString(res));
    }

    private void toast(String res) {
        ToastUtil.toast(getContext(), res);
    }


}
