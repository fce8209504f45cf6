/*
 * Result of a submitted virtual report (extras "result", the server's answer, "patrol" and
 * "inspType" as the report had them): shows the answer's message; "return" closes, "continue"
 * opens a new virtual report with the same patrol state and inspection type. Reports made during
 * a patrol ("patrol" set) show the row that goes back to the patrol instead. Its views are public:
 * the two CommitResultActivity screens, in other packages, are this screen under another name, and
 * their bindings fill these fields.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

import org.json.JSONObject;

import butterknife.BindView;

public class CommitVirtualActivity extends BaseActivity<Object, BasePresenter<Object>> {
    @BindView(R.id.title)
    public NavigationView title;
    @BindView(R.id.imgView)
    public ImageView imgView;
    @BindView(R.id.tvResult)
    public TextView tvResult;
    @BindView(R.id.tvExplain)
    public TextView tvExplain;
    @BindView(R.id.returnHome)
    public TextView returnHome;
    @BindView(R.id.continueInspections)
    public TextView continueInspections;
    @BindView(R.id.Inspections_continue_again)
    public LinearLayout InspectionsContinueAgain;
    @BindView(R.id.continueInspections_continue)
    public TextView continueInspectionsContinue;
    @BindView(R.id.Inspections_continue)
    public LinearLayout InspectionsContinue;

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
                Intent intent = new Intent(CommitVirtualActivity.this, VirtualReportActivity.class);
                intent.putExtra("patrol", getIntent().getStringExtra("patrol"));
                intent.putExtra("inspType", getIntent().getStringExtra("inspType"));
                startActivity(intent);
                finish();
            }
        });
    }
}
