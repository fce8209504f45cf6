/*
 * Base of the exam screens that need no presenter: gives them the screen itself as mContext and
 * the signed-in user (mUserInfo, whose staff_no the exam server knows the user by; the login
 * stores none, so the user's mobile number stands for it and is stored with the user) before
 * initView runs.
 */
package com.bradedex.housekeeper.exam.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public abstract class BaseMvcActivity extends BaseActivity {

    protected Activity mContext;

    protected UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mUserInfo = CommonlyUtils.getUserInfo(this);
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        if (TextUtils.isEmpty(mUserInfo.getStaff_no()) && !TextUtils.isEmpty(mUserInfo.getMobile())) {
            // The exam server knows a staff member by phone number (see TakeFaceActivity's "phone");
            // stored back so the screens that read the stored user themselves find it too.
            mUserInfo.setStaff_no(mUserInfo.getMobile());
            CommonlyUtils.saveUserInfo(this, mUserInfo);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
