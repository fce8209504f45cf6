/*
 * Styles text tabs (custom TextView tabs, bbg_pephone_tab_item_video): the selected one enlarged to
 * 20sp and drawn bold with a 1.2 stroke, the others back at the layout's 15sp with no stroke.
 */
package hik.business.bbg.pephone.commonlib.listener;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TabSelectAnimListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        style(tab, 20, 1.2f);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(tab, 15, 0f);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void style(TabLayout.Tab tab, int sp, float stroke) {
        View view = tab.getCustomView();
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            ((TextView) view).getPaint().setStrokeWidth(stroke);
            ((TextView) view).getPaint().setStyle(stroke > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
            view.invalidate();
        }
    }
}
