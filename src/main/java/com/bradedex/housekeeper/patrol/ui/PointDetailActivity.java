/*
 * Shows the state of one patrol point and lets the user continue patrolling it when that is
 * allowed. Each onResume asks the presenter for the point's detail. The success callback stores
 * the NFC code and appoint flag, fills the count and last-time rows, and passes the point status
 * to setContinueStyle. Status 1 enables the continue button and status 3 hides it; any other
 * status starts a one-second Handler countdown from the detail's target time, which switches to
 * status 1 at zero. The continue button opens DeviceLinkActivity with the stored NFC code, and the
 * forward action opens ReportSetupActivity.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.bean.PointDetailBean;
import com.bradedex.housekeeper.patrol.constract.PointDetailContract;
import com.bradedex.housekeeper.patrol.presenter.PointDetailPresenter;
import com.bradedex.housekeeper.report.model.ReportSetupBean;
import com.bradedex.housekeeper.report.ui.activity.ReportSetupActivity;
import com.bradedex.housekeeper.saas.patrol.utils.DateUtil;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.Map;

public class PointDetailActivity extends BaseActivity<PointDetailContract.View, PointDetailPresenter> implements PointDetailContract.View {

    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.oiv_patrol_num)
    OptionItemView oivPatrolNum;
    @BindView(R.id.oiv_point_status)
    OptionItemView oivPointStatus;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.oiv_patrol_time)
    OptionItemView oivPatrolTime;
    private String mPointId;
    //巡更类型
    private String mPatrolType;
    //点位名称
    private String mPointName;
    /**
     * Starts from the "point_type" extra, or 1 when that extra is absent. It is replaced by the
     * server's isAppoint once the detail loads, and the latest value is what the continue button
     * passes on.
     */
    private int mIsAppoint;

    /**
     * Set only from the detail response, so it is null until the first load succeeds.
     */
    private String mNFCCode;

    private PointDetailBean mPointDetail;


    /**
     * Seconds left in the cooling countdown; the handler lowers it by one on each tick.
     */
    private long mTargetTime;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message lowers the count before checking it. A target of 3 shows 2, then 1, and
            // switches to status 1 on the third tick, about three seconds after the countdown
            // starts.
            mTargetTime--;
            if (mTargetTime <= 0) {
                setContinueStyle(1);
                handler.removeMessages(0);
                return;
            }
            String time = DateUtil.SecondToCountdownStr(mTargetTime);
            tvContinue.setText(time);
            // The handler reposts itself for the next second. The loop ends only at zero, or when
            // onPause or onDestroy removes the pending what-0 messages.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public PointDetailPresenter initPresenter() {
        return new PointDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_point_details;
    }

    @Override
    protected void initView() {
        setTitle("点位详情");
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewColor(Color.parseColor("#D71438"));
        showForwardView("报事", true);
        mPointId = getIntent().getStringExtra("point_id");
        mPatrolType = getIntent().getStringExtra("patrol_type");
        mIsAppoint = getIntent().getIntExtra("point_type", 1);
        mPointName = getIntent().getStringExtra("point_name");
        tvPointName.setText(mPointName);
        initListener();
    }

    private void initListener(){
        // The NFC code and appoint flag sent here come from the most recent detail response.
        tvContinue.setOnClickListener(v -> {
            Intent intent = new Intent(PointDetailActivity.this, DeviceLinkActivity.class);
            intent.putExtra("patrol_type", mPatrolType);
            intent.putExtra("point_nfc_code", mNFCCode);
            intent.putExtra("point_type", mIsAppoint);
            intent.putExtra("from_activity", "PointDetailActivity");
            startActivity(intent);
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        ReportSetupBean bean = new ReportSetupBean();
        bean.setSerialNumber("123");
        ReportSetupActivity.openActivity(this, bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the count and status after the user returns from
        // DeviceLinkActivity. It also restarts any countdown from the server's current target
        // time, since onPause stopped the old one.
        showLoading();
        presenter.getPointDetail(mPointId, mIsAppoint, mPointName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the ticks while paused keeps the countdown from running in the background; the
        // next resume reloads the detail rather than continuing the old count.
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 1001 triggers the report. The returned
            // "matterId" is sent as "ids", together with the current user's phone, id, name and
            // role code.
            if (requestCode == 1001) {
                String ids = data.getStringExtra("matterId");
                Map<String, String> map = new HashMap<>();
                map.put("ids", ids);
                map.put("phone", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getMobile());
                map.put("userId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getUserId());
                map.put("userName", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getName());
                map.put("roleId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getRoleCode());
                if (presenter != null) {
                    presenter.doResultReport(map);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeMessages(0);
            // Nulling the handler makes the null checks in onPause and setContinueStyle skip any
            // later use.
            handler = null;
        }
        super.onDestroy();

    }

    @Override
    public void getPointDetailSuccess(PointDetailBean result) {
        // A null detail leaves the screen as it was and only dismisses the loading dialog.
        if (result == null) {
            dimissDialog();
            return;
        }
        this.mPointDetail = result;
        mNFCCode = result.getNfc();
        mIsAppoint = result.getIsAppoint();
        // The current count is wrapped in a red font tag before the slash. With nowNumber 2 and
        // taskNumber 5, the row shows a red 2 followed by "/5".
        String nowPatrolNumStrHtml = "<font color='#D71438'>" + result.getNowNumber() + "</font>/" + result.getTaskNumber();
        oivPatrolNum.setHtmlEndText(nowPatrolNumStrHtml);
        //点位状态
        setContinueStyle(mPointDetail.getStatus());
        oivPatrolTime.setEndText(result.getLastTime());
        dimissDialog();
    }


    /**
     * The status decides the button: 1 shows an enabled red button, 3 hides it, and any other
     * value shows a disabled countdown button.
     */
    private void setContinueStyle(int status) {
        switch (status) {
            case 1:
                oivPointStatus.setEndTextColor(Color.parseColor("#D71438"));
                tvContinue.setVisibility(View.VISIBLE);
                oivPointStatus.setEndText("可巡更");
                tvContinue.setEnabled(true);
                tvContinue.setTextColor(Color.parseColor("#FFFFFF"));
                tvContinue.setBackgroundResource(R.drawable.bg_coner4_redd71438);
                tvContinue.setText("继续");
                break;
            case 3:
                oivPointStatus.setEndTextColor(Color.parseColor("#9CCD66"));
                oivPointStatus.setEndText("已完成");
                tvContinue.setVisibility(View.GONE);
                break;
            default:
                // Reads the target time from mPointDetail, so this branch needs a loaded detail.
                // The handler callback calls this method only with status 1, never reaching this
                // branch.
                mTargetTime = mPointDetail.getTargetTime();
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                oivPointStatus.setEndTextColor(Color.parseColor("#999999"));
                oivPointStatus.setEndText("冷却中");
                tvContinue.setVisibility(View.VISIBLE);
                tvContinue.setEnabled(false);
                tvContinue.setTextColor(Color.parseColor("#D71438"));
                tvContinue.setBackgroundResource(R.drawable.bg_coner4_fffafa);
                // The first countdown text is set at once, because the first tick comes only after
                // one second.
                String time = DateUtil.SecondToCountdownStr(mTargetTime);
                tvContinue.setText(time);
                break;
        }
    }

    @Override
    public void getPointDetailError(String msg) {
        ToastUtil.toast(this, msg);
        dimissDialog();
    }

    @Override
    public void doResultReportSuccess() {
        ToastUtil.toast(this, "报事成功");
    }

    @Override
    public void doResultReportError(String msg) {
        // A null or empty message falls back to a default failure text.
        msg = (msg==null || "".equals(msg) ? "报事失败":msg);
        ToastUtil.toast(this, msg);
    }
}
