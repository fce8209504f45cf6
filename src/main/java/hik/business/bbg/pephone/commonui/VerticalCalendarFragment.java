/*
 * Hosts a vertical calendar whose confirm listener may be supplied before or after the view
 * exists. The listener is kept in a field and applied both when the view is built and whenever it
 * is set later.
 */
package hik.business.bbg.pephone.commonui;

import android.view.View;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.hui.calendar.HuiVerticalCalendarView;

/**
 * 类描述::垂直日历
 */
public class VerticalCalendarFragment extends BaseFragment {
    private HuiVerticalCalendarView calendarView;
    private HuiVerticalCalendarView.OnDateSelectedConfirmListener mListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_calendar_fragment;
    }

    @Override
    protected void initView(View mView) {
        calendarView = (HuiVerticalCalendarView) mView.findViewById(R.id.calendarView);
        calendarView.setSelectionMode(2);
        calendarView.setOnDateSelectedConfirmListener(mListener);
    }

    /**
     * Before initView runs, calendarView is null, so the listener is only stored and initView
     * applies it; once the view exists, it is applied at once.
     */
    public void setOnDateSelectedConfirmListener(HuiVerticalCalendarView.OnDateSelectedConfirmListener onDateSelectedConfirmListener) {
        mListener = onDateSelectedConfirmListener;
        if (calendarView != null) {
            calendarView.setOnDateSelectedConfirmListener(mListener);
        }
    }
}
