/*
 * A do-nothing ViewPager.OnPageChangeListener, so callers can subclass it and override only the
 * page callbacks they need.
 */
package hik.business.bbg.pephone.commonlib.defaultinterface;

import android.support.v4.view.ViewPager;

public class DefaultPagerChangeListener implements ViewPager.OnPageChangeListener{
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
