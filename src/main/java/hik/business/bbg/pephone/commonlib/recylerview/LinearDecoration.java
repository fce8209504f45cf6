/*
 * Spacing between the rows of a list or grid: each item gets the given left, horizontal (right)
 * and vertical (bottom) gaps and a top gap, and the gaps are painted in the given colour.
 */
package hik.business.bbg.pephone.commonlib.recylerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();

    public LinearDecoration(int top, int horizontal, int vertical, int color) {
        this.top = top;
        this.horizontal = horizontal;
        this.vertical = vertical;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal, top, horizontal, vertical);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() - horizontal, child.getTop() - top, child.getRight() + horizontal,
                    child.getBottom() + vertical, paint);
        }
    }
}
