/*
 * Runs the device inspection form for one task point. It loads the point's check items from the
 * presenter and builds one input view per item, and it lets the inspector attach a device photo
 * plus per-item photos, videos or audio. initView reads the ids from the intent and starts
 * location updates, and handleNet requests the items, which arrive in onInspectionDetailItems.
 * There, each item view gets an id k*2576, recorded in listId, and its DeviceCheckBean as its tag.
 * Media come back through onActivityResult under those ids, and each uploaded URL, or the local
 * path when offline, is put at the front of the bean's comma-separated files. Save opens a confirm
 * dialog, getCheckData validates and builds the request, and onPushSuccess may offer a one-key
 * repair report built from rangeValueList.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.patrol.bean.AbnormalBean;
import com.bradedex.housekeeper.report.model.ReportSetupBean;
import com.bradedex.housekeeper.report.ui.activity.ReportSetupActivity;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.NewDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.OptionBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.DeviceCheckContract;
import com.bradedex.housekeeper.sbxj.presenter.DeviceCheckPresenter;
import com.bradedex.housekeeper.sbxj.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;
import com.bradedex.housekeeper.sbxj.weight.CheckBoxItemView;
import com.bradedex.housekeeper.sbxj.weight.GrabOrderDialog;
import com.bradedex.housekeeper.sbxj.weight.MediaItemView;
import com.bradedex.housekeeper.sbxj.weight.RemarksItem;
import com.bradedex.housekeeper.sbxj.weight.SeeContentDialog;
import com.bradedex.housekeeper.sbxj.weight.TextItemView;
import com.bradedex.housekeeper.view.listener.OnAudioViewCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.bradedex.com.library.Config.UrlConfig;
import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.ToastUtils;

/***
 *
 * 功能描述:  巡检详情--设备待巡检
 */
public class PointCheckActivity extends BaseActivity<DeviceCheckContract.IIView, DeviceCheckPresenter> implements DeviceCheckContract.IIView, View.OnClickListener, KeyboardStateObserver.OnKeyboardVisibilityListener, OnAudioViewCallback {

    @BindView(R.id.iv_add_image)
    ImageView iv_add_image;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_show_image)
    ImageView iv_show_image;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.ll_container)
    LinearLayoutCompat ll_container;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.ll_parent_layout)
    LinearLayout ll_parent_layout;
    @BindView(R.id.fl_item_bottom)
    FrameLayout fl_item_bottom;
    /**
     * View ids of the generated item views, in the order the items arrived. getCheckData walks
     * this list and looks each id up under ll_container, so it must be created in initView before
     * any items arrive.
     */
    private List<Integer> listId;
    /**
     * These ids come from the launching intent and are copied unchanged into every request body
     * this screen sends. associationType is optional and is added only when non-empty.
     */
    private String pointId;
    private String taskId;
    private String subjectId;
    private String deviceId;
    private String devicemoduleId;
    private String moduleId;
    private String deviceCode;
    private String moduleName;
    private String associationType;

    /**
     * When a media list reaches this many entries, and holds more than one, onActivityResult marks
     * that item's adapter full.
     */
    private int MAX_IMAGE = 9;
    private int MAX_VIDEO = 1;
    private String RESOURCE_TIP = "已经达到资源上传最大的数量";
    /**
     * Text sent as the location until a location callback replaces it. A callback can also set it
     * to null, and getCheckData then sends "".
     */
    private String location = "离线模式暂未获取到位置";
    /**
     * Coordinates stay 0.0 until the first location fix arrives. getCheckData then sends them as
     * the strings "0.0".
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Filled with an item name for the toast shown when a required item is empty.
     */
    private String checkFormat = "%s未必填项";
    //重大异常项
    private List<AbnormalBean> rangeValueList = new ArrayList<>();
    /**
     * Created only at the end of onInspectionDetailItems. The save callback and getCheckData read
     * it, so they rely on the item list having loaded first.
     */
    private RemarksItem remarksItem;
    /**
     * Starts as the server's remark and is replaced with the typed remark when saving. The
     * repair-report result request under code 1001 sends this value.
     */
    private String remark;
    /**
     * Device photo reference. It holds the server URL on load, the upload result online, or a
     * local path with commas removed when offline. getCheckData refuses to submit while it is
     * empty.
     */
    private String deviceImage;
    /**
     * Save-confirmation dialog, built once in regEvent and reused by each save click.
     */
    private GrabOrderDialog grabOrderDialog;
    /**
     * Set by the audio start and stop callbacks. While it is true, the save button only shows a
     * toast.
     */
    boolean isRecording;
    private LocationClient locationClient;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_device_check;
    }

    @Override
    protected void initView() {
        // All ids are read as strings. A missing extra stays null and is later put into request
        // maps as null.
        Intent intent = getIntent();
        moduleName = intent.getStringExtra("moduleName");
        taskId = intent.getStringExtra("task_id");
        pointId = intent.getStringExtra("point_id");
        deviceId = intent.getStringExtra("deviceId");
        devicemoduleId = intent.getStringExtra("devicemoduleId");
        moduleId = intent.getStringExtra("moduleId");
        subjectId = intent.getStringExtra("subject_id");
        deviceCode = intent.getStringExtra("device_code");
        associationType = intent.getStringExtra("associationType");
        tv_device.setText(TextSplitUtil.handleText(tv_device.getText().toString(), "*"));
        // Falls back to a fixed label when no module name was passed.
        tv_device_name.setText(TextUtils.isEmpty(moduleName) ? "无设备名称" : moduleName);
        listId = new ArrayList<>();
        // Location starts this early so that a fix can arrive before the inspector saves.
        initLocation();
    }

    @Override
    protected void initData() {
        // The observer reports keyboard show and hide to onKeyboardShow and onKeyboardHide, which
        // toggle the bottom button bar.
        KeyboardStateObserver keyboardStateObserver = new KeyboardStateObserver(this);
        keyboardStateObserver.setKeyboardVisibilityListener(this);
    }

    @Override
    protected void handleNet() {
        // The body is the user info plus the task, point, device and module ids. The presenter
        // answers through onInspectionDetailItems or onFail.
        Map<String, String> body = new HashMap<>();
        body.putAll(SBXJConfig.getUserInfoMap());
        body.put("subjectId", subjectId);
        body.put("taskId", taskId);
        body.put("pointId", pointId);
        body.put("deviceId", deviceId);
        body.put("moduleId", moduleId);
        body.put("devicemoduleId", devicemoduleId);
        // associationType is sent only when non-empty, so the server gets no key at all rather
        // than a blank value.
        if (!TextUtils.isEmpty(associationType)) {
            body.put("associationType", associationType);
        }
        presenter.getInspectionDetailItems(body);
    }

    @Override
    protected void regEvent() {
        super.regEvent();
        // Both bottom buttons go through onClick below. The photo icons use the annotated
        // onEPClick handler instead.
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        grabOrderDialog = new GrabOrderDialog(this, new GrabOrderDialog.IOnGrabAnOrderClickListener() {
            @Override
            public void onGrabAnOrderClick() {
                // The dialog closes before validation, so a failed check leaves the user on the
                // form and they must press save again.
                grabOrderDialog.dismiss();
                Map<String, String> body = getCheckData();
                // A null result means getCheckData already showed a toast for the first failed
                // check, so nothing is sent.
                if (body == null) return;
                // User info goes in after the item data. With putAll on a HashMap, any key the two
                // maps share takes the user-info value.
                body.putAll(SBXJConfig.getUserInfoMap());
                // The remark is kept so that the later repair-report result request can send the
                // same text.
                remark = remarksItem.getRemarksText();
                //推送到后台
                presenter.pushDeviceItems(body);
            }

            @Override
            public void onBackTaskCenter() {

            }

        });
    }

    /**
     * Builds a location client with the default option from LocationService, registers a listener
     * and starts it. The client is kept in a field and stopped in onDestroy. Each callback
     * overwrites the latitude, longitude and location fields, and getCheckData reads whatever
     * values are present when the user saves.
     */
    public void initLocation() {
        LocationService locationService = new LocationService(this);
        locationClient = new LocationClient(this);
        LocationClientOption option = locationService.getDefaultLocationClientOption();
        locationClient.setLocOption(option);
        BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
            /**
             * 定位请求回调函数
             *
             * @param location 定位结果
             */
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result leaves the previous coordinates and text in place.
                if (null != location) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    // The qualified name refers to the activity field, because the callback
                    // parameter of the same name shadows it.
                    PointCheckActivity.this.location = location.getSemaAptag();
                }
            }
        };
        locationClient.registerLocationListener(mListener);
        locationClient.start();
    }

    @Override
    protected DeviceCheckPresenter createPresenter() {
        return new DeviceCheckPresenter(this);
    }

    @OnClick({R.id.iv_show_image, R.id.iv_add_image, R.id.iv_delete})
    public void onEPClick(View view) {
        // Handles the device-photo area: taking a new photo, removing the shown one, or opening a
        // full-screen preview.
        switch (view.getId()) {
            case R.id.iv_add_image:
                Intent intent = new Intent(PointCheckActivity.this, TakePhotoActivity.class);
                // The photo comes back to onActivityResult under request code 61696, the branch
                // that fills iv_show_image and uploads to deviceImage.
                intent.putExtra("mode", 257);
                startActivityForResult(intent, 61696);
                break;
            case R.id.iv_delete:
                //删除图片
                Glide.with(PointCheckActivity.this)
                        .load(R.mipmap.icon_image_add)
                        .into(iv_add_image)
                ;
                // Together with the placeholder reload above, this puts the photo area back to its
                // empty look: delete and preview hidden, add button shown.
                iv_delete.setVisibility(View.GONE);
                iv_add_image.setVisibility(View.VISIBLE);
                iv_show_image.setVisibility(View.GONE);
                deviceImage = null;
                break;
            case R.id.iv_show_image:
                //展示要发布的图片
                ArrayList<String> path = new ArrayList<>();
                // The preview receives a one-entry list at index 0 holding deviceImage, which may
                // be a remote URL or a local path.
                path.add(deviceImage);
                Bundle bundle = new Bundle();
                bundle.putInt("INDEX", 0);
                bundle.putStringArrayList("IMAGE_LIST", path);
                openActivity(PreviewImageActivity.class, bundle, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored completely. There are three branches by request
        // code: 1001, 61696, and anything else, which is treated as an item view id.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // This progress dialog is closed by onPushReportForRepairResult on success or by
                // onFail.
                UIUtils.showLoadingProgressDialog(this, "正在提交结果...");
                Map<String, String> body = new HashMap<>();
                body.putAll(SBXJConfig.getUserInfoMap());
                body.put("taskId", taskId);
                body.put("pointId", pointId);
                body.put("subjectId", subjectId);
                body.put("deviceId", deviceId);
                body.put("moduleId", moduleId);
                body.put("devicemoduleId", devicemoduleId);
                // The remark and deviceImage are the values current at this moment, so a remark
                // typed after the last save attempt is not included.
                body.put("remark", remark);
                body.put("deviceImage", deviceImage);
                if (!TextUtils.isEmpty(associationType)) {
                    body.put("associationType", associationType);
                }
                // The report number comes from the "matterId" extra of the returned intent.
                body.put("reportNum", data.getStringExtra("matterId"));
                presenter.getPushReportForRepairResult(body);
            } else if (requestCode == 61696) {
                //拍照路径
                String picturePath = data.getStringExtra("path");
                // An empty path means nothing was captured, so the photo area stays as it was.
                if (TextUtils.isEmpty(picturePath)) {
                    return;
                }
                iv_delete.setVisibility(View.VISIBLE);
                //显示需要发布的图片
                Glide.with(PointCheckActivity.this)
                        .load(picturePath)
                        .into(iv_show_image)
                ;
                iv_show_image.setVisibility(View.VISIBLE);
                iv_add_image.setVisibility(View.GONE);
                // The upload is given the ImageView, so its result lands in deviceImage instead of
                // in an item bean.
                startUploadFile(iv_show_image, picturePath);
            } else {
                String picturePath = "";
                // Any other request code is looked up as a child id of ll_container. It matches
                // the k*2576 ids given to item views in onInspectionDetailItems.
                View view = ll_container.findViewById(requestCode);
                Log.d("IIII", "onActivityResult: view=" + (view == null ? null : view.getClass().getName()));
                if (view instanceof MediaItemView) {
                    MediaItemView mediaItemView = (MediaItemView) view;
                    // Media type 4 reads the gallery selection and takes only its first entry.
                    // Other types read a single "path" extra.
                    if (mediaItemView.getMediaTye() == 4) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() > 0) {
                            picturePath = selectList.get(0).getPath();
                        }
                    } else {
                        picturePath = data.getStringExtra("path");
                    }
                    if (TextUtils.isEmpty(picturePath)) {
                        return;
                    }
                    mediaItemView.addResource(picturePath);
                    int listSize = mediaItemView.getListData().size();
                    // The adapter is marked full when it reaches MAX_IMAGE entries, or at once for
                    // a path containing "mp4" or "mp3". For example, the 9th image makes it full,
                    // one image leaves it open, and a single video fills it.
                    if ((listSize > 1 && listSize == MAX_IMAGE) || picturePath.contains("mp4") || picturePath.contains("mp3")) {
                        mediaItemView.setAdapterFull();
                    }
                    // The upload is given the item view, so the result is prepended to the files
                    // field of that view's tag bean.
                    startUploadFile(mediaItemView, picturePath);
                } else if (view instanceof CheckBoxItemView) {
                    // Same selection, limit and upload steps as the media item, applied to a
                    // checkbox item.
                    CheckBoxItemView checkboxItemView = (CheckBoxItemView) view;
                    if (checkboxItemView.getMediaTye() == 4) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() > 0) {
                            picturePath = selectList.get(0).getPath();
                        }
                    } else {
                        picturePath = data.getStringExtra("path");
                    }
                    if (TextUtils.isEmpty(picturePath)) {
                        return;
                    }
                    checkboxItemView.addResource(picturePath);
                    int listSize = checkboxItemView.getListData().size();
                    if ((listSize > 1 && listSize == MAX_IMAGE) || picturePath.contains("mp4") || picturePath.contains("mp3")) {
                        checkboxItemView.setAdapterFull();
                    }
                    startUploadFile(checkboxItemView, picturePath);
                } else if (view instanceof TextItemView) {
                    // Same steps again for a text or number item. The log line below records the
                    // media type and path before adding.
                    TextItemView textItemView = (TextItemView) view;
                    if (textItemView.getMediaTye() == 4) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() > 0) {
                            picturePath = selectList.get(0).getPath();
                        }
                    } else {
                        picturePath = data.getStringExtra("path");
                    }
                    if (TextUtils.isEmpty(picturePath)) {
                        return;
                    }
                    Log.d("IIII", "onActivityResult: MediaTye=" + textItemView.getMediaTye() + " path=" + picturePath);
                    textItemView.addResource(picturePath);
                    int listSize = textItemView.getListData().size();
                    if ((listSize > 1 && listSize == MAX_IMAGE) || picturePath.contains("mp4") || picturePath.contains("mp3")) {
                        textItemView.setAdapterFull();
                    }
                    startUploadFile(textItemView, picturePath);
                }
            }
        }

    }

    @Override
    public void onStartRecord(View view) {
        // The flag only blocks the save button. Audio start and stop come from the item views
        // through OnAudioViewCallback.
        isRecording = true;
    }

    @Override
    public void onStopRecord(View view, String path) {
        // The flag is cleared before the upload begins, so save is allowed again even while the
        // audio is still uploading.
        isRecording = false;
        startUploadAudio(view, path);
    }

    @Override
    public void onStartPlay(View view) {

    }

    @Override
    public void onPlayCompletion(View view) {

    }

    /**
     * 上传文件
     *
     * @param path
     */
    private void startUploadFile(View v, String path) {

        File file = new File(path);
        if (NetWorksUtils.isConnected(this)) {
            //加载框
            UIUtils.showLoadingProgressDialog(this, "文件上传中..", false);

            //如果是图片先进行压缩上传
            if (path.endsWith("png")) {
                // Compression runs asynchronously, and the upload starts from its success
                // callback.
                compressImage(v, file);
            } else {
                uploadFile(v, file);
            }

        } else {
            //离线模式保存记录文件路径
            DeviceCheckBean checkBean = null;
            String logPath = "";
            if (v instanceof MediaItemView) {
                MediaItemView mediaItemView = (MediaItemView) v;
                checkBean = (DeviceCheckBean) mediaItemView.getTag();
                // Commas are stripped because files is a comma-joined list. A comma inside a path
                // would otherwise split into two entries when onInspectionDetailItems splits on
                // ",".
                logPath = path.replaceAll(",", "");
            } else if (v instanceof CheckBoxItemView) {
                CheckBoxItemView checkBoxItemView = (CheckBoxItemView) v;
                checkBean = (DeviceCheckBean) checkBoxItemView.getTag();
                logPath = path.replaceAll(",", "");
            } else if (v instanceof TextItemView) {
                TextItemView textItemView = (TextItemView) v;
                checkBean = (DeviceCheckBean) textItemView.getTag();
                logPath = path.replaceAll(",", "");
            } else if (v instanceof ImageView) {
                // The device photo is a single value, so the path replaces deviceImage rather than
                // being added to a list.
                deviceImage = path.replaceAll(",", "");
            }
            // checkBean stays null for the device photo, or for an item view without a tag, and
            // then no files list is changed.
            if (checkBean != null) {
                String files = checkBean.getFiles();
                if (!TextUtils.isEmpty(files)) {
                    // The new entry goes first. For example, files "a.png" plus new path "b.png"
                    // gives "b.png,a.png".
                    logPath = logPath + "," + checkBean.getFiles();
                }
                checkBean.setFiles(logPath);
                v.setTag(checkBean);
            }
        }
    }

    private void compressImage(View v, File file) {
        // The compressed file replaces the original for upload. On a compression error the dialog
        // closes, a toast is shown and nothing is uploaded or recorded.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File pressfile) {
                        //压缩成功后调用，返回压缩后的图片文件
                        uploadFile(v, pressfile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //当压缩过程出现问题时调用
                        UIUtils.cancelProgressDialog();
                        Toast.makeText(PointCheckActivity.this, "获取照片失败", Toast.LENGTH_SHORT).show();
                    }
                }).launch();//启动压缩
    }

    /**
     * 音频文件上传
     */
    private void startUploadAudio(View v, String path) {
        // Like startUploadFile, but the recording is never compressed and goes through
        // uploadAudio. The offline branch records the local path in the same front-inserted way.
        if (NetWorksUtils.isConnected(this)) {
            UIUtils.showLoadingProgressDialog(this, "文件上传中..", false);
            File file = new File(path);
            uploadAudio(v, file);
        } else {
            //离线模式保存记录文件路径
            DeviceCheckBean checkBean = null;
            String logPath = "";
            if (v instanceof MediaItemView) {
                MediaItemView mediaItemView = (MediaItemView) v;
                checkBean = (DeviceCheckBean) mediaItemView.getTag();
                // Commas are removed for the same reason as in startUploadFile: the result is
                // stored in a comma-separated files list.
                logPath = path.replaceAll(",", "");
            } else if (v instanceof CheckBoxItemView) {
                CheckBoxItemView checkBoxItemView = (CheckBoxItemView) v;
                checkBean = (DeviceCheckBean) checkBoxItemView.getTag();
                logPath = path.replaceAll(",", "");
            } else if (v instanceof TextItemView) {
                TextItemView textItemView = (TextItemView) v;
                checkBean = (DeviceCheckBean) textItemView.getTag();
                logPath = path.replaceAll(",", "");
            } else if (v instanceof ImageView) {
                deviceImage = path.replaceAll(",", "");
            }
            if (checkBean != null) {
                String files = checkBean.getFiles();
                if (!TextUtils.isEmpty(files)) {
                    logPath = logPath + "," + checkBean.getFiles();
                }
                checkBean.setFiles(logPath);
                v.setTag(checkBean);
            }
        }
    }


    /**
     * 上传音频
     *
     * @param v
     * @param file
     */
    private void uploadAudio(View v, File file) {
        // Posts the file as multipart field "picfile", with the ticket in the "userId" header. A
        // reply with code 200 carries the stored reference in data.result, and any other reply
        // carries its message in "errors".
        OkGo.<String>post(UrlConfig.getManager() + "app/uploadFile")
                .headers("userId", CommonlyUtils.getTicket(this) + "")  // 这里可以上传header
                .params("picfile", file)
                .isMultipart(true)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response resp) {
                        try {
                            JSONObject data = new JSONObject(response);

                            String msg = data.optString("errors");

                            // Only code 200 applies the result and closes the progress dialog.
                            // Other codes show the server message.
                            if (data.optInt("code") == 200) {

                                JSONObject objData = data.optJSONObject("data");

                                String myResult = "";

                                // With no data object or an empty result, the new entry is "".
                                // onInspectionDetailItems later drops empty entries when it splits
                                // the list.
                                if (objData != null && !TextUtils.isEmpty(objData.optString("result"))) {
                                    myResult = objData.optString("result");
                                }

                                if (v instanceof MediaItemView) {
                                    MediaItemView mediaItemView = (MediaItemView) v;
                                    DeviceCheckBean checkBean = (DeviceCheckBean) mediaItemView.getTag();
                                    // The returned reference is put at the front of the item's
                                    // existing files, the same way as the offline path.
                                    String logPath = myResult.replaceAll(",", "");
                                    if (!TextUtils.isEmpty(checkBean.getFiles())) {
                                        logPath = logPath + "," + checkBean.getFiles();
                                    }
                                    checkBean.setFiles(logPath);
                                    mediaItemView.setTag(checkBean);
                                } else if (v instanceof CheckBoxItemView) {
                                    CheckBoxItemView checkBoxItemView = (CheckBoxItemView) v;
                                    DeviceCheckBean checkBean = (DeviceCheckBean) checkBoxItemView.getTag();
                                    String logPath = myResult.replaceAll(",", "");
                                    if (!TextUtils.isEmpty(checkBean.getFiles())) {
                                        logPath = logPath + "," + checkBean.getFiles();
                                    }
                                    checkBean.setFiles(logPath);
                                    checkBoxItemView.setTag(checkBean);
                                } else if (v instanceof TextItemView) {
                                    TextItemView textItemView = (TextItemView) v;
                                    DeviceCheckBean checkBean = (DeviceCheckBean) textItemView.getTag();
                                    String logPath = myResult.replaceAll(",", "");
                                    if (!TextUtils.isEmpty(checkBean.getFiles())) {
                                        logPath = logPath + "," + checkBean.getFiles();
                                    }
                                    checkBean.setFiles(logPath);
                                    textItemView.setTag(checkBean);
                                } else if (v instanceof ImageView) {
                                    // For the device photo, the uploaded reference replaces
                                    // deviceImage.
                                    deviceImage = myResult.replaceAll(",", "");
                                }
                                UIUtils.cancelProgressDialog();
                            } else {
                                UIUtils.cancelProgressDialog();
                                ToastUtils.show(PointCheckActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON, or any error while applying it,
                            // shows a generic failure toast.
                            UIUtils.cancelProgressDialog();
                            ToastUtils.show(PointCheckActivity.this, "文件上传失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network or HTTP failure the progress dialog is closed and the
                        // item's files stay unchanged.
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        ToastUtils.show(PointCheckActivity.this, "文件上传失败");

                    }
                });
    }

    /**
     * 上传文件到服务器
     *
     * @param file
     */
    private void uploadFile(View v, File file) {
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        // Sends the file as a one-element list under "file", with the ticket in the "userId"
        // header. A code 200 reply carries the stored reference as the plain string "data", and
        // errors carry "msg".
        OkGo.<String>post(UrlConfig.getHousefix() + "file/uploadImage")
                .headers("userId", CommonlyUtils.getTicket(this) + "")  // 这里可以上传header
                .addFileParams("file", fileList)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response resp) {
                        // The dialog is closed before parsing, so every reply, including a failure
                        // code or bad JSON, ends the blocking state.
                        UIUtils.cancelProgressDialog();

                        try {
                            JSONObject data = new JSONObject(response);

                            String msg = data.optString("msg");

                            if (data.optInt("code") == 200) {

                                String myResult = "";

                                // optString returns "" for a missing key, so myResult stays ""
                                // unless the server sends a value.
                                if (!TextUtils.isEmpty(data.optString("data"))) {
                                    myResult = data.optString("data");
                                }

                                if (v instanceof MediaItemView) {
                                    MediaItemView mediaItemView = (MediaItemView) v;
                                    DeviceCheckBean checkBean = (DeviceCheckBean) mediaItemView.getTag();
                                    // The comma-stripped reference is put at the front of the tag
                                    // bean's files, the same way as in uploadAudio.
                                    String logPath = myResult.replaceAll(",", "");
                                    if (!TextUtils.isEmpty(checkBean.getFiles())) {
                                        logPath = logPath + "," + checkBean.getFiles();
                                    }
                                    checkBean.setFiles(logPath);
                                    mediaItemView.setTag(checkBean);
                                } else if (v instanceof CheckBoxItemView) {
                                    CheckBoxItemView checkBoxItemView = (CheckBoxItemView) v;
                                    DeviceCheckBean checkBean = (DeviceCheckBean) checkBoxItemView.getTag();
                                    String logPath = myResult.replaceAll(",", "");
                                    if (!TextUtils.isEmpty(checkBean.getFiles())) {
                                        logPath = logPath + "," + checkBean.getFiles();
                                    }
                                    checkBean.setFiles(logPath);
                                    checkBoxItemView.setTag(checkBean);
                                } else if (v instanceof TextItemView) {
                                    TextItemView textItemView = (TextItemView) v;
                                    DeviceCheckBean checkBean = (DeviceCheckBean) textItemView.getTag();
                                    String logPath = myResult.replaceAll(",", "");
                                    if (!TextUtils.isEmpty(checkBean.getFiles())) {
                                        logPath = logPath + "," + checkBean.getFiles();
                                    }
                                    checkBean.setFiles(logPath);
                                    textItemView.setTag(checkBean);
                                } else if (v instanceof ImageView) {
                                    deviceImage = myResult.replaceAll(",", "");
                                }
                                UIUtils.cancelProgressDialog();
                            } else {
                                ToastUtils.show(PointCheckActivity.this, msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.show(PointCheckActivity.this, "文件上传失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        ToastUtils.show(PointCheckActivity.this, "文件上传失败");
                    }
                });
    }

    @Override
    public void onInspectionDetailItems(NewDeviceCheckBean<DeviceCheckBean> checkBean) {
        // The server's remark and device photo become the starting state. A later save overwrites
        // both.
        remark = checkBean.getRemark();
        deviceImage = checkBean.getDeviceImage();
        Glide.with(this)
                .load(TextUtils.isEmpty(deviceImage) ? "" : deviceImage)
                .placeholder(R.drawable.sbxj_drawable_gray_99)
                .into(iv_show_image)
        ;

        // With no stored photo, only the add button shows. Otherwise the preview and delete icons
        // show.
        if (TextUtils.isEmpty(deviceImage)) {
            iv_delete.setVisibility(View.GONE);
            iv_show_image.setVisibility(View.GONE);
            iv_add_image.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.VISIBLE);
            iv_show_image.setVisibility(View.VISIBLE);
            iv_add_image.setVisibility(View.GONE);
        }

        // Builds one view per item in list order. Each file list is prepared, each view gets a
        // position-based id, and the item type decides which view class to use.
        List<DeviceCheckBean> list = checkBean.getItems();
        if (list != null) {
            for (int k = 0; k < list.size(); k++) {
                DeviceCheckBean o = list.get(k);
                List<String> listExtra = new ArrayList<>();
                String files = o.getFiles();
                if (!TextUtils.isEmpty(files)) {
                    // Empty entries are skipped. For example, "a,,b" gives [a, b], and ",old" from
                    // an empty upload result gives [old].
                    List<String> strings = Arrays.asList(files.split(","));
                    if (strings != null && strings.size() > 0) {
                        for (int h = 0; h < strings.size(); h++) {
                            String path = strings.get(h);
                            if (!TextUtils.isEmpty(path)) {
                                if (path.startsWith("ttp")) {
                                    path = path.replace("ttp", "http");
                                }
                                listExtra.add(path);
                            }
                        }
                    }
                }
                // The ids are 0, 2576, 5152 and so on, one per position. Every id goes into
                // listId, even for item types that get no view.
                int id = k * 2576;
                listId.add(id);
                String itemType = o.getItemType();
                Log.d("YYYYY", "onInspectionDetailItems: itemType=" + itemType
                        + " Duration=" + o.getDuration()
                        + "  filePath=" + (listExtra.size() > 0 ? listExtra.get(0) : "----"));
                int type = -1;
                // Maps the server's itemType to a view kind: text 0, number 1, image 2, checkbox
                // 3. Any other value stays -1, and no view is added.
                switch (itemType) {
                    case "text":
                        //文本类型
                        type = 0;
                        break;
                    case "number":
                        //数值类型
                        type = 1;
                        break;
                    case "image":
                        //图片类型
                        type = 2;
                        break;
                    case "checkbox":
                        //单选类型
                        type = 3;
                        break;
                    default:
                        break;
                }
                switch (type) {
                    case -1:
                        break;
                    case 0:
                        //文本类型
                        TextItemView textItemView = new TextItemView(this, id, o.getNeedShoot());
                        textItemView.setTag(o);
                        textItemView.setItemName(o.getItemName(), o.getRequired() == 1);
                        textItemView.setItemEditType(InputType.TYPE_CLASS_TEXT);
                        textItemView.setItemEditText(o.getResult());
                        textItemView.setItemHint(TextUtils.isEmpty(o.getReferenceVal()) ? "" : ("参考值：" + o.getReferenceVal()));
                        if (o.getNeedShoot() != 1 && listExtra.size() > 0) {
                            textItemView.setAdapterData(listExtra);

                            textItemView.setAudioURL(listExtra.get(0), o.getDuration());
                        }
                        textItemView.setMaxMinDuration(o.getStandardDate(), 0);
                        textItemView.setOnAudioViewCallback(this);
                        ll_container.addView(textItemView);
                        break;
                    case 1:
                        //数值类型
                        TextItemView textItemView1 = new TextItemView(this, id, o.getNeedShoot());
                        textItemView1.setTag(o);
                        textItemView1.setItemName(o.getItemName(), o.getRequired() == 1);
                        // A number item accepts decimals. Its reference range is shown as the hint
                        // and also passed to the view with setReferenceRangeValue.
                        textItemView1.setItemEditType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        textItemView1.setItemEditText(o.getResult());
                        textItemView1.setItemHint(TextUtils.isEmpty(o.getReferenceRange()) ? "" : ("参考范围：" + o.getReferenceRange()));
                        textItemView1.setReferenceRangeValue(o.getReferenceRange());
                        if (o.getNeedShoot() != 1 && listExtra.size() > 0) {
                            textItemView1.setAdapterData(listExtra);

                            textItemView1.setAudioURL(listExtra.get(0), o.getDuration());
                        }
                        textItemView1.setMaxMinDuration(o.getStandardDate(), 0);
                        textItemView1.setOnAudioViewCallback(this);
                        ll_container.addView(textItemView1);
                        break;
                    case 2:
                        //图片类型
                        MediaItemView mediaItemView = new MediaItemView(this, id, o.getNeedShoot());
                        mediaItemView.setTag(o);
                        mediaItemView.setItemName(o.getItemName(), o.getRequired() == 1);
                        if (listExtra.size() > 0) {
                            mediaItemView.setAdapterData(listExtra);
                            mediaItemView.setAudioURL(listExtra.get(0), o.getDuration());
                        }
                        mediaItemView.setMaxMinDuration(o.getStandardDate(), 0);
                        mediaItemView.setOnAudioViewCallback(this);
                        ll_container.addView(mediaItemView);
                        break;
                    case 3:
                        //单选类型
                        try {
                            // The view is added to the container before its options are parsed.
                            // Malformed options JSON is caught, leaving the view in place without
                            // choices.
                            CheckBoxItemView checkBoxItemView = new CheckBoxItemView(this, id, o.getNeedShoot());
                            checkBoxItemView.setTag(o);
                            checkBoxItemView.setItemName(o.getItemName(), o.getRequired() == 1);
                            if (o.getNeedShoot() != 1 && listExtra.size() > 0) {
                                //设置默认文件
                                checkBoxItemView.setAdapterData(listExtra);
                                //设置音频地址
                                checkBoxItemView.setAudioURL(listExtra.get(0), o.getDuration());
                            }
                            checkBoxItemView.setMaxMinDuration(o.getStandardDate(), 0);
                            checkBoxItemView.setOnAudioViewCallback(this);
                            ll_container.addView(checkBoxItemView);
                            if (!TextUtils.isEmpty(o.getOptions())) {
                                List<OptionBean> optionList = new Gson().fromJson(o.getOptions(), new TypeToken<List<OptionBean>>() {
                                }.getType());
                                if (optionList != null && optionList.size() > 0) {
                                    checkBoxItemView.setCheckBoxItems(optionList);
                                    // The saved result is applied after the options are set, so it
                                    // has choices to match against.
                                    checkBoxItemView.setResult(o.getResult());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The remarks field is added last, so it always sits below all items. Only after this
        // point can save and getCheckData use it.
        remarksItem = new RemarksItem(PointCheckActivity.this);
        remarksItem.setRemarksText(checkBean.getRemark());
        ll_container.addView(remarksItem);
    }

    @Override
    public void onPushSuccess(boolean isSuccess, Object pushSuccess) {
        // Only a successful push with collected abnormal items opens the report prompt. Every
        // other outcome shows "提交成功", posts "REFRESH" and closes the screen.
        if (isSuccess) {
            if (rangeValueList.size() > 0) {
                //显示推送成功，并且有弹出报修的弹窗展示
                SeeContentDialog seeContentDialog = new SeeContentDialog(PointCheckActivity.this, "数据有异常，是否需要报事报修?");
                seeContentDialog.setAffirmText("去报事");
                seeContentDialog.setListener(new SeeContentDialog.IOnDialogClickListener() {
                    @Override
                    public void onAffirmClick() {
                        seeContentDialog.dismiss();
                        UIUtils.showLoadingProgressDialog(PointCheckActivity.this, "提交中...");
                        //给服务器发送一键报修申请
                        List<String> ids = new ArrayList<>();
                        StringBuilder remarkBuilder = new StringBuilder();
                        // Builds a comma-joined item id list and a "name:result" remark. For
                        // example, items (3, Temp, 80) and (7, State, off) give itemId "3,7" and
                        // remark "Temp:80,State:off".
                        for (int i = 0; i < rangeValueList.size(); i++) {
                            AbnormalBean abnormalBean = rangeValueList.get(i);
                            ids.add(String.valueOf(abnormalBean.getId()));
                            remarkBuilder.append(abnormalBean.getItemName());
                            remarkBuilder.append(":");
                            remarkBuilder.append(abnormalBean.getResult());
                            if (i != rangeValueList.size() - 1) {
                                remarkBuilder.append(",");
                            }
                        }
                        Map<String, String> body = new HashMap<>();
                        body.putAll(SBXJConfig.getUserInfoMap());
                        body.put("taskId", taskId);
                        body.put("pointId", pointId);
                        body.put("subjectId", subjectId);
                        body.put("deviceId", deviceId);
                        body.put("itemId", TextUtils.join(",", ids.toArray()));
                        body.put("moduleId", moduleId);
                        body.put("devicemoduleId", devicemoduleId);
                        body.put("remark", remarkBuilder.toString());
                        body.put("deviceImage", deviceImage);
                        if (!TextUtils.isEmpty(associationType)) {
                            body.put("associationType", associationType);
                        }
                        // The presenter answers through onOneKeyReportForRepair or onFail.
                        presenter.getOneKeyReportForRepair(body);
                    }

                    @Override
                    public void onCancelClick() {
                        // Declining the report still posts "REFRESH" so listeners reload, then
                        // closes without reporting.
                        EventBus.getDefault().post("REFRESH");
                        finish();
                    }
                });
                seeContentDialog.show();
            } else {
                //表示不用进行报修提示
                Toast.makeText(PointCheckActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post("REFRESH");
                finish();
            }
        } else {
            EventBus.getDefault().post("REFRESH");
            Toast.makeText(PointCheckActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onFail(String status, String msg) {
        UIUtils.cancelProgressDialog();
        // Shared failure path for presenter calls. It closes any progress dialog and shows the
        // server message, and the screen stays open.
        Toast.makeText(PointCheckActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                ReportSetupBean reportSetupBean = new ReportSetupBean();
                // The cancel button opens the report setup screen with serial number "124" and
                // does not close this screen.
                reportSetupBean.setSerialNumber("124");
                ReportSetupActivity.openActivity(this, reportSetupBean);
                break;
            case R.id.tv_save:
                // A save is refused while a recording is in progress, so that the audio upload can
                // finish first.
                if (isRecording) {
                    Toast.makeText(this, "正在录音", Toast.LENGTH_SHORT).show();
                    return;
                }
                //创建提示框
                grabOrderDialog.setDialogTitle("提示");
                grabOrderDialog.setTipContent("是否确认保存？", 0xff333333);
                grabOrderDialog.setConfirm("确定");
                grabOrderDialog.setCanceledOnTouchOutside(false);
                // The dialog cannot be dismissed by touching outside or pressing back, so only its
                // buttons close it.
                grabOrderDialog.setCancelable(false);
                grabOrderDialog.show();
                break;

        }
    }

    /**
     *  获取输入数据
     */
    private Map<String, String> getCheckData() {
        //检查数据是否上传照片
        if (TextUtils.isEmpty(deviceImage)) {
            // Validation order: first the device photo, then the remark, then each item's required
            // check. The first failure shows a toast and returns null, and nothing is sent.
            Toast.makeText(PointCheckActivity.this, "请上传设备照片", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (remarksItem == null || TextUtils.isEmpty(remarksItem.getRemarksText())) {
            Toast.makeText(PointCheckActivity.this, "请填写备注", Toast.LENGTH_SHORT).show();
            return null;
        }
        Gson gson = new Gson();
        Map<String, String> body = new HashMap<>();
        List<Map<String, Object>> resultList = new ArrayList<>();
        // Walks the item ids in the order they were built. For checkbox and text items it applies
        // the required check and records abnormal values into rangeValueList for onPushSuccess.
        rangeValueList.clear();
        for (Integer id : listId) {
            Map<String, Object> bodyChild = new HashMap<>();
            View view = ll_container.findViewById(id);
            DeviceCheckBean bean = null;
            long duration = 0;
            if (view instanceof MediaItemView) {
                MediaItemView mediaItemView = (MediaItemView) view;
                bean = (DeviceCheckBean) mediaItemView.getTag();
                // Image items send an empty result. Their content travels only in files and
                // duration.
                bodyChild.put("result", "");
                duration = mediaItemView.getDuration();
            } else if (view instanceof CheckBoxItemView) {
                CheckBoxItemView checkBoxItemView = (CheckBoxItemView) view;
                bean = (DeviceCheckBean) checkBoxItemView.getTag();
                //判断是否必填
                if (bean.getRequired() == 1 && TextUtils.isEmpty(checkBoxItemView.getCheckData())) {
                    Toast.makeText(PointCheckActivity.this, String.format(checkFormat, bean.getItemName()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                Map<String, String> checkBoxData = checkBoxItemView.getCheckBoxData();
                if (checkBoxItemView.getAbnormalValue() != null) {
                    // A checkbox counts as abnormal whenever the view reports an abnormal value.
                    // The selected option name is stored as its result.
                    AbnormalBean abnormalBean = new AbnormalBean(bean.getItemId() + "", bean.getItemName(), (String) checkBoxData.get("optionName"));
                    rangeValueList.add(abnormalBean);
                }
                bodyChild.put("result", checkBoxData);
                duration = checkBoxItemView.getDuration();
            } else if (view instanceof TextItemView) {
                TextItemView textItemView = (TextItemView) view;
                bean = (DeviceCheckBean) textItemView.getTag();
                //判断是否必填
                if (bean.getRequired() == 1 && TextUtils.isEmpty(textItemView.getEditText())) {
                    Toast.makeText(PointCheckActivity.this, String.format(checkFormat, bean.getItemName()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                // A text item counts as abnormal when the view reports a non-zero abnormal value
                // or when the text is non-empty.
                if (textItemView.getAbnormalValue() != 0 || !TextUtils.isEmpty(textItemView.getEditText())) {
                    AbnormalBean abnormalBean = new AbnormalBean(bean.getItemId() + "", bean.getItemName(), textItemView.getEditText());
                    rangeValueList.add(abnormalBean);
                }
                bodyChild.put("result", textItemView.getEditText());
                duration = textItemView.getDuration();
            }

            // Ids whose item type got no view find nothing, leave bean null and are skipped here.
            if (bean == null) continue;
            Log.d("YYYYY", "getCheckData: filePath=" + bean.getFiles() + "  duration=" + duration + "  view=" + view.getClass().getName());
            bodyChild.put("itemId", String.valueOf(bean.getItemId()));
            bodyChild.put("files", bean.getFiles());
            // Each entry carries itemId, files, duration and result. The checkbox result is a
            // nested map, not a string.
            bodyChild.put("duration", duration);
            resultList.add(bodyChild);
        }
        // The item list is sent as one JSON array string under "results", not as separate form
        // fields.
        body.put("results", gson.toJson(resultList));

        body.put("taskId", taskId);
        body.put("pointId", pointId);
        body.put("subjectId", subjectId);
        body.put("deviceId", deviceId);
        body.put("moduleId", moduleId);
        body.put("devicemoduleId", devicemoduleId);
        // Without a location fix, these stay "0.0" and the location text is the offline default.
        body.put("longitude", String.valueOf(longitude));
        body.put("latitude", String.valueOf(latitude));
        body.put("location", TextUtils.isEmpty(location) ? "" : location);
        body.put("remark", remarksItem.getRemarksText());
        body.put("deviceImage", deviceImage);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The submit time is local device time in the form yyyy-MM-dd HH:mm:ss.
        body.put("submitTime", simpleDateFormat.format(new Date()));
        // This path always reports an online submission.
        body.put("isOffline", "0");
        if (!TextUtils.isEmpty(associationType)) {
            body.put("associationType", associationType);
        }
        return body;
    }

    @Override
    public void onKeyboardShow() {
        //键盘显示的时候隐藏底部按钮
        fl_item_bottom.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        //键盘关闭的时候显示底部按钮
        fl_item_bottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                fl_item_bottom.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void onPushReportForRepairResult() {
        // Ends the repair-report result flow (request 1001). It closes the dialog, tells listeners
        // to refresh and closes the screen.
        UIUtils.cancelProgressDialog();
        EventBus.getDefault().post("REFRESH");
        Toast.makeText(PointCheckActivity.this, "报事成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onOneKeyReportForRepair() {
        // Ends the one-key report started from onPushSuccess, the same way as the report result
        // above.
        UIUtils.cancelProgressDialog();
        EventBus.getDefault().post("REFRESH");
        Toast.makeText(PointCheckActivity.this, "报事成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {


    }
}
