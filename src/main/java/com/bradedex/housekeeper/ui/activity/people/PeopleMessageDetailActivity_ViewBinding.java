/*
 * Generated view binding for PeopleMessageDetailActivity. It assigns each required view to the
 * matching activity field and makes tv_submit both a field and a debounced click source that calls
 * target.onClick. unbind clears every field and the click listener so the activity's views are not
 * kept after teardown.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PeopleMessageDetailActivity_ViewBinding implements Unbinder {
  private PeopleMessageDetailActivity target;

  /**
   * Holds the tv_submit view so unbind can remove its click listener after the fields are cleared.
   */
  private View view7f091abc;

  public PeopleMessageDetailActivity_ViewBinding(PeopleMessageDetailActivity target) {
    // Searches from the window's decor view, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleMessageDetailActivity_ViewBinding(final PeopleMessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvHandleMessage = Utils.findRequiredViewAsType(source, R.id.tv_handleMessage, "field 'tvHandleMessage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A single lookup serves both the tvSubmit field and the click hookup. The description string
    // names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    // castView checks that the view found is a TextView before it is stored in the field.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f091abc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMsg = Utils.findRequiredViewAsType(source, R.id.recyclerViewMsg, "field 'recyclerViewMsg'", RecyclerView.class);
    // The layout_1 view is stored in the field named layout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout'", ViewGroup.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PeopleMessageDetailActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvHandleMessage = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvSubmit = null;
    target.recyclerView = null;
    target.recyclerViewMsg = null;
    target.layout = null;
    target.layoutName = null;

    // The listener is detached from the stored view because the target's tvSubmit field has
    // already been cleared.
    view7f091abc.setOnClickListener(null);
    view7f091abc = null;
  }
}
