/*
 * The grey gap that opens a statistics page's stack of cards.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;

public class DividerLayout extends BaseHolder<Object> {

    public DividerLayout(Context context) {
        super(context);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_divider_layout;
    }

    @Override
    protected void initViewConfig() {
    }

    @Override
    public void refreshView() {
    }
}
