/*
 * A ConstraintLayout overlay that switches between three states: a loading spinner, an error
 * message with an optional retry label, or nothing shown. The public methods only pick a mode, and
 * setMode alone sets the child visibilities. showError passes its retry choice to setMode through
 * a view tag on the retry label.
 */
package hik.business.bbg.orgtree.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class EmptyView extends ConstraintLayout {

    /**
     * Mode codes compared in setMode; any value other than loading or error is treated like none.
     */
    private static final int MODE_NONE = 2;
    private static final int MODE_LOADING = 0;
    private static final int MODE_ERROR = 1;

    private ProgressBar pb_loading;
    private TextView tv_error_msg;
    private TextView tv_retry;

    /**
     * Starts at -1, which matches no mode, so the constructor's first setMode(MODE_NONE) is not
     * skipped.
     */
    private int mode = -1;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.bbg_orgtree_empty_view, this);
        pb_loading = findViewById(R.id.pb_loading);
        tv_error_msg = findViewById(R.id.tv_error_msg);
        tv_retry = findViewById(R.id.tv_retry);

        setMode(MODE_NONE);
    }

    public void hideAll() {
        setMode(MODE_NONE);
    }

    public void showLoading() {
        setMode(MODE_LOADING);
    }

    public void showError(String errorMsg) {
        showError(errorMsg, false);
    }

    public void showError(String errorMsg, boolean canRetry) {
        tv_error_msg.setText(errorMsg);
        // The retry visibility is stored as a tag before switching, because setMode reads it from
        // there instead of taking it as a parameter.
        tv_retry.setTag(R.id.bbg_orgtree_retry_visibility, canRetry ? View.VISIBLE: View.GONE);
        setMode(MODE_ERROR);
    }

    public void setRetryText(String text) {
        tv_retry.setText(text);
    }

    private void setMode(int mode) {
        // Calling with the current mode returns at once, except for the error mode, so a repeated
        // showError also updates the retry label.
        if (this.mode == mode && mode != MODE_ERROR) {
            return;
        }
        this.mode = mode;
        switch (this.mode) {
            case MODE_LOADING:
                pb_loading.setVisibility(View.VISIBLE);
                tv_retry.setVisibility(View.GONE);
                tv_error_msg.setVisibility(View.GONE);
                break;
            case MODE_ERROR:
                Integer retryVisibility = (Integer) tv_retry.getTag(R.id.bbg_orgtree_retry_visibility);
                // Falls back to hidden when no retry tag has been stored.
                if (retryVisibility == null) {
                    retryVisibility = View.GONE;
                }
                tv_retry.setVisibility(retryVisibility);
                tv_error_msg.setVisibility(View.VISIBLE);
                pb_loading.setVisibility(View.GONE);
                break;
            case MODE_NONE:
            default:
                pb_loading.setVisibility(View.GONE);
                tv_error_msg.setVisibility(View.GONE);
                tv_retry.setVisibility(View.GONE);
                break;
        }
    }
}
