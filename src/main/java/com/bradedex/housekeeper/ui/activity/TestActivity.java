/*
 * A minimal screen that only supplies its layout to BaseActivity.
 */
package com.bradedex.housekeeper.ui.activity;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

/**
 * 测试Activity
 */
public class TestActivity extends BaseActivity {


    @Override
    public BasePresenter initPresenter() {
        // There is no presenter, since the screen has no logic beyond showing activity_test.
        return null;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {

    }
}
