/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a small working replacement written from the project's calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The plain pull-down header: a progress mark beside a title that follows the layout's state
 * and a line with the time of the last finished refresh. Its views are built in code.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private final TextView mTime;
    private DateFormat mTimeFormat = new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.getDefault());
    private Date mLastTime = new Date();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        setMinimumHeight(dp(60));

        mProgress = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(16);
        addView(mProgress, progressParams);
        mProgress.setVisibility(INVISIBLE);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.DKGRAY);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTime = new TextView(context);
        mTime.setTextColor(Color.GRAY);
        mTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        texts.addView(mTitle);
        texts.addView(mTime);
        addView(texts);

        mTitle.setText("下拉可以刷新");
        showTime();
    }

    private int dp(float value) {
        return (int) (0.5f + value * getResources().getDisplayMetrics().density);
    }

    private void showTime() {
        mTime.setText(mTimeFormat.format(mLastTime));
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mTimeFormat = format;
        showTime();
        return this;
    }

    public ClassicsHeader setTextSizeTime(float size) {
        mTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float size) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    /** The arrow is drawn by the progress mark here, so this sizes that mark while idle. */
    public ClassicsHeader setDrawableArrowSize(float size) {
        return setDrawableProgressSize(size);
    }

    public ClassicsHeader setDrawableProgressSize(float size) {
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.width = dp(size);
        lp.height = dp(size);
        mProgress.setLayoutParams(lp);
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTitle.setText("下拉可以刷新");
                mProgress.setVisibility(INVISIBLE);
                break;
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新...");
                mProgress.setVisibility(VISIBLE);
                break;
            case None:
                if (oldState == RefreshState.Refreshing) {
                    mTitle.setText("刷新完成");
                    mLastTime = new Date();
                    showTime();
                }
                mProgress.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }
    }
}
