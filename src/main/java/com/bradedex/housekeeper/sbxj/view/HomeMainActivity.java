/*
 * Offers four buttons, each opening a different sbxj screen through onClick, and has no presenter,
 * data loading or network step of its own.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;

public class HomeMainActivity extends BaseActivity {

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returns no presenter, so nothing in this screen may call one.
        return null;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_home_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleNet() {

    }

    /**
     * Ids other than the four listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_01:
                startActivity(new Intent(this, SbxjMainActivity.class));
                break;
            case R.id.bt_02:
                startActivity(new Intent(this, RushOrderHallListActivity.class));
                break;
            case R.id.bt_04:
                startActivity(new Intent(this, SpotCheckDetailsActivity.class));
                break;
            case R.id.bt_05:
                startActivity(new Intent(this, PointCheckActivity.class));
                break;
        }
    }
}
