/* Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): a small working replacement written from the project's calls. */
package com.jude.easyrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh spinner; the support library's SwipeRefreshLayout does the work. */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
