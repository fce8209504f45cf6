/*
 * An AlertDialog that, when first created, inflates its grading layout and fills two text views
 * from the given CheckMarkEntity: its check content and its scale-marks description.
 */
package com.bradedex.housekeeper.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;

public class GradingDialog extends AlertDialog {

    /**
     * This is read only in onCreate, which runs when the dialog is first shown, so it must be
     * non-null by then.
     */
    private CheckMarkEntity checkMarkEntity;

    public GradingDialog(Context context, CheckMarkEntity checkMarkEntity) {
        super(context);
        this.checkMarkEntity = checkMarkEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grading);

        AppCompatTextView tvScaleMarks = (AppCompatTextView) findViewById(R.id.tv_scaleMarks);
        AppCompatTextView tvBiaoZhun = (AppCompatTextView) findViewById(R.id.tv_biao_zhun);

        tvScaleMarks.setText(checkMarkEntity.getCheckContent());
        tvBiaoZhun.setText(checkMarkEntity.getScaleMarksDesc());
    }
}
