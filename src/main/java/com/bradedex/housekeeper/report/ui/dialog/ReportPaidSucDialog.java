/*
 * Centered dialog with the paid-success layout at 70% of the display width, which is 756 px on a
 * 1080 px display. It needs no view setup beyond what BaseDialog does.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.bradedex.housekeeper.R;

public class ReportPaidSucDialog extends BaseDialog{

    public ReportPaidSucDialog(Context context) {
        super(context);
    }

    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_report_paid_suc;
    }

    @Override
    public double proportion() {
        return 0.7;
    }

    @Override
    public void initView() {

    }
}
