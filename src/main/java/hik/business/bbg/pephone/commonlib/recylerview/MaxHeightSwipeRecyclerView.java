/* A swipe list that grows with its rows up to half the screen's height, then scrolls. */
package hik.business.bbg.pephone.commonlib.recylerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MaxHeightSwipeRecyclerView extends SwipeRecyclerView {

    public MaxHeightSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
