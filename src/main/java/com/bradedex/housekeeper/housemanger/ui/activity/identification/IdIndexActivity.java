/*
 * Menu screen with two entries: item0 opens ScanIdCardActivity for staff sign-in and sign-out, and
 * item1 opens StaffRecordListActivity for attendance records.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class IdIndexActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_id_index;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    @Override
    protected void initView() {
        setTitle("云考勤");
        showBackwardViewIco(R.mipmap.back_image);
        // Both rows share this activity as their listener; onClick tells them apart by view id and
        // ignores any other id.
        findViewById(R.id.item0).setOnClickListener(this);
        findViewById(R.id.item1).setOnClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item0) {
            //员工签到/签退
            startActivity(new Intent(this, ScanIdCardActivity.class));
        } else if (v.getId() == R.id.item1) {
            //考勤记录
            startActivity(new Intent(this, StaffRecordListActivity.class));
        }
    }
}
