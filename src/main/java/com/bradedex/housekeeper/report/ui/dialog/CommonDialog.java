/*
 * Shows a dialog in the DialogTheme style with the dialog_common layout, whose cancel text closes
 * it. onCreate finds the cancel view, runs initData, then registers this dialog as the click
 * listener. The content field is only stored and returned through its getter and setter.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class CommonDialog extends Dialog implements View.OnClickListener{
    private String content;
    Context context;
    TextView txTitle;
    TextView txCancle;

    public CommonDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        txCancle = (TextView) findViewById(R.id.tx_cancel);
        initData();
        txCancle.setOnClickListener(this);
    }

    private void initData() {


    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view are ignored.
        if (v.getId() == R.id.tx_cancel) {
            dismiss();
        }
    }
}
