/*
 * Wraps a horizontal date picker for choosing the day whose recordings to browse, and reports
 * picks and close clicks through OnCalendarEventListener. The starting day comes from the "cal"
 * argument set by newInstance, or the current time if that is absent. showCloseView stores its
 * flag and applies it right away if the view exists, otherwise initView applies it. setCalendar
 * updates the picker only once the view is built.
 */
package hik.business.ebg.video.playback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.gxlog.GLog;

import hik.business.bbg.hipublic.base.BaseFragment;
import hik.business.bbg.pephone.R;
import hik.hui.calendar.HuiHorizontalCalendarView;
import hik.hui.calendar.OnDateSelectedListener;
import hik.hui.calendar.data.CalendarDay;

import java.util.Calendar;

public class PlaybackCalendarFragment extends BaseFragment {
    private Calendar mCal;

    public static PlaybackCalendarFragment newInstance(Calendar cal) {
        Bundle args = new Bundle();
        args.putSerializable("cal", cal);
        PlaybackCalendarFragment fragment = new PlaybackCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ebg_video_playback_calendar_fragment;
    }

    private OnDateSelectedListener onDateSelectedListener = new OnDateSelectedListener() {
        @Override
        public void onDateSelected(CalendarDay day, boolean selected) {
            GLog.i(TAG, "calendarDay: " + String.valueOf(day) + "," + selected);
            // Resets the same Calendar to the start of the picked day, with milliseconds
            // untouched, and passes that object on. The listener therefore gets a shared instance
            // that later picks will change.
            mCal.set(day.getYear(), day.getMonth(), day.getDay(), 0, 0, 0);
            if (mListener != null) {
                mListener.onCalendarSelect(mCal);
            }
        }
    };

    private HuiHorizontalCalendarView huiCalendar;

    private View closeView;
    private ImageView ivClose;
    private boolean showClose = false;

    @Override
    protected void initView(View rootView) {
        // The argument overrides any calendar set earlier through setCalendar. A missing or null
        // value falls back to the current time.
        if (getArguments() != null) {
            mCal = (Calendar) getArguments().getSerializable("cal");
        }
        if (mCal == null) {
            mCal = Calendar.getInstance();
        }

        huiCalendar = rootView.findViewById(R.id.huiCalendar);
        huiCalendar.setOnDateSelectedListener(onDateSelectedListener);
        huiCalendar.setCurrentDate(mCal);

        closeView = rootView.findViewById(R.id.closeView);
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        ivClose = rootView.findViewById(R.id.ivClose);
        // The click is only forwarded; closing is left to the listener.
        ivClose.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCloseClick(v);
            }
        });
    }

    public void showCloseView(boolean show) {
        this.showClose = show;
        if (closeView != null) {
            closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the caller's instance rather than a copy, so later date picks change the caller's
     * Calendar too.
     */
    public void setCalendar(Calendar cal) {
        this.mCal = cal;
        if (huiCalendar != null) {
            huiCalendar.setCurrentDate(mCal);
            huiCalendar.invalidate();
        }
    }

    private OnCalendarEventListener mListener;

    public void setOnCalendarEventListener(OnCalendarEventListener listener) {
        this.mListener = listener;
    }

    public interface OnCalendarEventListener {
        void onCalendarSelect(Calendar calendar);

        void onCloseClick(View v);
    }
}
