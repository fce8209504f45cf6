/*
 * An empty fragment: BaseFragmentV4 inflates zwmf_spcae_fragment from getLayoutId, and initView
 * binds nothing.
 */
package com.bradedex.housekeeper.zwmf.ui.index.count;

import android.os.Bundle;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;

public class SpaceFragment extends BaseFragmentV4 {

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, and nothing in this fragment uses one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zwmf_spcae_fragment;
    }

    @Override
    protected void initView(View mInflate, Bundle savedInstanceState) {

    }
}
