/*
 * Fills Equipment_InventoryActivity's view fields from a root view. Clicks on classify, name,
 * submit and way all go to its single onClick method, which has to tell them apart by view id. The
 * way view is wired for clicks only and gets no field in the activity. unbind clears every field
 * and listener, and calling it twice throws.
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

public class Equipment_InventoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that null as the guard against a second
   * call.
   */
  private Equipment_InventoryActivity target;

  /**
   * These four click views are kept only so unbind can remove their listeners. wayView is the only
   * reference to the way view, because the activity has no field for it.
   */
  private View classifyView;

  private View nameView;

  private View submitView;

  private View wayView;

  public Equipment_InventoryActivity_ViewBinding(Equipment_InventoryActivity target) {
    // Lookups search under the decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Equipment_InventoryActivity_ViewBinding(final Equipment_InventoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the exception message
    // names the field and method. The layout must therefore contain every id used here.
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onClick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    classifyView = view;
    // All four listeners forward to the same onClick. Adding a new clickable id means handling it
    // in the activity's id switch as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a RelativeLayout, so the layout element with this id must be one, or the cast fails
    // with a descriptive exception.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.outputListivew = Utils.findRequiredViewAsType(source, R.id.output_listivew, "field 'outputListivew'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Typed as SmartRefreshLayout, so the layout element with this id must be that library's view
    // or a subclass.
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
    // The description names only the method, because this view is bound for clicks only and is not
    // assigned to a field.
    view = Utils.findRequiredView(source, R.id.way, "method 'onClick'");
    wayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Equipment_InventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. The activity must not use
    // these fields after unbind.
    target.classify = null;
    target.relative = null;
    target.name = null;
    target.outputListivew = null;
    target.title = null;
    target.submit = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    classifyView.setOnClickListener(null);
    classifyView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    wayView.setOnClickListener(null);
    wayView = null;
  }
}
