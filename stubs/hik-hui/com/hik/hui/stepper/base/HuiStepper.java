/*
 * Stand-in for the Hikvision HUI stepper (com.hik.hui.stepper): the base of the number steppers, a
 * horizontal LinearLayout written from the project's subclass. The constructor calls initView(); a
 * subclass builds or inflates its content there and calls initView(View) to bind the minus and add
 * buttons (views tagged "hui_stepper_minus" / "hui_stepper_add" in its layout; plain "−" and "+"
 * buttons are added at both ends when the layout has none). A button click first calls the
 * subclass's minusButtonOnClick/addButtonOnClick, then steps the value within min..max and redraws.
 */
package com.hik.hui.stepper.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HuiStepper extends LinearLayout {
    protected StepperModel mStepperModel = new StepperModel();
    protected boolean mEnableNumberDecimal;
    protected View mMinusLl;
    protected View mAddLl;

    public HuiStepper(Context context) {
        this(context, null);
    }

    public HuiStepper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuiStepper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    /** Builds the stepper's views; called once from the constructor. */
    protected abstract void initView();

    /** Binds the minus and add buttons found in (or added to) the content view. */
    protected void initView(View view) {
        mMinusLl = view.findViewWithTag("hui_stepper_minus");
        mAddLl = view.findViewWithTag("hui_stepper_add");
        if (mMinusLl == null) {
            mMinusLl = button("−");
            addView(mMinusLl, 0);
        }
        if (mAddLl == null) {
            mAddLl = button("+");
            addView(mAddLl);
        }
        mMinusLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                minusButtonOnClick(v);
                step(-1);
            }
        });
        mAddLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addButtonOnClick(v);
                step(1);
            }
        });
    }

    private TextView button(String text) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setTextColor(Color.DKGRAY);
        b.setTextSize(18);
        b.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        b.setPadding(pad * 2, pad, pad * 2, pad);
        return b;
    }

    private void step(int direction) {
        float value = mStepperModel.getStepperValue().floatValue() + direction * mStepperModel.getStep().floatValue();
        float min = mStepperModel.getMinStepperValue().floatValue();
        float max = mStepperModel.getMaxStepperValue().floatValue();
        value = Math.max(min, Math.min(max, value));
        if (mEnableNumberDecimal) {
            mStepperModel.setStepperValue(value);
        } else {
            mStepperModel.setStepperValue(Math.round(value));
        }
        updateUI();
    }

    /** Shows the model's value in the content view. */
    protected abstract void updateContentView();

    protected void minusButtonOnClick(View v) {
    }

    protected void addButtonOnClick(View v) {
    }

    /** Redraws the value and the buttons' enabled state. */
    protected void updateUI() {
        updateContentView();
        updateMinusAndAddEnableStatus(mStepperModel.getStepperValue());
    }

    /** Minus works above the minimum, add below the maximum. */
    protected void updateMinusAndAddEnableStatus(Number value) {
        float v = value == null ? 0f : value.floatValue();
        if (mMinusLl != null) {
            mMinusLl.setEnabled(v > mStepperModel.getMinStepperValue().floatValue());
            mMinusLl.setAlpha(mMinusLl.isEnabled() ? 1f : 0.4f);
        }
        if (mAddLl != null) {
            mAddLl.setEnabled(v < mStepperModel.getMaxStepperValue().floatValue());
            mAddLl.setAlpha(mAddLl.isEnabled() ? 1f : 0.4f);
        }
    }
}
