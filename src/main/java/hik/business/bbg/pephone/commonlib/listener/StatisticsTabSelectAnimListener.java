/*
 * Styles the statistics tabs (custom TextView tabs): the selected one large and bold, the others
 * normal size and weight.
 */
package hik.business.bbg.pephone.commonlib.listener;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class StatisticsTabSelectAnimListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        style(tab, 18, Typeface.BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(tab, 15, Typeface.NORMAL);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void style(TabLayout.Tab tab, int sp, int typeface) {
        View view = tab.getCustomView();
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            ((TextView) view).setTypeface(Typeface.defaultFromStyle(typeface));
        }
    }
}
