/*
 * Drop-down date picker over a calendar view. It opens on a given year-month-day string or on
 * today, keeps the last tapped day as a zero-padded yyyy-MM-dd string, and hands it to an
 * ICalenderChoose listener when the confirm button is tapped. Showing it dims the host activity's
 * window to 0.7 alpha; the dismiss listener sets it back to 1 whichever way the popup closes. The
 * arrow buttons page months, and the page listener keeps the year/month title in step. Tapping the
 * surrounding root closes the popup and calls hide().
 */
package com.bradedex.housekeeper.report.ui.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.bradedex.housekeeper.R;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;

import www.bradedex.com.library.utils.ToastUtils;

public class CalenderPopup extends PopupWindowCompat implements View.OnClickListener {
    /**
     * Today's date, read as year, month, day in the same way as startDate.
     */
    private int[] cDate;
    private Activity context;
    private LayoutInflater inflater;
    private CalendarView calendarView;
    private View rootView;
    private int[] startDate;
    private TextView title;
    /**
     * Filled from startDate in initView, so confirming without tapping a day returns the start
     * date.
     */
    private String selectData = "";
    private ICalenderChoose iCalenderChoose;

    /**
     * Opens on today's date.
     */
    public CalenderPopup(Activity activity) {
        this(activity, "");

    }

    public void setiCalenderChoose(ICalenderChoose iCalenderChoose) {
        this.iCalenderChoose = iCalenderChoose;
    }

    /**
     * A non-empty startDate is split at its first and last hyphen. For example, a four-digit year,
     * one-digit month and two-digit day put the hyphens at indexes 4 and 6, and "3" and "09" parse
     * to 3 and 9. A string without two hyphens, or with non-digits, throws from substring or
     * Integer.valueOf.
     */
    public CalenderPopup(Activity context, String startDate) {
        super(context);
        cDate = CalendarUtil.getCurrentDate();
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (TextUtils.isEmpty(startDate)) {
            this.startDate = cDate;
        } else {
            this.startDate = new int[]{Integer.valueOf(startDate.substring(0, startDate.indexOf("-"))),
                    Integer.valueOf(startDate.substring(startDate.indexOf("-") + 1, startDate.lastIndexOf("-"))),
                    Integer.valueOf(startDate.substring(startDate.lastIndexOf("-") + 1))};
            Log.d("sfasvsva", "CalenderPopup: " + startDate.indexOf("-") + "--" + startDate.lastIndexOf("-"));
        }
        initView();
    }


    /**
     * Changes the alpha of the whole activity window, not just the popup: 0.7 while shown, 1 after
     * dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Width fills the screen and height wraps the calendar. Being focusable and outside-touchable
     * lets a touch outside close the popup, which still runs the dismiss listener.
     */
    private void initView() {
        rootView = inflater.inflate(R.layout.popup_calender, null);
        setContentView(rootView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        RelativeLayout root = rootView.findViewById(R.id.rl_rootView);
        // 110 out of 255 leaves the root's own background partly see-through.
        root.getBackground().setAlpha(110);

        calendarView = rootView.findViewById(R.id.calendar);
        title = rootView.findViewById(R.id.title);
        // The month page is keyed "year.month" and the preselected day "year.month.day", both
        // without zero padding.
        calendarView.setInitDate(startDate[0] + "." + startDate[1])
                .setSingleDate(startDate[0] + "." + startDate[1] + "." + startDate[2])
                .init();
        title.setText(startDate[0] + "年" + startDate[1] + "月");
        // Padding turns month 7 and day 5 into "07" and "05", giving the same format the tap
        // listener produces.
        String month = String.valueOf(startDate[1]);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(startDate[2]);
        if (day.length() == 1) {
            day = "0" + day;
        }
        selectData = startDate[0] + "-" + month + "-" + day;
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // A tap that yields no solar date keeps the previous selection.
                if (date != null && date.getSolar() != null) {
                    int[] s = date.getSolar();
                    String month = String.valueOf(s[1]);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    String day = String.valueOf(s[2]);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    CalenderPopup.this.selectData = s[0] + "-" + month + "-" + day;
                }
            }
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                title.setText(date[0] + "年" + date[1] + "月");
            }
        });
        rootView.findViewById(R.id.tv_sure).setOnClickListener(this);
        rootView.findViewById(R.id.iv_lastMonth).setOnClickListener(this);
        rootView.findViewById(R.id.iv_nextMonth).setOnClickListener(this);
        root.setOnClickListener(this);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //Popup dismmiss后调用这里改变背景亮度
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * calendarView exists from the constructor on, so this may be called any time after
     * construction.
     */
    public void setDisableStartEndDate(String oldDate, String newDate) {
        calendarView.setDisableStartEndDate(oldDate, newDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The popup is dismissed only when a listener is set; without one, confirm does
            // nothing visible.
            case R.id.tv_sure:
                if (TextUtils.isEmpty(selectData)) {
                    ToastUtils.show(context, "请选择日期");
                } else {
                    if (iCalenderChoose != null) {
                        iCalenderChoose.dataSelect(selectData);
                        dismiss();
                    }
                }
                break;
            case R.id.iv_lastMonth:
                if (calendarView != null) {
                    calendarView.lastMonth();
                }
                break;
            case R.id.iv_nextMonth:
                if (calendarView != null) {
                    calendarView.nextMonth();
                }
                break;
            // A tap on the area around the calendar closes the popup and reports it through
            // hide(), which confirm never calls.
            case R.id.rl_rootView:
                dismiss();
                if (iCalenderChoose != null) {
                    iCalenderChoose.hide();
                }
                break;
        }
    }

    /**
     * Only this overload dims the window and animates; show methods not overridden here do
     * neither.
     */
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        Anmaion();
        backgroundAlpha(0.7f);
    }

    private AnimatorSet animatorSet;

    /**
     * Same 300 px slide and fade as BasePop, applied to rootView.
     */
    private void Anmaion() {
        rootView.setVisibility(View.VISIBLE);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();

        }
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootView, "translationY", -300, 0).setDuration(400),
                ObjectAnimator.ofFloat(rootView, "alpha", 0, 1).setDuration(600)
        );
        animatorSet.start();
    }

    /**
     * dataSelect gets the yyyy-MM-dd string; hide is called only for a tap on the surrounding
     * root.
     */
    public interface ICalenderChoose {
        void dataSelect(String text);

        void hide();
    }
}
