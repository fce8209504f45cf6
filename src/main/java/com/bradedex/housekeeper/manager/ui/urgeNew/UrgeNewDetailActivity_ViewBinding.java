/*
 * Binds every view field of UrgeNewDetailActivity to its widget in a view tree and wires one click
 * handler, using ButterKnife's Utils lookups. The constructor does all the lookups at once, so a
 * missing id or a wrong widget type fails there, not later when the activity touches the field.
 * Apart from the target, the only state kept is the proveHint view, which unbind needs to detach
 * its listener. unbind undoes the work: it clears every field that was set, removes the listener,
 * and can run only once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class UrgeNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private UrgeNewDetailActivity target;

  /**
   * Holds the proveHint view, the only one given a listener, so unbind can still remove that
   * listener after the target's field has been cleared.
   */
  private View view7f090f4e;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or the required lookups fail.
   */
  public UrgeNewDetailActivity_ViewBinding(UrgeNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UrgeNewDetailActivity_ViewBinding(final UrgeNewDetailActivity target, View source) {
    this.target = target;

    // Scratch variable for a view that needs both a field assignment and a listener, so that view
    // is found only once.
    View view;
    // Each required lookup throws if the id is absent from source, and the quoted text names the
    // field in that error. Plain View fields skip the type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The typed variant also casts, and fails with the field name if the widget is not a TextView.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.urgeTime = Utils.findRequiredViewAsType(source, R.id.urgeTime, "field 'urgeTime'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'",
            TextView.class);
    target.objectHint = Utils.findRequiredViewAsType(source, R.id.objectHint, "field 'objectHint'", TextView.class);
    target.object = Utils.findRequiredViewAsType(source, R.id.object, "field 'object'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.contentHint, "field 'contentHint'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.resultHint = Utils.findRequiredViewAsType(source, R.id.resultHint, "field 'resultHint'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.prove = Utils.findRequiredViewAsType(source, R.id.prove, "field 'prove'", TextView.class);
    // The description names both the field and the click method because a missing proveHint breaks
    // both bindings.
    view = Utils.findRequiredView(source, R.id.proveHint, "field 'proveHint' and method 'onViewClicked'");
    // castView checks the view already found against TextView instead of searching the tree again.
    target.proveHint = Utils.castView(view, R.id.proveHint, "field 'proveHint'", TextView.class);
    view7f090f4e = view;
    // The debouncing listener drops extra clicks that arrive before it re-arms on the next
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls back through the constructor's final target parameter, which the anonymous
        // listener captures.
        target.onViewClicked();
      }
    });
    target.rlProve = Utils.findRequiredViewAsType(source, R.id.rlProve, "field 'rlProve'", RelativeLayout.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.nextHint = Utils.findRequiredViewAsType(source, R.id.nextHint, "field 'nextHint'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.payHint = Utils.findRequiredViewAsType(source, R.id.payHint, "field 'payHint'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.urgeRemindHint = Utils.findRequiredViewAsType(source, R.id.urgeRemindHint, "field 'urgeRemindHint'", TextView.class);
    target.urgeRemind = Utils.findRequiredViewAsType(source, R.id.urgeRemind, "field 'urgeRemind'", TextView.class);
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    // The layout id uses underscores while the field uses camel case; only the id drives the
    // lookup, so renaming the field does not change which widget is found.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvOaContent = Utils.findRequiredViewAsType(source, R.id.tv_oa_content, "field 'tvOaContent'", TextView.class);
    target.llOAContent = Utils.findRequiredViewAsType(source, R.id.ll_OA_content, "field 'llOAContent'", LinearLayout.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.llLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.ll_logistics_company, "field 'llLogisticsCompany'", LinearLayout.class);
    target.tvLogisticsId = Utils.findRequiredViewAsType(source, R.id.tv_logistics_id, "field 'tvLogisticsId'", TextView.class);
    target.llLogisticsId = Utils.findRequiredViewAsType(source, R.id.ll_logistics_id, "field 'llLogisticsId'", LinearLayout.class);
    target.rlObject = Utils.findRequiredViewAsType(source, R.id.rl_object, "field 'rlObject'", RelativeLayout.class);
    target.view02 = Utils.findRequiredView(source, R.id.view02, "field 'view02'");
    target.tvLogisticsCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company_title, "field 'tvLogisticsCompanyTitle'", TextView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.rlNextIntend = Utils.findRequiredViewAsType(source, R.id.rl_next_intend, "field 'rlNextIntend'", RelativeLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
    target.tvOaTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_title, "field 'tvOaTitle'", TextView.class);
    target.rlUrgeRemind = Utils.findRequiredViewAsType(source, R.id.rl_urgeRemind, "field 'rlUrgeRemind'", RelativeLayout.class);
    target.view003 = Utils.findRequiredView(source, R.id.view003, "field 'view003'");
    // Like every other lookup here, loading must exist in the layout or construction fails.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a second call
    // hits the null check and throws IllegalStateException instead of clearing twice.
    UrgeNewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its widgets; any later use of these
    // fields will see null.
    target.view = null;
    target.address = null;
    target.location = null;
    target.money = null;
    target.rlInfo = null;
    target.view1 = null;
    target.urgeTime = null;
    target.person = null;
    target.tv_status = null;
    target.objectHint = null;
    target.object = null;
    target.view3 = null;
    target.contentHint = null;
    target.content = null;
    target.view4 = null;
    target.resultHint = null;
    target.result = null;
    target.view5 = null;
    target.prove = null;
    target.proveHint = null;
    target.rlProve = null;
    target.view6 = null;
    target.nextHint = null;
    target.next = null;
    target.view7 = null;
    target.payHint = null;
    target.pay = null;
    target.view8 = null;
    target.urgeRemindHint = null;
    target.urgeRemind = null;
    target.view9 = null;
    target.rlContainer = null;
    target.llContent = null;
    target.tvOaContent = null;
    target.llOAContent = null;
    target.tvLogisticsCompany = null;
    target.llLogisticsCompany = null;
    target.tvLogisticsId = null;
    target.llLogisticsId = null;
    target.rlObject = null;
    target.view02 = null;
    target.tvLogisticsCompanyTitle = null;
    target.rlResult = null;
    target.rlNextIntend = null;
    target.rlPay = null;
    target.view01 = null;
    target.tvOaTitle = null;
    target.rlUrgeRemind = null;
    target.view003 = null;
    target.loading = null;

    // Detaching the listener means the view no longer holds the anonymous listener, which captures
    // the activity, once the bindings are cleared.
    view7f090f4e.setOnClickListener(null);
    view7f090f4e = null;
  }
}
