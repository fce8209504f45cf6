/*
 * Wraps a screen's content (the children given in the layout) and shows one of five states:
 * Success (the content as laid out), or a full-size page over it for Empty (no data, with a
 * button), Error (load failed, retry), No_Network (no connection, retry) and Loading (a spinner). The retry buttons, and the
 * empty page's button, call OnReloadListener.onReload.
 */
package com.bradedex.housekeeper.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private int state = Success;
    private OnReloadListener listener;

    private LinearLayout emptyPage;
    private LinearLayout errorPage;
    private LinearLayout networkPage;
    private LinearLayout loadingPage;
    private TextView emptyText;
    private TextView errorText;
    private Button emptyButton;
    private Button errorButton;
    private Button networkButton;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildPages(context);
        LayoutParams full = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(emptyPage, full);
        addView(errorPage, new LayoutParams(full));
        addView(networkPage, new LayoutParams(full));
        addView(loadingPage, new LayoutParams(full));
    }

    private void buildPages(Context context) {
        emptyPage = page(context);
        emptyText = text(context, "暂无数据");
        emptyPage.addView(emptyText);
        emptyButton = button(context, "刷新");
        emptyButton.setId(com.bradedex.housekeeper.R.id.no_data_reload_btn);
        emptyPage.addView(emptyButton);

        errorPage = page(context);
        errorText = text(context, "加载失败，请稍后重试");
        errorPage.addView(errorText);
        errorButton = button(context, "重新加载");
        errorPage.addView(errorButton);

        networkPage = page(context);
        networkPage.addView(text(context, "网络连接失败，请检查网络"));
        networkButton = button(context, "重新加载");
        networkPage.addView(networkButton);

        loadingPage = page(context);
        loadingPage.addView(new ProgressBar(context));
        loadingPage.addView(text(context, "加载中..."));

        OnClickListener reload = v -> {
            if (listener != null) {
                listener.onReload(v);
            }
        };
        emptyButton.setOnClickListener(reload);
        errorButton.setOnClickListener(reload);
        networkButton.setOnClickListener(reload);
    }

    private LinearLayout page(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.parseColor("#F5F5F5"));
        page.setClickable(true);
        page.setVisibility(GONE);
        return page;
    }

    private TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#666666"));
        button.setAllCaps(false);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(1, Color.parseColor("#CCCCCC"));
        bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        button.setBackground(bg);
        return button;
    }

    private boolean isPage(View child) {
        return child == emptyPage || child == errorPage || child == networkPage || child == loadingPage;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Content added after the pages (from the layout or in code) stays under the shown page.
        if (emptyPage != null && !isPage(child)) {
            View top = state == Empty ? emptyPage : state == Error ? errorPage
                    : state == No_Network ? networkPage : state == Loading ? loadingPage : null;
            if (top != null) {
                top.bringToFront();
            }
        }
    }

    /** Shows one of Success, Empty, Error, No_Network, Loading. */
    public void setStatus(int status) {
        this.state = status;
        emptyPage.setVisibility(status == Empty ? VISIBLE : GONE);
        errorPage.setVisibility(status == Error ? VISIBLE : GONE);
        networkPage.setVisibility(status == No_Network ? VISIBLE : GONE);
        loadingPage.setVisibility(status == Loading ? VISIBLE : GONE);
        View top = status == Empty ? emptyPage : status == Error ? errorPage
                : status == No_Network ? networkPage : status == Loading ? loadingPage : null;
        if (top != null) {
            top.bringToFront();
        }
    }

    public int getStatus() {
        return state;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setEmptyBtnText(String text) {
        emptyButton.setText(text);
    }

    /** Shows or hides (View.VISIBLE / GONE) the empty page's button. */
    public void setEmptyPageButton(int visibility) {
        emptyButton.setVisibility(visibility);
    }

    /** The empty page's button. */
    public View getNoDataReloadBtn() {
        return emptyButton;
    }
}
