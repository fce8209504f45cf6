/*
 * Splits a 4 dp gap on each side of the middle of a two-column grid: first-column cells get right
 * padding and others get left padding. Neighbouring cells end up 8 dp apart, and the outer edges
 * get none.
 */
package hik.business.bbg.pephone.videotask.patrolitems;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast assumes a GridLayoutManager; any other layout manager throws ClassCastException
        // here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        //获取列数
        int columnCount = 2;
        int itemPosition = parent.getChildAdapterPosition(view);
        // With one-span items, position 5 gives span index 1, so that cell gets left padding.
        int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(itemPosition, columnCount);
        if (spanIndex == 0) {
            outRect.right = DensityUtil.dp2px(4);
        } else {
            outRect.left = DensityUtil.dp2px(4);
        }
    }
}
