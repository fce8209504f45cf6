/*
 * Shows one group inspection or maintenance task with its equipment check items and group photo
 * slots, and collects results and photos for submission. Data arrives either from the presenter,
 * which calls back getData, or is rebuilt in initView from a cached task passed in the intent;
 * storageData being non-null selects that offline mode throughout. The images and groupImages maps
 * hold the photos keyed by adapter positions, so they must stay aligned with the order of the
 * adapters' items. On submit, offline mode writes rows to the local database in save. Online mode
 * runs uploadImage repeatedly: it uploads one local photo per call, the presenter's upImgNext
 * callbacks resume it, and it finally sends the assembled requests.
 */
package com.bradedex.housekeeper.zwmf.ui;

import com.bradedex.housekeeper.ui.activity.WebViewActivity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.bradedex.housekeeper.zwmf.adapter.CheckItemAdapter;
import com.bradedex.housekeeper.zwmf.adapter.FollowGroupUpAdapter;
import com.bradedex.housekeeper.zwmf.adapter.FollowUpPictureAdapter;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;
import com.bradedex.housekeeper.zwmf.contract.FollowUpGroupTaskDetailsContract;
import com.bradedex.housekeeper.zwmf.presenter.FollowUpGroupTaskDetailsPresenter;
import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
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
import java.util.Objects;

import org.xutils.ex.DbException;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.L;

/**
 * Acts as the presenter's view: the presenter answers getData, getRule, upImage and xunjianSubmit
 * requests through the matching callbacks below.
 */
public class FollowUpGroupTaskDetailsActivity extends BaseActivity<FollowUpGroupTaskDetailsContract.DataView, FollowUpGroupTaskDetailsPresenter> implements FollowUpGroupTaskDetailsContract.DataView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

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

    @BindView(R.id.tv_planTitle)
    TextView tvPlanTitle;
    @BindView(R.id.tv_userTitle)
    TextView tvUserTitle;

    /**
     * Read from the intent with a default of true. It picks the titles, the adapter plan type (0
     * or 1) and the flag stored with cached requests.
     */
    private boolean isInspection;

    /**
     * Request parameters (taskId, groupId, userId), built once in initView and reused by the
     * reload listener.
     */
    private Map<String, String> map = new HashMap<>();
    FollowUpPictureAdapter pictureAdapter;
    FollowGroupUpAdapter adapter;
    CheckItemAdapter checkItemAdapter;
    /**
     * Last data passed to getData; uploadImage and save read the task id, start and end times from
     * it, so submit must not run before getData.
     */
    ScanCodeEquipmentListBean.DataBean bean;
    private String planName;
    private String taskCode;

    private String taskId;
    /**
     * Current project ids, stored with every cached row and used as part of the cache lookup keys.
     */
    private String projectIds = "";
    /**
     * Non-null only when the screen was opened with a cached task; this switches off the network
     * load and location and routes submit to save.
     */
    private StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData;
    /**
     * Set just before the final submit so xunjianSubmitError shows the offline prompt only after a
     * real submit attempt.
     */
    private boolean isCheckSubmit = false;

    /**
     * Outer key is the equipment row index in adapter, inner key the check item index, value the
     * photos for that item. A path starting with http or ftp counts as uploaded; any other path is
     * local and still pending upload.
     */
    public HashMap<Integer, HashMap<Integer, ArrayList<NineGridBean>>> images = new HashMap<>();
    /**
     * One photo per slot of pictureAdapter, keyed by slot position; submit requires an entry for
     * every slot, and tapping a slot again replaces its entry.
     */
    public HashMap<Integer, NineGridBean> groupImages = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow_up_group_details;
    }

    @Override
    public FollowUpGroupTaskDetailsPresenter initPresenter() {
        return new FollowUpGroupTaskDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        L.ee("进入多个任务详情活动 FollowUpGroupTaskDetailsActivity");
        // A non-null cached item here makes the rest of initView build the data locally instead of
        // asking the presenter.
        storageData = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO)
                getIntent().getSerializableExtra("storageData");
        isInspection = getIntent().getBooleanExtra("isInspection",true);
        projectIds = CommonlyUtils.getProjectId(mContext);

        taskId = getIntent().getStringExtra("taskId");
        // The same map is sent on first load and on every reload, so the ids read here stay fixed
        // for the life of the screen.
        map.put("taskId", taskId);
        map.put("groupId", getIntent().getStringExtra("groupId"));
        map.put("userId", MyApplication.getUserId_2().toString());
        L.ee("当前 isInspection =" + isInspection);
        L.ee("当前 taskId =" + taskId);
        L.ee("当前 groupId =" + getIntent().getStringExtra("groupId"));
        L.ee("当前 userId =" + MyApplication.getUserId_2());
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
        loadingLayout.setStatus(4);
        // Retrying after a load error repeats the request with the unchanged parameters.
        loadingLayout.setOnReloadListener(v -> presenter.getData(map));

        // Adapters must exist before getData runs, because getData fills them in both branches
        // below.
        initAdapter();
        // Only the online path requests data and starts location; in offline mode latitude and
        // longitude stay 0.
        if (storageData == null) {
            presenter.getData(map);
            initLocation();
        } else {
            // Converts the cached DTO into the screen's DataBean by a JSON round trip, so only
            // fields with matching JSON names carry over.
            ScanCodeEquipmentListBean.DataBean dataBean = JSON.parseObject(JSON.toJSONString(storageData), ScanCodeEquipmentListBean.DataBean.class);
            StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO storageTaskData =
                    (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO) getIntent().getSerializableExtra("storageTaskData");

            // The task part is converted the same way; code and id are then set explicitly from
            // taskCode and taskId.
            dataBean.setTask(JSON.parseObject(JSON.toJSONString(storageTaskData), ScanCodeEquipmentListBean.DataBean.TaskBean.class));
            // The group is built by hand from the cached item's group id, type and QR code.
            ScanCodeEquipmentListBean.DataBean.GroupBean groupBean = new ScanCodeEquipmentListBean.DataBean.GroupBean();
            groupBean.setId(storageData.getGroupId());
            groupBean.setType(storageData.getGroupType());
            groupBean.setQrCode(storageData.getQrCode());
            dataBean.getTask().setCodeX(storageTaskData.getTaskCode());
            dataBean.getTask().setId(storageTaskData.getTaskId());
            dataBean.setGroup(groupBean);
            dataBean.setShowScan(1);
            dataBean.setShowMatter(1);
            dataBean.setShowButton(-1);

            // Equipment rows are rebuilt only when the cached item has a group id; otherwise the
            // equipment list is whatever the JSON conversion produced.
            if (storageData.getGroupId() != null) {
                // Collects distinct equipment ids in first-seen order; check entries with
                // equipment ids 5, 5, 7 give the list [5, 7].
                ArrayList<Integer> equipList = new ArrayList<>();
                if (storageData.getEquipCheckList() != null) {
                    for (int j = 0; j < storageData.getEquipCheckList().size(); j++) {
                        StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO checkListDTO =
                                storageData.getEquipCheckList().get(j);
                        if (!equipList.contains(checkListDTO.getEquipmentId())) {
                            equipList.add(checkListDTO.getEquipmentId());
                        }
                    }
                }
                if (!equipList.isEmpty()) {
                    // The equipment records for those ids come from ZwmfSyncManager's local store
                    // rather than from the network.
                    List<ScanCodeEquipmentListBean.DataBean.EquipmentListBean> equipmentList = ZwmfSyncManager.getInstance()
                            .getDevice(equipList);
                    dataBean.setEquipmentList(equipmentList);
                }

                // Gives each equipment its own check items: an entry matches when its equipmentId,
                // turned into a string, equals the equipment id, so equipment "7" gets every entry
                // with equipmentId 7.
                if (dataBean.getEquipmentList() != null && !dataBean.getEquipmentList().isEmpty()) {
                    for (int j = 0; j < dataBean.getEquipmentList().size(); j++) {
                        ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = dataBean.getEquipmentList().get(j);
                        if (storageData.getEquipCheckList() != null) {
                            List<StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO> checkListDTOList = new ArrayList<>();
                            for (int k = 0; k < storageData.getEquipCheckList().size(); k++) {
                                StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO checkListDTO =
                                        storageData.getEquipCheckList().get(k);
                                if (Objects.equals(equipmentListBean.getId(), String.valueOf(checkListDTO.getEquipmentId()))) {
                                    checkListDTOList.add(checkListDTO);
                                }
                            }
                            // The matched cached entries are turned into the check item type used
                            // by the adapters, again by a JSON round trip.
                            List<PoilDetailBean.DataBean.ListBean> check = JSON.parseArray(JSON.toJSONString(checkListDTOList), PoilDetailBean.DataBean.ListBean.class);
                            equipmentListBean.setCheckList(check);
                        }

                        // checkSize is the text form of the check item count, "0" when there is no
                        // list.
                        equipmentListBean.setCheckSize(String.valueOf(equipmentListBean.getCheckList() == null
                                ? 0 : equipmentListBean.getCheckList().size()));
                        // Every row carries the cached task id, which save and the detail screen
                        // read back.
                        equipmentListBean.setTaskId(String.valueOf(storageTaskData.getTaskId()));
                    }
                }
            }
            // Hands the rebuilt bean to the same method the presenter calls, so offline and online
            // data are shown in the same way.
            getData(dataBean);
        }
    }

    /**
     * Asks for fine and coarse location; only if granted, it starts a location client with
     * LocationService's default options. Each fix overwrites latitude and longitude, and fixes
     * that arrive after the activity starts finishing are ignored.
     */
    public void initLocation() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LocationService locationService;
                        locationService = new LocationService(this);
                        mLocationClient = new LocationClient(this);
                        LocationClientOption mOption = locationService.getDefaultLocationClientOption();
                        mLocationClient.setLocOption(mOption);
                        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation bdLocation) {
                                if (FollowUpGroupTaskDetailsActivity.this.isFinishing()) {
                                    return;
                                }
                                if (bdLocation != null) {
                                    longitude = bdLocation.getLongitude();
                                    latitude = bdLocation.getLatitude();
                                }
                            }
                        });
                        mLocationClient.start();
                    }
                });
    }

    /**
     * Last known coordinates; both stay 0 until a fix arrives, and uploadImage treats 0 as having
     * no position.
     */
    double longitude, latitude;

    /**
     * Client started by initLocation once permission is granted; stopped when the screen is
     * destroyed.
     */
    private LocationClient mLocationClient;

    /**
     * Sets up three lists: equipment rows with their check items, the check item summary, and a
     * four-column grid of group photo slots.
     */
    private void initAdapter() {
        L.ee("初始化adapter");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FollowGroupUpAdapter(this);
        // Plan type 0 for inspection, 1 for maintenance, taken from isInspection.
        adapter.setPlanType(isInspection ? 0 : 1);
        adapter.setType(2);
        recyclerView.setAdapter(adapter);
        // The equipment adapter reports photo requests and typed results for a (row, check item)
        // pair through this listener.
        adapter.xxInterfaceListener(new FollowGroupUpAdapter.xxInterFace() {
            @Override
            public void addPic(int position, int itemPosition) {
                // Opens the camera for exactly one compressed image; the result is appended to the
                // matching images list.
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .isPageStrategy(true, 60, true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWithVideoImage(true)
                        .isUseCustomCamera(false)
                        .isOriginalImageControl(false)
                        .isWeChatStyle(true)
                        .isAndroidQTransform(false)
                        .isMultipleSkipCrop(false)
                        .isMultipleRecyclerAnimation(false)
                        .maxSelectNum(1)
                        .maxVideoSelectNum(1)
                        .minSelectNum(1)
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
                        .isCompress(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .queryMaxFileSize(300)
                        .recordVideoSecond(30)
                        .isDragFrame(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Single selection, so only the first result is used.
                                LocalMedia media = result.get(0);
                                String imagePath;
                                // Prefers the compressed file, then the real path, then the raw
                                // path; the chosen local path is what uploadImage later uploads.
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    imagePath = media.getCompressPath();
                                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                    imagePath = media.getRealPath();
                                } else {
                                    imagePath = media.getPath();
                                }
                                // Appends rather than replaces, so one check item can collect
                                // several photos; the lookup assumes getData already built this
                                // row and item.
                                images.get(position).get(itemPosition).add(new NineGridBean(imagePath, imagePath));
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                // 取消了，不处理
                            }
                        });
            }

            @Override
            public void input(int position, int itemPosition, String number, boolean isRefresh) {
                // Writes the typed value straight into the check item, which is what the submit
                // check and the request builders read.
                ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = adapter.getItem(position);
                PoilDetailBean.DataBean.ListBean listBean = equipmentListBean.getCheckList().get(itemPosition);
                listBean.setResult(number);
                // Redraws the row only when asked, so updates made while the user is still typing
                // do not rebuild the row under them.
                if (isRefresh) {
                    adapter.notifyItemChanged(position);
                }
            }
        });

        LinearLayoutManager linear1 = new LinearLayoutManager(this);
        linear1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(linear1);
        recyclerView1.setNestedScrollingEnabled(false);
        checkItemAdapter = new CheckItemAdapter(this);
        recyclerView1.setAdapter(checkItemAdapter);

        // Opens the check item detail with the task id of the equipment row at the same position
        // and the intent's groupId as equipmentId.
        checkItemAdapter.setOnItemClickListener(position -> {
            // 查看检查项明细
            startActivity(new Intent(this, CheckItemDetailActivity.class)
                    .putExtra("taskId", "" + adapter.getItem(position).getTaskId())
                    .putExtra("equipmentId", getIntent().getStringExtra("groupId")));
        });

        // Four photo slots per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        picRecyclerView.setLayoutManager(gridLayoutManager);
        picRecyclerView.setNestedScrollingEnabled(false);
        pictureAdapter = new FollowUpPictureAdapter(this);
        picRecyclerView.setAdapter(pictureAdapter);
        // Tapping a slot captures one photo and stores it in groupImages under that slot's
        // position, replacing any earlier photo.
        pictureAdapter.setOnItemClickListener(position -> {
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .isPageStrategy(true, 60, true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWithVideoImage(true)
                    .isUseCustomCamera(false)
                    .isOriginalImageControl(false)
                    .isWeChatStyle(true)
                    .isAndroidQTransform(false)
                    .isMultipleSkipCrop(false)
                    .isMultipleRecyclerAnimation(false)
                    .maxSelectNum(1)
                    .maxVideoSelectNum(1)
                    .minSelectNum(1)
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
                    .isCompress(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .queryMaxFileSize(300)
                    .recordVideoSecond(30)
                    .isDragFrame(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            LocalMedia media = result.get(0);
                            String imagePath;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                imagePath = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                imagePath = media.getRealPath();
                            } else {
                                imagePath = media.getPath();
                            }
                            // Slot photos are kept in the activity map, not in the adapter's
                            // items.
                            groupImages.put(position, new NineGridBean(imagePath, imagePath));
                            // 重新显示
                            pictureAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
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
     * Stores the bean, fills the header, then rebuilds images from each check item's imgUrl via
     * UiUtils.parseImage before refilling all adapters. Images are indexed by list order, so they
     * line up with adapter only because the adapter is filled from the same equipment list right
     * after.
     */
    @Override
    public void getData(ScanCodeEquipmentListBean.DataBean dataBean) {
        // 数据回调
        bean = dataBean;
        // Kept for save, where it is stored with the cached request and used in its lookup key.
        taskCode = bean.getTask().getCodeX();
        tvPlanName.setText(dataBean.getTask().getPlanName());
        tvTaskCode.setText(dataBean.getTask().getCodeX());
        tvDateTime.setText(dataBean.getTask().getStartTime() + "-" + dataBean.getTask().getEndTime());
        tvPlanCode.setText(dataBean.getTask().getPlanCode());
        tvBook.setText(dataBean.getTask().getInstructorName());
        // 0 进行中  1 已超期  2 未开始  3 已完成   4 未完成
        planName = dataBean.getTask().getPlanName();

        // Statuses outside 0 to 4 leave the status text and colour as they were.
        switch (dataBean.getTask().getStatus()) {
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
        tvUser.setText(dataBean.getTask().getUserName());
        tvRemark.setText(dataBean.getTask().getNote());
        // Assumes a non-null equipment list whose entries each have a non-null check list.
        for (int i = 0; i < bean.getEquipmentList().size(); i++) {
            ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = bean.getEquipmentList().get(i);
            HashMap<Integer, ArrayList<NineGridBean>> map = new HashMap<>();
            for (int j = 0; j < equipmentListBean.getCheckList().size(); j++) {
                ArrayList<NineGridBean> gridBeans = UiUtils.parseImage(equipmentListBean.getCheckList().get(j).getImgUrl());
                map.put(j, gridBeans);
            }
            images.put(i, map);
        }
        // Both the summary list and the photo grid get the group's check list, so the number of
        // photo slots equals the number of group check items.
        checkItemAdapter.clear();
        checkItemAdapter.addAll(dataBean.getCheckList());
        pictureAdapter.clear();
        pictureAdapter.addAll(dataBean.getCheckList());
        adapter.clear();
        adapter.addAll(dataBean.getEquipmentList());
        // The content is shown only after all adapters are filled.
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        L.ee("onError");
        // Switches the loading layout to its error state, whose retry listener repeats the load.
        loadingLayout.setStatus(3);
    }

    @Override
    public void getRuleSuccess(String url) {
        L.ee("点击了查看图片上传规范返回" + url);
        // Opens the rule page returned by presenter.getRule in a web view screen.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", "照片上传规范"));
    }

    /**
     * The rule button asks the presenter for the photo rule URL. Submit validates in a fixed
     * order, stopping at the first problem with a toast: every photo slot filled, every check item
     * has a result, and an "异常" result without photos is blocked unless imgMust is non-null and
     * not 1.
     */
    @OnClick({R.id.tv_rule, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                presenter.getRule();
                break;
            case R.id.tv_submit:
                // 先判断所有检查项是否完成图片上传
                for (int i = 0; i < pictureAdapter.getCount(); i++) {
                    // One missing slot, for example slot 2 of 3, blocks submit.
                    if (!groupImages.containsKey(i)) {
                        onShowToast("请先完成所有检查项图片上传");
                        return;
                    }
                }

                // Uses the same indexes as images, so row i and item j here are the keys that
                // addPic filled.
                for (int i = 0; i < adapter.getCount(); i++) {
                    ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = adapter.getItem(i);
                    for (int j = 0; j < equipmentListBean.getCheckList().size(); j++) {
                        PoilDetailBean.DataBean.ListBean listBean = equipmentListBean.getCheckList().get(j);
                        if (TextUtils.isEmpty(listBean.getResult())) {
                            onShowToast("未输入设备数值");
                            return;
                        } else if (images.get(i).get(j).isEmpty() && "异常".equals(listBean.getResult())) {
                            if (listBean.getImgMust() == null || listBean.getImgMust() == 1){
                                onShowToast("请先完成所有检查项跟进");
                                return;
                            }
                        }
                    }
                }

                // A cached task is written to the local database; otherwise photos are uploaded
                // and the result is sent to the server.
                if (storageData != null) {
                    // 暂存到本地
                    save();
                } else {
                    uploadImage();
                }
                break;
        }
    }

    /**
     * Does at most one upload per call: it finds the first local photo, first among equipment
     * photos and then among slot photos, starts its upload and returns. The upImgNext callbacks
     * store the returned URL and call this method again. Example: two local photos on one item
     * give three calls, one per upload and a last one that builds and sends the requests.
     */
    private void uploadImage() {
        // 先判断是否包含设备有图片的情况
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows and items are scanned in index order, which upImgNext relies on to find the
            // same photo again.
            ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = adapter.getItem(i);
            for (int j = 0; j < equipmentListBean.getCheckList().size(); j++) {
                ArrayList<NineGridBean> grid = images.get(i).get(j);
                for (int n = 0; n < grid.size(); n++) {
                    NineGridBean bean = grid.get(n);
                    // Photos already holding an http or ftp address were uploaded earlier and are
                    // skipped.
                    if (bean.getOriginUrl().startsWith("http") || bean.getOriginUrl().startsWith("ftp")) {

                    } else {
                        presenter.upImage(bean.getOriginUrl(), i, j);
                        return;
                    }
                }
            }
        }

        // 无跟进 图片量，判断检查项的图片
        for (int i = 0; i < pictureAdapter.getCount(); i++) {
            // Slot photos are uploaded only after every equipment photo is remote; submit
            // validation guarantees every slot has an entry here.
            NineGridBean grid = groupImages.get(i);
            if (grid.getOriginUrl().startsWith("http") || grid.getOriginUrl().startsWith("ftp")) {

            } else {
                presenter.upImage(grid.getOriginUrl(), i);
                return;
            }
        }

        // 没有更多 图片需要上传了，直接走下一步操作
        // 1.先组装数据
        ArrayList<XunJianSubmitReq> submitReqs = new ArrayList<>();
        // Builds one request per equipment row with its task id, the current user, the task's
        // times, the current date and scan time.
        for (int i = 0; i < adapter.getCount(); i++) {
            ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = adapter.getItem(i);
            XunJianSubmitReq req = new XunJianSubmitReq();
            req.setEquipmentId(equipmentListBean.getId());
            req.setTaskId(equipmentListBean.getTaskId());
            req.setUserId(MyApplication.getUserId_2());
            req.setStartTime(this.bean.getTask().getStartTime());
            req.setEndTime(this.bean.getTask().getEndTime());
            req.setDateTime(DateUtil.getCurrentSdate());
            // scanTime is a static field of OperationIndexActivity; null becomes an empty string.
            req.setScanTime(OperationIndexActivity.scanTime == null ? "" : OperationIndexActivity.scanTime);
            // A coordinate of 0 is taken as no fix, so it is left off the request.
            if (latitude != 0) {
                req.setLatitude(latitude);
            }
            if (longitude != 0) {
                req.setLongitude(longitude);
            }
            List<XunJianSubmitReq.ListBean> list = new ArrayList<>();
            for (int j = 0; j < equipmentListBean.getCheckList().size(); j++) {
                PoilDetailBean.DataBean.ListBean listBean = equipmentListBean.getCheckList().get(j);
                ArrayList<NineGridBean> grid = images.get(i).get(j);
                XunJianSubmitReq.ListBean listBean1 = new XunJianSubmitReq.ListBean();
                listBean1.setId(listBean.getId());
                // An "异常" result sends all that item's photo URLs joined by UiUtils.getImageStr;
                // any other result sends the slot photo whose position equals the check item
                // index.
                if ("异常".equals(listBean.getResult())) {
                    listBean1.setImgUrl(UiUtils.getImageStr(grid));
                } else {
                    listBean1.setImgUrl(groupImages.get(j).getOriginUrl());
                }
                listBean1.setResult(listBean.getResult());
                list.add(listBean1);
            }
            req.setList(list);
            submitReqs.add(req);
        }

        // Marks that the final submit has been sent, which enables the offline prompt on failure.
        isCheckSubmit = true;
        presenter.xunjianSubmit(submitReqs);
    }

    @Override
    public void upImgNext(String path, int position, int indexItem) {
        L.ee("上传设备列表里的图片 走的这里 upImgNext3");
        // 说明第 position 行， 的第 indexItem 位 上传图片已经完成，赋值回去
        ArrayList<NineGridBean> gridList = images.get(position).get(indexItem);
        // Replaces the first photo that is still local, the same one uploadImage picked since both
        // scan in the same order, then resumes the chain.
        for (int n = 0; n < gridList.size(); n++) {
            NineGridBean bean = gridList.get(n);
            if (bean.getOriginUrl().startsWith("http") || bean.getOriginUrl().startsWith("ftp")) {
            } else {
                bean.setOriginUrl(path);
                break;
            }
        }
        // 再调用一次
        uploadImage();
    }

    @Override
    public void upImgNext(String path, int position) {
        L.ee("上传检查图片，走的这里 upImgNext2");
        // 说明检查图片上传完成
        NineGridBean bean = groupImages.get(position);
        // Stores the uploaded address in the slot, so the next uploadImage call skips it.
        bean.setOriginUrl(path);
        uploadImage();
    }

    @Override
    public void onImgError(String path, int position) {
        L.ee("上传检查图片失败，直接在本地显示出来");
        showConfirmDialog();
    }

    @Override
    public void onImgError(String path, int position, int indexItem) {
        // Logs and shows the offline prompt; the upload chain stops and no request is sent.
        L.ee("上传设备列表里的图片失败，直接在本地显示出来");
        showConfirmDialog();
    }

    /**
     * 提交成功
     */
    @Override
    public void xunjianSubmit(Submit1Bean bean) {
        // On success it shows a toast, starts a sync for the selected projects through
        // ZwmfSyncManager and closes the screen.
        L.ee("提交成功");
        onShowToast("操作成功");
        String checkedProject = com.bradedex.housekeeper.utils.CommonlyUtils.getProjectIds(mActivity);
        ZwmfSyncManager.getInstance().sync(checkedProject);
        finish();

    }

    /**
     * 提交失败
     */
    @Override
    public void xunjianSubmitError(String httpCode, String msg) {
        L.ee("提交失败");
        // The prompt appears only after a real submit and not when the message is "参数不完整".
        if (isCheckSubmit && !"参数不完整".equals(msg)){
            showConfirmDialog();
        }
    }

    public void showConfirmDialog() {
        // 提交失败 显示弹窗
        L.ee("显示dialog");
        // The dialog's callback has an empty body; title and content are set after show().
        CallPhoneDialog phoneDialog = new CallPhoneDialog(this, s -> {

        }, "");
        phoneDialog.show();
        phoneDialog.setTitle("温馨提示");
        phoneDialog.setContent("网络故障提交失败，是否离线缓存作业结果");
    }

    /**
     * Writes each equipment row into MyApplication.db: first each check item row, then the row's
     * request with the cache fields (task code, plan name, group flag, inspection flag, project
     * ids). The first database error stops all loops and shows the error; otherwise the cached
     * item is marked, a refresh is emitted and the screen closes.
     */
    private void save() {
        // 1.先组装数据
        String msg = "";
        // Once set, both loops break and nothing more is written; rows saved before the error stay
        // in the database.
        boolean isFail = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            ScanCodeEquipmentListBean.DataBean.EquipmentListBean equipmentListBean = adapter.getItem(i);
            XunJianSubmitReq req = new XunJianSubmitReq();
            // The task id comes from the task bean, which in offline mode initView filled from the
            // cached taskId.
            req.setTaskId(String.valueOf(bean.getTask().getId()));
            req.setEquipmentId(equipmentListBean.getId());
            req.setUserId(MyApplication.getUserId_2());
            req.setStartTime(this.bean.getTask().getStartTime());
            req.setEndTime(this.bean.getTask().getEndTime());
            req.setTaskCode(taskCode);
            req.setPlanName(planName);
            req.setGroup(true);
            req.setInspection(isInspection);
            req.setProjectIds(projectIds);
            req.setDateTime(DateUtil.getCurrentSdate());
            req.setScanTime(OperationIndexActivity.scanTime == null ? "" : OperationIndexActivity.scanTime);
            List<XunJianSubmitReq.ListBean> list = new ArrayList<>();
            for (int j = 0; j < equipmentListBean.getCheckList().size(); j++) {
                PoilDetailBean.DataBean.ListBean listBean = equipmentListBean.getCheckList().get(j);
                ArrayList<NineGridBean> grid = images.get(i).get(j);
                XunJianSubmitReq.ListBean listBean1 = new XunJianSubmitReq.ListBean();
                listBean1.setId(listBean.getId());
                // The image rule is the same as in uploadImage, but paths may still be local since
                // nothing is uploaded in this mode.
                if ("异常".equals(listBean.getResult())) {
                    listBean1.setImgUrl(UiUtils.getImageStr(grid));
                } else {
                    listBean1.setImgUrl(groupImages.get(j).getOriginUrl());
                }
                listBean1.setResult(listBean.getResult());
                listBean1.setTaskId(String.valueOf(bean.getTask().getId()));
                listBean1.setEquipmentId(equipmentListBean.getId());
                listBean1.setProjectIds(projectIds);
                listBean1.setUserId(MyApplication.getUserId_2());

                // A check item row counts as present when id, task, equipment, project and user
                // all match. If present, the row is deleted and saved again; otherwise it is just
                // saved. Either way it is added to the request's list.
                try {
                    List<XunJianSubmitReq.ListBean> checkList = MyApplication.db.selector(XunJianSubmitReq.ListBean.class)
                            .where("id", "=", listBean.getId())
                            .and("taskId", "=", bean.getTask().getId())
                            .and("equipmentId", "=", equipmentListBean.getId())
                            .and("projectIds", "=", projectIds)
                            .and("userId", "=", MyApplication.getUserId_2())
                            .findAll();
                    if (checkList != null && checkList.size() > 0) {
                        L.ee("有这条数据了，删除");
                        MyApplication.db.delete(listBean1);
                        L.ee("删除成功");
                        MyApplication.db.save(listBean1);
                        L.ee("保存成功");
                        list.add(listBean1);
                    } else {
                        MyApplication.db.save(listBean1);
                        list.add(listBean1);
                    }
                    // Overwritten on every pass, so the final message reflects the last write
                    // attempted.
                    msg = "缓存成功";
                } catch (DbException e) {
                    L.ee("缓存2失败 " + e.toString());
                    msg = "缓存失败 " + e.getMessage();
                    e.printStackTrace();
                    isFail = true;
                }
                // Leaves the check item loop at the first failure; the outer loop then checks the
                // same flag.
                if (isFail) {
                    break;
                }
            }
            if (isFail) {
                break;
            }
            // The list holds only the check item rows written successfully in this pass.
            req.setList(list);

            try {
                L.ee("缓存中...当前列表数量：" + req);
                // Finds earlier cached requests with the same task, equipment, plan name, task
                // code, project, time range, group flag and user; all matches are deleted before
                // the new one is saved, so each key keeps one cached request.
                List<XunJianSubmitReq> listReq = MyApplication.db.selector(XunJianSubmitReq.class)
                        .where("taskId", "=", bean.getTask().getId())
                        .and("equipmentId", "=", equipmentListBean.getId())
                        .and("planName", "=", planName)
                        .and("taskCode", "=", taskCode)
                        .and("projectIds", "=", projectIds)
                        .and("startTime", "=", this.bean.getTask().getStartTime())
                        .and("endTime", "=", this.bean.getTask().getEndTime())
                        .and("isGroup", "=", true)
                        .and("userId", "=", MyApplication.getUserId_2())
                        .findAll();
                if (listReq != null && listReq.size() > 0) {
                    L.ee("有这条数据了，删除");
                    MyApplication.db.delete(listReq);
                    L.ee("删除成功");
                    MyApplication.db.save(req);
                } else {
                    MyApplication.db.save(req);
                    L.ee("缓存成功");
                }
                msg = "缓存成功";
            } catch (DbException e) {
                L.ee("缓存失败 " + e.toString());
                msg = "缓存失败 " + e.getMessage();
                e.printStackTrace();
                isFail = true;
            }
            if (isFail) {
                break;
            }
        }
        // On failure the toast shows the error and the screen stays open for another try.
        if (isFail) {
            ToastUtil.toast(this, msg);
        } else {
            // Marks the cached item in ZwmfSyncManager by task id and item id.
            if (storageData != null) {
                // 缓存 修改本地数据
                ZwmfSyncManager.getInstance().setClassCheckList(taskId, storageData.getId());
            }
            // Emits "refreshCacheNumber" through Apollo for any subscribers of that event.
            Apollo.emit("refreshCacheNumber");
            ToastUtil.toast(this, msg);
            // The screen closes 300 ms after the success toast.
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        }
    }
}
