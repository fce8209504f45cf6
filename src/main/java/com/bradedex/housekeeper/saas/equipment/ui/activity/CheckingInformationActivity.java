/*
 * A check task of a device's daily patrol (opened with "taskId"): when it is checked, the device
 * and where it stands, and the items to check. Checked already today, it first says when and with
 * what result ("继续点检" checks again). "点检完成" holds the check as all well; "上报事项" opens the
 * matter form, whose submit holds the check with its matter and closes this screen too.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.bean.CheckingBean;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.equipment.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class CheckingInformationActivity extends TitleActivity {
    private static final int REQUEST_MATTER = 1;

    TextView checkingInformationTime;
    TextView checkingInformationName;
    TextView checkingInformationLocation;
    TextView activityCheckingFinish;
    TextView activityCheckingMatter;
    WebView checkingInformationInfoList;
    LinearLayout checkingFinishLayout;
    LinearLayout checkingContinueLayout;
    RelativeLayout checkingRepetitionInfo;
    TextView checkingResult;
    TextView checkingInformationInfoRepetitionHint;

    private Unbinder unbinder;
    private CheckingBean checking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_information);
        unbinder = ButterKnife.bind(this);
        setTitle("设备点检");
        showBackwardView(true);
        HttpMethods.getInstance().getCheckInfo(new ProgressSubscriber<>(new SubscriberOnNextListener<CheckingBean>() {
            @Override
            public void onNext(CheckingBean data) {
                show(data);
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(CheckingInformationActivity.this, message);
            }
        }, this), request());
    }

    private Map<String, String> request() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("taskId", getIntent().getStringExtra("taskId"));
        return map;
    }

    private void show(CheckingBean data) {
        checking = data;
        checkingInformationTime.setText(data.getCheckTime());
        checkingInformationName.setText(data.getEquipmentName());
        checkingInformationLocation.setText(data.getInstallationLocation());
        checkingInformationInfoList.loadDataWithBaseURL(null, data.getCheckItems() == null ? "" : data.getCheckItems(),
                "text/html", "utf-8", null);
        boolean repeated = !TextUtils.isEmpty(data.getLastTime());
        if (repeated) {
            checkingInformationInfoRepetitionHint.setText("该设备今日已于" + data.getLastTime() + "点检");
            checkingResult.setText("点检结果：" + data.getLastResult());
        }
        showRepetition(repeated);
    }

    private void showRepetition(boolean repeated) {
        checkingRepetitionInfo.setVisibility(repeated ? View.VISIBLE : View.GONE);
        checkingContinueLayout.setVisibility(repeated ? View.VISIBLE : View.GONE);
        checkingFinishLayout.setVisibility(repeated ? View.GONE : View.VISIBLE);
    }

    public void checkingInfoOnCheckedListener(View view) {
        if (checking == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.checking_continue:
                showRepetition(false);
                break;
            case R.id.checking_matter:
                Intent intent = new Intent(this, CheckingMatterActivity.class);
                intent.putExtra("taskId", checking.getTaskId());
                intent.putExtra("equipmentName", checking.getEquipmentName());
                intent.putExtra("installationLocation", checking.getInstallationLocation());
                startActivityForResult(intent, REQUEST_MATTER);
                break;
            case R.id.checking_finish:
                Map<String, String> map = request();
                map.put("result", "0");
                HttpMethods.getInstance().submitCheck(new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object data) {
                        ToastUtil.toast(CheckingInformationActivity.this, "点检完成");
                        finish();
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        ToastUtil.toast(CheckingInformationActivity.this, message);
                    }
                }, this), map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MATTER && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
