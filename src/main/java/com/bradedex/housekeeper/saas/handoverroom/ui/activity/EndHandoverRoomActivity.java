/*
 * Ends a handover (opened with "handover", its JSON): each of the device's handover items is
 * ticked as confirmed; "结束交接" needs all of them and closes the handover on the server.
 */
package com.bradedex.housekeeper.saas.handoverroom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.handoverroom.ui.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class EndHandoverRoomActivity extends TitleActivity {
    CustomListView endHandoverRoomList;

    private Unbinder unbinder;
    private HandoverBean handover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_handover_room);
        unbinder = ButterKnife.bind(this);
        setTitle("结束交接");
        showBackwardView(true);
        handover = new Gson().fromJson(getIntent().getStringExtra("handover"), HandoverBean.class);
        List<String> names = new ArrayList<>();
        for (HandoverBean.ItemBean item : handover.getItems()) {
            names.add(item.getItemName());
        }
        endHandoverRoomList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        endHandoverRoomList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    public void endHandoverRoomOnClickListener(View view) {
        JsonArray itemIds = new JsonArray();
        for (int i = 0; i < handover.getItems().size(); i++) {
            HandoverBean.ItemBean item = handover.getItems().get(i);
            if (!endHandoverRoomList.isItemChecked(i)) {
                ToastUtil.toast(this, "请确认交接事项：" + item.getItemName());
                return;
            }
            itemIds.add(item.getItemId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("handoverId", handover.getHandoverId());
        map.put("itemIds", itemIds.toString());
        HttpMethods.getInstance().endHandover(this, map, new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                ToastUtil.toast(EndHandoverRoomActivity.this, "交接完成");
                finish();
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(EndHandoverRoomActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
