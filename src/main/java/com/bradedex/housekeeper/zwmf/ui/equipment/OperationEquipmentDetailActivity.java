/*
 * Shows the details of one piece of operations equipment and sends the user on to its inspection,
 * maintenance, check-item, map, report and scan screens. initView turns the launch extras into a
 * request map and some fields. onResume then either converts a locally stored task record
 * (storageData) into the detail bean, or asks the presenter to fetch that bean with the map.
 * Either way getData fills the views, keeps the record in bean and fills the task list. Later
 * clicks and getMatterUrlSuccess read that bean. The presenter answers through the DataView
 * callbacks getData, onError and getMatterUrlSuccess.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fee.utils.ShowToast;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.adapter.EquipmentTaskAdapter;
import com.bradedex.housekeeper.zwmf.bean.OmEquipmentDetailBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentTaskContract;
import com.bradedex.housekeeper.zwmf.presenter.EquipmentTaskPresenter;
import com.bradedex.housekeeper.zwmf.ui.CheckItemDetailActivity;
import com.bradedex.housekeeper.zwmf.ui.FollowUpTaskDetailsActivity;
import com.bradedex.housekeeper.zwmf.ui.MapActivity;
import com.bradedex.housekeeper.zwmf.ui.ScanTaskActivity;
import com.bradedex.housekeeper.ui.activity.WebViewActivity;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfSyncManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.devilsen.czxing.Scanner;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;

import www.bradedex.com.library.utils.L;

/**
 * Implements the presenter's DataView callbacks itself; BaseActivity is typed with that view and
 * with EquipmentTaskPresenter, which initPresenter creates.
 */
public class OperationEquipmentDetailActivity extends BaseActivity<EquipmentTaskContract.DataView, EquipmentTaskPresenter> implements EquipmentTaskContract.DataView {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_systemName)
    TextView tvSystemName;
    @BindView(R.id.tv_categoryName)
    TextView tvCategoryName;
    @BindView(R.id.tv_checkSize)
    TextView tvCheckSize;
    @BindView(R.id.tv_useAddress)
    TextView tvUseAddress;
    @BindView(R.id.tv_xunjian)
    TextView tvXunjian;
    @BindView(R.id.tv_weibao)
    TextView tvWeibao;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bound through com.housekeeper.community.R rather than this module's R, matching the id used
     * in the OnClick list.
     */
    @BindView(com.housekeeper.community.R.id.iv_code)
    ImageView iv_code;

    /**
     * Request parameters for presenter.getData, built once in initView and reused on every resume
     * and reload; which keys it holds depends on the extras that launched the screen.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Raw taskId extra; sent in the detail request and forwarded on scan when storageData is
     * present.
     */
    String taskId;
    /**
     * Last record passed to getData; null until the first getData call.
     */
    OmEquipmentDetailBean.DataBean bean;
    /**
     * Locally stored task record from the storageData extra; while it is non-null the screen never
     * calls the network fetch, not even on reload.
     */
    StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO storageData = null;
    /**
     * Defaults to true; chooses between the polling and maintenance task ids in several intents.
     */
    boolean isInspection;
    /**
     * When false, the submit button stays hidden whatever the record's showMatter says.
     */
    private boolean isShowMatter;

    EquipmentTaskAdapter adapter;
    /**
     * Value of the code extra; when non-null the request becomes a code lookup and both task
     * buttons open ScanTaskActivity.
     */
    private String qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so counts and the list are rebuilt after returning from screens
        // opened here.
        if (storageData != null) {
            // Round-trips the stored record through fastjson so fields with matching names copy
            // onto the detail bean type; unmatched fields keep their defaults.
            OmEquipmentDetailBean.DataBean data = JSON.parseObject(JSON.toJSONString(storageData), OmEquipmentDetailBean.DataBean.class);
            // Forces the stored-record view: the scan icon is allowed (1), showMatter 1 keeps
            // submit hidden, and showButton -1 hides both task buttons unless the counts below
            // reveal them.
            data.setShowScan(1);
            data.setShowMatter(1);
            data.setShowButton(-1);

            if (qrCode != null){
                // Counts this device's tasks in the local sync store: index 0 is the polling count
                // and index 1 the maintenance count, so {2, 0} shows only the inspection button,
                // labelled with 2.
                int[] deviceTaskCount = ZwmfSyncManager.getInstance().getDeviceTaskCount(CommonlyUtils.getProjectIds(mActivity), qrCode);
                data.setPollingNum(deviceTaskCount[0]);
                data.setMatterNum(deviceTaskCount[1]);
            }

            // Sends the converted record through the same rendering path the presenter uses.
            getData(data);
        } else {
            // Network path; the presenter replies with getData or onError.
            presenter.getData(map);
        }
    }

    /**
     * Handles every id in the OnClick list; all branches except tv_submit and iv_code read bean
     * directly, so they expect getData to have run.
     */
    @Override
    @OnClick({com.housekeeper.community.R.id.iv_code, R.id.tv_useAddress, R.id.tv_look_detail, R.id.tv_xunjian, R.id.tv_weibao, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Requests the report page address; the presenter replies through
                // getMatterUrlSuccess.
                presenter.getMatterUrl();
                break;
            case com.housekeeper.community.R.id.iv_code:
                // Scanning needs a loaded record with a QR value to compare against, so until then
                // the user is only told to retry.
                if (bean == null || TextUtils.isEmpty(bean.getQrCode())) {
                    ShowToast.showToast(mContext, "请稍后再重试...");
                } else {
                    scan();
                }
                break;
            case R.id.tv_useAddress:
                // Opens the map only when both coordinates are present; otherwise the tap does
                // nothing.
                if (!TextUtils.isEmpty(bean.getLatitude()) && !TextUtils.isEmpty(bean.getLongitude())) {
                    Intent intent = new Intent(this, MapActivity.class)
                            .putExtra("lat", bean.getLatitude())
                            .putExtra("lon", bean.getLongitude())
                            .putExtra("equipmentId", bean.getId())
                            .putExtra("notice", bean.getName() + "\n" + bean.getCode())
                            .putExtra("isInspection", isInspection);
                    // Passes on the identifier this screen was launched with, checked in order:
                    // the detail task id, then the scanned code, then the equipment code.
                    if (getIntent().hasExtra("detail")){
                        intent.putExtra("detail","detail").putExtra("taskId",taskId);
                    }else if (getIntent().hasExtra("code")) {
                        intent.putExtra("code", getIntent().getStringExtra("code"));
                    } else {
                        intent.putExtra("equipmentCode", getIntent().getStringExtra("equipmentCode"));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_weibao:
                // With a code lookup the task list comes from ScanTaskActivity, which gets false
                // here and true in the inspection branch; otherwise the follow-up screen opens
                // with the record's maintenance task id.
                if (qrCode != null) {
                    ScanTaskActivity.openActivity(this, false, null, bean.getId() + "", 0, qrCode);
                } else {
                    startActivity(new Intent(this, FollowUpTaskDetailsActivity.class)
                            .putExtra("isInspection", isInspection)
                            .putExtra("taskId", bean.getMtcTaskId() + "")
                            .putExtra("equipmentId", bean.getId() + ""));
                }
                break;
            case R.id.tv_xunjian:
                // Same split as the maintenance branch, but with true and the polling task id.
                if (qrCode != null) {
                    ScanTaskActivity.openActivity(this, true, null, bean.getId() + "", 0, qrCode);
                } else {
                    startActivity(new Intent(this, FollowUpTaskDetailsActivity.class)
                            .putExtra("isInspection", isInspection)
                            .putExtra("taskId", bean.getPolTaskId() + "")
                            .putExtra("equipmentId", bean.getId() + ""));
                }
                break;
            case R.id.tv_look_detail:
                // A record without its own taskId falls back to the polling or maintenance id
                // chosen by isInspection; both branches send type 1 and the stored check list, or
                // null without storageData.
                if (TextUtils.isEmpty(bean.getTaskId())){
                    startActivity(new Intent(this, CheckItemDetailActivity.class)
                            .putExtra("taskId", (isInspection ? bean.getPolTaskId() : bean.getMtcTaskId()) + "")
                            .putExtra("equipmentId", bean.getId() + "")
                            .putExtra("checkList", storageData != null ? storageData.getCheckList() : null)
                            .putExtra("type", "1"));
                }else {
                    startActivity(new Intent(this, CheckItemDetailActivity.class)
                            .putExtra("taskId", bean.getTaskId() + "")
                            .putExtra("equipmentId", bean.getId() + "")
                            .putExtra("checkList", storageData != null ? storageData.getCheckList() : null)
                            .putExtra("type", "1"));
                }

                break;
        }
    }

    @Override
    public EquipmentTaskPresenter initPresenter() {
        return new EquipmentTaskPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment_task;
    }

    @Override
    protected void initView() {
        // Reads the launch extras; the map and storageData set here are what onResume and the
        // reload listener use.
        taskId = getIntent().getStringExtra("taskId");
        qrCode = getIntent().getStringExtra("code");
        isInspection = getIntent().getBooleanExtra("isInspection", true);
        isShowMatter = getIntent().getBooleanExtra("isShowMatter", true);

        // Null when the extra is absent, which selects the network path everywhere.
        storageData = (StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO) getIntent().getSerializableExtra("storageData");

        // Builds one of three request shapes: a detail request keyed by taskId and equipmentId
        // with channel 0; a code lookup; or an equipment-code lookup, which has no userId.
        if (getIntent().hasExtra("detail")){
            map.put("taskId",taskId);
            map.put("equipmentId", getIntent().getStringExtra("equipmentId"));
            map.put("channel", "0");
            map.put("userId", MyApplication.getUserId_2());
            map.put("projectId", CommonlyUtils.getProjectIds(mActivity));
        }else {

            if (qrCode != null) {

                // channel is 1 when isShowQr is true or absent, and 0 otherwise.
                if (getIntent().getBooleanExtra("isShowQr", true)) {
                    map.put("channel", "1");
                } else {
                    map.put("channel", "0");
                }
                map.put("code", qrCode);
                map.put("userId", MyApplication.getUserId_2());
                map.put("projectId", CommonlyUtils.getProjectIds(mActivity));
            } else {
                if (getIntent().getBooleanExtra("isShowQr", true)) {
                    map.put("channel", "1");
                } else {
                    map.put("channel", "0");
                }
                map.put("equipmentCode", getIntent().getStringExtra("equipmentCode"));
                map.put("projectId", CommonlyUtils.getProjectIds(mActivity));
            }
        }



        setTitle("设备详情");
        showBackwardViewIco(R.drawable.back_image);
        // 4: loading
        loadingLayout.setStatus(4);
        // Reload only retries the network fetch, because a stored record has nothing to refetch.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (storageData != null){
                    return;
                }
                presenter.getData(map);
            }
        });
        // The adapter has to exist before getData runs, since getData clears and refills it.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Stops the list's own nested scrolling so it moves with the surrounding layout.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new EquipmentTaskAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // List items open the check-item screen with type 0, unlike the header's type 1,
                // using each item's own task and equipment ids.
                startActivity(new Intent(OperationEquipmentDetailActivity.this, CheckItemDetailActivity.class)
                        .putExtra("taskId", adapter.getItem(position).getTaskId() + "")
                        .putExtra("equipmentId", adapter.getItem(position).getEquipmentId() + "")
                        .putExtra("type", "0"));
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Calls finish after the base handler, so the back icon always closes this screen.
        finish();
    }

    @Override
    public void getData(OmEquipmentDetailBean.DataBean bean) {
        this.bean = bean;
        Glide.with(this).load(bean.getImgUrl()).placeholder(R.mipmap.ic_c_d).error(R.mipmap.ic_c_d).into(img);
        tvName.setText(bean.getName());
        tvCode.setText(bean.getCode());
        tvSystemName.setText(bean.getSystemName());
        tvCategoryName.setText(bean.getCategoryName());
        tvCheckSize.setText(bean.getCheckSize() + "");
        // Appends -useAddressId when that value is present, so address A with id 3 shows as A-3.
        tvUseAddress.setText(bean.getUseAddress() + (TextUtils.isEmpty(bean.getUseAddressId()) ? "" : "-" + bean.getUseAddressId()));
        if (TextUtils.isEmpty(bean.getQrCode())) {
            iv_code.setVisibility(View.INVISIBLE);
        } else {
            iv_code.setVisibility(View.VISIBLE);
        }


        L.ee("1显示 否则隐藏 getShowScan==" + bean.getShowScan());
        L.ee("isShowQr==" + getIntent().getBooleanExtra("isShowQr", true));
        // The icon ends up visible only when isShowQr is true or absent, the record's showScan
        // is 1 and the record has a QR code.
        iv_code.setVisibility((getIntent().getBooleanExtra("isShowQr", true) && bean.getShowScan() == 1 && !TextUtils.isEmpty(bean.getQrCode())) ? View.VISIBLE : View.INVISIBLE);

        // Both buttons start hidden, then showButton picks them: -1 none, 0 both, 1 inspection
        // only, 2 maintenance only; any other value leaves both hidden.
        tvXunjian.setVisibility(View.GONE);
        tvWeibao.setVisibility(View.GONE);
        switch (bean.getShowButton()) {
            case -1:
                //隐藏
                break;
            case 0:
                //显示两个按钮
                tvXunjian.setVisibility(View.VISIBLE);
                tvWeibao.setVisibility(View.VISIBLE);
                break;
            case 1:
                //只显示巡检按钮
                tvXunjian.setVisibility(View.VISIBLE);
                break;
            case 2:
                //只显示维保按钮
                tvWeibao.setVisibility(View.VISIBLE);
                break;
        }

        // A positive count shows its button whatever showButton said and puts the count in the
        // label, so pollingNum 3 labels the inspection button with 3.
        if (bean.getPollingNum() > 0){
            tvXunjian.setVisibility(View.VISIBLE);
            tvXunjian.setText("巡检(" + bean.getPollingNum() + ")");
        }

        if (bean.getMatterNum() > 0){
            tvWeibao.setVisibility(View.VISIBLE);
            tvWeibao.setText("维保(" + bean.getMatterNum() + ")");
        }

        // Submit appears only when the record's showMatter is 0 and the launch extra allows it;
        // stored records are forced to 1, so they never show it.
        if (bean.getShowMatter() == 0 && isShowMatter) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
        // Clears first so each resume replaces the list instead of adding to it.
        adapter.clear();
        adapter.addAll(bean.getList());
        // 0: success
        loadingLayout.setStatus(0);
    }

    /**
     * Switches to the error state; its reload tap runs the listener set in initView.
     */
    @Override
    public void onError() {
        // 3: error
        loadingLayout.setStatus(3);
    }

    @Override
    public void getMatterUrlSuccess(String url) {
        // Adds the user id, user name, phone and equipment code as query parameters, starting with
        // ?, so the presenter's url is expected to carry no query yet.
        String url1 = url + "?userId=" + MyApplication.getUserId_2() + "&superviseName=" +
                www.bradedex.com.library.utils.CommonlyUtils.getUserInfo(this).getName() +
                "&contactPhone=" + www.bradedex.com.library.utils.CommonlyUtils.getUserInfo(this).getMobile() +
                "&code=" + bean.getCode();
        // planType is added only when the screen was opened with the detail extra.
        if (getIntent().hasExtra("detail")) {
            url1 = url1 + "&planType=" + bean.getPlanType();
        }
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url1).putExtra("title", "提交报事"));
    }

    public void scan(){
        // With the static isMock flag set, scanning is skipped and the follow-up screen opens at
        // once with the same extras a matching scan would send.
        if (OperationIndexActivity.isMock) {
            startActivity(new Intent(this, FollowUpTaskDetailsActivity.class)
                    .putExtra("isInspection", isInspection)
                    .putExtra("taskId", storageData != null ? taskId : ((isInspection ? bean.getPolTaskId() : bean.getMtcTaskId()) + ""))
                    .putExtra("storageData", storageData)
                    .putExtra("storageTaskData",getIntent().getSerializableExtra("storageTaskData"))
                    .putExtra("equipmentId", bean.getId() + ""));
            return;
        }

        // Camera and storage permissions are requested together; RxPermissions reports true only
        // if all of them are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Resources r = OperationEquipmentDetailActivity.this.getResources();
                            List<Integer> colors = Arrays.asList(r.getColor(R.color.scan_side), r.getColor(R.color.scan_partial), r.getColor(R.color.scan_middle));

                            // Configures the scanner to show the scan notice text, hide the album
                            // and flash toggle and turn OpenCV detection off; the delegate below
                            // receives each result.
                            Scanner.with(OperationEquipmentDetailActivity.this)
                                    .setMaskColor(r.getColor(R.color.mask_color))
                                    .setBorderColor(r.getColor(R.color.mask_color))
                                    .setBorderSize(BarCodeUtil.dp2px(OperationEquipmentDetailActivity.this, 200))
                                    .setCornerColor(r.getColor(R.color.transparent5))
                                    .setScanLineColors(colors)
                                    .setScanMode(1)
                                    .setTitle("扫码")
                                    .showAlbum(false)
                                    .setScanNoticeText("扫描二维码")
                                    .setFlashLightOnText("打开闪光灯")
                                    .setFlashLightOffText("关闭闪光灯")
                                    .setFlashLightOnDrawable(R.drawable.ic_highlight_blue_open_24dp)
                                    .setFlashLightOffDrawable(R.drawable.ic_highlight_white_close_24dp)
                                    //不显示闪光灯
                                    .setFlashLightInvisible()
                                    .enableOpenCVDetect(false)
                                    .setOnScanResultDelegate(new ScanActivityDelegate.OnScanDelegate() {
                                        @Override
                                        public void onScanResult(Activity activity, final String result, BarcodeFormat format) {
                                            Log.e("zq", "result------->" + result);
                                            // the device code is the part after the last '='
                                            String code = result.substring(result.lastIndexOf("=") + 1);
                                            Log.e("zq", "code------->" + code);
                                            // Records the scan time in a shared static field
                                            // before the match check, so it is also set when the
                                            // wrong device is scanned.
                                            OperationIndexActivity.scanTime = DateUtil.getCurrentSdate();
                                            // Only a code equal to the loaded record's qrCode
                                            // opens the follow-up screen; the task id comes from
                                            // the launch extra for stored records, otherwise from
                                            // the polling or maintenance id chosen by
                                            // isInspection.
                                            if (code.equals(bean.getQrCode())) {
                                                startActivity(new Intent(OperationEquipmentDetailActivity.this, FollowUpTaskDetailsActivity.class)
                                                        .putExtra("isInspection", isInspection)
                                                        .putExtra("taskId", storageData != null ? taskId : ((isInspection ? bean.getPolTaskId() : bean.getMtcTaskId()) + ""))
                                                        .putExtra("storageData", storageData)
                                                        .putExtra("storageTaskData",getIntent().getSerializableExtra("storageTaskData"))
                                                        .putExtra("equipmentId", bean.getId() + ""));
                                            } else {
                                                // Posts through iv_code so the toast runs on the UI
                                                // thread's message queue.
                                                iv_code.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.toast(OperationEquipmentDetailActivity.this, "所扫描设备错误!");
                                                    }
                                                });
                                            }


                                        }
                                    })
                                    .start();
                        } else {
                            // Shown when any requested permission is refused.
                            onShowToast("请开启相机和存储权限后再试！");
                        }
                    }
                });
    }

}
