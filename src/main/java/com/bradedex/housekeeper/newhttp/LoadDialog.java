/*
 * A modal loading dialog that shows a message, or a default loading text when the message is null
 * or empty. The constructor only stores the message, and onCreate puts it on screen; setText
 * changes it afterwards.
 */
package com.bradedex.housekeeper.newhttp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class LoadDialog extends Dialog {
    String text;
    Context mContext;
    TextView tvContext;

    public LoadDialog(Context context) {
        this(context, "");
    }

    public LoadDialog(Context context, String message) {
        super(context, R.style.Theme_Ios_Dialog);
        this.text = message;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smallcake_utils_loading_dialog);
        setCanceledOnTouchOutside(false);
        tvContext = findViewById(R.id.tv_load_dialog);
        tvContext.setText(TextUtils.isEmpty(text) ? "加载中..." : text);
    }

    public void setText(String text) {
        // Before onCreate has run, tvContext is still null and the call does nothing, so text set
        // that early is lost.
        if (tvContext != null)
            tvContext.setText(TextUtils.isEmpty(text) ? "加载中..." : text);
    }
}
