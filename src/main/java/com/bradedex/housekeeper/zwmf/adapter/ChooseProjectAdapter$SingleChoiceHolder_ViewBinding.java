/*
 * Sets the holder's img, tvTitle and tvNext fields from the row layout by id, throwing if an id is
 * missing or holds a view of another type. unbind nulls the three fields again.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseProjectAdapter$SingleChoiceHolder_ViewBinding implements Unbinder {
  private ChooseProjectAdapter.SingleChoiceHolder target;

  public ChooseProjectAdapter$SingleChoiceHolder_ViewBinding(ChooseProjectAdapter.SingleChoiceHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseProjectAdapter.SingleChoiceHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvNext = null;
  }
}
