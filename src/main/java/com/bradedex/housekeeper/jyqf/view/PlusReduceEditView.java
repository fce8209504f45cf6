/*
 * A number stepper: minus button, editable count, plus button, kept between a minimum and a
 * maximum. Every change of the count is reported through OnPlusReduceClickListener.
 */
package com.bradedex.housekeeper.jyqf.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlusReduceEditView extends LinearLayout {

    public interface OnPlusReduceClickListener {
        void onPlusClick(int count);

        void onReduceClick(int count);

        void onValueChange(int count);
    }

    private final TextView reduce;
    private final TextView plus;
    private final EditText edit;
    private int min = 0;
    private int max = Integer.MAX_VALUE;
    private int count = 0;
    private boolean updating = false;
    private OnPlusReduceClickListener onPlusClickListener;

    public PlusReduceEditView(Context context) {
        this(context, null);
    }

    public PlusReduceEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        reduce = new TextView(context);
        plus = new TextView(context);
        edit = new EditText(context);
        reduce.setText("-");
        plus.setText("+");
        // each a square a finger can tap (40dp), its sign in the middle
        int finger = (int) (40 * getResources().getDisplayMetrics().density);
        for (TextView sign : new TextView[]{reduce, plus}) {
            sign.setMinWidth(finger);
            sign.setMinHeight(finger);
            sign.setGravity(Gravity.CENTER);
            sign.setTextSize(18);
        }
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setGravity(Gravity.CENTER);
        addView(reduce);
        addView(edit);
        addView(plus);
        show();
        reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > min) {
                    change(count - 1);
                    if (onPlusClickListener != null) onPlusClickListener.onReduceClick(count);
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count < max) {
                    change(count + 1);
                    if (onPlusClickListener != null) onPlusClickListener.onPlusClick(count);
                }
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) return;
                long typed;
                try {
                    typed = Long.parseLong(s.toString());
                } catch (NumberFormatException e) {
                    typed = s.length() > 0 ? Long.MAX_VALUE : min;
                }
                int value = (int) Math.max(min, Math.min(typed, Math.max(min, max)));
                if (value != typed) {
                    change(value);
                } else if (value != count) {
                    count = value;
                    if (onPlusClickListener != null) onPlusClickListener.onValueChange(count);
                }
            }
        });
    }

    private void change(int value) {
        count = value;
        show();
        if (onPlusClickListener != null) onPlusClickListener.onValueChange(count);
    }

    private void show() {
        updating = true;
        edit.setText(String.valueOf(count));
        edit.setSelection(edit.getText().length());
        updating = false;
    }

    public OnPlusReduceClickListener getOnPlusClickListener() {
        return onPlusClickListener;
    }

    public void setOnPlusClickListener(OnPlusReduceClickListener listener) {
        onPlusClickListener = listener;
    }

    /** Shows the count and reports it, as an edit box's text watcher reports each new text. */
    public void setEditText(int value) {
        change(value);
    }

    public int getValue() {
        return count;
    }

    public void setValueMin(int value) {
        min = value;
        if (count < min) setEditText(min);
    }

    public void setValueMax(int value) {
        max = value;
        if (count > max) setEditText(Math.max(min, max));
    }
}
