/*
 * Content of the module's prompt dialogs (TipDialog): the message above a row of two buttons.
 * Tapping the first button reports position 0 and the second position 1 to the OnSelectListener.
 * setTextStyleByIndex styles the texts in order: 0 the message, 1 and 2 the buttons.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopupView extends LinearLayout {

    public interface OnSelectListener {
        void onPopClick(int position);
    }

    private final OnSelectListener onSelectListener;
    private final int viewHeight;
    private final List<TextView> texts = new ArrayList<>();

    public PopupView(Context context, OnSelectListener onSelectListener, int height) {
        super(context);
        this.onSelectListener = onSelectListener;
        this.viewHeight = height;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void initView(String content, String... buttons) {
        removeAllViews();
        texts.clear();
        TextView message = new TextView(getContext());
        message.setText(content);
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, viewHeight * 3 / 5));
        texts.add(message);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (int i = 0; i < buttons.length; i++) {
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(buttons[i]);
            button.setTextColor(Color.DKGRAY);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.onPopClick(position);
                }
            });
            row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            texts.add(button);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, viewHeight * 2 / 5));
    }

    public void setTextStyleByIndex(int index, int color, Typeface typeface) {
        if (index >= 0 && index < texts.size()) {
            texts.get(index).setTextColor(color);
            texts.get(index).setTypeface(typeface);
        }
    }
}
