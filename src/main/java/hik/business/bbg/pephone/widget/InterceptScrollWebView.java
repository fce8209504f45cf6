/*
 * The web view of a statistics card's chart inside a scrolling page: while a finger is on it, the
 * page around it doesn't take the move, so the chart gets its own drags.
 */
package hik.business.bbg.pephone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class InterceptScrollWebView extends WebView {

    public InterceptScrollWebView(Context context) {
        super(context);
    }

    public InterceptScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL);
        return super.onTouchEvent(event);
    }
}
