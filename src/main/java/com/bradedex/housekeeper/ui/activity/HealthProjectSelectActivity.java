/*
 * Lets the user confirm which project a code will be made for. Each onResume takes the name and id
 * from CommonlyUtils.bean when it is set, otherwise from the user info's left organisation, and
 * shows the name. Tapping the name opens RegisterFirmActivity to pick a project. Confirming passes
 * the id and name to HealthMakeCodeActivity and closes this screen.
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.utils.CommonlyUtils;

public class HealthProjectSelectActivity extends BaseActivity {

    @BindView(R.id.tv_projectName)
    TextView mTvProjectName;


    @Override
    public BasePresenter initPresenter() {
        // The screen makes no requests, so it has no presenter.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_project_select;
    }

    @Override
    protected void initView() {
        setTitle("生成体验码");
        showBackwardView(true);
    }

    @OnClick({R.id.tv_projectName, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_projectName:
                // The extras firmSelect "0" and flag "4" are passed as they stand to the firm
                // picker.
                Intent firmIntent = new Intent(HealthProjectSelectActivity.this, RegisterFirmActivity.class);
                firmIntent.putExtra("firmSelect", "0");
                firmIntent.putExtra("flag", "4");
                startActivity(firmIntent);
                break;
            case R.id.tv_sure:
                Intent intent = new Intent(HealthProjectSelectActivity.this, HealthMakeCodeActivity.class);
                // These values come from the latest onResume; HealthMakeCodeActivity reads them
                // back under the same keys.
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Both start as "" and are set on every onResume before the user can tap confirm.
     */
    private String projectName = "";
    private String projectId = "";

    @Override
    protected void onResume() {
        // This runs on every resume, so returning from RegisterFirmActivity picks up whatever
        // CommonlyUtils.bean holds at that moment.
        super.onResume();
        if (CommonlyUtils.bean != null) {
            projectName = CommonlyUtils.bean.getName();
            projectId = CommonlyUtils.bean.getId();
        } else {
            projectName = CommonlyUtils.getUserInfo(this).getLeftOrgName();
            projectId = CommonlyUtils.getUserInfo(this).getLeftOrgId();
        }
        mTvProjectName.setText(projectName);
    }
}
