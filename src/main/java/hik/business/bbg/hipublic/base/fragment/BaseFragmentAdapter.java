/*
 * Pager adapter over a list of fragments with optional page titles. It also records the page the
 * pager marks as primary, so callers can ask for the current fragment.
 */
package hik.business.bbg.hipublic.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>用于FragmentViewPager的适配器类
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList;
    private Fragment currentFragment;

    /**
     * The caller's list is copied into the adapter's own list; a null or empty argument leaves it
     * empty, giving a count of 0.
     */
    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        if (fragmentList == null || fragmentList.isEmpty()) {
            return;
        }
        this.fragmentList.addAll(fragmentList);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        if (fragmentList != null && !fragmentList.isEmpty()) {
            this.fragmentList.addAll(fragmentList);
        }
        this.titleList = titleList;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Unlike the constructors, this keeps the caller's list itself rather than copying it.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 重写父类方法,用于获取当前Fragment
     * {@inheritDoc}
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this with the object for the current page, which here is the Fragment
        // from getItem, so currentFragment follows the primary page.
        currentFragment =(Fragment)object;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position, so a given titleList needs an entry for every
        // fragment.
        return titleList == null ? null : titleList.get(position);
    }
}
