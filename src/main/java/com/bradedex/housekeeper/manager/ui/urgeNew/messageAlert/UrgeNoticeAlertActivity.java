/*
 * Shows a fixed layout with no view setup and no presenter.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class UrgeNoticeAlertActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_notice_msg_alert;
    }

    @Override
    protected void initView() {

    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }
}
