/*
 * Runs one patrol shift screen: the guard signs in, picks a task with its checkpoint list, records
 * checkpoint visits from NFC tags or Bluetooth broadcasts, uploads the new visits and signs out.
 * Every sign-in or sign-out tap first asks the presenter for the server time, and
 * getSystemTimeSuccess then picks the next request by CLICK_FLAG, so the flag must be set before
 * that time request goes out. Visits are stamped on the shared pointListBean beans, queued in
 * newSignInList and counted in noUploadNUm until an upload succeeds. The task and its points are
 * also cached as JSON in a local file, so unsent visits of the same task survive a restart.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseFragment;
import com.bradedex.housekeeper.saas.patrol.bean.IsStartBean;
import com.bradedex.housekeeper.saas.patrol.bean.PointPlanBean;
import com.bradedex.housekeeper.saas.patrol.config.PatrolConfig;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolSignInPresenter;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolBeganActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PointPlanListActivity;
import com.bradedex.housekeeper.saas.patrol.ui.adapter.PatrolPathAdapter;
import com.bradedex.housekeeper.saas.patrol.ui.widget.CustomListView;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.saas.patrol.utils.DateUtil;
import com.bradedex.housekeeper.saas.patrol.view.PatrolSignInView;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.bradedex.housekeeper.saas.report.util.NetWorksUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.baiduvoide.FileUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：签到及签到输入栏
 */
public class PatrolSignInFragment2 extends BaseFragment<PatrolSignInView, PatrolSignInPresenter> implements PatrolSignInView {

    @BindView(R.id.fragment_patrol_sign_in_loading)
    LoadingLayout fragmentPatrolSignInLoading;
    @BindView(R.id.patrol_personnel)
    TextView patrolPersonnel;
    @BindView(R.id.patrol_position)
    TextView patrolPosition;
    @BindView(R.id.patrol_plan_name)
    TextView patrolPlanName;
    @BindView(R.id.patrol_plan_ico)
    TextView patrolPlanIco;
    @BindView(R.id.patrol_now_time_text)
    TextView patrolNowTimeText;
    @BindView(R.id.patrol_now_time)
    TextView patrolNowTime;
    @BindView(R.id.patrol_path)
    CustomListView patrolPath;
    @BindView(R.id.sign_in_button)
    TextView signInButton;
    @BindView(R.id.sign_out_button)
    TextView signOutButton;
    @BindView(R.id.patrol_way)
    LinearLayout patrolWay;
    @BindView(R.id.tv_patrolDataDetail)
    TextView tv_patrolDataDetail;
    @BindView(R.id.ll_submitData)
    LinearLayout ll_submitData;

    @BindView(R.id.sign_out_button_layout)
    LinearLayout sign_out_button_layout;

    @BindView(R.id.point_hint)
    TextView pointHint;
    @BindView(R.id.point_all_hint)
    TextView  pointAllHint;

    /**
     * Keys of the two fields in the cached JSON object; each field holds a Gson string of the task
     * bean or the point list bean, so reading the cache takes two parse steps.
     */
    private static final String TASK_PLAN_BEAN = "pointPlanBean";
    private static final String POINT_LIST_BEAN = "pointListBean";
    /**
     * Name of the single local cache slot; writing an empty string to it is how the cache is
     * cleared.
     */
    private static final String fileName = "patrolSign";

    private PatrolPathAdapter patrolPathAdapter;

    /**
     * Set either by setInitDate before the view exists or by signInSuccess; a non-empty value is
     * what lets Bluetooth scans through, and it is sent with every upload and sign-out.
     */
    private String signId;//签到id
    //点击状态 0：未进行任何操作；1：点击上班签到,2：点击下班签到,3：已签到,4：已签退
    private int CLICK_FLAG = 0;
    private int patrolRecordNumber = 0; //已巡更
    private int patrolRecordLeakNumber = 0;//漏巡（本应该巡几个减去已巡更的数量）
    private String systemSignInTime = "";//签到时间
    private String systemSignOutTime = "";//签退时间
    /**
     * Goes up by one per accepted scan, is rebuilt from newSignInList when a cached task is
     * restored, and drops to 0 only after a successful upload; onBackPressed depends on it.
     */
    private int noUploadNUm = 0; //未上传的点位 （签到成功后，即为巡更完成的，但未上传服务器的点位）
    private MediaPlayer mediaPlayer;
    /**
     * Set true by the sign-out tap and false by the manual submit tap; patrolPunchCardSuccess
     * reads it to decide whether a successful upload must be followed by the sign-out request.
     */
    private boolean isEndUpdata = false;//判断是否结束签到时，需要把数据上传服务器
    private BroadcastReceiver bleIndoReceiver;

    private IsStartBean pointListBean;//存储请求回来的，点位巡更信息
    private PointPlanBean.ListDataBean pointPlanBean;//存储选定的，点位计划信息
    /**
     * Request parameters; a fresh map is made before each presenter call so values from an earlier
     * request are never sent again.
     */
    private Map<String, String> map;
    private PatrolBeganActivity.FragmentSwitch fragmentSwitch;

    /**
     * 记录新打卡点位信息
     */
    List<IsStartBean.ListDataBean> newSignInList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patrol_sign_in;
    }

    @Override
    protected void initView(View view, Bundle saveBundledInstance) {
        fragmentPatrolSignInLoading.setStatus(0);
        patrolPersonnel.setText(PatrolConfig.getTokenBean().getStaffName());
        patrolPosition.setText(PatrolConfig.getTokenBean().getPosition());
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.message_come);

        // signId is only non-empty here when setInitDate ran before the view was built, so the
        // screen opens already signed in and CLICK_FLAG jumps straight to 3.
        if (!TextUtils.isEmpty(signId)) {
            //签到成功状态
            if (systemSignInTime != null) {
                setPatrolNowTimeText(systemSignInTime);
            }
            sign_out_button_layout.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.INVISIBLE);
            patrolWay.setVisibility(View.VISIBLE);
            CLICK_FLAG = 3;
        } else {
            //未签到状态
            sign_out_button_layout.setVisibility(View.INVISIBLE);
            signInButton.setVisibility(View.VISIBLE);
            map = new HashMap<>();
            // With CLICK_FLAG still 0, the answer only fills the clock text; no sign-in request
            // follows.
            presenter.getSystemTime(map);
        }
        // Six empty beans give the path list placeholder rows until a task is picked and
        // showPointDataNew hands the adapter the real points.
        List<IsStartBean.ListDataBean> listDataBeanList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            listDataBeanList.add(new IsStartBean.ListDataBean());
        }
        patrolPathAdapter = new PatrolPathAdapter(getActivity(), listDataBeanList);
        patrolPath.setAdapter(patrolPathAdapter);
        // Registered here and removed in onDestroy, so Bluetooth scans reach the fragment only
        // while it lives.
        registerReceiver();
    }

    @Override
    public PatrolSignInPresenter initPresenter() {
        return new PatrolSignInPresenter(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @OnClick({R.id.sign_in_button, R.id.sign_out_button, R.id.ll_submitData, R.id.patrol_plan_layout})
    protected void buttonOnClock(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                // The flag moves from 0 to 1 only once; a repeated tap sends another time request
                // but keeps the state, and case 1 of getSystemTimeSuccess performs the actual
                // sign-in.
                if (CLICK_FLAG == 0) {
                    CLICK_FLAG = 1;
                }
                //点击上班签到，请求获取系统时间
                map = new HashMap<>();
                presenter.getSystemTime(map);
                break;
            //下班签到
            case R.id.sign_out_button:
                // Sign-out needs a chosen task, judged from the plan name text that setPlanName
                // fills.
                if (TextUtils.isEmpty(patrolPlanName.getText().toString().trim())) {
                    ToastUtil.singleToast(getActivity(), "还未选择巡更任务,不能结束巡更");
                    return;
                }
                // Only the signed-in state 3 becomes 2; the chain then runs time request, upload
                // carrying the sign-out time, and finally signOutPatrol from
                // patrolPunchCardSuccess because isEndUpdata is true.
                if (CLICK_FLAG == 3) {
                    CLICK_FLAG = 2;
                }
                isEndUpdata = true;
                map = new HashMap<>();
                presenter.getSystemTime(map);
                break;
            case R.id.ll_submitData:
                // Manual submit is refused when nothing is pending; with isEndUpdata false, a
                // successful upload only refreshes the counters and does not sign out.
                if (noUploadNUm == 0) {
                    ToastUtil.singleToast(getActivity(), "巡更点位已完成提交");
                    return;
                }
                isEndUpdata = false;
                upPoint();
                break;
            case R.id.patrol_plan_layout:
                // Request code 9211 must match the check in onActivityResult, which reads the task
                // and point list extras returned by the picker.
                startActivityForResult(new Intent(getActivity(), PointPlanListActivity.class), 9211);
                break;
        }
    }

    public void setFragmentSwitch(PatrolBeganActivity.FragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the point list extra is checked for null; the task extra is cast as it comes.
        if (requestCode == 9211 && data != null && data.getSerializableExtra("date") != null) {
            pointPlanBean = (PointPlanBean.ListDataBean) data.getSerializableExtra("dateName");
            pointListBean = (IsStartBean) data.getSerializableExtra("date");
            showPointDataNew();
        }
    }

    /**
     * 填充数据
     */
    private void showPointDataNew() {
        // Merges the newly chosen task with the cached one: when the cached task id matches,
        // points the cache marks complete but the server list does not are queued in newSignInList
        // as unsent, and the cached beans replace the fresh ones so those visits stay shown. A
        // different task clears the cache.
        setPlanName(pointPlanBean.getTaskName());
        String pointData = FileUtil.getLocalData(fileName);
        List<IsStartBean.ListDataBean> pointList2 = null;
        try {
            if (!TextUtils.isEmpty(pointData)) {
                JSONObject pointDatajson = new JSONObject(pointData);

                String taskBean = pointDatajson.optString(TASK_PLAN_BEAN);
                String pointBean = pointDatajson.optString(POINT_LIST_BEAN);

                PointPlanBean.ListDataBean pointPlanBean2 = GsonUtils.parseFromJson(taskBean, PointPlanBean.ListDataBean.class);
                IsStartBean pointListBean2 = GsonUtils.parseFromJson(pointBean, IsStartBean.class);
                if (pointPlanBean2.getTaskId() == pointPlanBean.getTaskId()) {
                    pointList2 = pointListBean2.getListData();
                    newSignInList.clear();
                    //先确定那些点位保存上传了
                    for (int i = 0; i < pointList2.size(); i++) {
                        IsStartBean.ListDataBean listDataBean2 = pointList2.get(i);
                        for (int j = 0; j < pointListBean.getListData().size(); j++) {
                            IsStartBean.ListDataBean listDataBean = pointListBean.getListData().get(j);
                            if (listDataBean.getPointId().equals(listDataBean2.getPointId())) {
                                if (TextUtils.isEmpty(listDataBean.getCompleteTime())
                                        && !TextUtils.isEmpty(listDataBean2.getCompleteTime())) {
                                    newSignInList.add(listDataBean2);
                                }
                            }
                        }

                    }
                    pointPlanBean = pointPlanBean2;
                    pointListBean = pointListBean2;
                    noUploadNUm = newSignInList.size();
                } else {
                    FileUtil.setLocalData(fileName, "");
                    newSignInList.clear();
                    noUploadNUm = 0;
                }
            }

            // Counts points that have a completeTime; six points with two done give
            // patrolRecordNumber 2 and patrolRecordLeakNumber 4.
            List<IsStartBean.ListDataBean> pointList = pointListBean.getListData();
            int patrolNum = 0;
            for (int i = 0; i < pointList.size(); i++) {
                IsStartBean.ListDataBean listDataBean = pointList.get(i);
                if (!TextUtils.isEmpty(listDataBean.getCompleteTime())) {
                    patrolNum++;
                }
            }
            pointHint.setText("已完成" + patrolNum + "个点位");
            pointAllHint.setText("总共" + pointList.size() +"个点位");
            patrolRecordNumber = patrolNum;
            patrolRecordLeakNumber = pointList.size() - patrolNum;
            showPatrolDataDetail();

            patrolPathAdapter.setPatrolRecordListBean(pointList);
            // Rewrites the cache from the beans now in use, so the file always reflects the last
            // selected task.
            saveCacheLocalData();
        } catch (Exception e) {
            // Any parse or data error wipes the cache so the same file content is not read again
            // on the next selection.
            e.getLocalizedMessage();
            FileUtil.setLocalData(fileName, "");
        }
    }

    /**
     * Entry point for NFC reads; an empty tag id is refused before lookup, and accepted ids take
     * the same path as Bluetooth scans but are marked as NFC.
     */
    public void getNFCMsg(String nfcId) {
        if (TextUtils.isEmpty(nfcId)) {
            ToastUtil.singleToast(getActivity(), "当前点位不支持NFC模式巡更");
            return;
        }
        showPatrolData(nfcId, true);
    }

    /**
     * 展示巡更信息
     */
    private void showPatrolData(String data, boolean isNFC) {
        String nowString = "";
        // isExistUID returns the id only when it matches a pointId of the current task; with no
        // task chosen its lookup fails inside its try and returns an empty string, which lands in
        // this not-found dialog.
        String realData = isExistUID(data);
        if (TextUtils.isEmpty(realData)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("对不起，没有找到对应的点位信息！\n请尝试另一种打卡模式或重新选择任务");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            return;
        } else {
            // The sound plays as soon as the point is known, even if the visit is then refused as
            // a repeat.
            mediaPlayer.start();//声音播放
            //先判断是否巡更过，巡更过时间小于五分钟不算有效的巡更
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置格式
            Date date = new Date(System.currentTimeMillis());
            nowString = format.format(date);
            // A visit is refused when the same point already has a completeTime whose difference
            // from now, as returned by DateUtil and parsed as an integer, is below 5; the dialog
            // speaks of five minutes. Other points' times are compared too but never block.
            List<IsStartBean.ListDataBean> pointList = pointListBean.getListData();
            for (int i = 0; i < pointList.size(); i++) {
                IsStartBean.ListDataBean listDataBean = pointList.get(i);
                int time = 0;
                    if (!"".equals(listDataBean.getCompleteTime())) {
                        //时间差
                        time=Integer.parseInt(DateUtil.getTimeDifference(DateUtil.string2Date(listDataBean.getCompleteTime(),"yyyy-MM-dd HH:mm:ss"),DateUtil.string2Date(nowString,"yyyy-MM-dd HH:mm:ss")));
                        if (realData.equals(listDataBean.getPointId())&&time<5) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                            dialog.setMessage("对不起，你已经完成该点位巡更！\n五分钟打卡只计算一次哟！");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                            return;
                        }
                    }
            }
        }
        // Accepted visit: count it as unsent, stamp the bean and cache it, then refresh the
        // counters and the list.
        noUploadNUm++;
        saveLocalData(realData, nowString, isNFC);
        showData();
    }

    /**
     * Recounts completed points from the beans rather than trusting the counters, and prompts the
     * user to finish once every point is done; unlike showPointDataNew it leaves the total hint
     * untouched.
     */
    private void showData() {
        //填充数据
        List<IsStartBean.ListDataBean> pointList = pointListBean.getListData();
        int patrolNum = 0;
        for (int i = 0; i < pointList.size(); i++) {
            IsStartBean.ListDataBean listDataBean = pointList.get(i);
            if (!TextUtils.isEmpty(listDataBean.getCompleteTime())) {
                patrolNum++;
            }
        }

        patrolRecordNumber = patrolNum;
        patrolRecordLeakNumber = pointList.size() - patrolNum;
        showPatrolDataDetail();
        if (patrolNum == pointList.size()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("当前任务已完成,请点击结束巡更提交数据");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
        pointHint.setText("已完成" + patrolNum + "个点位");
        patrolPathAdapter.setPatrolRecordListBean(pointList);
    }

    //点位数据本地存储
    private void saveLocalData(String uid, String nowString, boolean isNFC) {
        try {
            List<IsStartBean.ListDataBean> pointList = pointListBean.getListData();
            for (int i = 0; i < pointList.size(); i++) {
                IsStartBean.ListDataBean listDataBean = pointList.get(i);
                if (TextUtils.equals(uid, listDataBean.getPointId())) {
                    listDataBean.setCompleteTime(nowString);
                    listDataBean.setPointState("Y");
                    listDataBean.setIsNFC(isNFC ? "1" : "0");//nfc的话是1
                    Gson gson = new Gson();
                    newSignInList.add(gson.fromJson(gson.toJson(listDataBean), IsStartBean.ListDataBean.class));
                    saveCacheLocalData();
                    return;
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Returns the input itself on a match and an empty string otherwise, so callers test for
     * emptiness rather than null.
     */
    private String isExistUID(String data) {
        try {
            List<IsStartBean.ListDataBean> pointList = pointListBean.getListData();
            for (int i = 0; i < pointList.size(); i++) {
                IsStartBean.ListDataBean listDataBean = pointList.get(i);
                if (TextUtils.equals(data, listDataBean.getPointId())) {
                    return data;
                }
            }

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return "";
    }

    //把任务，点位，时间，进行本地储存
    private void saveCacheLocalData() {
        try {
            if (pointPlanBean == null) {
                return;
            }
            if (pointListBean == null || pointListBean.getListData().size() == 0) {
                return;
            }
            Gson gson = new Gson();
            String pointListJson = gson.toJson(pointListBean);
            String patrolTaskJson = gson.toJson(pointPlanBean);
            if (!TextUtils.isEmpty(pointListJson) && !TextUtils.isEmpty(patrolTaskJson)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(TASK_PLAN_BEAN, patrolTaskJson);
                jsonObject.put(POINT_LIST_BEAN, pointListJson);
                FileUtil.setLocalData(fileName, jsonObject.toString());
            }
            Log.d("asdgsdfg", "saveCacheLocalData: " + FileUtil.getLocalData(fileName));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Must be called before the view is created; initView reads both values to open in the
     * signed-in state.
     */
    public void setInitDate(String signId, String systemSignInTime) {
        this.signId = signId;
        this.systemSignInTime = systemSignInTime;
    }

    //注册receiver
    private void registerReceiver() {
        bleIndoReceiver = new BleIndoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("www.bradedex.com.ble.info");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(bleIndoReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(bleIndoReceiver, intentFilter);
        }
    }

    //反注册 receiver
    private void unregisterReceiver() {
        getActivity().unregisterReceiver(bleIndoReceiver);
    }

    private class BleIndoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(signId)) {
                String uid = intent.getStringExtra("UID");
                showPatrolData(uid, false); //展示巡更信息
            } else {
                ToastUtils.showShort("请先签到");
            }
        }
    }

    /**
     * 上传点位
     */
    public void upPoint() {
        // Disables the submit button until patrolPunchCardSuccess or patrolCardFailed re-enables
        // it, so one upload runs at a time; offline, nothing is sent, pending visits stay counted,
        // and a sign-out chain stops here with CLICK_FLAG left at 2.
        if (NetWorksUtils.isConnected(getActivity())) {
            ll_submitData.setEnabled(false);
            map = new HashMap<>();
            map.put("signId", signId);
            map.put("projectId", CommonlyUtils.getUserInfo(getActivity()).getLeftOrgId());
            map.put("resultList", packageData());
            presenter.patrolPunchCard(map);
        } else {
            ToastUtil.singleToast(getActivity(), "当前网络已断开,请稍后重试!");
            LogUtils.i("正在保存离线点位!");
        }
    }

    /**
     * Builds a one-element JSON array holding the task id, the queued visits and a completion
     * time; with no task or no points it returns an empty string.
     */
    private String packageData() {
        if (pointPlanBean == null || pointListBean.getListData().size() <= 0) {
            return "";
        }
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("taskId", pointPlanBean.getTaskId());

            JSONArray jsonArray2 = new JSONArray();
            for (int i = 0;i < newSignInList.size();i++) {
                JSONObject object = new JSONObject();
                IsStartBean.ListDataBean listDataBean = newSignInList.get(i);
                object.put("pointId", listDataBean.getPointId());
                object.put("inspecTime", listDataBean.getCompleteTime());
                object.put("isNFC", listDataBean.getIsNFC());
                object.put("sourceType", "android");
                // Only queued visits with a completeTime are sent; each carries its point id,
                // time, NFC mark and the fixed source type.
                if (!TextUtils.isEmpty(listDataBean.getCompleteTime())) {
                    jsonArray2.put(object);
                }
            }
            // completeTime gets the sign-out time only when every point of the task has a
            // completeTime; with five of six done it is an empty string, and outside the sign-out
            // chain systemSignOutTime may still be empty.
            boolean isAllUp = true;
            for (int i = 0; i < pointListBean.getListData().size(); i++) {
                IsStartBean.ListDataBean listDataBean = pointListBean.getListData().get(i);
                if (TextUtils.isEmpty(listDataBean.getCompleteTime())) {
                    isAllUp = false;
                }
            }
            jsonObject.put("completeTime", !isAllUp ? "" : systemSignOutTime);
            jsonObject.put("listData", jsonArray2);
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return "";
    }

    /**
     * 签到成功
     */
    @Override
    public void signInSuccess(String signId) {
        // Stores the server's sign-in id, switches to the signed-in layout and hands the times and
        // counters to the activity through fragmentSwitch, which must have been set beforehand.
        this.signId = signId;
        patrolNowTimeText.setText(getActivity().getString(R.string.patrol_sign_in_time));//签到时间
        sign_out_button_layout.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.INVISIBLE);
        patrolWay.setVisibility(View.VISIBLE);
        CLICK_FLAG = 3;
        fragmentSwitch.fragmentSwitch(systemSignInTime, systemSignOutTime, patrolRecordNumber, patrolRecordLeakNumber);
        dimissDialog();
    }

    /**
     * 签退成功
     */
    @Override
    public void signOutSuccess() {
        dimissDialog();
        // Reports the final times and counters to the activity and moves to the signed-out state
        // 4.
        fragmentSwitch.fragmentSwitch(systemSignInTime, systemSignOutTime, patrolRecordNumber, patrolRecordLeakNumber);
        CLICK_FLAG = 4;
    }

    /**
     * 点位提交成功
     */
    @Override
    public void patrolPunchCardSuccess() {
        // Clears the cache, the queue and the pending count together, since the server now holds
        // those visits; with isEndUpdata set, the sign-out request follows using the stored
        // sign-out time and the loading dialog stays up until it finishes.
        FileUtil.setLocalData(fileName, "");
        ToastUtil.toast(getActivity(), "数据提交成功");
        noUploadNUm = 0;
        newSignInList.clear();
        ll_submitData.setEnabled(true);
        if (isEndUpdata) {
            map = new HashMap<>();
            map.put("signId", signId);
            map.put("outTime", systemSignOutTime);
            presenter.signOutPatrol(map);
        } else {
            showPatrolDataDetail();
            dimissDialog();
        }
    }

    /**
     * 点位提交失败
     */
    @Override
    public void patrolCardFailed(String resultCode, String resultHint) {
        ll_submitData.setEnabled(true);
        dimissDialog();
        ToastUtil.toast(getActivity(), resultHint);
    }

    //获取系统时间成功
    @Override
    public void getSystemTimeSuccess(String systemTime) {
        // Dispatches on the state set by the tap that asked for the time; states 3 and 4 do
        // nothing with the answer.
        switch (CLICK_FLAG) {
            case 1://获取上班时间
                systemSignInTime = systemTime;
                setPatrolNowTimeText(systemSignInTime);
                map = new HashMap<>();
                map.put("signTime", systemSignInTime);
                presenter.signPatrol(map);
                break;
            case 2://获取下班时间
                systemSignOutTime = systemTime;
                upPoint();
                break;
            case 0://未签到时，展示当前时间
                setPatrolNowTimeText(systemTime);
                break;
        }
    }

    @Override
    public void isStart(IsStartBean bean) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onError(String errorMsg) {
        // When the error text is the minimum patrol duration message, the state goes back to
        // signed in (3) so the shift carries on.
        if ("巡更时长不得低于1分钟".equals(errorMsg)) {
            CLICK_FLAG = 3;
        }
        dimissDialog();
        ToastUtils.showShort(errorMsg);
    }

    /**
     * 设置当前时间，签到展示时间
     */
    private void setPatrolNowTimeText(String data) {
        // Parses the server format with seconds and shows it with slashes and without seconds; on
        // a parse failure the displayed time is left as it was.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");//设置格式
        if (date != null) {
            patrolNowTime.setText(format.format(date));
        }
    }

    private void showPatrolDataDetail() {
        // Shows completed points and unsent visits; callers must update patrolRecordNumber and
        // noUploadNUm first.
        tv_patrolDataDetail.setText("(已巡" + patrolRecordNumber + ",未提交" + noUploadNUm + ")");
    }

    /**
     * A null or empty name shows the select prompt instead, which also makes the sign-out check
     * treat the task as not chosen.
     */
    public void setPlanName(String planName) {
        if (planName != null && !"".equals(planName)) {
            patrolPlanName.setText(planName);
            patrolPlanIco.setText("");
        } else {
            patrolPlanName.setText("");
            patrolPlanIco.setText(getText(R.string.please_select));
        }
    }

    /**
     * Returns true only when no visits wait for upload, so the caller can tell whether leaving
     * would drop pending visits.
     */
    public boolean onBackPressed() {
        return noUploadNUm == 0;
    }
}
