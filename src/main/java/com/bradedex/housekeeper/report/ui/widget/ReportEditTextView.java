/*
 * Provides a labelled text-input row with an optional required mark. initView inflates
 * layout_report_edit, binds the title, input field and mark through ButterKnife, then adds the
 * inflated view as the only child. initData sets the title, hint and mark, and getText,
 * getEditView and isAction read from the bound input.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

public class ReportEditTextView extends FrameLayout {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.sign)
    TextView sign;

    /**
     * Set only by initData and read by isAction; it stays false until initData runs.
     */
    private boolean isMust;

    public ReportEditTextView(Context context) {
        super(context);
        initView();
    }

    public ReportEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_edit, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void initData(String title, String hit,boolean isMust) {
        this.isMust=isMust;
        if (titleTv != null){
            titleTv.setText(title);
        }
        if (editText != null) {
            editText.setHint(hit);
        }
        if (sign != null){
            sign.setVisibility(isMust?VISIBLE:GONE);
        }
    }

    /**
     * A row that is not required always returns true. A required row returns true only when its
     * text is not empty, so "" gives false and "a" gives true, and it returns false when the field is
     * unbound.
     */
    public boolean isAction() {
        if (!isMust){
            return true;
        }else {
            if (editText==null){
                return  false;
            }
            return !TextUtils.isEmpty(editText.getText().toString());
        }
    }

    /**
     * Returns "" when the field is unbound, otherwise the raw text without trimming.
     */
    public String getText(){
        if (editText == null) {
            return "";
        } else {
            return editText.getText().toString();
        }

    }

    public EditText getEditView(){
        return editText;
    }
}
