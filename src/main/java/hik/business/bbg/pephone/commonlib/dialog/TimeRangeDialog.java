/*
 * Picks a date range: a start and an end date, each on a date spinner, and an OK button that
 * hands both on with 1-based months. setData presets the two dates once the dialog shows.
 */
package hik.business.bbg.pephone.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import hik.business.bbg.pephone.R;

public class TimeRangeDialog extends Dialog {

    private DatePicker startPicker;
    private DatePicker endPicker;
    private OnOkClickListener okClickListener;

    public TimeRangeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_time_range_dialog);
        startPicker = findViewById(R.id.startPicker);
        endPicker = findViewById(R.id.endPicker);
        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> {
            if (okClickListener != null) {
                okClickListener.onOkClick(startPicker.getYear(), startPicker.getMonth() + 1, startPicker.getDayOfMonth(),
                        endPicker.getYear(), endPicker.getMonth() + 1, endPicker.getDayOfMonth());
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Months are 1-based.
     */
    public void setData(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        startPicker.updateDate(startYear, startMonth - 1, startDay);
        endPicker.updateDate(endYear, endMonth - 1, endDay);
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        okClickListener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
    }
}
