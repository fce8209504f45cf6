/*
 * The devices' ID links (workbench entry 2-26): the user's devices, each with the ID (card number)
 * it is linked to; save removes the links of the devices ticked, and the list shows them again
 * without an ID.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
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

public class LinkSetActivity extends TitleActivity {
    CustomListView linkSetListView;

    private Unbinder unbinder;
    private List<DeviceBean> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_set);
        unbinder = ButterKnife.bind(this);
        setTitle("ID关联设置");
        showBackwardView(true);
        linkSetListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        load();
    }

    /** Each device's name and the ID it is linked to. */
    static List<String> names(List<DeviceBean> devices) {
        List<String> names = new ArrayList<>();
        for (DeviceBean device : devices) {
            String id = device.getEquipmentNumber();
            names.add(device.getEquipmentName() + "\n" + (TextUtils.isEmpty(id) ? "未关联ID" : "ID：" + id));
        }
        return names;
    }

    private Map<String, String> request() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        return map;
    }

    private void load() {
        HttpMethods.getInstance().getDeviceList(new ProgressSubscriber<>(new SubscriberOnNextListener<List<DeviceBean>>() {
            @Override
            public void onNext(List<DeviceBean> list) {
                devices = list == null ? new ArrayList<DeviceBean>() : list;
                linkSetListView.clearChoices();
                linkSetListView.setAdapter(new ArrayAdapter<>(LinkSetActivity.this,
                        android.R.layout.simple_list_item_multiple_choice, names(devices)));
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(LinkSetActivity.this, message);
            }
        }, this), request());
    }

    public void linkSetOnClickListener(View view) {
        StringBuilder ids = new StringBuilder();
        SparseBooleanArray checked = linkSetListView.getCheckedItemPositions();
        for (int i = 0; i < devices.size(); i++) {
            if (checked != null && checked.get(i)) {
                ids.append(ids.length() == 0 ? "" : ",").append(devices.get(i).getDeviceId());
            }
        }
        if (ids.length() == 0) {
            ToastUtil.toast(this, "请选择要解除关联的设备");
            return;
        }
        Map<String, String> map = request();
        map.put("deviceIds", ids.toString());
        HttpMethods.getInstance().removeId(new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                ToastUtil.toast(LinkSetActivity.this, "已解除关联");
                load();
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(LinkSetActivity.this, message);
            }
        }, this), map);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
