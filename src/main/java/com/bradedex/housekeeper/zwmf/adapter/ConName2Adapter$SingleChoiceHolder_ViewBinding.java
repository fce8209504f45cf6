/*
 * Looks up the child single-choice holder's tv_title and img views in the inflated row and assigns
 * them to its fields; unbind nulls them. The first unbind clears target, so any later call throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ConName2Adapter$SingleChoiceHolder_ViewBinding implements Unbinder {
  private ConName2Adapter.SingleChoiceHolder target;

  public ConName2Adapter$SingleChoiceHolder_ViewBinding(ConName2Adapter.SingleChoiceHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong view type; the quoted text names the
    // field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConName2Adapter.SingleChoiceHolder target = this.target;
    // The null target is the marker that bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.img = null;
  }
}
