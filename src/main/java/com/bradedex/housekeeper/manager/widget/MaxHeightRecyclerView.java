/*
 * A RecyclerView whose height can be capped by a layout attribute. The cap is read once when the
 * view is inflated from XML. It then replaces the height spec with an AT_MOST limit, so the list
 * grows with its content up to the cap.
 */
package com.bradedex.housekeeper.manager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.bradedex.housekeeper.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    /**
     * Instances built in code skip initialize, which leaves the cap at 0 so they measure like a
     * plain RecyclerView.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the MaxHeightRecyclerView styleable, falling back to the current value
        // 0 when the attribute is absent.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int measureSpec;
        // A cap of 0 or less leaves the parent's spec unchanged. This includes the negative values
        // getLayoutDimension returns for match_parent or wrap_content.
        if(mMaxHeight > 0){
            measureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
                                                      MeasureSpec.AT_MOST);
        }else {
            measureSpec = heightSpec;
        }
        super.onMeasure(widthSpec, measureSpec);
    }

}
