/*
 * A compound view that lets the user attach pictures and other media to a report and shows them in
 * a grid backed by selectList. setActivity must run first: it builds the source-choice dialog, the
 * permission helper and the adapter. Taps in the grid come back through onChoose, which asks for
 * camera and storage permission, then adds, deletes or previews items. A single picked image is
 * first sent to PicDealingActivity, and its edited result comes back through onActivityResult.
 * Other picks go straight into the list. Callers read the final list with getFile.
 */
package com.bradedex.housekeeper.pzxj.weight;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.pzxj.adapter.ChooseImgAdapter;
import com.bradedex.housekeeper.pzxj.utils.CommonUtils;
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

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传资料的空间
 */
public class ReportFileView extends FrameLayout implements ChooseImgAdapter.chooseListener {

    @BindView(R.id.customGridView)
    MyGridView gridView;

    ChooseImgAdapter adapter;
    ReportChoseGetFileWayDialog dialog;
    FragmentActivity activity;
    /**
     * The one list shared by every adapter, both picker callbacks and getFile; adapters are built
     * over this same object, so changes here are what the grid shows.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private RxPermissions rxPermissions;
    private String takephotoName;//照相机名称标识
    /**
     * Static, so all instances share one value; the last setViewId call wins.
     */
    private static int viewId;//当前布局
    /**
     * Caps the total; each picker session may add only maxNum minus the items already listed.
     */
    int maxNum = 6;//最大长传数量
    /**
     * Passed to openGallery on each pick, so setPicType affects later picks only.
     */
    int picType = PictureMimeType.ofAll();//上传资料的类型


    public ReportFileView(Context context) {
        super(context);
        initView();
    }

    public ReportFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Must be called before setMaxNum and before any tap is handled; until then adapter, dialog
     * and rxPermissions are null.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseImgAdapter(activity, selectList);
        gridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initView() {
        // With a null root the inflated layout's own layout_ attributes are not applied; addView
        // then gives it FrameLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gridview, null);
        ButterKnife.bind(this, view);
        // The grid itself is disabled; the interaction wired here goes through the adapter
        // listener set in setActivity.
        gridView.setEnabled(false);
        addView(view);
    }


    /***
     *
     * @param maxNum
     * 设置最大传输数量
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Dereferences adapter, so this fails if setActivity has not run yet.
        adapter.setMaxNum(maxNum);
    }

    /***
     * 设置文件上传类型
     * @param picType
     */

    public void setPicType(int picType) {
        this.picType = picType;
    }

    @Override
    public void onChoose(int position, int mode) {
        // Quietly ignores taps until setActivity has created the permission helper.
        if (rxPermissions == null) {
            return;
        }

        // With RxPermissions, granted is true only if every requested permission is granted; on
        // denial nothing happens.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // mode comes from the adapter: 0 is the add button, 1 deletes the item at
                        // position, 2 and 3 preview it.
                        switch (mode) {
                            case 0://加号按钮
                                // The dialog is created once in setActivity and reused, so its
                                // listener is replaced on every tap of the add button.
                                dialog.setFileViewInterface(new ReportChoseGetFileWayDialog.FileViewInterface() {
                                    @Override
                                    public void cameraClicked() {
                                        //打开相机
                                        dialog.dismiss();
                                        // Opens the same gallery picker as albumClicked, with the
                                        // capture button shown; here cropping is enabled and PNG
                                        // is the capture format.
                                        PictureSelector.create(activity)
                                                .openGallery(picType)
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .isPageStrategy(true, 60, true)//是否分页
                                                .isWithVideoImage(true)//是否可以同时选择视频和图片
                                                .selectionMode(1)//是否单选
                                                .isUseCustomCamera(false)// 是否使用自定义相机 使用原生的相机
                                                .isOriginalImageControl(false)// 是否使用原图功能 开启后有原图按钮
                                                .isWeChatStyle(true)// 是否微信风格
                                                .isAndroidQTransform(false)//是否需要处理Android.Q版本正在使用的图片
                                                .isMultipleSkipCrop(false)//多选时是否可跳过裁剪
                                                .isMultipleRecyclerAnimation(false)//是否开启列表动画
                                                .maxSelectNum(maxNum - selectList.size())// 最大选择数量
                                                .minSelectNum(1)// 最小选择数量
                                                .maxVideoSelectNum(maxNum - selectList.size())// 视频最大选择数量
                                                .imageSpanCount(4)// 每行显示个数  4个 GridView列数
                                                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                                                .isPreviewImage(true)// 是否可预览图片
                                                .isPreviewVideo(true)
                                                .enablePreviewAudio(true) // 是否可播放音频
                                                                        .isCamera(true)// 是否显示拍照按钮
                                                .imageFormat(PictureMimeType.ofPNG())// 拍照保存图片格式后缀名
                                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1
                                                .isEnableCrop(true)// 是否裁剪
                                                .isCompress(false)// 是否压缩
                                                .cutOutQuality(90)//裁剪质量
                                                .minimumCompressSize(100)// 小于多少kb不压缩
                                                .synOrAsy(true)//同步true或异步false 压缩
                                                .queryMaxFileSize(300)//只查询多少M以内的文件
                                                .recordVideoSecond(30)//视频录制秒数
                                                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    /**
                                                     * 图片回调
                                                     */

                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // The checkTime flag gates both branches below; when
                                                        // it is false the pick is dropped without change.
                                                        boolean checked = CommonUtils.checkTime(activity, result);
                                                        // Only the first returned item is used by either
                                                        // branch.
                                                        LocalMedia localMedia = result.get(0);
                                                        if (checked) {
                                                            // A single image goes to the editing screen first;
                                                            // anything else (video, audio, or several items) has
                                                            // its first item appended directly.
                                                            if (!EmptyUtil.isEmpty(result) && result.size() == 1 && PictureMimeType.isHasImage(localMedia.getMimeType())) {
                                                            Intent intent = new Intent(activity, PicDealingActivity.class);
                                                            //将获取到的图片信息直接放到图片处理页面进行处理
                                                            intent.putExtra("photoPath", (Serializable) localMedia);
                                                            // Request code 32 is the value onActivityResult
                                                            // matches to take the edited picture back.
                                                            activity.startActivityForResult(intent, 32);
                                                        } else {
                                                            selectList.add(localMedia);
                                                            // A fresh adapter over the same list is built and
                                                            // installed, so maxNum and the listener must be set
                                                            // on it again.
                                                            adapter = new ChooseImgAdapter(activity, selectList);
                                                            adapter.setMaxNum(maxNum);
                                                            gridView.setAdapter(adapter);
                                                            adapter.setListener(ReportFileView.this);
                                                        }}


                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        // 取消
                                                    }
                                                });

                                    }

                                    @Override
                                    public void albumClicked() {
                                        //打开相册
                                        dialog.dismiss();
                                        // Same picker setup as cameraClicked but without cropping
                                        // and without a capture format.
                                        PictureSelector.create(activity)
                                                .openGallery(picType)
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .isPageStrategy(true, 60, true)//是否分页
                                                .selectionMode(1)//是否单选
                                                .isWithVideoImage(true)//是否可以同时选择视频和图片
                                                .isUseCustomCamera(false)// 是否使用自定义相机 使用原生的相机
                                                .isOriginalImageControl(false)// 是否使用原图功能 开启后有原图按钮
                                                .isWeChatStyle(true)// 是否微信风格
                                                .isAndroidQTransform(false)//是否需要处理Android.Q版本正在使用的图片
                                                .isMultipleSkipCrop(false)//多选时是否可跳过裁剪
                                                .isMultipleRecyclerAnimation(false)//是否开启列表动画
                                                .maxSelectNum(maxNum - selectList.size())// 最大选择数量
                                                .maxVideoSelectNum(maxNum - selectList.size())// 视频最大选择数量
                                                .minSelectNum(1)// 最小选择数量
                                                .imageSpanCount(4)// 每行显示个数  4个 GridView列数
                                                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                                                .isPreviewVideo(true)//Video预览
                                                .isPreviewImage(true)
                                                .enablePreviewAudio(true) // 是否可播放音频
                                                                        .isCamera(true)// 是否显示拍照按钮
                                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1
                                                .isEnableCrop(false)
                                                .isCompress(false) //是否压缩
                                                .cutOutQuality(90)//裁剪质量
                                                .minimumCompressSize(100)// 小于多少kb不压缩
                                                .synOrAsy(true)//同步true或异步false 压缩
                                                .queryMaxFileSize(300)//只查询多少M以内的文件
                                                .recordVideoSecond(30)//视频录制秒数
                                                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    /**
                                                     * 图片回调
                                                     */
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // Same handling as the capture callback: the
                                                        // checkTime flag gates the result and only its first
                                                        // item is used.
                                                        boolean checked = CommonUtils.checkTime(activity, result);
                                                        LocalMedia localMedia = result.get(0);
                                                        if (checked) {
                                                            // A single image goes to the editing screen, and its
                                                            // result comes back through onActivityResult under
                                                            // code 32.
                                                            if (!EmptyUtil.isEmpty(result) && result.size() == 1 && PictureMimeType.isHasImage(localMedia.getMimeType())) {
                                                            Intent intent = new Intent(activity, PicDealingActivity.class);
                                                            //将获取到的图片信息直接放到图片处理页面进行处理
                                                            intent.putExtra("photoPath", (Serializable) localMedia);
                                                            activity.startActivityForResult(intent, 32);
                                                        } else {
                                                            // Non-image or multiple picks: the first item is
                                                            // appended and the grid gets a new adapter with the
                                                            // limit and listener re-applied.
                                                            selectList.add(localMedia);
                                                            adapter = new ChooseImgAdapter(activity, selectList);
                                                            adapter.setMaxNum(maxNum);
                                                            gridView.setAdapter(adapter);
                                                            adapter.setListener(ReportFileView.this);
                                                        }}


                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                    }
                                });
                                // Shown only after the listener above is attached, so either
                                // button finds its handler.
                                dialog.show();

                                break;
                            case 1: //删除
                                // Before setActivity there is no adapter to refresh, so delete
                                // does nothing.
                                if (adapter == null) {
                                    return;
                                }
                                // Removal is from the shared list, so notifying the existing
                                // adapter is enough, with no rebuild.
                                selectList.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 2://查看大图
                            case 3://长按
                                //查看大图
                                PictureSelector.create(activity).externalPicturePreview(position, selectList, 0);
                                break;
                        }

                    }
                });

    }

    private void deleteTempPhotoFile(String fileName) {
        File tempFile = new File(fileName);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host must pass its result here; only the code-32 launch from the picker callbacks is
        // handled, and other codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 32) {
            //图片处理页面回调
            LocalMedia localMedia = (LocalMedia) data.getSerializableExtra("lastPath");
            selectList.add(localMedia);
            adapter = new ChooseImgAdapter(activity, selectList);
            adapter.setMaxNum(maxNum);
            // The new adapter is installed and given this view as listener, as in the picker
            // callbacks.
            gridView.setAdapter(adapter);
            adapter.setListener(this);
        }


    }


    public void setViewId(int viewId) {
        ReportFileView.viewId = viewId;
    }

    //外部调用，获取文件
    public List<LocalMedia> getFile() {
        // Returns the live list, not a copy, so caller changes affect what this view shows.
        return this.selectList != null ? this.selectList : new ArrayList<LocalMedia>();
    }

    private void toast(int string) {
        ToastUtil.toast(getContext(), getResources().getString(string));
    }

    private void toast(String string) {
        ToastUtil.toast(getContext(), string);
    }


}
