/*
 * Pager adapter over a fixed list of fragments (the tabs of a patrol screen).
 */
package hik.business.bbg.pephone.commonlib.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public List<Fragment> getFragmentList() {
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
