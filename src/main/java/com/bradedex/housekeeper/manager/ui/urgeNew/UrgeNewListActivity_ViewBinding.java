/*
 * Binds UrgeNewListActivity's annotated fields to views found under a root view. It also attaches
 * debounced click listeners that forward the tvSearch, normal, upgrade, nothing and llMoney taps
 * to onViewClicked. Each clickable view is kept in a field so that unbind can detach its listener
 * later. unbind then nulls every bound activity field, and it may run only once per instance.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UrgeNewListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. unbind sets it to null, and that null value
   * signals that bindings were already cleared.
   */
  private UrgeNewListActivity target;

  /**
   * Keeps the tvSearch view so unbind can remove its listener; the next four fields do the same
   * for normal, upgrade, nothing and llMoney.
   */
  private View view2131302994;

  private View view2131299731;

  private View view2131303566;

  private View view2131299741;

  private View view2131299154;

  public UrgeNewListActivity_ViewBinding(UrgeNewListActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched in the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UrgeNewListActivity_ViewBinding(final UrgeNewListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is absent from the layout or the view has
    // a different type, naming the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, and then
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131302994 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so onViewClicked does not run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields typed as plain View need no cast, so findRequiredView is enough.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.textNormal = Utils.findRequiredViewAsType(source, R.id.textNormal, "field 'textNormal'", TextView.class);
    target.normalView = Utils.findRequiredView(source, R.id.normalView, "field 'normalView'");
    view = Utils.findRequiredView(source, R.id.normal, "field 'normal' and method 'onViewClicked'");
    target.normal = Utils.castView(view, R.id.normal, "field 'normal'", LinearLayout.class);
    view2131299731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textUpgrade = Utils.findRequiredViewAsType(source, R.id.textUpgrade, "field 'textUpgrade'", TextView.class);
    target.upgradeView = Utils.findRequiredView(source, R.id.upgradeView, "field 'upgradeView'");
    view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgrade' and method 'onViewClicked'");
    target.upgrade = Utils.castView(view, R.id.upgrade, "field 'upgrade'", LinearLayout.class);
    view2131303566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textNothing = Utils.findRequiredViewAsType(source, R.id.textNothing, "field 'textNothing'", TextView.class);
    target.nothingView = Utils.findRequiredView(source, R.id.nothingView, "field 'nothingView'");
    view = Utils.findRequiredView(source, R.id.nothing, "field 'nothing' and method 'onViewClicked'");
    target.nothing = Utils.castView(view, R.id.nothing, "field 'nothing'", LinearLayout.class);
    view2131299741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.textMoney, "field 'textMoney'", TextView.class);
    target.moneyView = Utils.findRequiredView(source, R.id.moneyView, "field 'moneyView'");
    view = Utils.findRequiredView(source, R.id.llMoney, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    view2131299154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UrgeNewListActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // Nulling each bound field drops the activity's references to views of the unbound hierarchy.
    target.recyclerView = null;
    target.smart = null;
    target.loading = null;
    target.editMessage = null;
    target.tvSearch = null;
    target.line = null;
    target.llHeader = null;
    target.textNormal = null;
    target.normalView = null;
    target.normal = null;
    target.textUpgrade = null;
    target.upgradeView = null;
    target.upgrade = null;
    target.textNothing = null;
    target.nothingView = null;
    target.nothing = null;
    target.textMoney = null;
    target.moneyView = null;
    target.llMoney = null;
    target.llStatus = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view;
    // the stored reference is then cleared as well.
    view2131302994.setOnClickListener(null);
    view2131302994 = null;
    view2131299731.setOnClickListener(null);
    view2131299731 = null;
    view2131303566.setOnClickListener(null);
    view2131303566 = null;
    view2131299741.setOnClickListener(null);
    view2131299741 = null;
    view2131299154.setOnClickListener(null);
    view2131299154 = null;
  }
}
