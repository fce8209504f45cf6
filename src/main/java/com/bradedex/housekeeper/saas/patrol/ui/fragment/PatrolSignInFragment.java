/*
 * The sign-in screen of a patrol by the Bluetooth reader (hosted by PatrolBeganActivity for
 * "isNfc" "0"): sign in at the server's time, pick today's task (PointPlanListActivity), then each
 * card the reader reads ("www.bradedex.com.ble.info" broadcasts with the card's "UID") is sent at
 * once as a visit of its point; a card of no point of the task, or of a point already patrolled,
 * is refused. Signing out (with a task picked) at the server's time hands the times and counts to
 * the host, which shows the summary. Nothing waits on the phone, so the submit bar of the layout
 * (PatrolSignInFragment2's) stays hidden.
 */
package com.bradedex.housekeeper.saas.patrol.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.bradedex.housekeeper.saas.patrol.view.PatrolSignInView;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PatrolSignInFragment extends BaseFragment<PatrolSignInView, PatrolSignInPresenter> implements PatrolSignInView {
    private static final int REQUEST_TASK = 9211;
    /** What the server's time is asked for: shown, signing in, signing out. */
    private static final int SHOW = 0, SIGN_IN = 1, SIGN_OUT = 2;

    TextView patrolPersonnel;
    TextView patrolPosition;
    TextView patrolNowTime;
    CustomListView patrolPath;
    LoadingLayout fragmentPatrolSignInLoading;
    TextView signInButton;
    LinearLayout patrolWay;
    TextView signOutButton;
    TextView patrolNowTimeText;
    TextView patrolPlanName;
    TextView patrolPlanIco;
    TextView pointAllHint;
    TextView pointHint;
    LinearLayout mSignOutButtonLayout;

    private String signId;
    private String signInTime = "";
    private String signOutTime = "";
    private int timeFor = SHOW;
    private PointPlanBean.ListDataBean task;
    private List<IsStartBean.ListDataBean> points = new ArrayList<>();
    private IsStartBean.ListDataBean punching;
    private String punchTime;
    /**
     * When the pending punch was sent; one cancelled with its progress dialog gets no answer, so
     * it holds the cards back no longer than the client's timeouts (30 s to connect, 30 s to read).
     */
    private long punchSent;
    private static final long PUNCH_WAIT = 60000;
    private PatrolPathAdapter adapter;
    private BroadcastReceiver cardReceiver;
    private PatrolBeganActivity.FragmentSwitch fragmentSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patrol_sign_in;
    }

    @Override
    public PatrolSignInPresenter initPresenter() {
        return new PatrolSignInPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle saveBundledInstance) {
        fragmentPatrolSignInLoading.setStatus(0);
        view.findViewById(R.id.ll_submitData).setVisibility(View.GONE);
        patrolPersonnel.setText(PatrolConfig.getTokenBean().getStaffName());
        patrolPosition.setText(PatrolConfig.getTokenBean().getPosition());
        adapter = new PatrolPathAdapter(getActivity(), points);
        patrolPath.setAdapter(adapter);
        if (TextUtils.isEmpty(signId)) {
            presenter.getSystemTime(new HashMap<String, String>());
        } else {
            showTime(signInTime);
            showSignedIn();
        }
        cardReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onCard(intent.getStringExtra("UID"));
            }
        };
        IntentFilter filter = new IntentFilter("www.bradedex.com.ble.info");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(cardReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(cardReceiver, filter);
        }
    }

    /** Opens the screen already signed in (an earlier sign-in still open); before the view is made. */
    public void setInitDate(String signId, String signInTime) {
        this.signId = signId;
        this.signInTime = signInTime == null ? "" : signInTime;
    }

    public void setFragmentSwitch(PatrolBeganActivity.FragmentSwitch fragmentSwitch) {
        this.fragmentSwitch = fragmentSwitch;
    }

    protected void buttonOnClock(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                timeFor = SIGN_IN;
                presenter.getSystemTime(new HashMap<String, String>());
                break;
            case R.id.sign_out_button:
                if (task == null) {
                    ToastUtil.singleToast(getActivity(), "还未选择巡更任务,不能结束巡更");
                    return;
                }
                timeFor = SIGN_OUT;
                presenter.getSystemTime(new HashMap<String, String>());
                break;
            case R.id.patrol_plan_layout:
                startActivityForResult(new Intent(getActivity(), PointPlanListActivity.class), REQUEST_TASK);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TASK && data != null && data.getSerializableExtra("date") != null) {
            task = (PointPlanBean.ListDataBean) data.getSerializableExtra("dateName");
            isStart((IsStartBean) data.getSerializableExtra("date"));
        }
    }

    /** The picked task's points, each with the time it was patrolled today. */
    @Override
    public void isStart(IsStartBean bean) {
        points = bean.getListData() == null ? new ArrayList<IsStartBean.ListDataBean>() : bean.getListData();
        patrolPlanName.setText(task.getTaskName());
        patrolPlanIco.setText("");
        pointAllHint.setText("总共" + points.size() + "个点位");
        showCount();
    }

    private int done() {
        int done = 0;
        for (IsStartBean.ListDataBean point : points) {
            done += TextUtils.isEmpty(point.getCompleteTime()) ? 0 : 1;
        }
        return done;
    }

    private void showCount() {
        pointHint.setText("已完成" + done() + "个点位");
        adapter.setPatrolRecordListBean(points);
    }

    private void onCard(String uid) {
        if (TextUtils.isEmpty(signId)) {
            ToastUtil.singleToast(getActivity(), "请先签到");
            return;
        }
        IsStartBean.ListDataBean point = null;
        for (IsStartBean.ListDataBean p : points) {
            point = TextUtils.equals(uid, p.getPointId()) ? p : point;
        }
        if (point == null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("对不起，没有找到对应的点位信息！\n请尝试另一种打卡模式或重新选择任务")
                    .setPositiveButton("确定", null).show();
            return;
        }
        if (!TextUtils.isEmpty(point.getCompleteTime())) {
            ToastUtil.singleToast(getActivity(), "该点位已完成巡更");
            return;
        }
        if (punching != null && System.currentTimeMillis() - punchSent < PUNCH_WAIT) {
            ToastUtil.singleToast(getActivity(), "正在打卡，请稍候");
            return;
        }
        punching = point;
        punchSent = System.currentTimeMillis();
        punchTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try {
            JSONObject visit = new JSONObject();
            visit.put("pointId", point.getPointId());
            visit.put("inspecTime", punchTime);
            visit.put("isNFC", "0");
            visit.put("sourceType", "android");
            JSONObject result = new JSONObject();
            result.put("taskId", task.getTaskId());
            result.put("completeTime", done() == points.size() - 1 ? punchTime : "");
            result.put("listData", new JSONArray().put(visit));
            Map<String, String> map = new HashMap<>();
            map.put("signId", signId);
            map.put("projectId", CommonlyUtils.getUserInfo(getActivity()).getLeftOrgId());
            map.put("resultList", new JSONArray().put(result).toString());
            presenter.patrolPunchCard(map);
        } catch (JSONException e) {
            punching = null;
        }
    }

    @Override
    public void patrolPunchCardSuccess() {
        dimissDialog();
        if (punching != null) {
            punching.setCompleteTime(punchTime);
            punching.setPointState("Y");
            punching = null;
        }
        ToastUtil.toast(getActivity(), "打卡成功");
        showCount();
    }

    @Override
    public void patrolCardFailed(String code, String msg) {
        dimissDialog();
        punching = null;
        ToastUtil.toast(getActivity(), msg);
    }

    @Override
    public void getSystemTimeSuccess(String time) {
        int asked = timeFor;
        timeFor = SHOW;
        if (asked == SIGN_IN) {
            signInTime = time;
            showTime(time);
            Map<String, String> map = new HashMap<>();
            map.put("signTime", time);
            presenter.signPatrol(map);
        } else if (asked == SIGN_OUT) {
            signOutTime = time;
            Map<String, String> map = new HashMap<>();
            map.put("signId", signId);
            map.put("outTime", time);
            presenter.signOutPatrol(map);
        } else if (TextUtils.isEmpty(signId)) {
            showTime(time);
        }
    }

    @Override
    public void signInSuccess(String signId) {
        dimissDialog();
        this.signId = signId;
        showSignedIn();
    }

    private void showSignedIn() {
        patrolNowTimeText.setText(R.string.patrol_sign_in_time);
        mSignOutButtonLayout.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.INVISIBLE);
        patrolWay.setVisibility(View.VISIBLE);
    }

    @Override
    public void signOutSuccess() {
        dimissDialog();
        int done = done();
        fragmentSwitch.fragmentSwitch(signInTime, signOutTime, done, points.size() - done);
    }

    /** The server's time without seconds; a time it can't read is left as shown. */
    private void showTime(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            patrolNowTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(date));
        } catch (ParseException | NullPointerException e) {
            // keep the time shown
        }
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
    public void onError(String message) {
        dimissDialog();
        punching = null;
        ToastUtil.toast(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cardReceiver != null) {
            getActivity().unregisterReceiver(cardReceiver);
        }
    }
}
