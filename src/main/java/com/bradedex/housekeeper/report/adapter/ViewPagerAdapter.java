/*
 * Pages of fragments for ReportTitleView; it reads the list it is given, so a list refilled in
 * place shows after notifyDataSetChanged.
 */
package com.bradedex.housekeeper.report.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Each fragment keeps the id it was first given, in list order: the first pages get 0, 1, 2...
     * (as their position, so pages restored with the activity are found again) and a fragment put
     * in later gets a new id, so a refilled list shows its new pages.
     */
    private final List<Fragment> ids = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        if (fragments != null) {
            ids.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void notifyDataSetChanged() {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (!ids.contains(fragment)) {
                    ids.add(fragment);
                }
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = fragments.get(position);
        if (!ids.contains(fragment)) {
            ids.add(fragment);
        }
        return ids.indexOf(fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments == null ? -1 : fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
