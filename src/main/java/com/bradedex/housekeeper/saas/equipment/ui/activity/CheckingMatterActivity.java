/*
 * A matter found while checking a device (opened by the check with "taskId", "equipmentName" and
 * "installationLocation"): what and where, who raises it and when, and its description. Submit
 * needs the description and holds the check with the matter; cancel goes back to the check.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.TitleActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.equipment.http.HttpMethods;
import com.bradedex.housekeeper.saas.equipment.http.ProgressSubscriber;
import com.bradedex.housekeeper.saas.equipment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class CheckingMatterActivity extends TitleActivity {
    TextView matterObject;
    TextView matterLocation;
    TextView matterProblemPromoter;
    TextView matterSubmitTime;
    EditText matterSubmitInfo;
    MyGridView matterSubmitImgList;
    LinearLayout checkingMatterActivity;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_matter);
        unbinder = ButterKnife.bind(this);
        setTitle("上报事项");
        showBackwardView(true);
        matterObject.setText(getIntent().getStringExtra("equipmentName"));
        matterLocation.setText(getIntent().getStringExtra("installationLocation"));
        matterProblemPromoter.setText(MyApplication.getUserName());
        matterSubmitTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.checking_matter_cancel) {
            finish();
            return;
        }
        String matter = matterSubmitInfo.getText().toString().trim();
        if (TextUtils.isEmpty(matter)) {
            ToastUtil.toast(this, "请填写事项描述");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("taskId", getIntent().getStringExtra("taskId"));
        map.put("result", "1");
        map.put("matter", matter);
        HttpMethods.getInstance().submitCheck(new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                ToastUtil.toast(CheckingMatterActivity.this, "事项已上报");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorCode, String message) {
                ToastUtil.toast(CheckingMatterActivity.this, message);
            }
        }, this), map);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
