/*
 * The handover room home (workbench entry 2-18): configure this phone for a project's duty-room
 * device, activate the device, and begin a handover (once the device is configured and active;
 * the hints under the rows say what is still missing).
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class HandoverRoomActivity extends TitleActivity {
    RelativeLayout equipmentActivationActivityLayout;
    RelativeLayout equipmentConfigurationActivityLayout;
    RelativeLayout beanHandoverRoomActivityLayout;
    RelativeLayout beanHandoverRoomActivityHint;
    RelativeLayout equipmentActivationActivityHint;

    private Unbinder unbinder;
    private HandoverBean config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handover_room);
        unbinder = ButterKnife.bind(this);
        setTitle("交接班");
        showBackwardView(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HttpMethods.getInstance().getConfig(this, user(), new Answer() {
            @Override
            public void onNext(HandoverBean bean) {
                show(bean);
            }
        });
    }

    private Map<String, String> user() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        return map;
    }

    private void show(HandoverBean bean) {
        config = bean;
        boolean configured = bean != null && bean.getDeviceSerial() != null;
        boolean active = configured && bean.isActivated();
        equipmentActivationActivityHint.setVisibility(active ? View.GONE : View.VISIBLE);
        beanHandoverRoomActivityHint.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    public void handoverRoomOnClickListener(View view) {
        switch (view.getId()) {
            case R.id.equipment_configuration_activity:
                startActivity(new Intent(this, EquipmentConfigurationActivity.class));
                break;
            case R.id.equipment_activation_activity:
                if (config == null || config.getDeviceSerial() == null) {
                    ToastUtil.toast(this, "请先配置设备");
                    return;
                }
                HttpMethods.getInstance().activateDevice(this, user(), new Answer() {
                    @Override
                    public void onNext(HandoverBean bean) {
                        ToastUtil.toast(HandoverRoomActivity.this, "设备已激活");
                        show(bean);
                    }
                });
                break;
            case R.id.bean_handover_room_activity:
                if (config == null || !config.isActivated()) {
                    ToastUtil.toast(this, "请先配置并激活设备");
                    return;
                }
                startActivity(new Intent(this, BeganHandoverRoomActivity.class));
                break;
        }
    }

    private abstract class Answer implements SubscriberOnNextListener<HandoverBean> {
        @Override
        public void onError(String errorCode, String message) {
            ToastUtil.toast(HandoverRoomActivity.this, message);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
