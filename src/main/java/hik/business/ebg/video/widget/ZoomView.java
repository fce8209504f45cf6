/*
 * Turns two inflated buttons into press-and-release zoom controls. The view registers itself as
 * their touch listener and passes true on a press and false on a release to the ZoomAction, for
 * whichever button was touched. Until a ZoomAction is set, touches are left unhandled.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hik.business.bbg.pephone.R;

public class ZoomView extends LinearLayout implements View.OnTouchListener {
    View iv_zoom_out;
    View iv_zoom_in;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.ebg_video_zoom_view, this);
        setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.ebg_video_v_bg_round);

        setOrientation(HORIZONTAL);
        // 10 dp converted to pixels with rounding: density 3 gives 30 px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setFocusable(true);

        iv_zoom_out = findViewById(R.id.iv_zoom_out);
        iv_zoom_out.setOnTouchListener(this);
        iv_zoom_in = findViewById(R.id.iv_zoom_in);
        iv_zoom_in.setOnTouchListener(this);
    }


    public interface ZoomAction {
        void onTouchZoomOut(boolean isTouching);

        void onTouchZoomIn(boolean isTouching);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the buttons handle the touch themselves while no action is set.
        if (zoomAction == null) {
            return false;
        }
        // Only DOWN, UP and CANCEL reach the action. Other actions, such as moves, are consumed
        // without a callback because the method still returns true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v == iv_zoom_out) {
                    zoomAction.onTouchZoomOut(true);
                } else if (v == iv_zoom_in) {
                    zoomAction.onTouchZoomIn(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (v == iv_zoom_out) {
                    zoomAction.onTouchZoomOut(false);
                } else if (v == iv_zoom_in) {
                    zoomAction.onTouchZoomIn(false);
                }
                break;
        }
        return true;
    }


    private ZoomAction zoomAction;

    public ZoomAction getZoomAction() {
        return zoomAction;
    }

    public void setZoomAction(ZoomAction zoomAction) {
        this.zoomAction = zoomAction;
    }


}
