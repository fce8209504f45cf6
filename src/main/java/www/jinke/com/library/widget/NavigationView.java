/*
 * The www.jinke library's title bar: the same view as www.bradedex.com.library.widget.NavigationView.
 */
package www.jinke.com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationView extends www.bradedex.com.library.widget.NavigationView {

    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
