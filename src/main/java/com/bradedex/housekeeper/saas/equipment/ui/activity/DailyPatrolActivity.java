/*
 * A device's daily patrol (opened from the stand book with "deviceId" and "deviceNumber", the
 * number on its card): how far today's tasks are done, the share done on time, the tasks overdue
 * and still to do, and today's tasks. A task still to do opens by its row, or by reading the
 * device's card with the Bluetooth reader ("扫描开始任务"; a card of another device is refused).
 * A meter-reading task opens the reading form, a check task the check (again, once done); the list
 * reloads on return.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.bean.ReadWatchBean;
import com.bradedex.housekeeper.saas.equipment.http.listener.OnRequestListener;
import com.bradedex.housekeeper.saas.equipment.service.impl.ThreeTableBizIml;
import com.bradedex.housekeeper.saas.equipment.ui.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class DailyPatrolActivity extends TitleActivity {
    private static final int REQUEST_CARD = 1;

    TextView equipmentProgress;
    TextView dailyPatrolCompleteTimeRate;
    TextView dailyPatrolTimeoutTask;
    TextView dailyPatrolActionRequired;
    CustomListView dailyPatrolRecord;

    private Unbinder unbinder;
    private final List<ReadWatchBean.TaskBean> tasks = new ArrayList<>();
    private ArrayAdapter<ReadWatchBean.TaskBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_patrol);
        unbinder = ButterKnife.bind(this);
        setTitle("日常巡检");
        showBackwardView(true);
        adapter = new ArrayAdapter<ReadWatchBean.TaskBean>(this, R.layout.adapter_equipment_task, R.id.equipment_task_name, tasks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ReadWatchBean.TaskBean task = getItem(position);
                ((TextView) row.findViewById(R.id.equipment_task_name)).setText(task.getTaskName());
                ((TextView) row.findViewById(R.id.equipment_task_time)).setText(task.getPlanTime());
                ((TextView) row.findViewById(R.id.equipment_task_state)).setText("1".equals(task.getState()) ? "已完成" : "待巡检");
                return row;
            }
        };
        dailyPatrolRecord.setAdapter(adapter);
        dailyPatrolRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(tasks.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("deviceId", getIntent().getStringExtra("deviceId"));
        new ThreeTableBizIml(this).readWatch(map, new OnRequestListener<ReadWatchBean>() {
            @Override
            public void onSuccess(ReadWatchBean data) {
                equipmentProgress.setText(data.getProgress());
                dailyPatrolCompleteTimeRate.setText(data.getCompleteTimeRate());
                dailyPatrolTimeoutTask.setText(String.valueOf(data.getTimeoutTask()));
                dailyPatrolActionRequired.setText(String.valueOf(data.getActionRequired()));
                tasks.clear();
                if (data.getRecords() != null) {
                    tasks.addAll(data.getRecords());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(DailyPatrolActivity.this, message);
            }
        });
    }

    private void open(ReadWatchBean.TaskBean task) {
        boolean check = "check".equals(task.getTaskType());
        if ("1".equals(task.getState()) && !check) {
            ToastUtil.toast(this, "该任务已完成");
            return;
        }
        Intent intent = new Intent(this, check ? CheckingInformationActivity.class : ReadMeterInfoActivity.class);
        intent.putExtra("taskId", task.getTaskId());
        startActivity(intent);
    }

    public void dailyPatrolOnClickListener(View view) {
        ArrayList<PointEvent> points = new ArrayList<>();
        for (ReadWatchBean.TaskBean task : tasks) {
            if (!"1".equals(task.getState())) {
                PointEvent point = new PointEvent();
                point.setPointId(getIntent().getStringExtra("deviceNumber"));
                point.setPlanId(task.getTaskId());
                points.add(point);
                break;
            }
        }
        if (points.isEmpty()) {
            ToastUtil.toast(this, "今日任务已全部完成");
            return;
        }
        Intent intent = new Intent(this, BluetoothLinkActivity.class);
        intent.putExtra("outLinePointEvents", points);
        startActivityForResult(intent, REQUEST_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CARD || resultCode != RESULT_OK || data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getStringExtra("pointId"))) {
            ToastUtil.toast(this, "该卡不是本设备的卡");
            return;
        }
        for (ReadWatchBean.TaskBean task : tasks) {
            if (task.getTaskId().equals(data.getStringExtra("planId"))) {
                open(task);
            }
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
