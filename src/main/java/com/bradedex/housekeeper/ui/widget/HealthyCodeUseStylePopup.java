/*
 * A popup filter with three choices (used, unused and all) mapped to the status strings "1", "0"
 * and empty. Picking one passes its status to the listener, recolours the choices so only the
 * chosen one uses main_color, and dismisses. Tapping the translucent backdrop instead dismisses
 * and calls hidePopup. On API 24 and up, showAsDropDown trims the height to the space below the
 * anchor.
 */
package com.bradedex.housekeeper.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class HealthyCodeUseStylePopup extends PopupWindow implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context mContext;
    private TextView tv_haveUse, tv_noUse, tv_all;
    private ICodeStyleListener listener;

    /**
     * getStyleResult receives the chosen status; hidePopup fires only when the backdrop, not a
     * choice, is tapped.
     */
    public interface ICodeStyleListener {
        void getStyleResult(String status);

        void hidePopup();
    }

    public void setListener(ICodeStyleListener listener) {
        this.listener = listener;
    }

    public HealthyCodeUseStylePopup(Context context) {
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        initView();
    }

    private void initView() {
        View contentView = inflater.inflate(R.layout.popup_code_use_style, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 获取布局控件
        LinearLayout ll_rootView = (LinearLayout) contentView
                .findViewById(R.id.ll_rootView);
         tv_haveUse = (TextView) contentView
                .findViewById(R.id.tv_haveUse);
         tv_noUse = (TextView) contentView
                .findViewById(R.id.tv_noUse);
         tv_all = (TextView) contentView
                .findViewById(R.id.tv_all);

        // An alpha of 110 out of 255 leaves the backdrop partly see-through.
        ll_rootView.getBackground().setAlpha(110);
        ll_rootView.setOnClickListener(this);
        tv_haveUse.setOnClickListener(this);
        tv_noUse.setOnClickListener(this);
        tv_all.setOnClickListener(this);

        // This runs from the constructor, before setListener can be called, so it only highlights
        // "all" and reports nothing.
        changeLayout("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_rootView:
                dismiss();
                if (listener != null) {
                    listener.hidePopup();
                }
                break;
            case R.id.tv_haveUse:
                changeLayout("1");
                dismiss();
                break;
            case R.id.tv_noUse:
                changeLayout("0");
                dismiss();
                break;
            case R.id.tv_all:
                changeLayout("");
                dismiss();
                break;
        }
    }

    /**
     * The listener is told first, then all three colours are reset, so exactly one choice is
     * highlighted; an empty status highlights "all".
     */
    private void changeLayout(String status) {
        if (listener != null) {
            listener.getStyleResult(status);
        }

        tv_all.setTextColor(mContext.getResources().getColor(TextUtils.isEmpty(status) ? R.color.main_color : R.color.color_333333));
        tv_haveUse.setTextColor(mContext.getResources().getColor("1".equals(status) ? R.color.main_color : R.color.color_333333));
        tv_noUse.setTextColor(mContext.getResources().getColor("0".equals(status) ? R.color.main_color : R.color.color_333333));
    }

    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // This is the screen height minus the anchor's bottom edge on screen: a 1920-pixel
            // screen with an anchor ending at 300 gives 1620, so the popup covers only the area
            // below the anchor. Older versions keep MATCH_PARENT.
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }

}
