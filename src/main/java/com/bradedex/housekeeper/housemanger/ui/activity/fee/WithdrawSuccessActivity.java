/*
 * Shows the withdrawal success screen, where both the button and the back arrow open
 * MyTotalIncomeActivity with the user's project id.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class WithdrawSuccessActivity extends BaseActivity {
    Button btnback;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initView() {
        setTitle("提现");
        btnback = (Button) findViewById(R.id.btn_back);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    public void back(){
        // mContext and userInfo are inherited from BaseActivity; back() starts the income screen
        // but does not call finish itself.
        Intent intent=new Intent(mContext,MyTotalIncomeActivity.class);
        intent.putExtra("projectId", userInfo.getLeftOrgId() );
        startActivity(intent);
    }
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        back();
    }
}
