/*
 * The statistics tab: a title bar and a radio group over the statistics pages (the personal page).
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.os.Bundle;
import android.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.ui.fragment.fragmentcount.PersonalFragment;

import www.bradedex.com.library.widget.NavigationView;

/**
 * 统计
 */
public class CountFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    NavigationView titleBar;
    RadioGroup radiogroup;

    private Fragment personal;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_count;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.tab_count));
        radiogroup.setOnCheckedChangeListener(this);
        radiogroup.check(R.id.rb_count_personal);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_count_personal) {
            if (personal == null) {
                personal = new PersonalFragment();
            }
            getChildFragmentManager().beginTransaction().replace(R.id.fl_count_content, personal).commitAllowingStateLoss();
        }
    }
}
