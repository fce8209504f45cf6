/*
 * Connects a FitmentOrderDetailActivity to its layout. The constructor looks up every status,
 * number, location, content, scheme, note, commissioner, upload, money and submit view by id and
 * stores it in the activity field of the same name. Six of them (rlStatus, note, call, rlUpload,
 * submit, look) also get a debounced listener that calls the activity's onViewClicked with the
 * tapped view, so that method must tell them apart by id. unbind undoes all of it exactly once:
 * first the fields are nulled, then the six listeners are removed.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * description:装修工单详情page的布局
 */
public class FitmentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private FitmentOrderDetailActivity target;

  /**
   * view7f0910e4 keeps rlStatus, and the five fields below keep note, call, rlUpload, submit and
   * look in that order. They let unbind reach those views to remove listeners after the activity's
   * own fields are nulled.
   */
  private View view7f0910e4;

  private View view7f090d97;

  private View view7f090261;

  private View view7f0910ee;

  private View view7f0913bc;

  private View view7f090ca9;

  /**
   * For an activity whose content view is already set; the decor view is the root of the whole
   * window, so every id below must be found somewhere in it.
   */
  public FitmentOrderDetailActivity_ViewBinding(FitmentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the six anonymous listeners can capture it.
   */
  public FitmentOrderDetailActivity_ViewBinding(final FitmentOrderDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws IllegalStateException
    // with the quoted field description, and the whole binding fails.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    View view;
    // Clickable views are found as a plain View, cast for the field, and given the listener, all
    // through the same reference kept in view7f0910e4.
    view = Utils.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    view7f0910e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, p0, so a single onViewClicked can branch on its id for all six
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.numberHint = Utils.findRequiredViewAsType(source, R.id.numberHint, "field 'numberHint'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.contentHint, "field 'contentHint'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    // The field name colorF5f5f5Scheme differs from its id color_f5f5f5Scheme; the pairing is
    // spelled out here, so renaming either side needs this line changed too.
    target.colorF5f5f5Scheme = Utils.findRequiredViewAsType(source, R.id.color_f5f5f5Scheme, "field 'colorF5f5f5Scheme'", ImageView.class);
    target.schemeHint = Utils.findRequiredViewAsType(source, R.id.schemeHint, "field 'schemeHint'", TextView.class);
    target.schemeRecyclerView = Utils.findRequiredViewAsType(source, R.id.schemeRecyclerView, "field 'schemeRecyclerView'", RecyclerView.class);
    target.rlScheme = Utils.findRequiredViewAsType(source, R.id.rlScheme, "field 'rlScheme'", RelativeLayout.class);
    target.noteHint = Utils.findRequiredViewAsType(source, R.id.noteHint, "field 'noteHint'", TextView.class);
    // note is a TextView but clickable, so it is bound the same way as rlStatus.
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    view7f090d97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rlNote, "field 'rlNote'", RelativeLayout.class);
    target.commissionerHint = Utils.findRequiredViewAsType(source, R.id.commissionerHint, "field 'commissionerHint'", TextView.class);
    target.commissioner = Utils.findRequiredViewAsType(source, R.id.commissioner, "field 'commissioner'", TextView.class);
    // call follows the same pattern; its click also ends in onViewClicked with this view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommissioner = Utils.findRequiredViewAsType(source, R.id.rlCommissioner, "field 'rlCommissioner'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.resourceNumber = Utils.findRequiredViewAsType(source, R.id.resourceNumber, "field 'resourceNumber'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    // rlUpload is a RelativeLayout, so a tap anywhere in it that no clickable child consumes
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlUpload, "field 'rlUpload' and method 'onViewClicked'");
    target.rlUpload = Utils.castView(view, R.id.rlUpload, "field 'rlUpload'", RelativeLayout.class);
    view7f0910ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a type check, so view1 may be any View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.moneyHint, "field 'moneyHint'", TextView.class);
    // money is an EditText, the only input view bound here.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rlMoney, "field 'rlMoney'", RelativeLayout.class);
    target.rlPass = Utils.findRequiredViewAsType(source, R.id.rlPass, "field 'rlPass'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // submit, like note and call, is a TextView used as a button.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    // look is the last clickable view; its reference is kept in view7f090ca9.
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", ImageView.class);
    view7f090ca9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FitmentOrderDetailActivity target = this.target;
    // On a second unbind target is already null, so the exception fires before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order; none depends on another, so the order carries no
    // meaning.
    target.status = null;
    target.rlStatus = null;
    target.line = null;
    target.hint = null;
    target.numberHint = null;
    target.number = null;
    target.rlNumber = null;
    target.locationHint = null;
    target.location = null;
    target.rlLocation = null;
    target.contentHint = null;
    target.content = null;
    target.rlContent = null;
    target.colorF5f5f5Scheme = null;
    target.schemeHint = null;
    target.schemeRecyclerView = null;
    target.rlScheme = null;
    target.noteHint = null;
    target.note = null;
    target.rlNote = null;
    target.commissionerHint = null;
    target.commissioner = null;
    target.call = null;
    target.rlCommissioner = null;
    target.recyclerView = null;
    target.resourceNumber = null;
    target.imgMore = null;
    target.rlUpload = null;
    target.view1 = null;
    target.moneyHint = null;
    target.money = null;
    target.unit = null;
    target.rlMoney = null;
    target.rlPass = null;
    target.scrollView = null;
    target.submit = null;
    target.address = null;
    target.rlParent = null;
    target.look = null;

    // Listeners are removed through the kept references because the activity fields were just
    // nulled; each reference is then dropped so this object holds no views.
    view7f0910e4.setOnClickListener(null);
    view7f0910e4 = null;
    view7f090d97.setOnClickListener(null);
    view7f090d97 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f0910ee.setOnClickListener(null);
    view7f0910ee = null;
    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
    view7f090ca9.setOnClickListener(null);
    view7f090ca9 = null;
  }
}
