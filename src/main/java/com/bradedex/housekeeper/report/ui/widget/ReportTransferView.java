/*
 * A form block for a transfer: a reason row plus a free-text field, inflated from
 * layout_report_transfer and added as the only child. Callers read the typed text through
 * getContentEdtStr, and clicks on the reason row arrive at onClicked through the view's binding.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;

public class ReportTransferView extends FrameLayout {
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.content)
    EditText contentEdt;

    public ReportTransferView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportTransferView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportTransferView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_transfer, null);
        ButterKnife.bind(this, view);

        addView(view);
    }

    /**
     * Returns an empty string instead of throwing when the field is not bound. Otherwise it
     * returns the current text, which may itself be empty.
     */
    public String getContentEdtStr() {
        if (contentEdt == null) {
            return "";
        }
        return contentEdt.getText().toString();
    }

    /**
     * Called for taps on reason_layout; the binding's listener delivers them after dropping rapid
     * repeats.
     */
    @OnClick(R.id.reason_layout)
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.reason_layout:
                break;
        }
    }
}
