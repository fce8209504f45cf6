/*
 * Builds a small two-entry menu popup, shown as a drop-down beside an anchor view, and forwards
 * taps to a listener. initMenuPop sets both labels and wires each entry to dismiss the menu before
 * calling its own callback. showMenuPop must come after it and places the menu so its right edge
 * sits inside the anchor's right edge. Every dismissal, by tap or outside touch, resets the
 * activity alpha to 1.0 and calls onIsDismiss.
 */
package com.bradedex.cjcy.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class ReportUtils {
    /**
     * Created by initMenuPop and null before that, so showMenuPop depends on it.
     */
    private PopupWindow menuPop;
    private Activity mContext;
    private static ReportUtils mInstance;
    private OnMenuPopClickListener mOnMenuPopClickListener;

    public void setOnMenuPopClickListener(OnMenuPopClickListener mOnMenuPopClickListener) {
        this.mOnMenuPopClickListener = mOnMenuPopClickListener;
    }

    /**
     * For an item tap, onIsDismiss fires first, from the dismiss listener, and the item callback
     * after it.
     */
    public interface OnMenuPopClickListener {
        void onMenuReportClick();

        void onMenuBlackClick();

        void onIsDismiss();
    }

    public ReportUtils(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps one instance per Activity; a different Activity replaces the stored instance.
     */
    public static synchronized ReportUtils getInstance(Activity mContext) {
        if (mInstance == null || mInstance.mContext != mContext) {
            mInstance = new ReportUtils(mContext);
        }
        return mInstance;
    }

    public void initMenuPop(String mStringTop, String mStringBottom) {

        View view = mContext.getLayoutInflater().inflate(R.layout.pop_report_menu_layout, null);
        TextView tv_report = (TextView) view.findViewById(R.id.tv_report);
        TextView tv_black = (TextView) view.findViewById(R.id.tv_black);
        tv_report.setText(mStringTop);
        tv_black.setText(mStringBottom);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                if (mOnMenuPopClickListener != null) {
                    mOnMenuPopClickListener.onMenuReportClick();
                }
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                if (mOnMenuPopClickListener != null) {
                    mOnMenuPopClickListener.onMenuBlackClick();
                }
            }
        });
        // Width is DensityUtil.dip2px(mContext, 100), the same value showMenuPop uses in its x
        // offset, so the two must change together.
        menuPop = new PopupWindow(view, DensityUtil.dip2px(mContext, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPop.setFocusable(true);
        menuPop.setOutsideTouchable(true);
        menuPop.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pop_layout_background));
        //popWindow消失监听方法
        menuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
                if (mOnMenuPopClickListener != null) {
                    mOnMenuPopClickListener.onIsDismiss();
                }
            }
        });
    }

    /**
     * Sets alpha to 1.0 rather than dimming, so the activity stays fully visible while the menu is
     * open.
     */
    public void showMenuPop(View view) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        // Worked example for the offset below: if the two conversions give 300 px and 30 px and
        // the anchor is 120 px wide, xoff is -(300 - 120 + 30) = -210, so the menu runs from 210
        // px left of the anchor's left edge to 90 px right of it, 30 px inside the anchor's right
        // edge.
        window.setAttributes(lp);
        // 弹窗右边缘对齐锚点右侧并向内偏移10dp，向上偏移10dp
        menuPop.showAsDropDown(view, -(DensityUtil.dip2px(mContext, 100) - view.getWidth() + DensityUtil.dip2px(mContext, 10)), -DensityUtil.dip2px(mContext, 10));
    }
}
