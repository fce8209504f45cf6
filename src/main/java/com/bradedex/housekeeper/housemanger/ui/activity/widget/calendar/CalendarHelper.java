/*
 * A dialog to pick a date range (start and end, yyyy-MM-dd) with two date pickers; "确定" hands
 * both dates to the CallBack. Built in code.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

public class CalendarHelper extends DialogFragment {

    public interface CallBack {
        void onCallBack(String start, String end);
    }

    private CallBack listener;

    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView startLabel = new TextView(getActivity());
        startLabel.setText("开始日期");
        final DatePicker start = new DatePicker(getActivity());
        TextView endLabel = new TextView(getActivity());
        endLabel.setText("结束日期");
        final DatePicker end = new DatePicker(getActivity());
        root.addView(startLabel);
        root.addView(start);
        root.addView(endLabel);
        root.addView(end);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(root);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCallBack(text(start), text(end));
                    }
                })
                .create();
    }

    private static String text(DatePicker picker) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
