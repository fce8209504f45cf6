/*
 * A labelled grid of media attachments, three per row, that can preview, delete and add photos or
 * videos. Cells report taps through ImageShowViewHolder.IOnItemClickListener. A path ending in
 * .mp4 opens a video player, any other path opens an image preview of the whole list, and the add
 * cell shows a bottom popup offering to shoot or pick from the gallery. Both choices start an
 * activity for a result whose request code is the id given to the constructor, so the hosting
 * Activity must route that result back and call addResource. The context must be an Activity,
 * because the popup handler casts it.
 */
package com.bradedex.housekeeper.manager.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.exam.MediaActivity;
import com.bradedex.housekeeper.manager.adapter.DeviceCheckAdapter;
import com.bradedex.housekeeper.manager.ui.urgeNew.PlayVideoActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.PreviewImageActivity;
import com.bradedex.housekeeper.manager.utils.PopupFactory;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manager.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.pzxj.utils.GlideCacheEngine;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

public class MediaItemView extends RelativeLayout implements ImageShowViewHolder.IOnItemClickListener, View.OnClickListener {
    private DeviceCheckAdapter deviceCheckAdapter;
    private RecyclerView recyclerView;
    private TextView tv_item_name;
    private TextView tv_task_detail;
    private PopupWindow popupWindow;
    private View popupView;
    private int MAX_IMAGE = 9;
    private int MAX_VIDEO = 1;
    private String RESOURCE_TIP = "已经达到资源上传最大的数量";
    private boolean needWrite;
    private String name;
    private View split_line;
    private int minNumber;

    private int mediaTye;
    private int id;

    /**
     * This is the only constructor that stores id and mediaTye. The XML constructors leave id at
     * 0, which then becomes the request code for both pickers.
     */
    public MediaItemView(Context context, int id, int mediaTye) {
        super(context);
        this.setId(id);
        this.id = id;
        this.mediaTye = mediaTye;
        initView();
        initData();
    }

    public MediaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public MediaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }


    public int getMinNumber() {
        return minNumber;
    }

    /**
     * True once the list holds at least minNumber entries; a null list counts as 0. With the
     * default minNumber of 0 it is always true. With minNumber 2, two entries give true and one
     * entry gives false.
     */
    public boolean isExceedMinNumber() {
        return (getListData() != null ? getListData().size() : 0) >= minNumber;
    }


    public int getResourceSize() {
        return getListData() != null ? getListData().size() : 0;
    }


    private void initView() {
        // Inflated without a parent so it can be shown inside a PopupWindow; its three buttons
        // report to this view's onClick.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_type, null);
        popupView.findViewById(R.id.tv_shoot).setOnClickListener(this);
        popupView.findViewById(R.id.tv_photo_album).setOnClickListener(this);
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // Attaching to this as root places the label and the grid directly inside this
        // RelativeLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_type_image, this);
        tv_item_name = view.findViewById(R.id.tv_item_name);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    private void initData() {
        deviceCheckAdapter = new DeviceCheckAdapter(getContext(), this);
        recyclerView.setVisibility(VISIBLE);
        // Three columns per row; for example, five entries fill one full row and two cells of the
        // next.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(deviceCheckAdapter);
    }

    public String getItemName() {
        return name;
    }

    public void setAdapterData(List<String> list) {
        deviceCheckAdapter.setData(list);
    }

    /**
     * Marks the adapter as full, then sets it again so RecyclerView discards its cells and binds
     * them all anew with the new flag.
     */
    public void setAdapterFull() {
        deviceCheckAdapter.setOverload(true);
        recyclerView.setAdapter(deviceCheckAdapter);
    }

    /**
     * For a required item, appends an asterisk and passes the text to TextSplitUtil.handleText
     * with "*". Returns this so calls can be chained.
     */
    public MediaItemView setItemName(String name, boolean check) {
        this.name = name;
        this.needWrite = check;
        if (needWrite) {
            tv_item_name.setText(TextSplitUtil.handleText(name + "*", "*"));
        } else {
            tv_item_name.setText(name);
        }
        return this;
    }

    public boolean isRequired() {
        return needWrite;
    }

    public void addResource(String path) {
        deviceCheckAdapter.addImage(path);
    }

    public ArrayList<String> getListData() {
        return deviceCheckAdapter.getData();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        // position indexes the adapter's data list directly. The .mp4 suffix test is
        // case-sensitive, so only lower-case .mp4 paths are treated as video.
        String videoUrl = deviceCheckAdapter.getData().get(position);
        if (videoUrl.endsWith(".mp4")) {
            // 预览视频
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("videoPath", videoUrl);
            getContext().startActivity(intent);
        } else {
            //预览图片
            Bundle bundle = new Bundle();
            // The preview receives the whole list plus the tapped index.
            bundle.putInt("INDEX", position);
            bundle.putStringArrayList("IMAGE_LIST", deviceCheckAdapter.getData());

            Intent intent = new Intent(getContext(), PreviewImageActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
        // Keeps the shown window so that onClick can dismiss it after a choice.
        popupWindow = PopupFactory.showPopupWindow(getContext(), popupView, Gravity.BOTTOM);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int position) {
        deviceCheckAdapter.removeImage(position);
    }

    @Override
    public void onClick(View v) {
        // The popup buttons do nothing until onAddImage has created a window.
        if (popupWindow == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_shoot:
                Intent intent = new Intent(getContext(), MediaActivity.class);
                intent.putExtra("mode", 257);
                ((Activity) getContext()).startActivityForResult(intent, id);
                break;
            case R.id.tv_photo_album:
                // Each gallery request is limited to exactly one image, with compression on and
                // both the camera entry and cropping off.
                PictureSelector.create((Activity) getContext())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对图片
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()) // 加载到内存缓存的回调，可以自行实现逻辑
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .isPageStrategy(true, 60, true)// 分页模式
                        .showCropFrame(true)// 是否显示裁剪框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .isCamera(false)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .minimumCompressSize(1)
                        .isPageStrategy(true, 60, true)
                        .forResult(id);
                break;
        }
        // Cancel has no case of its own and only reaches this dismissal; the other two buttons
        // dismiss after starting their activity.
        popupWindow.dismiss();
    }

}
