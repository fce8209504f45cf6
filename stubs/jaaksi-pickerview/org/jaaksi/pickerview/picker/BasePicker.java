/* Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from the project's calls. */
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * A picker: a horizontal row of PickerView columns (view()), hosted by a dialog made by the
 * global creator (or a plain one with cancel/confirm), which calls onConfirm on confirm.
 */
public abstract class BasePicker {
    public static IGlobalDialogCreator sDefaultDialogCreator;
    public static Rect sDefaultPaddingRect;
    public static int sDefaultPickerBackgroundColor = 0xFFFFFFFF;
    public static boolean sDefaultCanceledOnTouchOutside = true;

    protected final Context mContext;
    private final LinearLayout mPickerContainer;
    private IPickerDialog mDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPickerContainer.setBackgroundColor(sDefaultPickerBackgroundColor);
        Rect p = sDefaultPaddingRect;
        if (p != null) {
            mPickerContainer.setPadding(p.left, p.top, p.right, p.bottom);
        }
        mPickerContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds one column to the picker row. */
    protected void addPicker(PickerView pickerView) {
        mPickerContainer.addView(pickerView, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Makes the dialog once every column is in place. */
    protected void createDialog() {
        mDialog = sDefaultDialogCreator != null ? sDefaultDialogCreator.create(mContext) : new DefaultDialog();
        mDialog.onCreate(this);
    }

    public LinearLayout view() {
        return mPickerContainer;
    }

    public IPickerDialog dialog() {
        return mDialog;
    }

    /** Whether the wheels are at rest, so a choice can be taken. */
    public boolean canSelected() {
        return true;
    }

    /** Hands the chosen value to the picker's listener. */
    public abstract void onConfirm();

    public void show() {
        if (mDialog != null) {
            mDialog.showDialog();
        }
    }

    /** The dialog used when no global creator is set: cancel and confirm over the picker row. */
    private static class DefaultDialog implements IPickerDialog {
        private Dialog dialog;

        @Override
        public void onCreate(final BasePicker picker) {
            Context context = picker.view().getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(sDefaultPickerBackgroundColor);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int pad = Util.dip2px(context, 16);
            TextView cancel = new TextView(context);
            cancel.setText(android.R.string.cancel);
            cancel.setPadding(pad, pad / 2, pad, pad / 2);
            TextView ok = new TextView(context);
            ok.setText(android.R.string.ok);
            ok.setPadding(pad, pad / 2, pad, pad / 2);
            bar.addView(cancel);
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
            bar.addView(ok);
            root.addView(bar);
            if (picker.view().getParent() instanceof ViewGroup) {
                ((ViewGroup) picker.view().getParent()).removeView(picker.view());
            }
            root.addView(picker.view());
            dialog = new Dialog(context);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker.canSelected()) {
                        dialog.dismiss();
                        picker.onConfirm();
                    }
                }
            });
        }

        @Override
        public void showDialog() {
            dialog.show();
        }
    }
}
