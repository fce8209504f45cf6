/*
 * Shows one stored device check record for a point. initView reads the task, point, result and
 * device-module ids from the launching intent, and initData sends them to the presenter. The
 * record comes back in onHistoryDeviceItem, which rebuilds the form with one item view per check
 * item, followed by a remark box. The flag field switches on read-only mode, which hides the
 * bottom bar and delete button and turns off editing on the built views. A Baidu location client
 * fills longitude, latitude and location in the background. Photos return in onActivityResult, are
 * attached to the device image or to the matching item view, and are sent by startUploadFile,
 * which stores the returned URL.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.HistoryCheckItemCheckBean;
import com.bradedex.housekeeper.sbxj.bean.HistoryDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.OptionBean;
import com.bradedex.housekeeper.sbxj.bean.UploadFileBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.HistoryDeviceCheckContract;
import com.bradedex.housekeeper.sbxj.http.OkGoClient;
import com.bradedex.housekeeper.sbxj.presenter.HistoryDeviceCheckPresenter;
import com.bradedex.housekeeper.sbxj.weight.CheckBoxItemView;
import com.bradedex.housekeeper.sbxj.weight.MediaItemView;
import com.bradedex.housekeeper.sbxj.weight.RemarksItem;
import com.bradedex.housekeeper.sbxj.weight.TextItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view: the presenter calls back into onHistoryDeviceItem,
 * onEmptyHistoryDeviceItem or onFail.
 */
public class HistoryPointCheckActivity extends BaseActivity<HistoryDeviceCheckContract.IIView, HistoryDeviceCheckPresenter> implements
        HistoryDeviceCheckContract.IIView, View.OnClickListener {
    @BindView(R.id.ll_container)
    LinearLayoutCompat ll_container;
    @BindView(R.id.iv_add_image)
    ImageView iv_add_image;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.iv_show_image)
    ImageView iv_show_image;
    @BindView(R.id.fl_item_bottom)
    FrameLayout fl_item_bottom;


    /**
     * Filled from the intent in initView and sent as request parameters in initData; each is null
     * if its extra was not supplied.
     */
    private String pointResultId;
    private String devicemoduleId;
    private String moduleName;
    /**
     * Image limit per item view; once an item's resource list reaches this size, its adapter is
     * marked full.
     */
    private int MAX_IMAGE = 9;
    // 41216: the record is shown read-only
    public int flag = 41216;
    private int MAX_VIDEO = 1;
    private String RESOURCE_TIP = "已经达到资源上传最大的数量";
    private String checkFormat = "%s未必填项";
    private String taskId;
    private String pointId;
    /**
     * Holds the id given to each rebuilt item view, in item order.
     */
    private List<Integer> listId;
    private RemarksItem remarksItem;
    /**
     * Written by the location listener on each fix; they stay at 0 and null until the first fix
     * arrives.
     */
    private double longitude;
    private double latitude;
    private String location;
    /**
     * Device photo URL: set from the stored record, replaced when a new device photo finishes
     * uploading, and handed to the preview screen.
     */
    private String deviceImage;
    private LocationClient locationClient;

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_device_check;
    }


    @Override
    protected void initView() {
        // Extras are read before initLocation starts the client, and the bound views must already
        // be set because the name is shown here.
        Intent intent = getIntent();
        moduleName = intent.getStringExtra("moduleName");
        taskId = intent.getStringExtra("task_id");
        pointId = intent.getStringExtra("point_id");
        pointResultId = intent.getStringExtra("pointResultId");
        devicemoduleId = intent.getStringExtra("devicemoduleId");

        // Falls back to a fixed placeholder text when the intent gave no module name.
        tv_device_name.setText(TextUtils.isEmpty(moduleName) ? "无设备名称" : moduleName);

        // In read-only mode the bottom bar and delete button are hidden from the start.
        if (flag == 41216) {
            fl_item_bottom.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
        }

        initLocation();
    }

    @Override
    protected void initData() {
        // Created here, before the request is sent, so that onHistoryDeviceItem can append to it.
        listId = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        // The shared user info entries go in first, so any of the four id keys with the same name
        // replaces them.
        params.putAll(SBXJConfig.getUserInfoMap());
        params.put("taskId", taskId);
        params.put("pointId", pointId);
        params.put("pointResultId", pointResultId);
        params.put("devicemoduleId", devicemoduleId);
        // The reply arrives later through onHistoryDeviceItem, onEmptyHistoryDeviceItem or onFail.
        presenter.getHistoryDeviceItem(params);
    }

    /**
     * 定位
     */
    public void initLocation() {
        LocationService locationService;
        //定位
        locationService = new LocationService(this);
        locationClient = new LocationClient(this);
        locationClient.setLocOption(locationService.getDefaultLocationClientOption());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is ignored, so the last known values are kept.
                if (bdLocation != null) {
                    longitude = bdLocation.getLongitude();
                    latitude = bdLocation.getLatitude();
                    location = bdLocation.getSemaAptag();
                }
            }
        });
        // Fixes arrive asynchronously, so the location fields may still be empty when the form is
        // shown.
        locationClient.start();
    }

    @Override
    protected HistoryDeviceCheckPresenter createPresenter() {
        return new HistoryDeviceCheckPresenter(this);
    }

    @Override
    protected void handleNet() {

    }


    /**
     * Handles the three bound image views: take a new device photo, clear the shown one, or
     * preview it full screen.
     */
    @OnClick({R.id.iv_add_image, R.id.iv_delete,R.id.iv_show_image})
    public void onEPClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image: {
                Intent intent = new Intent(this, TakePhotoActivity.class);
                intent.putExtra("mode", 257);
                // Request code 61696 marks the device photo in onActivityResult, as opposed to an
                // item view id.
                startActivityForResult(intent, 61696);
                break;
            }
            case R.id.iv_delete: {
                // Only resets the views; deviceImage keeps its value, so the last uploaded or
                // stored URL stays in the field.
                Glide.with(this).load(R.mipmap.icon_image_add).into(iv_add_image);
                iv_delete.setVisibility(View.GONE);
                iv_add_image.setVisibility(View.VISIBLE);
                iv_show_image.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_show_image: {
                // The preview gets a one-element list holding deviceImage, opened at index 0.
                ArrayList<String> listData = new ArrayList<>();
                listData.add(deviceImage);
                Bundle bundle = new Bundle();
                bundle.putInt("INDEX", 0);
                bundle.putStringArrayList("IMAGE_LIST", listData);
                openActivity(PreviewImageActivity.class, bundle, null);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every successful result must carry a non-empty path extra; without one, a toast asks for
        // feedback and nothing else happens.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this, "拍照错误, 请向我们反馈", Toast.LENGTH_SHORT).show();
                return;
            }
            if (requestCode == 61696) {
                iv_delete.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(iv_show_image);
                iv_show_image.setVisibility(View.VISIBLE);
                iv_add_image.setVisibility(View.GONE);
                // Passing iv_show_image makes the upload callback take its ImageView branch and
                // store the URL in deviceImage.
                startUploadFile(iv_show_image, path);
                return;
            }
            // Any other request code is treated as the id of a child of ll_container; if no child
            // matches or it is another type, the photo is dropped.
            View viewModule = ll_container.findViewById(requestCode);
            if (viewModule instanceof MediaItemView) {
                MediaItemView itemView = (MediaItemView) viewModule;
                itemView.addResource(path);
                int size = itemView.getListData().size();
                // Example: with MAX_IMAGE 9, adding the ninth image marks the adapter full, and
                // any path containing "mp4" marks it full at once.
                if ((size > 1 && size == MAX_IMAGE) || path.contains("mp4")) {
                    itemView.setAdapterFull();
                }
                startUploadFile(itemView, path);
            } else if (viewModule instanceof CheckBoxItemView) {
                CheckBoxItemView itemView = (CheckBoxItemView) viewModule;
                itemView.addResource(path);
                int size = itemView.getListData().size();
                if ((size > 1 && size == MAX_IMAGE) || path.contains("mp4")) {
                    itemView.setAdapterFull();
                }
                startUploadFile(itemView, path);
            } else if (viewModule instanceof TextItemView) {
                TextItemView itemView = (TextItemView) viewModule;
                itemView.addResource(path);
                int size = itemView.getListData().size();
                if ((size > 1 && size == MAX_IMAGE) || path.contains("mp4")) {
                    itemView.setAdapterFull();
                }
                startUploadFile(itemView, path);
            }
        }
    }

    /**
     * 文件上传
     *
     * @param view
     * @param path
     */
    private void startUploadFile(View view, String path) {
        // The progress dialog shown here is closed in both the success and the error callback.
        File file = new File(path);
        UIUtils.showLoadingProgressDialog(this, "文件上传中..", false);
        OkGoClient.Instance().uploadFile(file, new OkGoClient.IOnUploadFileListener() {
            @Override
            public void onSuccess(UploadFileBean.DataBean dataBean) {
                if (view instanceof MediaItemView) {
                    MediaItemView itemView = (MediaItemView) view;
                    // The item view's tag is read, its files list is updated, and the tag is set
                    // again on the same view.
                    DeviceCheckBean checkBean = (DeviceCheckBean) itemView.getTag();
                    // Commas are removed from the returned URL because files is a comma-separated
                    // list; the new URL is put first, so "a" followed by an upload of "b" gives
                    // "b,a".
                    String newPath = dataBean.getImageUrl().replaceAll(",", "");
                    checkBean.setFiles(TextUtils.isEmpty(checkBean.getFiles()) ? newPath : newPath + "," + checkBean.getFiles());
                    itemView.setTag(checkBean);
                } else if (view instanceof CheckBoxItemView) {
                    CheckBoxItemView itemView = (CheckBoxItemView) view;
                    DeviceCheckBean checkBean = (DeviceCheckBean) itemView.getTag();
                    String newPath = dataBean.getImageUrl().replaceAll(",", "");
                    checkBean.setFiles(TextUtils.isEmpty(checkBean.getFiles()) ? newPath : newPath + "," + checkBean.getFiles());
                    itemView.setTag(checkBean);
                } else if (view instanceof TextItemView) {
                    TextItemView itemView = (TextItemView) view;
                    DeviceCheckBean checkBean = (DeviceCheckBean) itemView.getTag();
                    String newPath = dataBean.getImageUrl().replaceAll(",", "");
                    checkBean.setFiles(TextUtils.isEmpty(checkBean.getFiles()) ? newPath : newPath + "," + checkBean.getFiles());
                    itemView.setTag(checkBean);
                } else if (view instanceof ImageView) {
                    deviceImage=dataBean.getImageUrl().replaceAll(",", "");
                }
                UIUtils.cancelProgressDialog();
            }

            @Override
            public void onError(String error) {
                // On error the dialog closes and a toast is shown; the photo stays displayed and
                // no URL is recorded.
                UIUtils.cancelProgressDialog();
                Toast.makeText(HistoryPointCheckActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 回显
     *
     * @param bean
     */
    @Override
    public void onHistoryDeviceItem(HistoryDeviceCheckBean bean) {
        // Shows the stored device photo when there is one; otherwise only the add button shows.
        deviceImage = bean.getDeviceImage();
        // With no URL, Glide is given an empty string, so only the gray placeholder is drawn.
        Glide.with(this).load(TextUtils.isEmpty(deviceImage)?"":deviceImage).placeholder(R.drawable.sbxj_drawable_gray_99).into(iv_show_image);
        if (TextUtils.isEmpty(deviceImage)) {
            iv_show_image.setVisibility(View.GONE);
            iv_add_image.setVisibility(View.VISIBLE);
        } else {
            // The delete button appears only when not in read-only mode.
            iv_delete.setVisibility(flag == 41216?View.GONE:View.VISIBLE);
            iv_show_image.setVisibility(View.VISIBLE);
            iv_add_image.setVisibility(View.GONE);
        }

        List<HistoryCheckItemCheckBean> historyCheckItems = bean.getItems();
        if (historyCheckItems != null) {
            for (int i = 0; i < historyCheckItems.size(); i++) {
                HistoryCheckItemCheckBean checkItem = historyCheckItems.get(i);
                List<String> listImage = null;
                String files = checkItem.getFiles();
                if (!TextUtils.isEmpty(files)) {
                    // The stored comma-separated files become a mutable list, for example
                    // "a.jpg,b.jpg" gives two entries.
                    listImage = new ArrayList<>(Arrays.asList(files.split(",")));
                }
                // Ids step by 2576 per item: the first item gets 0 and the third (i = 2) gets
                // 5152; onActivityResult later uses such an id to find the view.
                int id = i * 2576;
                listId.add(id);
                String iType = checkItem.getItemType();
                int type = -1;
                // An item type outside the four known strings leaves type at -1, so no view is
                // built for that item, though its id is still recorded.
                switch (iType) {
                    case "text":
                        type = 0;
                        break;
                    case "number":
                        type = 1;
                        break;
                    case "image":
                        type = 2;
                        break;
                    case "checkbox":
                        type = 3;
                        break;
                }
                switch (type) {
                    case 0: {
                        TextItemView itemm = new TextItemView(this, id, checkItem.getNeedShoot());
                        itemm.setTag(checkItem);
                        itemm.setItemName(checkItem.getItemName(), checkItem.getRequired() == 1);
                        itemm.setItemEditType(InputType.TYPE_CLASS_TEXT);
                        itemm.setItemEditText(checkItem.getResult());
                        itemm.setEnabled(false);
                        itemm.setItemHint(TextUtils.isEmpty(checkItem.getReferenceVal()) ? "" : "参考值：" + checkItem.getReferenceVal());
                        // Stored images are shown only when needShoot is not 1 and at least one
                        // file name exists.
                        if (checkItem.getNeedShoot() != 1 && listImage != null && listImage.size() > 0) {
                            itemm.setAdapterData(listImage);
                        }
                        if (flag==41216){
                            // Read-only mode also turns off editing inside the item view, beyond
                            // setEnabled(false).
                            itemm.needEnable(false);
                        }
                        ll_container.addView(itemm);
                        break;
                    }
                    case 1: {
                        // Number items use the same text view with a numeric input type and show
                        // the reference range as a hint.
                        TextItemView itemm = new TextItemView(this, id, checkItem.getNeedShoot());
                        itemm.setTag(checkItem);
                        itemm.setEnabled(false);
                        itemm.setItemName(checkItem.getItemName(), checkItem.getRequired() == 1);
                        itemm.setItemEditType(InputType.TYPE_CLASS_NUMBER);
                        itemm.setItemEditText(checkItem.getResult());
                        itemm.setItemHint(TextUtils.isEmpty(checkItem.getReferenceRange()) ? "" : "参考范围：" + checkItem.getReferenceRange());
                        if (checkItem.getNeedShoot() != 1 && listImage != null && listImage.size() > 0) {
                            itemm.setAdapterData(listImage);
                        }
                        if (flag==41216){
                            itemm.needEnable(false);
                        }
                        ll_container.addView(itemm);
                        break;
                    }
                    case 2: {
                        // Media items are neither disabled nor passed to needEnable, even in
                        // read-only mode.
                        MediaItemView itemm = new MediaItemView(this, id, checkItem.getNeedShoot());
                        itemm.setTag(checkItem);
                        itemm.setItemName(checkItem.getItemName(), checkItem.getRequired() == 1);

                        if (checkItem.getNeedShoot() != 1 && listImage != null && listImage.size() > 0) {
                            itemm.setAdapterData(listImage);
                        }
                        ll_container.addView(itemm);
                        break;
                    }
                    case 3: {
                        // A checkbox item is built only when its options string is non-empty; if
                        // the JSON cannot be parsed, the stack trace is printed and the item is
                        // skipped.
                        try {
                            if (!TextUtils.isEmpty(checkItem.getOptions())) {
                                List<OptionBean> list = new Gson().fromJson(checkItem.getOptions(), new TypeToken<List<OptionBean>>() {
                                }.getType());
                                CheckBoxItemView itemm = new CheckBoxItemView(this, id, checkItem.getNeedShoot());
                                itemm.setTag(checkItem);
                                itemm.setItemName(checkItem.getItemName(), checkItem.getRequired() == 1);
                                itemm.setEnabled(false);
                                if (checkItem.getNeedShoot() != 1 && listImage != null && listImage.size() > 0) {
                                    itemm.setAdapterData(listImage);
                                }
                                if (list != null && list.size() > 0) {
                                    itemm.setCheckBoxItems(list);
                                }
                                if (flag==41216){
                                    itemm.needEnable(false);
                                }
                                // The stored result is applied after the option list has been set
                                // on the view.
                                itemm.setResult(checkItem.getResult());
                                ll_container.addView(itemm);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }

        // The remark box is always added last, even when the record has no items.
        remarksItem = new RemarksItem(this);
        remarksItem.setRemarksText(bean.getRemark());
        ll_container.addView(remarksItem);

        if (flag==41216){
            remarksItem.needEnable(false);
        }
    }


    @Override
    public void onEmptyHistoryDeviceItem() {

    }

    @Override
    public void onFail(String code, String msg) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


}
