/*
 * A reusable attachment picker that shows chosen images and videos in a grid and lets the user
 * add, remove and preview them through PictureSelector. The constructors only inflate and bind the
 * layout. The host must call setActivity before any interaction, because it builds the permission
 * helper and the adapter and registers this view as the adapter's listener. Grid events reach
 * onChoose, which first asks for camera and storage permission and then acts on operationflag.
 * Every branch works on the shared selectList, and getFile hands that list to the caller.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.ChooseImgImgAdapter;
import com.bradedex.housekeeper.report.ui.dialog.ReportChoseGetFileWayDialog;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.report.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseFileView extends FrameLayout implements ChooseImgImgAdapter.chooseListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.customGridView)
    MyGridView customGridView;
    private String takephotoName;
    private ReportChoseGetFileWayDialog dialog;
    /**
     * Null until setActivity runs, and onChoose does nothing while it is null.
     */
    private RxPermissions rxPermissions;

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
     * Host activity used to open the picker and the preview and to build each adapter; it is set
     * only through setActivity.
     */
    FragmentActivity activity;

    /**
     * Calling this again builds a fresh adapter over the current selectList, so media already
     * chosen stay in the grid.
     */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        dialog = new ReportChoseGetFileWayDialog(activity);
        rxPermissions = new RxPermissions(activity);
        adapter = new ChooseImgImgAdapter(activity, selectList);
        customGridView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Holds the adapter over selectList; it is replaced after every picker result so that it
     * always wraps the current list object.
     */
    ChooseImgImgAdapter adapter;

    private void initView() {
        // Inflating with a null parent means the layout root's own layout params are not applied;
        // addView then gives it FrameLayout's default match_parent size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_annex, null);
        // Binding runs against the inflated view before addView, so the bound fields can be used
        // as soon as the constructor returns.
        ButterKnife.bind(this, view);
        customGridView.setEnabled(false);
        addView(view);
    }

    /**
     * 删除临时照片文件
     */
    private void deleteTempPhotoFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Media currently chosen; the adapter and getFile share this same instance, and the picker
     * result replaces it wholesale.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onChoose(int type, int operationflag) {
        if (null == rxPermissions)
            return;
        // The callback gets one boolean that is true only when both permissions are granted; if
        // either is refused, no action runs.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // operationflag 0 opens the picker, 1 removes the item at index type, and 2 and 3
                // preview from index type; any other value does nothing.
                switch (operationflag) {
                    case 0:
                        // Allows up to 6 images and 6 videos, 4 per row, with compression on and
                        // cropping off; selectionData passes in the current items so the picker
                        // returns the whole new selection.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofAll())// 全部类型
                                .isPageStrategy(true, 60, true)
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .isWithVideoImage(true)
                                .isUseCustomCamera(false)
                                .isOriginalImageControl(false)
                                .isWeChatStyle(false)
                                .isAndroidQTransform(false)
                                .isMultipleSkipCrop(false)
                                .isMultipleRecyclerAnimation(false)
                                .maxSelectNum(6)// 最大图片选择数量
                                .maxVideoSelectNum(6)// 最大视频选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .isReturnEmpty(false)
                                .isNotPreviewDownload(true)
                                .queryMaxFileSize(10.0F)
                                .querySpecifiedFormatSuffix("")
                                .isSingleDirectReturn(false)
                                .isPreviewVideo(true)// 是否可预览视频
                                .isPreviewImage(true)// 是否可预览图片
                                .enablePreviewAudio(false) // 是否可播放音频
                                .isCamera(true)// 是否显示拍照按钮
                                .selectionData(selectList)// 传入已选图片
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .sizeMultiplier(0.5F)
                                .isEnableCrop(false)// 是否裁剪
                                .isCompress(true)// 是否压缩
                                .cutOutQuality(90)// 裁剪输出质量
                                .minimumCompressSize(100)
                                .synOrAsy(true)
                                .isDragFrame(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The result becomes the new list, so a new adapter is
                                        // built, because the old adapter still holds the previous
                                        // list object.
                                        selectList = result;
                                        adapter = new ChooseImgImgAdapter(activity, selectList);
                                        customGridView.setAdapter(adapter);
                                        adapter.setListener(ChooseFileView.this);
                                    }

                                    // Cancelling leaves selectList and the grid unchanged.
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                    case 1:
                        if (null == adapter)
                            return;
                        // Removes by int index and shifts later items down, so with 3 items and
                        // type 1 the old third item becomes index 1; because the adapter shares
                        // this list, notifying it is enough.
                        selectList.remove(type);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                    case 3:
                        // 预览图片
                        PictureSelector.create(activity).externalPicturePreview(type, selectList, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it also changes what the grid
     * shows; it falls back to a new empty list only when selectList is null.
     */
    public List<LocalMedia> getFile() {
        return null == selectList ? new ArrayList<>() : selectList;
    }
}
