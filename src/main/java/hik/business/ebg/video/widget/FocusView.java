/*
 * Pair of focus buttons that report press and release to a FocusAction. The constructor inflates
 * the layout, sets a rounded background, horizontal orientation and 10dp padding, and registers
 * itself as the touch listener on both buttons. onTouch sends true on ACTION_DOWN and false on
 * ACTION_UP for whichever button was touched, so the host can keep focusing for as long as a
 * button is held.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hik.business.bbg.pephone.R;

public class FocusView extends LinearLayout implements View.OnTouchListener{
    private View iv_focus_down;
    private View iv_focus_up;

    private FocusAction focusAction;



    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ebg_video_focus_view, this);

        this.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        this.setBackgroundResource(R.drawable.ebg_video_v_bg_round);
        setOrientation(LinearLayout.HORIZONTAL);
        // Converts 10dp to pixels with rounding: at density 2.0 this gives 10*2+0.5 = 20.5, which
        // the cast turns into 20.
        int padding=(int) (10*context.getResources().getDisplayMetrics().density+0.5f);
        setPadding(padding, padding, padding, padding);

        setClickable(true);
        setFocusable(true);

        iv_focus_down = findViewById(R.id.iv_focus_down);
        iv_focus_up = findViewById(R.id.iv_focus_up);
        iv_focus_down.setOnTouchListener(this);
        iv_focus_up.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // With no action set, the event is left unconsumed and nothing is reported.
        if (focusAction==null) {
            return  false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view == iv_focus_down) {
                    focusAction.onTouchFocusDown(true);
                } else if (view == iv_focus_up) {
                    focusAction.onTouchFocusUp(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (view == iv_focus_down) {
                    focusAction.onTouchFocusDown(false);
                } else if (view == iv_focus_up) {
                    focusAction.onTouchFocusUp(false);
                }
                break;
        }
        // The event must be consumed to receive the later ACTION_UP; other actions, such as
        // ACTION_MOVE, send nothing.
        return true;
    }

    public FocusAction getFocusAction() {
        return focusAction;
    }

    public void setFocusAction(FocusAction focusAction) {
        this.focusAction = focusAction;
    }

    public interface FocusAction {
        void onTouchFocusDown(boolean touchDown);
        void onTouchFocusUp(boolean touchDown);
    }
}
