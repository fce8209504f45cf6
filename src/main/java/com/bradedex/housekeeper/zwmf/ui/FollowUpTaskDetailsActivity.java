/*
 * Shows one inspection or maintenance task for a single piece of equipment, lets the user enter a
 * result and take photos for each check item, then submits the work or stores it in the local
 * database. The task data comes from one of two places. If a stored task is passed in the intent,
 * it is converted and shown directly. Otherwise the presenter fetches it and a location fix is
 * started. On submit, the stored-task path goes straight to save(). The fetched path uploads local
 * photos one at a time through the upImage, upImgNext and uploadImage loop, then calls
 * presenter.xunjianSubmit, and a failure offers to cache the result with save(). The images map,
 * keyed by adapter position, is shared by rendering, the camera callback, validation, upload and
 * caching.
 */
package com.bradedex.housekeeper.zwmf.ui;

import com.bradedex.housekeeper.ui.activity.WebViewActivity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridBean;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.util.GlideEngine;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.shop.toast.CallPhoneDialog;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.ScanTaskDetailsAdapter;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.contract.ScanTaskDetailsContract;
import com.bradedex.housekeeper.zwmf.presenter.ScanTaskDetailsPresenter;
import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.lorsalix.apollo.core.Apollo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.ex.DbException;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.L;

/**
 * Acts as the presenter's DataView, so getData, upImgNext, upImgError, xunjianSubmit,
 * xunjianSubmitError, onError and getRuleSuccess are callbacks driven by ScanTaskDetailsPresenter.
 */
public class FollowUpTaskDetailsActivity extends BaseActivity<ScanTaskDetailsContract.DataView, ScanTaskDetailsPresenter> implements ScanTaskDetailsContract.DataView {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;

    @BindView(R.id.tv_planName)
    TextView tvPlanName;
    @BindView(R.id.tv_taskCode)
    TextView tvTaskCode;
    @BindView(R.id.tv_dateTime)
    TextView tvDateTime;
    @BindView(R.id.tv_planCode)
    TextView tvPlanCode;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_planTitle)
    TextView tvPlanTitle;
    @BindView(R.id.tv_userTitle)
    TextView tvUserTitle;
    ScanTaskDetailsAdapter adapter;
    /**
     * Picks the inspection or maintenance titles and the adapter plan type (0 or 1); it is true
     * when the extra is absent.
     */
    private boolean isInspection;
    private String taskId;
    private String equipmentId;
    /**
     * Holds taskId and equipmentId for presenter.getData; the reload listener reuses the same map,
     * so a retry sends the same keys.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * When non-null, the task came from the intent rather than the network. No fetch or location
     * request is made, and submit saves locally without uploading images.
     */
    private StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData;
    /**
     * Set to true only right before presenter.xunjianSubmit in uploadImage; xunjianSubmitError
     * offers the cache dialog only when it is true.
     */
    private boolean isCheckSubmit = false;
    /**
     * Replaced with a fresh instance on every submit click; save() then fills in the plan fields
     * and persists this same object.
     */
    XunJianSubmitReq xunJianSubmitReq = new XunJianSubmitReq();
    /**
     * Read once in initView; save() writes it both as a field and as a lookup key on the request
     * row and every item row.
     */
    private String projectIds = "";
    private String planName;
    private String startTime;
    private String endTime;
    /**
     * planName, startTime, endTime and taskCode are copied in getData and used by save() as stored
     * fields and duplicate-lookup keys; they stay null if getData never ran.
     */
    private String taskCode;
    /**
     * The stored task detail from the intent; it is turned into a PoilDetailBean.DataBean by JSON
     * round trip so that getData can render it.
     */
    private StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO detail1;
    /**
     * 设备位置信息
     */
    double latitude;  //纬度
    /**
     * Both coordinates stay 0 until the first location callback; uploadImage reads 0 as "no fix"
     * and leaves that coordinate off the request.
     */
    double longitude;  //经度
    private LocationClient mLocationClient;
    /**
     * Key is the adapter position, value is that item's photos. An origin URL starting with http
     * or ftp counts as already uploaded; anything else is a local file path still to upload.
     * getData fills an entry for every index 0..n-1.
     */
    public HashMap<Integer, ArrayList<NineGridBean>> images = new HashMap<Integer, ArrayList<NineGridBean>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public ScanTaskDetailsPresenter initPresenter() {
        return new ScanTaskDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        // Both serializable extras are cast without checks; the storage path relies on both being
        // present together.
        storageData = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO) getIntent().getSerializableExtra("storageData");
        detail1 = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO) getIntent().getSerializableExtra("storageTaskData");
        isInspection = getIntent().getBooleanExtra("isInspection", true);
        taskId = getIntent().getStringExtra("taskId");
        equipmentId = getIntent().getStringExtra("equipmentId");
        projectIds = CommonlyUtils.getProjectId(mContext);
        map.put("taskId", taskId);
        map.put("equipmentId", equipmentId);

        L.ee("当前 进入 FollowUpTaskDetailsActivity 单个任务");
        L.ee("当前 isInspection =" + isInspection);
        L.ee("当前 taskId =" + taskId);
        L.ee("当前 equipmentId =" + getIntent().getStringExtra("equipmentId"));

        if (isInspection) {
            setTitle("巡检任务");
            tvPlanTitle.setText("巡检计划");
            tvUserTitle.setText("巡检人");
        } else {
            setTitle("维保任务");
            tvPlanTitle.setText("维保计划");
            tvUserTitle.setText("维保人");
        }
        showBackwardViewIco(R.drawable.back_image);
        tvRule.setVisibility(View.VISIBLE);
        initAdapter();
        loadingLayout.setStatus(4);
        // Retrying after a load failure repeats the network fetch with the same taskId/equipmentId
        // map.
        loadingLayout.setOnReloadListener(v -> presenter.getData(map));

        if (storageData != null) {
            // Serializing detail1 and parsing it as PoilDetailBean.DataBean gives the same bean
            // type the presenter delivers, so one getData renders both sources. The check list and
            // equipment id are then overridden from storageData.
            PoilDetailBean.DataBean dataBean = JSON.parseObject(JSON.toJSONString(detail1), PoilDetailBean.DataBean.class);
            dataBean.setList(JSON.parseArray(JSON.toJSONString(storageData.getCheckList()), PoilDetailBean.DataBean.ListBean.class));
            dataBean.setEquipmentId(storageData.getId());
            getData(dataBean);
        } else {
            // Only the network path fetches task data and starts location tracking; for stored
            // tasks the coordinates stay 0.
            presenter.getData(map);
            initLocation();
        }

    }

    /**
     * 获取位置信息
     */
    public void initLocation() {
        // Both location permissions are requested together. The Baidu client is created and
        // started only when they are granted; if they are denied, latitude and longitude stay 0.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> {
                    if (permission) {
                        LocationService locationService = new LocationService(this);
                        mLocationClient = new LocationClient(this);
                        mLocationClient.setLocOption(locationService.getDefaultLocationClientOption());// 更改配置

                        // 声明定位回调监听器
                        BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                // Each callback overwrites the fields, so the latest fix is what
                                // uploadImage sends; updates arriving after finish() has begun are
                                // ignored.
                                if (!isFinishing() && location != null) {
                                    longitude = location.getLongitude();
                                    latitude = location.getLatitude();
                                }
                            }
                        };
                        // 注册监听函数
                        mLocationClient.registerLocationListener(mListener);
                        mLocationClient.start();
                    }
                });
    }

    private void initAdapter() {
        loadingLayout.setStatus(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FollowUpTaskDetailsActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ScanTaskDetailsAdapter(this);
        // Plan type 0 marks inspection and 1 marks maintenance, mirroring isInspection.
        adapter.setPlanType(isInspection ? 0 : 1);
        recyclerView.setAdapter(adapter);
        adapter.xxInterfaceListener(new ScanTaskDetailsAdapter.xxInterFace() {
            @Override
            public void addPic(int position) {
                // The list is looked up before the camera opens, and the result is appended to
                // that same list object, so the images map sees the new photo without another put.
                ArrayList<NineGridBean> mImages = images.get(position);
                PictureSelector.create(BaseActivity.activity)
                        .openCamera(PictureMimeType.ofImage())
                        .isPageStrategy(true, 60, true)// 分页策略 & 每页条数
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(true)// 图片和视频是否可以同选
                        .isUseCustomCamera(false)// 是否使用自定义相机
                        .isOriginalImageControl(false)// 是否显示原图控制按钮
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isAndroidQTransform(false)// 是否处理Android Q 拷贝至应用沙盒的操作
                        .isMultipleSkipCrop(false)// 多图裁剪时是否支持跳过
                        .isMultipleRecyclerAnimation(false)// 多图裁剪底部列表显示动画效果
                        .maxSelectNum(1)// 图片最大可选择数量
                        .maxVideoSelectNum(1) // 视频最大可选择数
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .isEnableCrop(false)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .queryMaxFileSize(300f)// 只查多少M以内的图片、视频、音频  单位M
                        .recordVideoSecond(30)//录制视频秒数
                        .isDragFrame(false)// 是否可拖动裁剪框
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Only the first result is used, which matches maxSelectNum(1).
                                // The path is chosen in this order: compressed file, then real
                                // path, then raw path; for example, if there is no compressed path
                                // but a real path exists, the real path is used.
                                LocalMedia localMedia = result.get(0);
                                String path;
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    path = localMedia.getCompressPath();
                                } else {
                                    if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                        path = localMedia.getRealPath();
                                    } else {
                                        path = localMedia.getPath();
                                    }
                                }

                                mImages.add(new NineGridBean(path, path));
                                // The whole list is redrawn because the new photo changes the
                                // nine-grid shown for this position.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void dialog(int position) {
                // Opens the shared check-item dialog for the item at this position.
                DialogUtils.getInstance().showCheckItemDialog(FollowUpTaskDetailsActivity.this, adapter.getItem(position));
            }

            @Override
            public void input(int position, String text) {
                // The typed text is written straight onto the item bean; the submit validation and
                // the request building read getResult() from that bean.
                adapter.getItem(position).setResult(text);
            }

            @Override
            public void delete(int position) {

            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Called by the presenter after a fetch, or directly from initView for stored tasks. Besides
     * filling the header, it keeps the plan fields that save() needs as keys.
     */
    @Override
    public void getData(PoilDetailBean.DataBean data) {
        tvPlanName.setText(data.getPlanName());
        tvTaskCode.setText(data.getTaskCode());
        tvDateTime.setText(data.getDateTime());
        tvPlanCode.setText(data.getPlanCode());
        tvBook.setText(data.getOperationName());
        planName = data.getPlanName();
        startTime = data.getStartTime();
        endTime = data.getEndTime();
        taskCode = data.getTaskCode();
        //计划进度：0进行中;1已超期;2未开始;3已完成;4未完成
        switch (data.getStatus()) {
            case 0:
                tvStatus.setText("进行中");
                tvStatus.setTextColor(Color.parseColor("#7DBC5D"));
                break;
            case 1:
                tvStatus.setText("已超期");
                tvStatus.setTextColor(Color.parseColor("#D71438"));
                break;
            case 2:
                tvStatus.setText("未开始");
                tvStatus.setTextColor(Color.parseColor("#333333"));
                break;
            case 3:
                tvStatus.setText("已完成");
                tvStatus.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                tvStatus.setText("未完成");
                tvStatus.setTextColor(Color.parseColor("#D71438"));
                break;
        }
        tvUser.setText(data.getUserName());
        tvRemark.setText(data.getRemark());


        for (int i = 0; i < data.getList().size(); i++) {
            // Each item's imgUrl string is parsed into a list and stored under index i. These
            // indices match adapter positions only because the adapter is cleared and refilled in
            // the same order just below.
            ArrayList<NineGridBean> imagesTemp = UiUtils.parseImage(data.getList().get(i).getImgUrl());
            images.put(i, imagesTemp);
        }
        adapter.clear();
        adapter.addAll(data.getList());
        loadingLayout.setStatus(0);
    }

    @OnClick({R.id.tv_rule, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                presenter.getRule();
                break;
            case R.id.tv_submit:
                //判断每条检查项是否都已跟进（必传图片、结果）

                for (int i = 0; i < adapter.getAllData().size(); i++) {
                    if (adapter.getAllData().get(i).getImgMust() == null || adapter.getAllData().get(i).getImgMust() == 1) {
                        if (images.get(i).isEmpty()) {
                            onShowToast("请先完成所有检查项跟进");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(adapter.getAllData().get(i).getResult())) {
                        onShowToast("请先完成所有检查项跟进");
                        return;
                    }
                }
                // Starting from a new request drops any coordinates or list left from an earlier
                // failed attempt.
                xunJianSubmitReq = new XunJianSubmitReq();
                xunJianSubmitReq.setEquipmentId(equipmentId);
                xunJianSubmitReq.setTaskId(taskId);
                xunJianSubmitReq.setUserId(MyApplication.getUserId_2());
                xunJianSubmitReq.setDateTime(DateUtil.getCurrentSdate());  //当前
                // The scan time is read from a static field on OperationIndexActivity, and an
                // empty string is sent when it is null.
                xunJianSubmitReq.setScanTime(OperationIndexActivity.scanTime == null ? "" : OperationIndexActivity.scanTime);

                // The stored path builds the item list from the images as they are, without
                // uploading them, and caches the request at once.
                if (storageData != null) {
                    List<XunJianSubmitReq.ListBean> listBens = new ArrayList();
                    for (int i = 0; i < adapter.getAllData().size(); i++) {
                        PoilDetailBean.DataBean.ListBean data = adapter.getAllData().get(i);
                        ArrayList<NineGridBean> imagesTemp = images.get(i);
                        XunJianSubmitReq.ListBean listBean = new XunJianSubmitReq.ListBean();
                        listBean.setId(data.getId());
                        listBean.setImgUrl(UiUtils.getImageStr(imagesTemp));
                        // The joined image string is written back onto the item bean because
                        // save() reads data.getImgUrl() when it caches the per-item rows.
                        data.setImgUrl(listBean.getImgUrl());
                        listBean.setResult(data.getResult());
                        listBean.setTaskId(taskId);
                        listBean.setEquipmentId(equipmentId);
                        listBens.add(listBean);
                    }
                    xunJianSubmitReq.setList(listBens);
                    save();
                } else {
                    uploadImage();
                }
                break;
        }
    }

    /**
     * Each call uploads only the first local image it finds, scanning items and then photos in
     * order, and then returns. upImgNext swaps in the remote URL and calls back here. For example,
     * with one local photo on item 0 and two on item 2, three upload round trips happen, and the
     * fourth call finds none and submits.
     */
    private void uploadImage() {
        //先逐张上传本地图片（非 http/ftp 开头），全部上传后再提交
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            ArrayList<NineGridBean> imagesTemp = images.get(i);
            for (int i1 = 0; i1 < imagesTemp.size(); i1++) {
                NineGridBean nineGridBean = imagesTemp.get(i1);
                if (!nineGridBean.getOriginUrl().startsWith("http") && !nineGridBean.getOriginUrl().startsWith("ftp")) {
                    presenter.upImage(nineGridBean.getOriginUrl(), i);
                    return;
                }
            }
        }
        List<XunJianSubmitReq.ListBean> listBens = new ArrayList();
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            PoilDetailBean.DataBean.ListBean data = adapter.getAllData().get(i);
            ArrayList<NineGridBean> imagesTemp = images.get(i);
            XunJianSubmitReq.ListBean listBean = new XunJianSubmitReq.ListBean();
            listBean.setId(data.getId());
            listBean.setImgUrl(UiUtils.getImageStr(imagesTemp));
            // As in the stored path, the item bean receives the final (now remote) image string so
            // a later save() caches the uploaded URLs.
            data.setImgUrl(listBean.getImgUrl());
            listBean.setResult(data.getResult());
            listBean.setTaskId(taskId);
            listBean.setEquipmentId(equipmentId);
            listBens.add(listBean);
        }
        // A coordinate of exactly 0 is treated as "no fix yet" and is not set on the request.
        if (latitude != 0) {  //已获取到位置时才传经纬度
            xunJianSubmitReq.setLatitude(latitude);
        }
        if (longitude != 0) {
            xunJianSubmitReq.setLongitude(longitude);
        }
        xunJianSubmitReq.setList(listBens);
        isCheckSubmit = true;
        presenter.xunjianSubmit(xunJianSubmitReq);
    }

    @Override
    public void upImgNext(String url, int position) {
        // Uses the same scan as uploadImage, so the first local image in this position's list is
        // the one that was just uploaded, and it gets the returned URL.
        ArrayList<NineGridBean> imagesTemp = images.get(position);
        for (int i = 0; i < imagesTemp.size(); i++) {
            NineGridBean nineGridBean = imagesTemp.get(i);
            if (!nineGridBean.getOriginUrl().startsWith("http") && !nineGridBean.getOriginUrl().startsWith("ftp")) {
                nineGridBean.setOriginUrl(url);
                break;
            }
        }
        // Loops back to upload the next local image, or submits once none are left.
        uploadImage();
    }

    @Override
    public void onError() {
        // Puts the loading layout into its error state after a failed fetch; the reload listener
        // can then retry.
        loadingLayout.setStatus(3);
    }

    @Override
    public void upImgError(String message, int position) {
        // Any image that failed, and every one after it, keeps its local path. Caching from the
        // dialog stores a mix of remote URLs and local paths.
        List<XunJianSubmitReq.ListBean> listBens = new ArrayList();
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            PoilDetailBean.DataBean.ListBean data = adapter.getAllData().get(i);
            XunJianSubmitReq.ListBean listBean = new XunJianSubmitReq.ListBean();
            listBean.setId(data.getId());
            listBean.setImgUrl(UiUtils.getImageStr(images.get(i)));
            data.setImgUrl(listBean.getImgUrl());
            listBean.setResult(data.getResult());
            listBean.setTaskId(taskId);
            listBean.setEquipmentId(equipmentId);
            listBens.add(listBean);
        }
        xunJianSubmitReq.setList(listBens);
        showConfirmDialog();
    }

    @Override
    public void xunjianSubmit(Submit1Bean resonse) {
        onShowToast("操作成功");
        // The project id for sync comes from com.bradedex.housekeeper.utils.CommonlyUtils, not the
        // library CommonlyUtils used for projectIds.
        String projectId = com.bradedex.housekeeper.utils.CommonlyUtils.getProjectIds(mActivity);
        ZwmfSyncManager.getInstance().sync(projectId);
        finish();
    }

    @Override
    public void xunjianSubmitError(String message, String code) {
        L.ee("提交失败");
        // The cache dialog is not offered for failures before the submit step, or when the error
        // code equals "参数不完整".
        if (isCheckSubmit && !("参数不完整".equals(code))) {
            showConfirmDialog();
        }
    }

    public void showConfirmDialog() {
        L.ee("显示dialog");
        // Confirming the dialog runs save() with the current xunJianSubmitReq, including its list
        // and any coordinates already set.
        CallPhoneDialog dialog = new CallPhoneDialog(this, d -> {
            save();
        }, "");
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setContent("网络故障提交失败，是否离线缓存作业结果");
    }

    /**
     * Caches in two levels. First the request row replaces any row with the same task, equipment,
     * plan, time, project and user. Then one row per check item replaces any row with the same
     * item id, task, equipment, project and user. The first database error stops everything, shows
     * its message and keeps the screen open.
     */
    private void save() {
        boolean isError = false;
        String msg = "";
        try {
            L.ee("缓存中...");
            xunJianSubmitReq.setTaskId(taskId);
            xunJianSubmitReq.setEquipmentId(equipmentId);
            xunJianSubmitReq.setUserId(MyApplication.getUserId_2());
            xunJianSubmitReq.setPlanName(planName);
            xunJianSubmitReq.setTaskCode(taskCode);
            xunJianSubmitReq.setStartTime(startTime);
            xunJianSubmitReq.setEndTime(endTime);
            xunJianSubmitReq.setGroup(false);
            xunJianSubmitReq.setInspection(isInspection);
            xunJianSubmitReq.setProjectIds(projectIds);


            // All eight fields must match for a row to count as the same cached submission; a
            // different taskCode or time window creates a separate row.
            List<XunJianSubmitReq> all = MyApplication.db.selector(XunJianSubmitReq.class)
                    .where("taskId", "=", taskId)
                    .and("equipmentId", "=", equipmentId)
                    .and("planName", "=", planName)
                    .and("taskCode", "=", taskCode)
                    .and("startTime", "=", startTime)
                    .and("endTime", "=", endTime)
                    .and("projectIds", "=", projectIds)
                    .and("userId", "=", MyApplication.getUserId_2())
                    .findAll();
            if (all != null && all.size() > 0) {
                L.ee("有这条数据了，删除");
                // Matching rows are deleted before the new save, so re-caching the same task
                // replaces its entry instead of adding a duplicate.
                MyApplication.db.delete(all);
                L.ee("删除成功");
                MyApplication.db.save(xunJianSubmitReq);
                L.ee("缓存成功");
            } else {
                MyApplication.db.save(xunJianSubmitReq);
                L.ee("缓存成功");
            }
            msg = "缓存成功";
        } catch (DbException e) {
            L.ee("缓存失败 " + e.toString());
            msg = "缓存失败 " + e.getMessage();
            // 错误回调
            e.printStackTrace();
            isError = true;
        }

        if (!isError) {
            //缓存二级数据
            for (PoilDetailBean.DataBean.ListBean data : adapter.getAllData()) {
                XunJianSubmitReq.ListBean listBean = new XunJianSubmitReq.ListBean();
                listBean.setId(data.getId());
                listBean.setImgUrl(data.getImgUrl());
                listBean.setResult(data.getResult());
                listBean.setTaskId(taskId);
                listBean.setEquipmentId(equipmentId);

                listBean.setProjectIds(projectIds);
                listBean.setUserId(MyApplication.getUserId_2());

                //这里缓存到数据库
                try {
                    List<XunJianSubmitReq.ListBean> all = MyApplication.db.selector(XunJianSubmitReq.ListBean.class)
                            .where("id", "=", data.getId())
                            .and("taskId", "=", taskId)
                            .and("equipmentId", "=", equipmentId)
                            .and("projectIds", "=", projectIds)
                            .and("userId", "=", MyApplication.getUserId_2())
                            .findAll();
                    if (all != null && all.size() > 0) {
                        L.ee("己缓存,删除");
                        MyApplication.db.delete(all);
                        L.ee("删除成功");
                        MyApplication.db.save(listBean);
                        L.ee("缓存成功");

                    } else {
                        // 保存单个实体
                        L.ee("缓存二级数据中...");
                        MyApplication.db.save(listBean);
                        L.ee("缓存二级数据成功");
                    }
                    msg = "缓存成功";
                } catch (DbException e) {
                    L.ee("缓存二级数据失败 " + e.toString());
                    // 错误回调
                    e.printStackTrace();
                    msg = "缓存失败：" + e.getMessage();
                    isError = true;
                }

                // Leaves the item loop after the first failed row; rows saved before it stay in
                // the database.
                if (isError) {
                    break;
                }

            }
        }

        if (isError) {
            ToastUtil.toast(FollowUpTaskDetailsActivity.this, msg);
            return;
        }
        //更新缓存
        if (storageData != null) {
            Intent intent = getIntent();
            if (TextUtils.isEmpty(intent.getStringExtra("groupId"))) {
                ZwmfSyncManager.getInstance().setCheckList(xunJianSubmitReq);
            } else {
                ZwmfSyncManager.getInstance().setGroupCheckList(xunJianSubmitReq, intent.getStringExtra("groupId"));
            }
        }
        // Emits refreshCacheNumber through Apollo on every successful cache, from either path.
        Apollo.emit("refreshCacheNumber");
        ToastUtil.toast(FollowUpTaskDetailsActivity.this, msg);
        // finish() is posted 300 ms later instead of being called at once, so the toast is raised
        // before the activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void getRuleSuccess(String url) {
        // Opens the rule URL returned by presenter.getRule in WebActivity with a fixed title.
        startActivity(new Intent(FollowUpTaskDetailsActivity.this, WebViewActivity.class).putExtra("url", url).putExtra("title", "照片上传规范"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zwmf_sacn_task_detail;
    }


}
