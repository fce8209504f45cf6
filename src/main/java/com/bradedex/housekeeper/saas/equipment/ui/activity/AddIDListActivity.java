/*
 * The device that a card read for it becomes the ID of (opened by AddIDActivity with "cardId"):
 * the user's devices with their present IDs, one chosen; save links the card to it (the server
 * refuses a card that is already another device's ID).
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.bean.DeviceBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.equipment.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.equipment.ui.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class AddIDListActivity extends TitleActivity {
    CustomListView addIdList;

    private Unbinder unbinder;
    private List<DeviceBean> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_id_list);
        unbinder = ButterKnife.bind(this);
        setTitle("ID " + getIntent().getStringExtra("cardId") + " 关联设备");
        showBackwardView(true);
        addIdList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        HttpMethods.getInstance().getDeviceList(new ProgressSubscriber<>(new SubscriberOnNextListener<List<DeviceBean>>() {
            @Override
            public void onNext(List<DeviceBean> list) {
                devices = list == null ? devices : list;
                addIdList.setAdapter(new ArrayAdapter<>(AddIDListActivity.this,
                        android.R.layout.simple_list_item_single_choice, LinkSetActivity.names(devices)));
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(AddIDListActivity.this, message);
            }
        }, this), map);
    }

    public void AddIDListOnClickClickListener(View view) {
        int chosen = addIdList.getCheckedItemPosition();
        if (chosen == ListView.INVALID_POSITION || chosen >= devices.size()) {
            ToastUtil.toast(this, "请选择设备");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("deviceId", devices.get(chosen).getDeviceId());
        map.put("cardId", getIntent().getStringExtra("cardId"));
        HttpMethods.getInstance().addId(new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                ToastUtil.toast(AddIDListActivity.this, "ID添加成功");
                finish();
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(AddIDListActivity.this, message);
            }
        }, this), map);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
