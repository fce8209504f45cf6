/*
 * Connects a MsgFragment to its inflated view hierarchy using ButterKnife. The constructor looks
 * up each view under source, stores five of them in the target's fields, and routes clicks on five
 * views to target.ocClick through debouncing listeners. The clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind may run only once;
 * it clears the target's fields and drops the listener references.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class MsgFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private MsgFragment target;

  private View view7f090628;

  private View view7f090629;

  private View view7f090620;

  private View view7f090622;

  private View view7f09061c;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_msg_navigationview, "field 'title'", NavigationView.class);
    // findRequiredView throws if source has no view with this id, so a layout missing any of these
    // views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.fragment_msg_text_pending_num, "field 'fragmentMsgTextPendingNum' and method 'ocClick'");
    target.fragmentMsgTextPendingNum = Utils.castView(view, R.id.fragment_msg_text_pending_num, "field 'fragmentMsgTextPendingNum'", TextView.class);
    view7f090628 = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps do not call ocClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ocClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_msg_text_processed_num, "field 'fragmentMsgTextProcessedNum' and method 'ocClick'");
    target.fragmentMsgTextProcessedNum = Utils.castView(view, R.id.fragment_msg_text_processed_num, "field 'fragmentMsgTextProcessedNum'", TextView.class);
    view7f090629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ocClick(clicked);
      }
    });
    target.fragmentMsgTextList = Utils.findRequiredViewAsType(source, R.id.fragment_msg_text_list, "field 'fragmentMsgTextList'", ListView.class);
    target.fragmentMsgTextHint = Utils.findRequiredViewAsType(source, R.id.fragment_msg_text_hint, "field 'fragmentMsgTextHint'", TextView.class);
    // This view only gets a click handler and no target field, so the reference kept here is the
    // only one unbind can use.
    view = Utils.findRequiredView(source, R.id.fragment_msg_layout_news_more, "method 'ocClick'");
    view7f090620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ocClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_msg_layout_problems_more, "method 'ocClick'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ocClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_grab_single, "method 'ocClick'");
    view7f09061c = view;
    // All five handlers call the same ocClick, so that method has to tell the views apart by the
    // clicked argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ocClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fragmentMsgTextPendingNum = null;
    target.fragmentMsgTextProcessedNum = null;
    target.fragmentMsgTextList = null;
    target.fragmentMsgTextHint = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding stops calling into the fragment.
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f090629.setOnClickListener(null);
    view7f090629 = null;
    view7f090620.setOnClickListener(null);
    view7f090620 = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
  }
}
