/*
 * Assigns the five view fields of SiteAdapter.ChooseImgHolder from the row's view and later clears
 * them; the holder constructor's ButterKnife.bind call creates it. Each lookup throws if its id is
 * missing, and the typed ones also throw if the view there is not a TextView.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SiteAdapter$ChooseImgHolder_ViewBinding implements Unbinder {
  private SiteAdapter.ChooseImgHolder target;

  public SiteAdapter$ChooseImgHolder_ViewBinding(SiteAdapter.ChooseImgHolder target, View source) {
    this.target = target;

    // view needs no cast, so it is kept as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvQualified = Utils.findRequiredViewAsType(source, R.id.tv_qualified, "field 'tvQualified'", TextView.class);
    target.tvUnqualified = Utils.findRequiredViewAsType(source, R.id.tv_Unqualified, "field 'tvUnqualified'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteAdapter.ChooseImgHolder target = this.target;
    // unbind may run only once; after it target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvQualified = null;
    target.tvUnqualified = null;
    target.tvName = null;
    target.tv1 = null;
  }
}
