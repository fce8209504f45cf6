/*
 * The workbench's copy of the report result screen (CommitResultActivity_ViewBinding binds the
 * same views as virtual/CommitVirtualActivity's, on its layout), with the same buttons. Nothing in
 * the tree opens it: the report register and the virtual report open CommitVirtualActivity.
 * Result of a submitted virtual report (extras "result", the server's answer, "patrol" and
 * "inspType" as the report had them): shows the answer's message; "return" closes, "continue"
 * opens a new virtual report with the same patrol state and inspection type. Reports made during
 * a patrol ("patrol" set) show the row that goes back to the patrol instead.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.VirtualReportActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

import org.json.JSONObject;

public class CommitResultActivity extends BaseActivity<Object, BasePresenter<Object>> {
    NavigationView title;
    ImageView imgView;
    TextView tvResult;
    TextView tvExplain;
    TextView returnHome;
    TextView continueInspections;
    LinearLayout InspectionsContinueAgain;
    TextView continueInspectionsContinue;
    LinearLayout InspectionsContinue;

    @Override
    public BasePresenter<Object> initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commit_virtual;
    }

    @Override
    protected void initView() {
        hideTitle();
        title.setTitle("提交结果");
        title.setSaveVISIBLE(View.GONE);
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        String message = "";
        try {
            message = new JSONObject(getIntent().getStringExtra("result")).optString("errmsg");
        } catch (Exception ignored) {
            // no answer text: the plain success line stays
        }
        tvResult.setText("提交成功");
        tvExplain.setText(TextUtils.isEmpty(message) ? "报事已提交，可在历史中查看处理进度" : message);
        boolean patrol = !TextUtils.isEmpty(getIntent().getStringExtra("patrol"));
        InspectionsContinue.setVisibility(patrol ? View.VISIBLE : View.GONE);
        InspectionsContinueAgain.setVisibility(patrol ? View.GONE : View.VISIBLE);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        returnHome.setOnClickListener(close);
        continueInspectionsContinue.setOnClickListener(close);
        continueInspections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommitResultActivity.this, VirtualReportActivity.class);
                intent.putExtra("patrol", getIntent().getStringExtra("patrol"));
                intent.putExtra("inspType", getIntent().getStringExtra("inspType"));
                startActivity(intent);
                finish();
            }
        });
    }
}
