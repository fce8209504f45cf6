/*
 * Wires a ConsumableInventoryListActivity to its layout. The constructor looks up each required
 * view by id, casts it into the activity's fields, and routes clicks on the classify, name, submit
 * and inventory views to the activity's single onClick. The four clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumableInventoryListActivity_ViewBinding implements Unbinder {
  private ConsumableInventoryListActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor, since the activity's own
   * classify field is nulled first.
   */
  private View classifyClickView;

  private View nameClickView;

  private View submitClickView;

  private View inventoryClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required-view lookups below throw.
   */
  public ConsumableInventoryListActivity_ViewBinding(ConsumableInventoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumableInventoryListActivity_ViewBinding(final ConsumableInventoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the description string
    // is what names the field in that error.
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onClick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    classifyClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before its re-enable
    // post has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outputListivew = Utils.findRequiredViewAsType(source, R.id.output_listivew, "field 'outputListivew'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventory, "field 'inventory' and method 'onClick'");
    target.inventory = Utils.castView(view, R.id.inventory, "field 'inventory'", TextView.class);
    inventoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConsumableInventoryListActivity target = this.target;
    // A second unbind fails here because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify = null;
    target.relative = null;
    target.name = null;
    target.outputListivew = null;
    target.title = null;
    target.submit = null;
    target.inventory = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.ll_bottom = null;
    target.rl_loadingFail = null;

    // The saved views are used rather than the activity's fields because those fields were set to
    // null above, so this order must be kept.
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    inventoryClickView.setOnClickListener(null);
    inventoryClickView = null;
  }
}
