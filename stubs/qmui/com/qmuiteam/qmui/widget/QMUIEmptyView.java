/* Stand-in for QMUI 1.x widgets (com.qmuiteam.qmui): a small working replacement written from the project's calls. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An empty/loading state: a centred title with an optional detail line below it. The title and
 * detail views carry the ids named empty_view_title and empty_view_detail when the app defines them.
 */
public class QMUIEmptyView extends FrameLayout {
    private final TextView titleView;
    private final TextView detailView;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.GRAY);
        detailView = new TextView(context);
        detailView.setGravity(Gravity.CENTER);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        detailView.setTextColor(Color.GRAY);
        int titleId = getResources().getIdentifier("empty_view_title", "id", context.getPackageName());
        if (titleId != 0) {
            titleView.setId(titleId);
        }
        int detailId = getResources().getIdentifier("empty_view_detail", "id", context.getPackageName());
        if (detailId != 0) {
            detailView.setId(detailId);
        }
        box.addView(titleView);
        box.addView(detailView);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /** Shows the view with the given title and detail; a null or empty text hides its line. */
    public void show(String titleText, String detailText) {
        titleView.setText(titleText);
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? GONE : VISIBLE);
        detailView.setText(detailText);
        detailView.setVisibility(TextUtils.isEmpty(detailText) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
