/*
 * Looks up each view of the activity's layout by id, assigns it to the matching field of
 * SupervisionSelectListActivity, and wires tv_supervision clicks to onSupervision through a
 * debouncing listener. unbind reverses this: it nulls every field and detaches the click listener,
 * and it may be called only once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupervisionSelectListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private SupervisionSelectListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewSupervision;

  public SupervisionSelectListActivity_ViewBinding(SupervisionSelectListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SupervisionSelectListActivity_ViewBinding(final SupervisionSelectListActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or has the wrong type, and the message
    // names the field.
    target.tvUrgeTask = Utils.findRequiredViewAsType(source, R.id.tv_urge_task, "field 'tvUrgeTask'", TextView.class);
    target.viewPet1 = Utils.findRequiredView(source, R.id.viewPet1, "field 'viewPet1'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSuitTask = Utils.findRequiredViewAsType(source, R.id.tv_suit_task, "field 'tvSuitTask'", TextView.class);
    target.viewPet2 = Utils.findRequiredView(source, R.id.viewPet2, "field 'viewPet2'");
    target.rlSelectTab = Utils.findRequiredViewAsType(source, R.id.rl_select_tab, "field 'rlSelectTab'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // Looked up once, then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_supervision, "field 'tvSupervision' and method 'onSupervision'");
    target.tvSupervision = Utils.castView(view, R.id.tv_supervision, "field 'tvSupervision'", TextView.class);
    viewSupervision = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run onSupervision
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupervision(v);
      }
    });
    target.rlBottomFuncation = Utils.findRequiredViewAsType(source, R.id.rl_bottom_funcation, "field 'rlBottomFuncation'", RelativeLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SupervisionSelectListActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrgeTask = null;
    target.viewPet1 = null;
    target.view = null;
    target.tvSuitTask = null;
    target.viewPet2 = null;
    target.rlSelectTab = null;
    target.recyclerView = null;
    target.checkBox = null;
    target.tvSupervision = null;
    target.rlBottomFuncation = null;
    target.smart = null;
    target.loading = null;

    // Detaching the listener drops the click callback's reference to the activity.
    viewSupervision.setOnClickListener(null);
    viewSupervision = null;
  }
}
