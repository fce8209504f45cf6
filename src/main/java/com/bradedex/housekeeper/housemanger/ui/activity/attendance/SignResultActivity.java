/*
 * Shows the result screen after a staff sign-in or sign-out, built entirely from the launching
 * Intent's extras. The "postName", "regionName" and "staffName" strings fill three text rows, and
 * "imgAddress" is loaded with Glide into the round avatar. No presenter is used, so nothing here
 * talks to the network itself.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.attendance;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.widget.CircleImageView;

public class SignResultActivity extends BaseActivity {

    ImageView imageView;
    CircleImageView circleImageView;
    TextView tvResult,tvDepartment,tvAddress;
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_result;

    }

    @Override
    protected void initView() {
        setTitle("员工签到/签退");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        circleImageView =(CircleImageView) findViewById(R.id.circleImageView);
        tvResult =(TextView) findViewById(R.id.tv_result);
        tvDepartment =(TextView) findViewById(R.id.tv_department);
        tvAddress =(TextView) findViewById(R.id.tv_address);
        imageView =(ImageView) findViewById(R.id.imageView);
        // A row whose extra is missing or empty is hidden, not removed, so its setText below still
        // runs; for "staffName" a missing value would read "null,打卡成功！", but that row is already
        // gone from view.
        if (TextUtils.isEmpty(getIntent().getStringExtra("postName"))){
            tvDepartment.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("regionName"))){
            tvAddress.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("staffName"))){
            tvResult.setVisibility(View.GONE);
        }
        tvDepartment.setText(getIntent().getStringExtra("postName"));
        tvAddress.setText(getIntent().getStringExtra("regionName"));
        tvResult.setText(getIntent().getStringExtra("staffName")+",打卡成功！");
        // The photo address goes straight to Glide with a center-crop, so a non-square image fills
        // the circle instead of being letterboxed.
        Glide.with(this).load(getIntent().getStringExtra("imgAddress")).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(circleImageView);



    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
