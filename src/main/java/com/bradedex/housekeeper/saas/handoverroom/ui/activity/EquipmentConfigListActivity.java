/*
 * The handover room's choice list: the user's projects, or with "projectId" that project's
 * duty-room devices; a row returns its id ("key") and name ("value").
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.handoverroom.bean.FindListDataBean;
import com.bradedex.housekeeper.saas.handoverroom.bean.KeyValueBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.handoverroom.ui.adapter.HandRoomSelectionAdapter;
import com.bradedex.housekeeper.saas.handoverroom.ui.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class EquipmentConfigListActivity extends TitleActivity {
    CustomListView equipmentConfigList;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_config_list);
        unbinder = ButterKnife.bind(this);
        final String projectId = getIntent().getStringExtra("projectId");
        setTitle(projectId == null ? "选择项目" : "选择设备");
        showBackwardView(true);
        final HandRoomSelectionAdapter adapter = new HandRoomSelectionAdapter(this, null, new ArrayList<FindListDataBean.DeviceListDataBean>());
        equipmentConfigList.setAdapter(adapter);
        equipmentConfigList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValueBean bean = (KeyValueBean) adapter.getItem(position);
                setResult(RESULT_OK, new Intent().putExtra("key", bean.getKey()).putExtra("value", bean.getValue()));
                finish();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        if (projectId != null) {
            map.put("projectId", projectId);
        }
        HttpMethods.getInstance().findListData(this, map, new SubscriberOnNextListener<FindListDataBean>() {
            @Override
            public void onNext(FindListDataBean data) {
                adapter.setInfoListBean(projectId == null ? data.getProjectListData() : null, data.getDeviceListData());
                if (adapter.getCount() == 0) {
                    ToastUtil.toast(EquipmentConfigListActivity.this, "暂无可选项");
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(EquipmentConfigListActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
