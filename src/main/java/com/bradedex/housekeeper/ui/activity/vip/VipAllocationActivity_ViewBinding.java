/*
 * Puts the views of VipAllocationActivity's layout into the activity's fields and sends clicks on
 * three of them to the activity's onClick; unbind reverses all of this. The two-argument
 * constructor looks up each view by id under the given root, and Utils throws if a required view
 * is missing or has the wrong type. It keeps the three clickable views in its own fields so that
 * unbind can detach their listeners. unbind may run only once, because a second call throws.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as cleared.
   */
  private VipAllocationActivity target;

  /**
   * Keeps the tv_principal view so that unbind can remove its click listener after the activity's
   * fields are nulled.
   */
  private View view7f0808dd;

  /**
   * Keeps the tv_submit view for the same listener removal in unbind.
   */
  private View view7f08131f;

  /**
   * Keeps the tv_detail view for the same listener removal in unbind.
   */
  private View view7f08100a;

  public VipAllocationActivity_ViewBinding(VipAllocationActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipAllocationActivity_ViewBinding(final VipAllocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_requestDate, "field 'tvRequestDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
    // A single lookup serves both the field and the click handler, and the description string
    // names both for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_principal, "field 'tvPrincipal' and method 'onClick'");
    target.tvPrincipal = Utils.castView(view, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    view7f0808dd = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blockLayout = Utils.findRequiredViewAsType(source, R.id.layout_block, "field 'blockLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f08131f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrincipalTitle = Utils.findRequiredViewAsType(source, R.id.tv_principalTitle, "field 'tvPrincipalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view7f08100a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.directChargeTitle = Utils.findRequiredViewAsType(source, R.id.directChargeTitle, "field 'directChargeTitle'", TextView.class);
    target.directCharge = Utils.findRequiredViewAsType(source, R.id.directCharge, "field 'directCharge'", TextView.class);
    target.llDirectCharge = Utils.findRequiredViewAsType(source, R.id.llDirectCharge, "field 'llDirectCharge'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipAllocationActivity target = this.target;
    // Reading and clearing the target first makes a repeated unbind fail fast instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvUser = null;
    target.tvName = null;
    target.tvRequestDate = null;
    target.tvDate = null;
    target.tvType = null;
    target.ratingBar = null;
    target.tvPrincipal = null;
    target.blockLayout = null;
    target.tvSubmit = null;
    target.tvPrincipalTitle = null;
    target.tvDetail = null;
    target.directChargeTitle = null;
    target.directCharge = null;
    target.llDirectCharge = null;
    target.llMain = null;

    // Removing the listeners stops the kept views from holding the activity through the anonymous
    // listeners that call target.onClick.
    view7f0808dd.setOnClickListener(null);
    view7f0808dd = null;
    view7f08131f.setOnClickListener(null);
    view7f08131f = null;
    view7f08100a.setOnClickListener(null);
    view7f08100a = null;
  }
}
