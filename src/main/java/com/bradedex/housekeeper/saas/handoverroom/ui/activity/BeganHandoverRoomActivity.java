/*
 * Begins a handover on the configured duty-room device: its project and the handover's number of
 * the day, over the scanner's frame; "开始交接" opens the handover's end page with its items.
 * The server refuses while the previous handover of the device is still open.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.handoverroom.ui.widget.zxing.view.ViewfinderView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BeganHandoverRoomActivity extends TitleActivity {
    ViewfinderView beganHandoverRoomViewfinder;
    SurfaceView beganHandoverRoomScanner;
    TextView handoverRoomProject;
    TextView handoverRoomSequence;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_began_handover_room);
        unbinder = ButterKnife.bind(this);
        setTitle("开始交接");
        showBackwardView(true);
        HttpMethods.getInstance().getHandoverInfo(this, user(), new Answer() {
            @Override
            public void onNext(HandoverBean bean) {
                handoverRoomProject.setText(bean.getProjectName() + " · " + bean.getDeviceName());
                handoverRoomSequence.setText("今日第" + bean.getSequence() + "班");
            }
        });
    }

    private Map<String, String> user() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        return map;
    }

    public void beganHandoverRoomOnClickListener(View view) {
        HttpMethods.getInstance().beginHandover(this, user(), new Answer() {
            @Override
            public void onNext(HandoverBean bean) {
                Intent intent = new Intent(BeganHandoverRoomActivity.this, EndHandoverRoomActivity.class);
                intent.putExtra("handover", new Gson().toJson(bean));
                startActivity(intent);
                finish();
            }
        });
    }

    private abstract class Answer implements SubscriberOnNextListener<HandoverBean> {
        @Override
        public void onError(String errorCode, String message) {
            ToastUtil.toast(BeganHandoverRoomActivity.this, message);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
