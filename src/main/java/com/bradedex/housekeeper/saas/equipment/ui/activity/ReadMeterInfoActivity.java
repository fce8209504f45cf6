/*
 * A meter-reading task (opened with "taskId"): when and where it is read, and each meter with its
 * last reading and a field for the new one. Submit needs every reading; the server refuses one
 * below the meter's last reading. Cancel closes the form.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.bean.ParameterBean;
import com.bradedex.housekeeper.saas.equipment.http.listener.CompleteTaskOnRequestListener;
import com.bradedex.housekeeper.saas.equipment.http.listener.GetParameterOnRequestListener;
import com.bradedex.housekeeper.saas.equipment.service.impl.ThreeTableBizIml;
import com.bradedex.housekeeper.saas.equipment.ui.widget.CustomListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ReadMeterInfoActivity extends TitleActivity {
    TextView readMeterInfoMeterTime;
    TextView readMeterInfoMeterSite;
    CustomListView readMeterInfoList;

    private Unbinder unbinder;
    private ThreeTableBizIml biz;
    private List<ParameterBean.ParameterListBean> meters = new ArrayList<>();
    private String[] values = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_meter_info);
        unbinder = ButterKnife.bind(this);
        setTitle("抄表");
        showBackwardView(true);
        biz = new ThreeTableBizIml(this);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("taskId", getIntent().getStringExtra("taskId"));
        biz.getParameter(map, new GetParameterOnRequestListener() {
            @Override
            public void onGetParameterSuccess(ParameterBean data) {
                readMeterInfoMeterTime.setText(data.getMeterTime());
                readMeterInfoMeterSite.setText(data.getMeterSite());
                meters = data.getParameterList() == null ? meters : data.getParameterList();
                values = new String[meters.size()];
                readMeterInfoList.setAdapter(new MeterAdapter());
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(ReadMeterInfoActivity.this, message);
            }
        });
    }

    public void readMeterInfoOnClickListener(View view) {
        if (view.getId() == R.id.read_meter_info_cancel) {
            finish();
            return;
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < meters.size(); i++) {
            if (TextUtils.isEmpty(values[i])) {
                ToastUtil.toast(this, "请填写" + meters.get(i).getParameterName() + "的读数");
                return;
            }
            JsonObject reading = new JsonObject();
            reading.addProperty("parameterId", meters.get(i).getParameterId());
            reading.addProperty("value", values[i]);
            data.add(reading);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("taskId", getIntent().getStringExtra("taskId"));
        map.put("data", data.toString());
        biz.uploadData(map, new CompleteTaskOnRequestListener() {
            @Override
            public void onUploadDataSuccess(Object data) {
                ToastUtil.toast(ReadMeterInfoActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(ReadMeterInfoActivity.this, message);
            }
        });
    }

    /** One row a meter; a recycled row is bound again to the meter at its new position. */
    private class MeterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return meters.size();
        }

        @Override
        public Object getItem(int position) {
            return meters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_read_meter_info, parent, false);
                final EditText field = row.findViewById(R.id.read_meter_info_value);
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (field.getTag() != null) {
                            values[(Integer) field.getTag()] = s.toString().trim();
                        }
                    }
                });
            }
            ParameterBean.ParameterListBean meter = meters.get(position);
            ((TextView) row.findViewById(R.id.read_meter_info_name)).setText(meter.getParameterName() + "（" + meter.getUnit() + "）");
            ((TextView) row.findViewById(R.id.read_meter_info_last)).setText("上次读数：" + meter.getLastValue());
            EditText value = row.findViewById(R.id.read_meter_info_value);
            value.setTag(null);
            value.setText(values[position]);
            value.setTag(position);
            return row;
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
