/*
 * Shows the house-fitment menu screen: it sets the title and back icon, puts the current user's
 * name from CommonlyUtils.getUserInfo in the header, and opens the message list or the order list
 * when one of two rows is tapped.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.CircleImageView;

public class HouseFitmentFunctionActivity extends BaseActivity {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.function)
    TextView function;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llManager)
    LinearLayout llManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Only delegates to the base class; this screen adds no setup of its own here.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setTitle("房修管理");
        showBackwardViewIco(R.drawable.back_image);
        // Requires getUserInfo to return a user object, because its name is read directly without
        // a check.
        name.setText(CommonlyUtils.getUserInfo(this).getName());

    }

    @Override
    protected void onBackward(View view) {

        super.onBackward(view);

        // After the base handler runs, finish closes this screen.
        finish();

    }

    /**
     * Both row ids share this handler, and the switch starts one activity for each row.
     */
    @OnClick({R.id.llMessage, R.id.llManager})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.llMessage:

                startActivity(new Intent(this, HouseFitmentMessageListActivity.class));

                break;

            case R.id.llManager:

                startActivity(new Intent(this, OrderListActivity.class));

                break;

        }

    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_house_fitment_function;

    }

    @Override
    public BasePresenter initPresenter() {

        // This screen uses no presenter, so it returns null.
        return null;

    }

}
