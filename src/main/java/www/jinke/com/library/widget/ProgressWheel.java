/*
 * The www.jinke library's spinning wheel: the same view as www.bradedex.com.library.widget.ProgressWheel.
 */
package www.jinke.com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressWheel extends www.bradedex.com.library.widget.ProgressWheel {

    public ProgressWheel(Context context) {
        super(context);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
