/*
 * Spacing decoration for a vertical list. Every item gets leftRight on both sides, the first item
 * gets top above it and the last gets bottom below it. Neighbouring items each give half of
 * divider to the gap between them.
 */
package hik.business.bbg.hipublic.base.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 垂直{@link RecyclerView} item补充间距
 */

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private int top;
    private int bottom;
    private int divider;
    private int leftRight;

    public LinearItemDecoration(int top, int bottom, int divider, int leftRight) {
        this.top = top;
        this.bottom = bottom;
        this.divider = divider;
        this.leftRight = leftRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前位置
        int adapterPosition = parent.getChildAdapterPosition(view);
        //最后一项的序号
        int lastIndex = parent.getAdapter().getItemCount() - 1;

        // Integer halving drops a pixel for an odd divider: divider 9 gives 4 + 4 = 8. A
        // single-item list takes this branch, and its only item gets bottom below it.
        if (adapterPosition == 0) { //如果是首项
            outRect.set(leftRight, top, leftRight, adapterPosition == lastIndex ? bottom : divider / 2);
        } else if (adapterPosition == lastIndex) {  //如果是最后一项
            outRect.set(leftRight, divider / 2, leftRight, bottom);
        } else {
            outRect.set(leftRight, divider / 2, leftRight, divider / 2);
        }
    }

}
