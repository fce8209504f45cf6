/*
 * Full-screen incoming-call screen driven by static flags and counters in Commons and by
 * broadcasts. onCreate binds the views, registers two receivers and takes TimerService ticks, then
 * sets the visibility of the answer, hang-up and speaker controls from Commons state. Clicks send
 * broadcasts through ToolUtils rather than acting on the call directly, and the speaker label
 * changes only when a status broadcast comes back. A close-screen broadcast opens
 * ReportRegistActivity with Commons.mFileName and finishes this screen. The receivers registered
 * in onCreate are unregistered in onDestroy, so those two calls must stay paired.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ReportRegistActivity;
import com.bradedex.housekeeper.saas.report.util.wxb.Commons;
import com.bradedex.housekeeper.saas.report.util.wxb.TimeUtils;
import com.bradedex.housekeeper.saas.report.util.wxb.TimerService;
import com.bradedex.housekeeper.saas.report.util.wxb.ToolUtils;

public class PhoneInActivity extends AppCompatActivity implements TimerService.OnTimerListener {

    private IntentFilter intentFilter;
    private CallDownReceiver callDownReceiver;
    private SpeakerReceive speakerReceive;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_idlePhone)
    TextView tvIdlePhone;
    @BindView(R.id.tv_lazyPhone)
    TextView tvLazyPhone;
    @BindView(R.id.tv_vioce)
    TextView tvVioce;
    @BindView(R.id.iv_vioce)
    ImageView ivVioce;

    @Override
    protected void onResume() {
        super.onResume();
        // The phone bar is hidden while this screen is visible, and onPause shows it again if a
        // call is still busy.
        ToolUtils.hidePhoneBar(this);
        // If the call connected while this screen was away, the speaker-answer button no longer
        // applies.
        if (Commons.mIsConnected) {
            tvLazyPhone.setVisibility(View.GONE);
        }
    }

    //禁止返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back bypasses the parent handling, so it cannot close the call screen; every other key
        // goes to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen during a busy call restores the phone bar, passing
        // Commons.InitialPhone for both arguments.
        if (Commons.TELISBUSY) {
            ToolUtils.showPhoneBar(this, Commons.InitialPhone, Commons.InitialPhone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_in);
        ButterKnife.bind(this);
        // Must pair with the unregister calls in onDestroy: unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerCallReceive();
        // Registered through a static setter on TimerService, so onTimer below receives the
        // elapsed seconds.
        TimerService.setOnTimerListener(this);
        // If the extra is absent this is null, and the TextView shows empty text.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        tvPhoneNumber.setText(phoneNumber);
        // Before the call connects, the time label shows the incoming prompt and the speaker
        // controls stay hidden until onTimer sees the connection.
        if (!Commons.mIsConnected) {
            //设置界面显示  有电话，请接听
            tvTime.setText("有来电，请接听...");
            tvVioce.setVisibility(View.GONE);
            ivVioce.setVisibility(View.GONE);
        }

        // The speaker-answer button is offered only while the call is unanswered.
        if (!Commons.mIsConnected) {
            tvLazyPhone.setVisibility(View.VISIBLE);
            tvLazyPhone.setText("免提接听");
        } else {
            tvLazyPhone.setVisibility(View.GONE);
            tvVioce.setVisibility(View.VISIBLE);
            ivVioce.setVisibility(View.VISIBLE);
        }
          //挂断按钮
        if (Commons.InitialStatus == 0) {
            tvIdlePhone.setVisibility(View.GONE);
        }

        // With InitialStatus 1, hang-up visibility follows HandFreeCount minus SpeakerCount: for
        // example 4 - 3 = 1 shows it and 5 - 2 = 3 hides it. Any other difference, or any status
        // other than 0 or 1, leaves the layout default.
        if (Commons.InitialStatus == 1) {
            if (Commons.HandFreeCount - Commons.SpeakerCount == 1) {
                //显示挂断按钮
                tvIdlePhone.setVisibility(View.VISIBLE);
            }
            if ((Commons.HandFreeCount - Commons.SpeakerCount) == 3) {
                //隐藏挂断按钮
                tvIdlePhone.setVisibility(View.GONE);
            }
        }
           //扬声器状态显示
        if (Commons.mIntHandFreeStatus == 1) {
            // The label text doubles as the speaker state: the click handler compares these exact
            // strings and SpeakerReceive sets them, so a change to the wording must be made in all
            // places.
            tvVioce.setText("扬声器已开启，点击可关闭");
        } else if (Commons.mIntHandFreeStatus == 0) {
            tvVioce.setText("扬声器已关闭，点击可开启");
        }
    }

    @OnClick({R.id.tv_idlePhone, R.id.tv_lazyPhone, R.id.iv_vioce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Answering with the speaker is requested by broadcast, and the button is hidden at
            // once.
            case R.id.tv_lazyPhone:
                //免提接听按钮
                ToolUtils.sendHandFreeOnBroad(this);
                tvLazyPhone.setVisibility(View.GONE);
                break;
            case R.id.iv_vioce:
                Log.e("tv_vioce", "tv_vioce");
                // Speaker clicks do nothing while InitialStatus is -1. Otherwise SpeakerCount
                // grows by one, which shifts the difference used for hang-up visibility, and the
                // requested state is the opposite of the current label; the label itself changes
                // only when the status broadcast returns.
                if (Commons.InitialStatus != -1) {
             //点击次数 +1
                    Commons.SpeakerCount += 1;
             //扬声器是关闭文字状态
                    if ("扬声器已关闭，点击可开启".equals(tvVioce.getText().toString())) {
            //发送扬声器开启广播
                        ToolUtils.sendSpeakerStatusBroad(this, 1);
                    } else {
            //关闭扬声器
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
        // Called on each TimerService tick. The display is rebuilt from mIsConnected every time,
        // so a call that connects after creation switches to the duration view on the next tick.
        if (!Commons.mIsConnected) {
            //设置界面显示  有电话，请接听
            tvTime.setText("有来电，请接听...");
            tvVioce.setVisibility(View.GONE);
            ivVioce.setVisibility(View.GONE);
        } else if (Commons.mIsConnected) {
            //如果电话通着的话，显示时间
            tvTime.setText(TimeUtils.secondsToTime(seconds));
            tvLazyPhone.setVisibility(View.GONE);
            tvVioce.setVisibility(View.VISIBLE);
            ivVioce.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two receivers are registered: ACTION_CLOSE_SCREEN ends this screen, and the status action
     * carries the speaker state as an int extra.
     */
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
        // Both receivers must be unregistered here, or the destroyed activity would leak them.
        unregisterReceiver(callDownReceiver);
        unregisterReceiver(speakerReceive);
        TimerService.setOnTimerListener(null);
    }

    //    关闭来电界面，跳转到报单界面
    class CallDownReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The report screen receives Commons.mFileName under the "url" extra, and this screen
            // finishes right after starting it.
            Intent intent1 = new Intent(context, ReportRegistActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("url", Commons.mFileName);
            context.startActivity(intent1);
            finish();
        }
    }

    //    扬声器状态变化广播
    private class SpeakerReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "status" extra defaults to 0, so it reads as speaker off.
            if ("com.wangxiaobao.receive.status".equals(intent.getAction())) {
                int status = intent.getIntExtra("status", 0);
                if (status == 0) {
                    tvVioce.setText("扬声器已关闭，点击可开启");
                } else {
                    tvVioce.setText("扬声器已开启，点击可关闭");
                }
                // This repeats the hang-up rule from onCreate, because a speaker click has just
                // changed SpeakerCount.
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
    }
}
