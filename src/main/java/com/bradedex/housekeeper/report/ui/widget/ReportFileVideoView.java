/*
 * Custom grid widget that collects images and videos for a report through the PictureSelector
 * gallery, up to maxNum. setActivity must be called first to create the dialog, the permission
 * helper and the adapter, whose taps arrive in onChoose. An add tap opens a dialog whose two
 * buttons both open the gallery. A single picked image is sent to PicDealingActivity, and its
 * processed result returns through onActivityResult with code 323. Other picks are added straight
 * to selectList. Removal and preview act directly on selectList.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.adapter.ChooseImgImgAdapter;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.bradedex.housekeeper.report.ui.dialog.ReportChoseGetFileWayDialog;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportFileVideoView extends FrameLayout implements ChooseImgImgAdapter.chooseListener {
    private FragmentActivity activity;
    private RxPermissions rxPermissions;
    private ChooseImgImgAdapter adapter;
    /**
     * Shared with the adapter and with previews, and returned directly by getFile. Its size sets
     * the remaining gallery quota.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxNum = 6;
    /**
     * Static, so every instance of this view shares the value written by setViewId.
     */
    private static int viewId;
    ReportChoseGetFileWayDialog dialog;
    private String takephotoName;
    @BindView(R.id.customGridView)
    MyGridView gridView;
    /**
     * Passed to openGallery to choose which media kinds are listed; it defaults to
     * PictureMimeType.ofAll().
     */
    private int picType = PictureMimeType.ofAll();

    public ReportFileVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportFileVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before setMaxNum or any tap, since dialog, rxPermissions and adapter are created
     * here.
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
     * Called by each constructor: inflates the shared grid layout, binds gridView and adds the
     * layout to this frame.
     */
    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, v);
        gridView.setEnabled(false);
        addView(v);
    }

    /**
     * Calls adapter, so it throws a NullPointerException before setActivity.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.setMaxNum(maxNum);
    }

    public void setPicType(int type) {
        this.picType = type;
    }

    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is refused nothing happens. Type 0
     * shows the source dialog, 1 removes the item at position, 2 and 3 preview the list starting
     * at position, and any other type is ignored.
     */
    @Override
    public void onChoose(int position, int type) {
        if (rxPermissions == null) return;
        rxPermissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        switch (type) {
                            case 0:
                                // The camera and album buttons behave the same way: each closes
                                // the dialog and opens the gallery, which has its own camera entry
                                // through isCamera(true).
                                dialog.setFileViewInterface(new ReportChoseGetFileWayDialog.FileViewInterface() {
                                    @Override
                                    public void cameraClicked() {
                                        dialog.dismiss();
                                        openPic();
                                    }

                                    @Override
                                    public void albumClicked() {
                                        dialog.dismiss();
                                        openPic();
                                    }
                                });
                                dialog.show();
                                break;
                            case 1:
                                if (adapter == null) return;
                                selectList.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2:
                            case 3:
                                PictureSelector.create(activity)
                                        .externalPicturePreview(position, selectList, 0);
                                break;
                        }
                    }
                });
    }

    /**
     * Launches the gallery for picType, limited to maxNum minus the current count for both images
     * and videos, e.g. 6 − 3 = 3. The selection comes back asynchronously through the callback
     * below, not through onActivityResult.
     */
    public void openPic() {
        PictureSelector.create(activity)
                .openGallery(picType)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPageStrategy(true, 60, true)
                .isWithVideoImage(true)
                .selectionMode(1)
                .isUseCustomCamera(false)
                .isOriginalImageControl(false)
                .isWeChatStyle(true)
                .isAndroidQTransform(false)
                .isMultipleSkipCrop(false)
                .isMultipleRecyclerAnimation(false)
                .maxSelectNum(maxNum - selectList.size())
                .maxVideoSelectNum(maxNum - selectList.size())
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isNotPreviewDownload(true)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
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
                        // Only the first returned item is used. A single image goes to
                        // PicDealingActivity for processing; any other result is added to the list
                        // at once, and a new adapter is installed with its listener set again.
                        if (!EmptyUtil.isEmpty(result)){
                            LocalMedia lastPath;lastPath = result.get(0);
                            //只对图片做处理
                            if (result.size() == 1 && PictureMimeType.isHasImage(lastPath.getMimeType())) {
                                Intent intent=new Intent(activity, PicDealingActivity.class);
                                intent.putExtra("photoPath",(Serializable)lastPath);
                                // The result goes to the host activity; this view sees it only if
                                // that result is passed on to onActivityResult below.
                                activity.startActivityForResult(intent, 323);
                            }else {
                                selectList.add(lastPath);
                                adapter = new ChooseImgImgAdapter(activity, selectList);
                                adapter.setMaxNum(maxNum);
                                gridView.setAdapter(adapter);
                                adapter.setListener(ReportFileVideoView.this);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result with code 323, the one used for PicDealingActivity. The
        // processed item is read from the extra "lastPath", appended, and shown through a new
        // adapter.
        if (resultCode == Activity.RESULT_OK && requestCode==323) {
            LocalMedia lastPath = (LocalMedia) data.getSerializableExtra("lastPath");
            selectList.add(lastPath);
            adapter = new ChooseImgImgAdapter(activity, selectList);
            adapter.setMaxNum(maxNum);
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }
    }



    /**
     * Writes the static viewId, so the value is shared by all instances.
     */
    public void setViewId(int id) {
        viewId = id;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<LocalMedia> getFile() {
        //进行判空处理
        if (selectList == null) return new ArrayList<LocalMedia>();
        else return selectList;
    }

    /**
     * Looks up the string resource and shows it through ToastUtil.
     */
    private void toast(int resId) {
        ToastUtil.toast(getContext(), getResources().getString(resId));
    }

    private void toast(String msg) {
        ToastUtil.toast(getContext(), msg);
    }
}
