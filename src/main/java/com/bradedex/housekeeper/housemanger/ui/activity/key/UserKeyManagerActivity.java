/*
 * Shows an entry menu for owner keys. Tapping return opens ReturnKeyActivity, and tapping borrow
 * opens EmployeeBorrowKeyActivity.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.key;

import android.content.Intent;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class UserKeyManagerActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_key_manager;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.community_key_manager_title));
        showBackwardViewIco(R.mipmap.back_image);
        findViewById(R.id.tx_key_manager_return).setOnClickListener(this);
        findViewById(R.id.tx_borrow_key).setOnClickListener(this);

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen makes no requests, so the base class is given no presenter.
        return null;
    }
    @Override
    public void onClick(View view) {
           if(view.getId()==R.id.tx_key_manager_return){//业主钥匙归还
               startActivity(new Intent(UserKeyManagerActivity.this,ReturnKeyActivity.class));
           }else if(view.getId()==R.id.tx_borrow_key){//业主钥匙借用
               startActivity(new Intent(UserKeyManagerActivity.this,EmployeeBorrowKeyActivity.class));
           }
    }
}
