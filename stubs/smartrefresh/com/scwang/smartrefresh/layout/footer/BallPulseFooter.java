/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a small working replacement written from the project's calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The load-more footer: three dots that pulse while loading, or a "no more data" line once the
 * caller says the list is complete. Drawn in code.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private final Paint mBallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLoading;
    private boolean mNoMoreData;
    private long mStartTime;

    public BallPulseFooter(@NonNull Context context) {
        this(context, null);
    }

    public BallPulseFooter(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mBallPaint.setColor(Color.GRAY);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        setMinimumHeight(dp(60));
    }

    private int dp(float value) {
        return (int) (0.5f + value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mNoMoreData) {
            canvas.drawText("没有更多数据了", cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            return;
        }
        float radius = dp(4);
        float gap = dp(6);
        long elapsed = System.currentTimeMillis() - mStartTime;
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (mLoading) {
                double phase = ((elapsed + i * 120) % 750) / 750.0;
                scale = (float) (0.4 + 0.6 * Math.abs(Math.cos(Math.PI * phase)));
            }
            float x = cx + (i - 1) * (2 * radius + gap);
            canvas.drawCircle(x, cy, radius * scale, mBallPaint);
        }
        if (mLoading) {
            postInvalidateOnAnimation();
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        boolean loading = newState == RefreshState.Loading;
        if (loading && !mLoading) {
            mStartTime = System.currentTimeMillis();
        }
        mLoading = loading;
        invalidate();
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        invalidate();
        return true;
    }
}
