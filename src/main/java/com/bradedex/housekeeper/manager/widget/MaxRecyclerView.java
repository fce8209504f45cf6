/*
 * A RecyclerView that ignores the height spec it is given and always asks to be as tall as all its
 * content.
 */
package com.bradedex.housekeeper.manager.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MaxRecyclerView extends RecyclerView {

  public MaxRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaxRecyclerView(Context context) {
    super(context);
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two bits
    // hold the mode.
    super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(
        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }
}
