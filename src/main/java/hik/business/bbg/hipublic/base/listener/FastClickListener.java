/*
 * Drops clicks that arrive within the protect duration of the last accepted one and passes only
 * the rest to onPerformClick.
 */
package hik.business.bbg.hipublic.base.listener;

import android.view.View;

/**
 * 防止快速点击
 */
public abstract class FastClickListener implements View.OnClickListener {
    public static final int DEFAULT_DURATION = 500;

    private long mLastClickTime;
    private final long mProtectDuration;

    public FastClickListener() {
        this(DEFAULT_DURATION);
    }

    public FastClickListener(long protectDuration) {
        mProtectDuration = protectDuration;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - mLastClickTime <= mProtectDuration) {
            return;
        }
        onPerformClick(v);
        // Stamped after the handler returns, so with 500 ms a handler ending at t=1000 blocks a
        // click at 1500 but accepts one at 1501; dropped clicks don't extend the window.
        mLastClickTime = System.currentTimeMillis();
    }

    protected abstract void onPerformClick(View v);
}
