/*
 * Looks up the single-choice holder's tv_title and img views in the inflated row, stores them in
 * its fields, and clears them again on unbind. Unbinding works once: the first call nulls target,
 * so a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ConName1Adapter$SingleChoiceHolder_ViewBinding implements Unbinder {
  private ConName1Adapter.SingleChoiceHolder target;

  public ConName1Adapter$SingleChoiceHolder_ViewBinding(ConName1Adapter.SingleChoiceHolder target,
      View source) {
    this.target = target;

    // Lookup fails if the row lacks the id or holds a view of another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConName1Adapter.SingleChoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so the holder is no longer referenced even
    // though its fields are still being reset.
    this.target = null;

    target.tvTitle = null;
    target.img = null;
  }
}
