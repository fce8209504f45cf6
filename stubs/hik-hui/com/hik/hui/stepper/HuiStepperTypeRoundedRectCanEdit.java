/*
 * Stand-in for the Hikvision HUI stepper (com.hik.hui.stepper): the rounded stepper whose number can be
 * typed, built in code (minus button, number field, add button). Typed text is taken into the value when
 * the field loses focus, clamped to the bounds.
 */
package com.hik.hui.stepper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hik.hui.stepper.base.HuiStepper;
import com.hik.hui.stepper.widget.CustomEditView;

public class HuiStepperTypeRoundedRectCanEdit extends HuiStepper {
    private CustomEditView mContentEt;

    public HuiStepperTypeRoundedRectCanEdit(Context context) {
        super(context);
    }

    public HuiStepperTypeRoundedRectCanEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuiStepperTypeRoundedRectCanEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), Color.LTGRAY);
        frame.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(frame);
        mContentEt = new CustomEditView(getContext());
        mContentEt.setGravity(Gravity.CENTER);
        mContentEt.setBackground(null);
        mContentEt.setSingleLine(true);
        mContentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(mContentEt, new LinearLayout.LayoutParams((int) (64 * getResources().getDisplayMetrics().density),
                LayoutParams.WRAP_CONTENT));
        initView(this);
        mContentEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    commitText();
                }
            }
        });
        updateUI();
    }

    private void commitText() {
        String text = mContentEt.getText() == null ? "" : mContentEt.getText().toString().trim();
        float value;
        try {
            value = text.length() == 0 ? mStepperModel.getMinStepperValue().floatValue() : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            value = mStepperModel.getStepperValue().floatValue();
        }
        value = Math.max(mStepperModel.getMinStepperValue().floatValue(),
                Math.min(mStepperModel.getMaxStepperValue().floatValue(), value));
        if (mEnableNumberDecimal) {
            mStepperModel.setStepperValue(value);
        } else {
            mStepperModel.setStepperValue(Math.round(value));
        }
        updateUI();
    }

    @Override
    protected void minusButtonOnClick(View v) {
        mContentEt.clearFocus();
    }

    @Override
    protected void addButtonOnClick(View v) {
        mContentEt.clearFocus();
    }

    @Override
    protected void updateContentView() {
        if (mEnableNumberDecimal) {
            mContentEt.setText(String.valueOf(mStepperModel.getStepperValue().floatValue()));
        } else {
            mContentEt.setText(String.valueOf(mStepperModel.getStepperValue().intValue()));
        }
        mContentEt.setSelection(mContentEt.getText() == null ? 0 : mContentEt.getText().length());
    }

    public EditText getContentView() {
        return mContentEt;
    }
}
