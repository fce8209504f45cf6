/*
 * Expand/collapse indicator that always shows a still arrow image, whatever value the animate flag
 * has.
 */
package com.bradedex.housekeeper.housemanger.provide;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bradedex.housekeeper.housemanger.R;

class ExpandableItemIndicatorImplNoAnim extends ExpandableItemIndicator.Impl {

    private AppCompatImageView mImageView;

    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator view) {
        // Same layout and image view lookup as the animated version, so both show the same view.
        mImageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, view, true).findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean isExpanded, boolean animate) {
        // The animate argument is ignored here; expanded shows the less arrow and collapsed the
        // more arrow.
        final int resId = (isExpanded) ? (R.drawable.ic_expand_less) : (R.drawable.ic_expand_more);
        mImageView.setImageResource(resId);
    }
}
