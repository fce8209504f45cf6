/*
 * Shows the fragment_vip_customer layout with no setup of its own: initView is empty and
 * initPresenter returns null, so no presenter exists.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.owner;

import android.os.Bundle;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseFragmentV4;
import www.jinke.com.library.base.BasePresenter;

public class VipCustomerFragment extends BaseFragmentV4 {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_customer;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
