/*
 * Full-screen outgoing-call screen that shows the dialed number, the elapsed time from
 * TimerService and a speaker toggle, and blocks Back. Like the incoming screen, it reads shared
 * static state in Commons and sends speaker and hang-up requests as broadcasts through ToolUtils.
 * Labels update only when a status broadcast returns. A close-screen broadcast simply finishes the
 * screen, and onDestroy posts the last shown time on EventBus as a PhoneTimeEvent before
 * unregistering both receivers.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.util.event.PhoneTimeEvent;
import com.bradedex.housekeeper.saas.report.util.wxb.Commons;
import com.bradedex.housekeeper.saas.report.util.wxb.TimeUtils;
import com.bradedex.housekeeper.saas.report.util.wxb.TimerService;
import com.bradedex.housekeeper.saas.report.util.wxb.ToolUtils;

import org.greenrobot.eventbus.EventBus;

public class PhoneOutActivity extends AppCompatActivity implements TimerService.OnTimerListener {

    private IntentFilter intentFilter;
    private CallDownReceiver callDownReceiver;
    private SpeakerReceive speakerReceive;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_idlePhone)
    TextView tvIdlePhone;
    @BindView(R.id.tv_vioce)
    TextView tvVioce;

    @Override
    protected void onResume() {
        super.onResume();
        // The phone bar is hidden while this screen is visible, and onPause shows it again if a
        // call is still busy.
        ToolUtils.hidePhoneBar(this);
    }

    //禁止返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back bypasses the parent handling, so it cannot close the call screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Commons.TELISBUSY) {
            ToolUtils.showPhoneBar(this, Commons.InitialPhone, Commons.InitialPhone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_out);
        ButterKnife.bind(this);
        registerCallReceive();
        // Registered through a static setter on TimerService, so onTimer below receives the
        // elapsed seconds.
        TimerService.setOnTimerListener(this);
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        tvPhoneNumber.setText(phoneNumber);
        //扬声器状态显示
        if (Commons.mIntHandFreeStatus == 1) {
            // The label text doubles as the speaker state: the click handler compares these exact
            // strings and SpeakerReceive sets them.
            tvVioce.setText("扬声器已开启，点击可关闭");
        } else if (Commons.mIntHandFreeStatus == 0) {
            tvVioce.setText("扬声器已关闭，点击可开启");
        }

    }

    @OnClick({R.id.tv_idlePhone, R.id.iv_vioce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_vioce has no field in this class; the binding attaches its click listener by id
            // alone.
            case R.id.iv_vioce:
                // Ignored while InitialStatus is -1. Otherwise SpeakerCount grows by one and the
                // opposite of the current label is requested; the label changes only when the
                // status broadcast comes back.
                if (Commons.InitialStatus != -1) {
                    //扬声器使用计数自增
                    Commons.SpeakerCount += 1;
                    //点击一次扬声器状态变化， 通知扬声器状态
                    if ("扬声器已关闭，点击可开启".equals(tvVioce.getText().toString())) {
                        //开启
                        ToolUtils.sendSpeakerStatusBroad(this, 1);
                    } else {
                        //关闭
                        ToolUtils.sendSpeakerStatusBroad(this, 0);
                    }
                }
                break;
            case R.id.tv_idlePhone:
                //挂断电话
                ToolUtils.sendHangUpBroad(this);
                // The button is hidden at once, without waiting for any reply broadcast.
                tvIdlePhone.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTimer(int seconds) {
        // Every tick shows the elapsed time; unlike the incoming screen, there is no connected
        // check.
        tvTime.setText(TimeUtils.secondsToTime(seconds));
    }

    private void registerCallReceive() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(Commons.ACTION_CLOSE_SCREEN);
        callDownReceiver = new CallDownReceiver();
        registerReceiver(callDownReceiver, intentFilter);
        speakerReceive = new SpeakerReceive();
        IntentFilter speakerFilter = new IntentFilter();
        speakerFilter.addAction("com.wangxiaobao.receive.status");
        registerReceiver(speakerReceive, speakerFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //通话时间
        PhoneTimeEvent phoneTimeEvent = new PhoneTimeEvent(tvTime.getText().toString().trim());
        EventBus.getDefault().post(phoneTimeEvent);
        // These unregister calls pair with the registrations made in onCreate.
        unregisterReceiver(callDownReceiver);
        unregisterReceiver(speakerReceive);
        TimerService.setOnTimerListener(null);
    }

    //扬声器按钮状态变化广播
    private class SpeakerReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "status" extra defaults to 0, so it reads as speaker off.
            if ("com.wangxiaobao.receive.status".equals(intent.getAction())) {
                //获取扬声器状态
                int status = intent.getIntExtra("status", 0);
                if (status == 0) {
                    //关闭状态
                    tvVioce.setText("扬声器已关闭，点击可开启");
                } else {
                    //开启状态
                    tvVioce.setText("扬声器已开启，点击可关闭");
                }
            }
            // Runs outside the action check, but the filter admits only that one action. With
            // status 0 hang-up is hidden; with status 1 it is shown on a HandFreeCount minus
            // SpeakerCount difference of 1 and hidden on 3, for example 4 - 1 = 3.
            if (Commons.InitialStatus == 0) {
                tvIdlePhone.setVisibility(View.GONE);
            }
            if (Commons.InitialStatus == 1) {
                if (Commons.HandFreeCount - Commons.SpeakerCount == 1) {
                    tvIdlePhone.setVisibility(View.VISIBLE);
                }
                if ((Commons.HandFreeCount - Commons.SpeakerCount) == 3) {
                    tvIdlePhone.setVisibility(View.GONE);
                }
            }
        }
    }

    //    关闭拨号界面
    class CallDownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any close-screen broadcast ends this screen; no other screen is opened.
            finish();
        }
    }
}
