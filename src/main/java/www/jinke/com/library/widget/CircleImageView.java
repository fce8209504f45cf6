/*
 * The www.jinke library's round image: the same view as www.bradedex.com.library.widget.CircleImageView.
 */
package www.jinke.com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends www.bradedex.com.library.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
