/*
 * Connects the agreement screen's fields to the views in its layout and routes clicks to its
 * single click handler. The constructor looks up each required view by id, stores it in the
 * matching field and attaches click listeners to the Before, Next, fail and pass views. unbind
 * reverses this: it clears every field and listener, and it must be called at most once.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FitmentSupplementalAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private FitmentSupplementalAgreementActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View tvBeforeView;

  private View tvNextView;

  private View disqualificationView;

  private View qualifiedView;

  public FitmentSupplementalAgreementActivity_ViewBinding(
      FitmentSupplementalAgreementActivity target) {
    // The single-argument form uses the window's decor view as the root, so every id is searched
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FitmentSupplementalAgreementActivity_ViewBinding(
      final FitmentSupplementalAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at once if an id is missing or has the wrong type, and the
    // error message names the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
    target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
    tvBeforeView = view;
    // All four clickable views forward to the same onViewClicked, which branches on view id. The
    // debouncing listener drops rapid repeated taps, which limits duplicate page moves or
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disqualification, "field 'disqualification' and method 'onViewClicked'");
    target.disqualification = Utils.castView(view, R.id.disqualification, "field 'disqualification'", TextView.class);
    disqualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualified, "field 'qualified' and method 'onViewClicked'");
    target.qualified = Utils.castView(view, R.id.qualified, "field 'qualified'", TextView.class);
    qualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FitmentSupplementalAgreementActivity target = this.target;
    // Because target is set to null just below, a second unbind call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvBefore = null;
    target.tvNext = null;
    target.ll = null;
    target.etRemark = null;
    target.imageView3 = null;
    target.limit = null;
    target.disqualification = null;
    target.qualified = null;
    target.lin = null;
    target.line = null;
    target.rl = null;

    // Removing the listeners drops their references to the screen, so the views no longer hold it.
    tvBeforeView.setOnClickListener(null);
    tvBeforeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    disqualificationView.setOnClickListener(null);
    disqualificationView = null;
    qualifiedView.setOnClickListener(null);
    qualifiedView = null;
  }
}
