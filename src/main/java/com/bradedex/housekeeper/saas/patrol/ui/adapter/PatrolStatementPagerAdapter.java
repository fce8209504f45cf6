/*
 * Feeds a ViewPager from a caller-supplied fragment list, with page n showing list element n under
 * the title titleList[n].
 */
package com.bradedex.housekeeper.saas.patrol.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatrolStatementPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> list = new ArrayList<>();
    FragmentManager fragmentManager;
    /**
     * Static, so every adapter instance reads the titles last set through any of them; it must
     * hold at least getCount() entries before page titles are requested.
     */
    static String[] titleList;

    public PatrolStatementPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.list = list;
    }

    public void setTitleList(String[] titles) {
        this.titleList = titles;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList[position];
    }

    /**
     * Answering POSITION_NONE for every fragment makes notifyDataSetChanged rebuild all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        //Fragment的布局更新，getItemPosition的返回值不能是 POSITION_UNCHANGED
        return POSITION_NONE;
    }

}
