/*
 * The handover room's device configuration: pick one of the user's projects, then one of its
 * duty-room devices (each from the choice list), and save them as this phone's configuration (a
 * new configuration waits for activation again).
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

public class EquipmentConfigurationActivity extends TitleActivity {
    private static final int REQUEST_PROJECT = 1;
    private static final int REQUEST_DEVICE = 2;

    TextView configurationProject;
    TextView configurationEquipment;

    private Unbinder unbinder;
    private String projectId;
    private String deviceSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_configuration);
        unbinder = ButterKnife.bind(this);
        setTitle("设备配置");
        showBackwardView(true);
    }

    public void EquipmentConfigurationOnClickListener(View view) {
        switch (view.getId()) {
            case R.id.configuration_project_layout:
                startActivityForResult(new Intent(this, EquipmentConfigListActivity.class), REQUEST_PROJECT);
                break;
            case R.id.configuration_equipment_layout:
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtil.toast(this, "请先选择项目");
                    return;
                }
                startActivityForResult(new Intent(this, EquipmentConfigListActivity.class).putExtra("projectId", projectId), REQUEST_DEVICE);
                break;
            case R.id.configuration_project_sure:
                if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(deviceSerial)) {
                    ToastUtil.toast(this, "请选择项目和设备");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", MyApplication.getUserId_2());
                map.put("projectId", projectId);
                map.put("deviceSerial", deviceSerial);
                HttpMethods.getInstance().saveConfig(this, map, new SubscriberOnNextListener<HandoverBean>() {
                    @Override
                    public void onNext(HandoverBean bean) {
                        ToastUtil.toast(EquipmentConfigurationActivity.this, "配置成功，请激活设备");
                        finish();
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        ToastUtil.toast(EquipmentConfigurationActivity.this, message);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PROJECT) {
            if (!data.getStringExtra("key").equals(projectId)) {
                deviceSerial = null;
                configurationEquipment.setText("");
            }
            projectId = data.getStringExtra("key");
            configurationProject.setText(data.getStringExtra("value"));
        } else if (requestCode == REQUEST_DEVICE) {
            deviceSerial = data.getStringExtra("key");
            configurationEquipment.setText(data.getStringExtra("value"));
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
