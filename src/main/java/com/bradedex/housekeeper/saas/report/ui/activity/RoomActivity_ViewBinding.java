/*
 * Attaches RoomActivity's views from a root view to the activity's fields and later detaches them.
 * The constructor looks up each view by id, casts it to the field's type, and routes the search
 * button's clicks to the activity's onClick. unbind may run only once, and it clears the fields
 * and that listener.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View txSearchBtnView;

  public RoomActivity_ViewBinding(RoomActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    target.rv_show_List_Info = Utils.findRequiredViewAsType(source, R.id.show_list_info, "field 'rv_show_List_Info'", RecyclerView.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LoadingLayout.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'search_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.tx_search_btn, "field 'search'", TextView.class);
    txSearchBtnView = view;
    // The debouncing listener drops repeat clicks that come too close together before passing the
    // click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoomActivity target = this.target;
    // A second call fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_show_List_Info = null;
    target.layout_root = null;
    target.search_input = null;
    target.search = null;
    target.scrollview = null;

    txSearchBtnView.setOnClickListener(null);
    txSearchBtnView = null;
  }
}
