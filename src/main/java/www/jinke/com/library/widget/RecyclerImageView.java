/*
 * An image view that drops its drawable whenever it is detached from a window, and otherwise
 * behaves exactly like AppCompatImageView.
 */
package www.jinke.com.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RecyclerImageView extends AppCompatImageView {

    public RecyclerImageView(Context context) {
        super(context);
    }

    public RecyclerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs after the superclass detach handling, so a detached view no longer holds a
        // reference to its drawable.
        setImageDrawable(null);
    }
}
