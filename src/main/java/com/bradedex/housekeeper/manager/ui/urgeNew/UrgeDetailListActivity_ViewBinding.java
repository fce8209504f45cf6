/*
 * Connects UrgeDetailListActivity's @BindView fields and its onViewClicked handler to the views of
 * its layout, and undoes this in unbind. The constructor looks up every view by id and assigns it
 * straight into the activity's package-private fields. A lookup fails with an exception if the
 * view is missing or of the wrong type. The four clickable views, tvSearch, normal, upgrade and
 * llMoney, also get a listener that forwards to onViewClicked. Each of these four is kept in a
 * field of its own so unbind can detach its listener.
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

public class UrgeDetailListActivity_ViewBinding implements Unbinder {
  private UrgeDetailListActivity target;

  /**
   * These four view fields are kept only so unbind can clear their click listeners.
   */
  private View view2131302994;

  private View view2131299731;

  private View view2131303566;

  private View view2131299154;

  public UrgeDetailListActivity_ViewBinding(UrgeDetailListActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UrgeDetailListActivity_ViewBinding(final UrgeDetailListActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is found, cast into the target field, stored,
    // and then given its listener.
    View view;
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131302994 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not start two
    // loads through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    target.buildName = Utils.findRequiredViewAsType(source, R.id.buildName, "field 'buildName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UrgeDetailListActivity target = this.target;
    // A second call throws, because target is nulled on the first call before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds the detached
    // hierarchy.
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
    target.textMoney = null;
    target.moneyView = null;
    target.llMoney = null;
    target.llStatus = null;
    target.buildName = null;
    target.recyclerView = null;
    target.loading = null;
    target.smart = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listeners captured as target.
    view2131302994.setOnClickListener(null);
    view2131302994 = null;
    view2131299731.setOnClickListener(null);
    view2131299731 = null;
    view2131303566.setOnClickListener(null);
    view2131303566 = null;
    view2131299154.setOnClickListener(null);
    view2131299154 = null;
  }
}
