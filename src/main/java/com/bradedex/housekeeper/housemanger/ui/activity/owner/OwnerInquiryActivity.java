/*
 * Hosts OwnerInfoFragment in its container, under a header with a back button and the current
 * project name. The launching intent's isChooseRoom flag decides whether a tapped row in the
 * fragment is returned as a result or opens details. On each resume the project id and name are
 * re-read from the stored user info. Tapping the project name, when online, starts a
 * firm-selection activity addressed by package and class name.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.owner;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class OwnerInquiryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private FrameLayout mContainer;

    private UserInfo userInfo;
    private TextView tv_project;
    public String projectId;
    public String projectName;

    /**
     * Read by OwnerInfoFragment.onItemClick; it stays false when the intent has no such extra.
     */
    public boolean isChooseRoom;

    @Override
    public void onResume() {
        super.onResume();

        userInfo = CommonlyUtils.getUserInfo(this);
        // Refreshed on each resume so a project stored in user info while this screen was hidden
        // shows in the header.
        tv_project.setText(userInfo.getLeftOrgName());
        String leftOrgId = userInfo.getLeftOrgId();
        String leftOrgName = userInfo.getLeftOrgName();

        if (StringUtils.isEmpty(leftOrgId)) {
            projectId = userInfo.getLeftOrgId();
        } else {
            projectId = leftOrgId;
        }

        if (StringUtils.isEmpty(leftOrgName)) {
            projectName = userInfo.getLeftOrgName();
        } else {
            projectName = leftOrgName;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_owner_inquiry;
    }

    @Override
    protected void initView() {
        // the layout holds the screen's own title bar (its back button and title)
        setTitleVisibility(false);
        if (getIntent() != null) {
            isChooseRoom = getIntent().getBooleanExtra("isChooseRoom", false);
        }
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mContainer = (FrameLayout) findViewById(R.id.fl_container);
        tv_project = (TextView) findViewById(R.id.tv_project);

        tv_project.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        initContent();
    }

    private void initContent() {
        // The fragment is added once from initView, under the tag "OwnerInfoFragment".
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, OwnerInfoFragment.newInstance(), "OwnerInfoFragment").commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_project) {
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                // The target is named by string package and class, so it resolves only if that
                // component is installed. firmSelect and flag are passed as the strings "1" and
                // "4".
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }
        }
    }


    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the screen's logic lives in the hosted fragment.
        return null;
    }
}
