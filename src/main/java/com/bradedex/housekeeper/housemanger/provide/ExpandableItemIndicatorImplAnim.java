/*
 * Shows an expand or collapse arrow inside an ExpandableItemIndicator. When asked to animate, it
 * plays an animated drawable for the transition. Otherwise it sets the still image for the final
 * state. onInit must run first, since it creates the image view the setter uses.
 */
package com.bradedex.housekeeper.housemanger.provide;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bradedex.housekeeper.housemanger.R;

class ExpandableItemIndicatorImplAnim extends ExpandableItemIndicator.Impl {

    private AppCompatImageView mImageView;

    @Override
    public void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator view) {
        // Inflates the indicator layout into the given view and keeps its image view;
        // setExpandedState would fail with a null image view if this had not run.
        mImageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, view, true).findViewById(R.id.image_view);
    }

    @Override
    public void setExpandedState(boolean isExpanded, boolean animate) {
        if (animate) {
            // Picks the drawable for the transition toward the new state, for example expanding
            // plays more-to-less.
            final int resId = (isExpanded) ? (R.drawable.ic_expand_more_to_expand_less) : (R.drawable.ic_expand_less_to_expand_more);
            // Calling start right after setting the resource begins the animation; the cast
            // requires the drawable to be Animatable.
            mImageView.setImageResource(resId);
            ((Animatable) mImageView.getDrawable()).start();
        } else {
            // Without animation the final still image is set directly.
            final int resId = (isExpanded) ? (R.drawable.ic_expand_less) : (R.drawable.ic_expand_more);
            mImageView.setImageResource(resId);
        }
    }
}
