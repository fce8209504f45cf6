/*
 * Face attendance of the attendance menu (the entry for a menu code other than 2-4-0/1/2): the
 * sign-in by face needs the face SDK of the device; the screen says so and offers the WiFi sign-in
 * instead.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.attendance;

import android.content.Intent;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class FaceIDActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_id;
    }

    @Override
    protected void initView() {
        setTitle("人脸考勤");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        findViewById(R.id.tv_wifi_sign).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wifi_sign) {
            startActivity(new Intent(this, WifiManageActivity.class));
            finish();
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
