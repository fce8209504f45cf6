/*
 * Presents a list of choices as a full-width dialog at the bottom of the screen, followed by a
 * cancel button. The constructor builds one text row per item. Tapping a row hands that item to
 * the listener but does not close the dialog; the cancel button closes it without notifying the
 * listener. The listener is read on each click, so `setListener` may be called after the dialog is
 * built.
 */
package com.bradedex.housekeeper.manoeuvre.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.cjcy.pop.DensityUtil;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.service.listener.OnItemClickListener;

import java.util.List;

public class JudgeSelectDialog extends Dialog {
    //选择项
    private LinearLayout mActionLayout;
    private OnItemClickListener<StepBean.CodeContentItem> mListener;

    public JudgeSelectDialog(Context context, List<StepBean.CodeContentItem> actions) {
        super(context, R.style.JudgeDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_judge_select, null);
        setContentView(rootView);
        mActionLayout = findViewById(R.id.actionLayout);
        // Forces the root view's width to the screen width in pixels, so the sheet spans the whole
        // display.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        Log.d("judge2", "layoutParams.width: " + layoutParams.width);
        rootView.setLayoutParams(layoutParams);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);

        // A null or empty list gives a dialog that holds only the cancel button.
        if (actions != null && !actions.isEmpty()) {
            for (int i = 0, len = actions.size(); i < len; i++) {
                final StepBean.CodeContentItem action = actions.get(i);
                TextView tv = new TextView(context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setGravity(Gravity.CENTER);
                // Adds 20 dp of top and bottom padding, converted to pixels for this display.
                tv.setPadding(0, DensityUtil.dip2px(context, 20f), 0, DensityUtil.dip2px(context, 20f));
                //第一个使用shape_judge_item背景，其余显示白色；accessId为12的文字显示红色
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.shape_judge_item);
                } else {
                    tv.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }
                // Items whose access id is 12 get red text; all others use the normal action
                // colour.
                if (action.getAccessId() == 12) {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.red_d714));
                } else {
                    tv.setTextColor(ContextCompat.getColor(context, R.color.judge_action));
                }
                tv.setText(action.content);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Leaves a 5 dp gap below every row.
                layoutParams1.bottomMargin = DensityUtil.dip2px(context, 5f);
                mActionLayout.addView(tv, layoutParams1);
                // The tag stores the item, but the click handler uses the captured `action`
                // instead of reading the tag.
                tv.setTag(action);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The position argument is always 0, not the row index `i`, so a
                            // listener must tell the choices apart by the item itself.
                            mListener.onItemClick(action, 0);
                        }
                    }
                });
            }
        }
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JudgeSelectDialog.this.dismiss();
            }
        });
    }

    public void setListener(OnItemClickListener<StepBean.CodeContentItem> listener) {
        mListener = listener;
    }
}
