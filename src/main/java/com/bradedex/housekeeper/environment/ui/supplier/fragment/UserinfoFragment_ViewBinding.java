/*
 * Connects a UserinfoFragment to the views inside a layout root using ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id, stores the typed ones in the
 * fragment's fields, and sends clicks on eight of them to the fragment's single onClick method.
 * The eight clicked views are also kept here, so that unbind can later detach their listeners.
 * unbind must be called once, after the constructor, and it clears both the fragment's fields and
 * this object's own references.
 */
package com.bradedex.housekeeper.environment.ui.supplier.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class UserinfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks that the bindings were
   * already cleared.
   */
  private UserinfoFragment target;

  /**
   * Each view field keeps a clickable view only so that unbind can remove its listener; five of
   * them have no matching field on the fragment.
   */
  private View viewCommonProblem;

  private View viewBorrowKey;

  private View viewPeopleReview;

  private View viewUserText;

  private View viewPassword;

  private View viewVersion;

  private View viewExit;

  private View viewFeedback;

  public UserinfoFragment_ViewBinding(final UserinfoFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_user_layout_root, "field 'rootView'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.user_navigation_view, "field 'title'", NavigationView.class);
    target.headImag = Utils.findRequiredViewAsType(source, R.id.tx_user_image_head, "field 'headImag'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.tx_user_text_name, "field 'textName'", TextView.class);
    target.textProject = Utils.findRequiredViewAsType(source, R.id.tx_user_text_project, "field 'textProject'", TextView.class);
    target.textPost = Utils.findRequiredViewAsType(source, R.id.tx_user_text_post, "field 'textPost'", TextView.class);
    // This view is both stored on the fragment and given a listener, so it is found once without a
    // type, then cast for the field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tx_user_common_problem, "field 'tx_user_common_problem' and method 'onClick'");
    target.tx_user_common_problem = Utils.castView(view, R.id.tx_user_common_problem, "field 'tx_user_common_problem'", TextView.class);
    viewCommonProblem = view;
    // Every listener calls the same target.onClick, so that method must tell views apart by the id
    // of v; the debouncing base drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_user_borrow_key, "field 'tx_user_borrow_key' and method 'onClick'");
    target.tx_user_borrow_key = Utils.castView(view, R.id.tx_user_borrow_key, "field 'tx_user_borrow_key'", TextView.class);
    viewBorrowKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_layout_people_review, "field 'layoutPeopleReview' and method 'onClick'");
    target.layoutPeopleReview = Utils.castView(view, R.id.fragment_user_layout_people_review, "field 'layoutPeopleReview'", RelativeLayout.class);
    viewPeopleReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The push switch gets a field but no click listener, so it is neither kept here nor touched
    // by unbind.
    target.fragmentUserTextPushSwitch = Utils.findRequiredViewAsType(source, R.id.img_user_text_push_switch, "field 'fragmentUserTextPushSwitch'", ImageView.class);
    // This view is only clicked and never stored on the fragment, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.fragment_user_text_view, "method 'onClick'");
    viewUserText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_layout_password, "method 'onClick'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_layout_version, "method 'onClick'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_user_text_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_user_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the rest of the method keep clearing the fragment's fields after
    // this.target has been set to null.
    UserinfoFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer points to the views after the binding is
    // cleared.
    target.rootView = null;
    target.title = null;
    target.headImag = null;
    target.textName = null;
    target.textProject = null;
    target.textPost = null;
    target.tx_user_common_problem = null;
    target.tx_user_borrow_key = null;
    target.layoutPeopleReview = null;
    target.fragmentUserTextPushSwitch = null;

    // Removing each listener drops the anonymous class's link to the fragment, then the view
    // reference itself is released.
    viewCommonProblem.setOnClickListener(null);
    viewCommonProblem = null;
    viewBorrowKey.setOnClickListener(null);
    viewBorrowKey = null;
    viewPeopleReview.setOnClickListener(null);
    viewPeopleReview = null;
    viewUserText.setOnClickListener(null);
    viewUserText = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
