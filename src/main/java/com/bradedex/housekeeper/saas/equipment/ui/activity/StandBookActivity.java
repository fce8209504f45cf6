/*
 * The equipment home (workbench entry 2-17): the stand book (ledger) of the user's devices. The
 * device name opens the choice of the user's devices; the radio group switches between the chosen
 * device's base information and its inspection items; "开始巡检" opens the device's daily patrol
 * (its meter readings and patrols of today).
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.bean.DeviceBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.equipment.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.equipment.ui.fragment.BaseInfoFragment;
import com.bradedex.housekeeper.saas.equipment.ui.fragment.InspectProjectFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class StandBookActivity extends TitleActivity {
    TextView standBookName;
    RadioGroup standBookRadioGroup;
    TextView standBookBeganButton;
    RelativeLayout standBookBeganLayout;

    private Unbinder unbinder;
    private List<DeviceBean> devices = new ArrayList<>();
    private DeviceBean device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stand_book);
        unbinder = ButterKnife.bind(this);
        setTitle("设备台账");
        showBackwardView(true);
        standBookBeganLayout.setVisibility(View.GONE);
        standBookRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPage();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        HttpMethods.getInstance().getDeviceList(new ProgressSubscriber<>(new SubscriberOnNextListener<List<DeviceBean>>() {
            @Override
            public void onNext(List<DeviceBean> list) {
                devices = list == null ? new ArrayList<DeviceBean>() : list;
                if (devices.isEmpty()) {
                    standBookName.setText("暂无设备");
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(StandBookActivity.this, message);
            }
        }, this), map);
    }

    public void standBookOnClickListener(View view) {
        switch (view.getId()) {
            case R.id.stand_book_name:
                if (devices.isEmpty()) {
                    ToastUtil.toast(this, "暂无设备");
                    return;
                }
                String[] names = new String[devices.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = devices.get(i).getEquipmentName() + "（" + devices.get(i).getEquipmentNumber() + "）";
                }
                new AlertDialog.Builder(this).setTitle("选择设备").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(devices.get(which));
                    }
                }).show();
                break;
            case R.id.stand_book_began_button:
                if (device == null) {
                    ToastUtil.toast(this, "请先选择设备");
                    return;
                }
                Intent intent = new Intent(this, DailyPatrolActivity.class);
                intent.putExtra("deviceId", device.getDeviceId());
                intent.putExtra("deviceNumber", device.getEquipmentNumber());
                startActivity(intent);
                break;
        }
    }

    private void choose(DeviceBean bean) {
        device = bean;
        standBookName.setText(bean.getEquipmentName());
        standBookBeganLayout.setVisibility(View.VISIBLE);
        showPage();
    }

    /** Shows the chosen device's page of the checked tab (base information unless the items are checked). */
    private void showPage() {
        if (device == null) {
            return;
        }
        Fragment page = standBookRadioGroup.getCheckedRadioButtonId() == R.id.stand_book_inspect_project
                ? new InspectProjectFragment() : new BaseInfoFragment();
        Bundle args = new Bundle();
        args.putString("device", new Gson().toJson(device));
        page.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.stand_book_content, page).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
