/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a small working replacement written from the project's calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a picker's panel: a top bar (cancel, title, submit) over a row of wheels, or the caller's
 * custom layout. Shown at the bottom of the activity (or the given decor view) over a shade, or in a
 * Dialog when isDialog(true) was set.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private final LinearLayout contentContainer;
    private FrameLayout rootView;
    private Dialog mDialog;
    private TextView tvTitle;
    private OnDismissListener onDismissListener;
    protected View clickView;
    /** The wheels a custom layout brought along, in layout order. */
    private final List<WheelView> layoutWheels = new ArrayList<>();
    /** Where new wheels are put. */
    private LinearLayout wheelRow;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        contentContainer.setClickable(true);
        if (options.dialog) {
            FrameLayout dialogView = new FrameLayout(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            int margin = dp(30);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            dialogView.addView(contentContainer, lp);
            mDialog = new Dialog(context);
            mDialog.setContentView(dialogView);
            // as the library's dialog style: no window background, so none of its side insets
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(options.cancelable);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(BasePickerView.this);
                    }
                }
            });
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(options.outSideColor);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
        }
        buildPanel();
    }

    private void buildPanel() {
        PickerOptions o = mPickerOptions;
        if (o.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(o.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            View title = findByName(custom, "tvTitle");
            if (title instanceof TextView) {
                tvTitle = (TextView) title;
            }
            collectWheels(custom, layoutWheels);
            if (layoutWheels.isEmpty()) {
                wheelRow = newWheelRow();
                contentContainer.addView(wheelRow);
            }
            if (o.customListener != null) {
                o.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(o.bgColorTitle);
            TextView cancel = barText(o.textCancel, o.colorCancel, o.textSizeSubmitCancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tvTitle = barText(o.textTitle, o.colorTitle, o.textSizeTitle);
            tvTitle.setGravity(Gravity.CENTER);
            TextView submit = barText(o.textSubmit, o.colorSubmit, o.textSizeSubmitCancel);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            bar.addView(cancel);
            bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(submit);
            contentContainer.addView(bar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            wheelRow = newWheelRow();
            contentContainer.addView(wheelRow);
        }
    }

    private LinearLayout newWheelRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(mPickerOptions.bgColorWheel);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView barText(String text, int color, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * The wheel for one column: the custom layout's wheel named like the library's own id
     * (e.g. "year", "options1"), else its index-th wheel, else a new wheel in the panel's row.
     */
    protected WheelView obtainWheel(String idName, int index) {
        WheelView wheel = null;
        View named = findByName(contentContainer, idName);
        if (named instanceof WheelView) {
            wheel = (WheelView) named;
        } else if (index < layoutWheels.size()) {
            wheel = layoutWheels.get(index);
        }
        if (wheel == null) {
            if (wheelRow == null) {
                wheelRow = newWheelRow();
                contentContainer.addView(wheelRow);
            }
            wheel = new WheelView(context);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        PickerOptions o = mPickerOptions;
        wheel.setTextSize(o.textSizeContent);
        wheel.setTextColorCenter(o.textColorCenter);
        wheel.setTextColorOut(o.textColorOut);
        wheel.setDividerColor(o.dividerColor);
        wheel.setDividerType(o.dividerType);
        wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(o.itemsVisibleCount);
        wheel.isCenterLabel(o.centerLabel);
        wheel.setVisibility(View.VISIBLE);
        return wheel;
    }

    private View findByName(View root, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectWheels(g.getChildAt(i), out);
            }
        }
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Hands the wheels' current choice to the select listener. */
    public abstract void returnData();

    public void setTitleText(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null) {
            Activity activity = findActivity(context);
            if (activity == null) {
                return;
            }
            decor = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        decor.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    public void show(boolean withAnim) {
        show();
    }

    /** Shows the picker; v is handed back to the select listener. */
    public void show(View v) {
        clickView = v;
        show();
    }

    /** Shows the picker for v; withAnim is not used. */
    public void show(View v, boolean withAnim) {
        show(v);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return rootView.getParent() != null;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** The panel itself (top bar and wheels); its layout params may be replaced. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isDialog() {
        return mPickerOptions.dialog;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    static String label(String s) {
        return s == null ? "" : s;
    }

}
