/*
 * Serves a ViewPager a fixed list of fragments given at construction; a null list makes the pager
 * empty.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    private List<Fragment> mList;

    /**
     * Returns the fragment at that list position, or null when there is no list.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (mList != null) {
            fragment = mList.get(position);
        } else {
            fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }
}
