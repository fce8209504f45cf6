/*
 * Connects ManoeuvreDoneRecordActivity's annotated view fields and its search click handler to
 * views in a layout, and undoes that on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor looks up each required view by id,
 * cast to the field's type, and routes clicks on tx_search through a debouncing listener to
 * target.onClick.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManoeuvreDoneRecordActivity_ViewBinding implements Unbinder {
  private ManoeuvreDoneRecordActivity target;

  /**
   * Keeps the tx_search view so unbind can detach its listener.
   */
  private View view7f091c38;

  public ManoeuvreDoneRecordActivity_ViewBinding(ManoeuvreDoneRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManoeuvreDoneRecordActivity_ViewBinding(final ManoeuvreDoneRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_searchInput, "field 'edSearchInput'", EditText.class);
    target.manoeuvreListview = Utils.findRequiredViewAsType(source, R.id.manoeuvre_listview, "field 'manoeuvreListview'", ListView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_search, "method 'onClick'");
    view7f091c38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManoeuvreDoneRecordActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.manoeuvreListview = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    // Removing the listener stops a later click from calling onClick on the unbound activity.
    view7f091c38.setOnClickListener(null);
    view7f091c38 = null;
  }
}
